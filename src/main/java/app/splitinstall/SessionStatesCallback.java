/*
 * Callback whose effective branch depends on mode. In mode 0, as created by
 * SessionOperationRunnable's cancel branch, onStartComplete hands null to task.e. In mode 1,
 * onGetSessionStates turns each Bundle into a SplitInstallSessionState and hands the list to
 * task.e. All other branches run only the shared steps.
 */
package app.splitinstall;

import android.os.Bundle;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;

import java.util.ArrayList;
import java.util.List;

public final class SessionStatesCallback extends TaskCallback<Void> {
    // 0: completes the task on onStartComplete, 1: completes it with the session states
    public final int mode;

    public SessionStatesCallback(com.google.android.play.core.splitinstall.i_2 splitManager, com.google.android.play.core.tasks.i_2 task, int mode) {
        super(splitManager, task);
        this.mode = mode;
    }

    @Override
    public void onGetSessionStates(List list) {
        switch(this.mode) {
            case 1: {
                splitManager.b.b();
                com.google.android.play.core.splitinstall.i_2.c.d("onGetSessionStates", new Object[0]);
                // Sized to the incoming list, so an empty list yields an empty result; an element
                // that is not a Bundle throws ClassCastException in the loop.
                ArrayList states = new ArrayList<>(list.size());
                for (Bundle bundle : (List<Bundle>) list) {
                    states.add(SplitInstallSessionState.d(bundle));
                }
                ((com.google.android.play.core.tasks.i_2) task).e(states);
                return;
            }
            default: {
                splitManager.b.b();
                com.google.android.play.core.splitinstall.i_2.c.d("onGetSessionStates", new Object[0]);
                return;
            }
        }
    }

    @Override
    public void onStartComplete(int code, Bundle bundle) {
        switch(this.mode) {
            case 0: {
                super.onStartComplete(code, bundle);
                task.e(null);
                return;
            }
            default: {
                super.onStartComplete(code, bundle);
                return;
            }
        }
    }
}
