/*
 * SessionOperationRunnable's operation 0 creates this callback: after the base onGetSessionState
 * runs, it converts the returned Bundle with SplitInstallSessionState.d and hands that state
 * object to task.e.
 */
package app.splitinstall;

import android.os.Bundle;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;

public final class SessionStateCallback extends TaskCallback<SplitInstallSessionState> {
    public SessionStateCallback(com.google.android.play.core.splitinstall.i_2 splitManager, com.google.android.play.core.tasks.i_2 task) {
        super(splitManager, task);
    }

    @Override
    public final void onGetSessionState(int code, Bundle bundle) {
        super.onGetSessionState(code, bundle);
        task.e(SplitInstallSessionState.d(bundle));
    }
}
