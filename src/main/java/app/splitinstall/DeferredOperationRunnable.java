/*
 * Sends one of four deferred requests through the service object returned by splitManager.b.c(),
 * with operation choosing which one. Each branch converts names with an i_2 helper and passes
 * splitManager.a, that list, i_2.c() and a callback bound to result, so each request gets its
 * matching callback type. A RemoteException from the call is wrapped in a RuntimeException and
 * handed to result.d. The task given to super is held by ah_2 and is separate from result.
 */
package app.splitinstall;

import android.os.RemoteException;

import com.google.android.play.core.internal.ah_2;

import java.util.List;

public final class DeferredOperationRunnable extends ah_2 {
    // 0: uninstall, 1: install, 2: language install, otherwise: language uninstall
    public final int operation;
    public final com.google.android.play.core.splitinstall.i_2 splitManager;
    /**
     * Raw List that is only read, through i_2.a or i_2.b and as the argument to the format
     * strings.
     */
    public final List names;
    public final com.google.android.play.core.tasks.i_2 result;

    public DeferredOperationRunnable(com.google.android.play.core.splitinstall.i_2 splitManager, com.google.android.play.core.tasks.i_2 task, List names, com.google.android.play.core.tasks.i_2 result, int operation) {
        super(task);
        this.operation = operation;
        this.splitManager = splitManager;
        this.names = names;
        this.result = result;
    }

    @Override
    public final void a() {
        // Any value other than 0, 1 or 2 reaches the default branch, so 3 and -1 both send the
        // language-uninstall request.
        switch(this.operation) {
            case 0:
                try {
                    // Operations 0 and 1 convert names with i_2.a, which StartInstallRunnable
                    // applies to modules; operation 2 and the default use i_2.b, which it applies
                    // to languages.
                    this.splitManager.b.c().g(this.splitManager.a, com.google.android.play.core.splitinstall.i_2.a(this.names), com.google.android.play.core.splitinstall.i_2.c(), new DeferredUninstallCallback(this.splitManager, this.result));
                } catch(RemoteException e) {
                    com.google.android.play.core.splitinstall.i_2.c.c(e, "deferredUninstall(%s)", this.names);
                    this.result.d(new RuntimeException(e));
                }
                return;
            case 1:
                try {
                    // Mode 0 makes the callback hand null to result on onDeferredInstall, unlike
                    // the mode 1 instance that StartInstallRunnable creates.
                    this.splitManager.b.c().h(this.splitManager.a, com.google.android.play.core.splitinstall.i_2.a(this.names), com.google.android.play.core.splitinstall.i_2.c(), new DeferredInstallCallback(this.splitManager, this.result, 0));
                } catch(RemoteException e) {
                    com.google.android.play.core.splitinstall.i_2.c.c(e, "deferredInstall(%s)", this.names);
                    this.result.d(new RuntimeException(e));
                }
                return;
            case 2:
                try {
                    this.splitManager.b.c().i(this.splitManager.a, com.google.android.play.core.splitinstall.i_2.b(this.names), com.google.android.play.core.splitinstall.i_2.c(), new DeferredLanguageInstallCallback(this.splitManager, this.result));
                } catch(RemoteException e) {
                    com.google.android.play.core.splitinstall.i_2.c.c(e, "deferredLanguageInstall(%s)", this.names);
                    this.result.d(new RuntimeException(e));
                }
                return;
            default:
                try {
                    this.splitManager.b.c().j(this.splitManager.a, com.google.android.play.core.splitinstall.i_2.b(this.names), com.google.android.play.core.splitinstall.i_2.c(), new DeferredLanguageUninstallCallback(this.splitManager, this.result));
                } catch(RemoteException e) {
                    com.google.android.play.core.splitinstall.i_2.c.c(e, "deferredLanguageUninstall(%s)", this.names);
                    this.result.d(new RuntimeException(e));
                }
                return;
        }
    }
}
