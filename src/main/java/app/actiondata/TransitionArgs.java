package app.actiondata;

import com.calreren.sdk.box.params.JGOTransition;

/**
 * The transition an action names. Kotlin code can't reach JGOTransition's Java companion, as the
 * serialization plugin gives the @Serializable enum a companion of its own.
 */
public final class TransitionArgs {
    private TransitionArgs() {
    }

    /** The transition of [name] as JGOTransition.Companion.parse reads it, or null. */
    public static JGOTransition parse(String name) {
        return JGOTransition.Companion.parse(name);
    }
}
