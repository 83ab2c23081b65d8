/*
 * DeferredOperationRunnable's operation 2 creates this callback: on onDeferredLanguageInstall it
 * calls splitManager.b.b() and i_2.c.d, then hands null to task.e, which is that runnable's result
 * task.
 */
package app.splitinstall;

import android.os.Bundle;

public final class DeferredLanguageInstallCallback extends TaskCallback<Void> {
    public DeferredLanguageInstallCallback(com.google.android.play.core.splitinstall.i_2 splitManager, com.google.android.play.core.tasks.i_2 task) {
        super(splitManager, task);
    }

    @Override
    public final void onDeferredLanguageInstall(Bundle bundle) {
        splitManager.b.b();
        com.google.android.play.core.splitinstall.i_2.c.d("onDeferredLanguageInstall", new Object[0]);
        task.e(null);
    }
}
