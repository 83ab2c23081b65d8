package app.bridge;

import app.flow.MutableStateFlow;
import app.flow.StateFlowKt;
import sf.Mutex;
import sf.MutexKt;

/**
 * Shared locks and state flags. The plain flags start false, and activeState starts as FALSE.
 */
public final class AppStateHolder {
    public final Mutex stateMutex;
    public final Mutex lifecycleMutex;
    public final MutableStateFlow<Boolean> activeState;
    public boolean foreground;
    public boolean loaded;
    public boolean paused;

    public AppStateHolder() {
        this.stateMutex = MutexKt.Mutex$default(false, 1);
        this.lifecycleMutex = MutexKt.Mutex$default(false, 1);
        this.activeState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    /**
     * Returns the state flow's current value, which stays false until something sets it.
     */
    public final boolean isActive() {
        return this.activeState.getValue().booleanValue();
    }
}
