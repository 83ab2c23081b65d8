/*
 * Gives every JGOAppCycleListener callback an empty body, so a subclass overrides only the
 * lifecycle events it needs, and any callback it leaves alone does nothing.
 */
package app.bridge;

import com.calreren.sdk.api.JGOAppCycleListener;

public abstract class AppCycleAdapter implements JGOAppCycleListener {
    @Override
    public void onAllViewsStopped() {
    }

    @Override
    public void onAppStarted() {
    }

    @Override
    public void onClearAppData() {
    }

    @Override
    public void onContentResumed() {
    }

    @Override
    public void onViewCreated() {
    }

    @Override
    public void onViewDestroyed() {
    }

    @Override
    public void onViewPaused() {
    }

    @Override
    public void onViewResumed() {
    }

    @Override
    public void onViewStarted() {
    }

    @Override
    public void onViewStopped() {
    }
}
