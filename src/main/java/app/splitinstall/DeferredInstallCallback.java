/*
 * Handles split-install service callbacks for a task, with mode choosing which event gets passed
 * on. With mode 0, as created by DeferredOperationRunnable's install branch, onDeferredInstall
 * hands null to task.e. With mode 1, as created by StartInstallRunnable, onError hands the error
 * code to task.e. Every other combination runs only the shared steps.
 */
package app.splitinstall;

import android.os.Bundle;

public final class DeferredInstallCallback extends TaskCallback<Void> {
    // 0: completes the task on onDeferredInstall, 1: completes it with the code passed to onError
    public final int mode;

    public DeferredInstallCallback(com.google.android.play.core.splitinstall.i_2 splitManager, com.google.android.play.core.tasks.i_2 task, int mode) {
        super(splitManager, task);
        this.mode = mode;
    }

    @Override
    public void onDeferredInstall(Bundle bundle) {
        // Both branches call splitManager.b.b() and i_2.c.d first, and only mode 0 then reaches
        // task.e.
        switch(this.mode) {
            case 0: {
                splitManager.b.b();
                com.google.android.play.core.splitinstall.i_2.c.d("onDeferredInstall", new Object[0]);
                task.e(null);
                return;
            }
            default: {
                splitManager.b.b();
                com.google.android.play.core.splitinstall.i_2.c.d("onDeferredInstall", new Object[0]);
                return;
            }
        }
    }

    @Override
    public void onError(int code, Bundle bundle) {
        switch(this.mode) {
            case 1: {
                super.onError(code, bundle);
                ((com.google.android.play.core.tasks.i_2) task).e(Integer.valueOf(code));
                return;
            }
            default: {
                super.onError(code, bundle);
                return;
            }
        }
    }
}
