/*
 * Keeps a mutable map from each JGOBox to a set of its node attribute keys.
 */
package app.core;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttributeKey;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class BoxAttributeRegistry {

    public final Map<JGOBox, Set<JGONodeAttributeKey>> boxAttributes = new HashMap<>();
}
