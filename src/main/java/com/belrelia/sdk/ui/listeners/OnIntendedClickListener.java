package com.belrelia.sdk.ui.listeners;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops repeated clicks: a click within {@link #MIN_CLICK_INTERVAL} ms of the
 * last one handled is ignored.
 */
public abstract class OnIntendedClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 600;
    private long lastClickTime;

    public abstract void onIntendedClick();

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onIntendedClick();
    }
}
