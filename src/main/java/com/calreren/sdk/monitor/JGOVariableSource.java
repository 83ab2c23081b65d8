/*
 * Enumerates four variable origins, SERVER, CONTENT, ENV and NONE; the companion holder has no
 * members.
 */
package com.calreren.sdk.monitor;

import kotlin.jvm.internal.DefaultConstructorMarker;


/**
 * Defines the origin of the variable
 */
public enum JGOVariableSource {
    SERVER,

    CONTENT,

    ENV,

    NONE;

    public static final Companion Companion = new Companion(null);

    JGOVariableSource() {}

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
