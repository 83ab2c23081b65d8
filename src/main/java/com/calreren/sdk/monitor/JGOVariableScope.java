/*
 * Lists the two variable scopes, SCENE and ENV, together with an empty companion holder.
 */
package com.calreren.sdk.monitor;

import kotlin.jvm.internal.DefaultConstructorMarker;


public enum JGOVariableScope {
    SCENE,

    ENV;

    public static final Companion Companion = new Companion(null);

    JGOVariableScope() {}

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
