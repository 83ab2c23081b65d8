package app.bridge;

import jvm.ConstructorMarker;

/**
 * Holds only an empty companion; nothing else is defined here.
 */
public final class Constants2 {

    public static final class Companion {
        public Companion(ConstructorMarker marker) {}
    }

    public static final Companion Companion = new Companion(null);
}
