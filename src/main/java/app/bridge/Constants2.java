/*
 * Holds only a companion singleton, created once at class load by an empty constructor.
 */
package app.bridge;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Constants2 {

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    public static final Companion Companion = new Companion(null);
}
