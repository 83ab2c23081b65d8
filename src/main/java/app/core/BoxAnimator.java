package app.core;

import com.calreren.sdk.box.JGOAnimator;

import kotlin.Unit;
import te.c_2;
import ze.l_2;

public interface BoxAnimator {
    /**
     * Returns Object rather than a typed result, so callers must cast what comes back.
     */
    public abstract Object animate(float x, float y, long duration, JGOAnimator.AnimateEasing easing,
                                   l_2<? super Float, m_2> step,
                                   c_2<? super m_2> continuation);
}
