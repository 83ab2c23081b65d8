/*
 * Looks up a node attribute by its attribute key.
 */
package app.core;

import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;

public interface AttributeProvider {
    JGONodeAttribute<?> getAttribute(JGONodeAttributeKey key);
}
