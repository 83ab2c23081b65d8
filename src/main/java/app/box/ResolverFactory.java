/*
 * Turns a parsed reference into the attribute value actually used for a box.
 */
package app.box;

import com.calreren.sdk.box.JGOBox;

public interface ResolverFactory<T> {
    AttributeValue<T> create(JGOBox box, ReferenceValue<T> reference);
}
