/*
 * Holds shared app state: two coroutine mutexes created unlocked, a state flow for the active flag
 * starting at false, and three plain boolean flags that default to false and have no locking of
 * their own.
 */
package app.bridge;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class AppStateHolder {
    public final Mutex stateMutex;
    public final Mutex lifecycleMutex;
    public final MutableStateFlow<Boolean> activeState;
    public boolean foreground;
    public boolean loaded;
    public boolean paused;

    public AppStateHolder() {
        this.stateMutex = MutexKt.Mutex(false);
        this.lifecycleMutex = MutexKt.Mutex(false);
        this.activeState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    /**
     * Reads the flow's current value, which stays false until something sets it.
     */
    public final boolean isActive() {
        return this.activeState.getValue().booleanValue();
    }
}
