/*
 * Holds a static Companion instance and nothing else. DefaultsCompanion has only a private
 * constructor.
 */
package app.bridge;

public final class SdkDefaults {
    public static final DefaultsCompanion Companion = new DefaultsCompanion();

    public static final class DefaultsCompanion {
        private DefaultsCompanion() {
        }
    }
}
