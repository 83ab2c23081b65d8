/*
 * LiveData observer that passes each change to a callback, which receives the observer and the
 * value. The observer then counts the outcome the callback returns: SKIPPED and OBSERVED each
 * increment their own counter, and IGNORED leaves both unchanged. Public setters let the callback
 * or its owner reset the counters, flag and tag.
 */
package com.belrelia.sdk.ui.base.utils;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AppObserver<T> implements Observer<T> {
    /**
     * The unchecked cast narrows the generics, so callers may pass a function with wider parameter
     * types.
     */
    private final Function2<AppObserver<T>, T, State> obsFunc;

    private boolean enabled;

    private int skipped;
    private int observed;
    private String tag;

    public AppObserver(@NotNull Function2<? super AppObserver<T>, ? super T, ? extends State> obsFunc) {
        this.obsFunc = (Function2<AppObserver<T>, T, State>) obsFunc;
        enabled = true;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final int getObserved() {
        return this.observed;
    }

    public final int getSkipped() {
        return this.skipped;
    }

    public final String getTag() {
        return this.tag;
    }

    @Override
    public void onChanged(@Nullable T value) {
        // The switch uses the ordinal, so reordering the State constants would change which
        // counter grows. A null result from the callback throws here.
        int tmp = this.obsFunc.invoke(this, value).ordinal();
        switch (tmp) {
            case 0:
                this.skipped++;
                break;
            case 1:
                this.observed++;
                break;
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setObserved(int observed) {
        this.observed = observed;
    }

    public final void setSkipped(int skipped) {
        this.skipped = skipped;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public enum State {
        SKIPPED,
        OBSERVED,
        IGNORED,  // do not update skipped/observed counters
    }
}
