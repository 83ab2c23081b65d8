/*
 * Base for nodes that other boxes can observe one attribute at a time. observersByAttribute maps
 * each observable attribute key to a registry of observing boxes and, for each box, the set of its
 * own attribute keys to update. observe adds entries, removeAttributeObservers drops one
 * attribute's registry and pushes null to every observer it held, and removeBoxObservers removes
 * one box from all registries. The map and each registry have their own locks, and no method takes
 * the map lock while holding a registry lock.
 */
package com.calreren.sdk.box;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.util.JGOTypeConverter;

import app.core.BoxAttributeRegistry;

public abstract class JGONode {
    public static final NodeCompanion Companion = new NodeCompanion((DefaultConstructorMarker) null);
    public boolean disposed;
    /**
     * Keyed by the observed attribute; registries are created on demand by observe and removed by
     * removeAttributeObservers.
     */
    public final HashMap<JGONodeAttributeKey, BoxAttributeRegistry> observersByAttribute = new HashMap<>();

    public static final class NodeCompanion {
        public NodeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final void notifyObserver$sdk_release(JGOBox box, JGONodeAttributeKey observerAttr, Object obj) {
            Intrinsics.checkNotNullParameter(box, "box");
            Intrinsics.checkNotNullParameter(observerAttr, "observerAttr");
            // Disposed boxes and the NONE key are skipped, so clearing an attribute never writes
            // into a disposed box.
            if (!box.disposed && observerAttr != JGONodeAttributeKey.NONE) {
                box.applyAttributeValue(observerAttr, obj);
            }
        }
    }

    public abstract NodeType getNodeType();

    public abstract JGOTypeConverter getRenderState();

    /** Set once the node is destroyed; a destroyed node takes no more values. */
    public boolean destroyed;

    /** The converter that parses this node's attribute values (the same as getRenderState). */
    public JGOTypeConverter getTheme() {
        return getRenderState();
    }

    /** An attribute of this node took a new value; boxes pass it on to their views. */
    public void onAttributeChanged(JGONodeAttribute<?> attribute, boolean fromChildren) {
    }

    public final void observe(JGONodeAttributeKey observableAttribute, JGOBox box, JGONodeAttributeKey observerAttribute) {
        BoxAttributeRegistry boxAttributeRegistry;
        Intrinsics.checkNotNullParameter(observableAttribute, "observableAttribute");
        Intrinsics.checkNotNullParameter(observerAttribute, "observerAttribute");
        if (box == null) {
            return;
        }
        // Skips a node observing its own attribute under the same key, which would make that
        // attribute its own observer; observing a different key on itself is allowed.
        if (observableAttribute != observerAttribute || this != box) {
            // The registry is fetched or created under the map lock, then filled under its own
            // lock after the map lock is released.
            synchronized (this.observersByAttribute) {
                HashMap<JGONodeAttributeKey, BoxAttributeRegistry> hashMap = this.observersByAttribute;
                BoxAttributeRegistry existing = hashMap.get(observableAttribute);
                if (existing == null) {
                    BoxAttributeRegistry created = new BoxAttributeRegistry();
                    hashMap.put(observableAttribute, created);
                    boxAttributeRegistry = created;
                } else {
                    boxAttributeRegistry = existing;
                }
            }
            synchronized (boxAttributeRegistry) {
                Intrinsics.checkNotNullParameter(box, "observer");
                Intrinsics.checkNotNullParameter(observerAttribute, "observerAttr");
                Map<JGOBox, Set<JGONodeAttributeKey>> boxAttributes = boxAttributeRegistry.boxAttributes;
                Set<JGONodeAttributeKey> set = boxAttributes.get(box);
                if (set == null) {
                    // Insertion-ordered set, so adding the same observer attribute twice keeps one
                    // entry.
                    set = new LinkedHashSet<>();
                    boxAttributes.put(box, set);
                }
                set.add(observerAttribute);
            }
        }
    }

    public void removeAttributeObservers(JGONodeAttribute<?> attribute, boolean flag) {
        BoxAttributeRegistry boxAttributeRegistry;
        synchronized (this.observersByAttribute) {
            // Removed under the map lock, so observe calls that look the key up afterwards start a
            // fresh registry.
            boxAttributeRegistry = this.observersByAttribute.remove(attribute.getKey());
        }
        if (boxAttributeRegistry != null) {
            synchronized (boxAttributeRegistry) {
                Map<JGOBox, Set<JGONodeAttributeKey>> boxAttributes = boxAttributeRegistry.boxAttributes;
                for (Map.Entry<JGOBox, Set<JGONodeAttributeKey>> next : boxAttributes.entrySet()) {
                    JGOBox box = next.getKey();
                    for (JGONodeAttributeKey observerAttr : next.getValue()) {
                        // Each box attribute registered against this one is given null through
                        // notifyObserver.
                        Companion.notifyObserver$sdk_release(box, observerAttr, (Object) null);
                    }
                }
                // Emptied after notification so the removed registry holds no box references.
                boxAttributes.clear();
            }
        }
    }

    public final void removeBoxObservers(JGOBox box) {
        synchronized (this.observersByAttribute) {
            for (Map.Entry<JGONodeAttributeKey, BoxAttributeRegistry> entry : this.observersByAttribute.entrySet()) {
                BoxAttributeRegistry boxAttributeRegistry = entry.getValue();
                synchronized (boxAttributeRegistry) {
                    // Only the box's entry goes; registries left empty stay in the map.
                    boxAttributeRegistry.boxAttributes.remove(box);
                }
            }
        }
    }

    public enum NodeType {
        BOX,
        VAR
    }
}
