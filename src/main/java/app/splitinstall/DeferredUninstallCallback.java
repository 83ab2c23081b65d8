/*
 * DeferredOperationRunnable's operation 0 creates this callback: on onDeferredUninstall it calls
 * splitManager.b.b() and i_2.c.d, then hands null to task.e.
 */
package app.splitinstall;

import android.os.Bundle;

public final class DeferredUninstallCallback extends TaskCallback<Void> {
    public DeferredUninstallCallback(com.google.android.play.core.splitinstall.i_2 splitManager, com.google.android.play.core.tasks.i_2 task) {
        super(splitManager, task);
    }

    @Override
    public final void onDeferredUninstall(Bundle bundle) {
        splitManager.b.b();
        com.google.android.play.core.splitinstall.i_2.c.d("onDeferredUninstall", new Object[0]);
        task.e(null);
    }
}
