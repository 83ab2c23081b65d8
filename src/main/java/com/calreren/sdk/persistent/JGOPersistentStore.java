/*
 * Declares a store that saves, loads and clears maps of Serializable values keyed by a
 * PropertyCode and a partition string, plus a remove taking a plain string name. Companion exposes
 * one shared instance of the nested class.
 */
package com.calreren.sdk.persistent;


import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import java.util.Map;

import com.calreren.sdk.property.PropertyCode;

public interface JGOPersistentStore {
    // Qualified access; the simple name would be a self-reference in this initializer.
    Companion Companion = JGOPersistentStore.Companion.instance;

    void remove(String regName);

    void clear(PropertyCode regName, String partition);

    void save(PropertyCode regName, String partition, Map<String, ? extends Serializable> state);

    Map<String, Serializable> load(PropertyCode regName, String partition) throws ClassNotFoundException;

    static public final class Companion {
        static public final Companion instance = new Companion();
    }

    /**
     * Unchecked, and inside this interface it shadows java.io.IOException, so a catch of
     * java.io.IOException does not catch it.
     */
    static public final class IOException extends RuntimeException {
        public IOException(Throwable cause) {
            super(cause);
            Intrinsics.checkNotNullParameter(cause, "cause");
        }

        public static final int $stable = 0;
    }
}
