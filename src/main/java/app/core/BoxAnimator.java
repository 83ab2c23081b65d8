/*
 * Declares a Kotlin-style suspending animation to a target x and y over a duration with an easing,
 * reporting each Float step to a callback.
 */
package app.core;

import com.calreren.sdk.box.JGOAnimator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface BoxAnimator {
    public abstract Object animate(float x, float y, long duration, JGOAnimator.AnimateEasing easing,
                                   Function1<? super Float, Unit> step,
                                   Continuation<? super Unit> continuation);
}
