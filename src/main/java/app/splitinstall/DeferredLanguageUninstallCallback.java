/*
 * DeferredOperationRunnable's default operation creates this callback: on
 * onDeferredLanguageUninstall it calls splitManager.b.b() and i_2.c.d, then hands null to task.e,
 * which is that runnable's result task.
 */
package app.splitinstall;

import android.os.Bundle;

public final class DeferredLanguageUninstallCallback extends TaskCallback<Void> {
    public DeferredLanguageUninstallCallback(com.google.android.play.core.splitinstall.i_2 splitManager, com.google.android.play.core.tasks.i_2 task) {
        super(splitManager, task);
    }

    @Override
    public final void onDeferredLanguageUninstall(Bundle bundle) {
        splitManager.b.b();
        com.google.android.play.core.splitinstall.i_2.c.d("onDeferredLanguageUninstall", new Object[0]);
        task.e(null);
    }
}
