/*
 * Runs a request for one session id, reported as getSessionState for operation 0, cancelInstall
 * for 1, or notifySessionFailed for the asset-pack constructor's fixed operation 2. target holds
 * either an i_2 or an r_2 and each branch casts it back, so the constructor used decides which
 * branches can work. A RemoteException is wrapped in a RuntimeException and handed to result.d.
 * The callbacks receive result, not the task given to super.
 */
package app.splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.assetpacks.r_2;
import com.google.android.play.core.internal.ah_2;
import com.google.android.play.core.internal.t_2;

public final class SessionOperationRunnable extends ah_2 {
    // 0: get session state, 1: cancel install, otherwise: notify asset pack session failed
    public final int operation;
    /**
     * Typed Object because it holds an i_2 from the first constructor or an r_2 from the second.
     */
    public final Object target;
    public final int sessionId;
    public final com.google.android.play.core.tasks.i_2 result;

    /**
     * operation must be 0 or 1 here: any other value reaches the default branch, whose cast of an
     * i_2 to r_2 throws ClassCastException.
     */
    public SessionOperationRunnable(com.google.android.play.core.splitinstall.i_2 splitManager, com.google.android.play.core.tasks.i_2 task, int sessionId, com.google.android.play.core.tasks.i_2 result, int operation) {
        super(task);
        this.operation = operation;
        this.target = splitManager;
        this.sessionId = sessionId;
        this.result = result;
    }

    public SessionOperationRunnable(r_2 assetPackClient, com.google.android.play.core.tasks.i_2 task, int sessionId, com.google.android.play.core.tasks.i_2 result) {
        super(task);
        // Fixed at 2 so that this constructor always reaches the default branch, which casts
        // target to r_2.
        this.operation = 2;
        this.target = assetPackClient;
        this.sessionId = sessionId;
        this.result = result;
    }

    @Override
    public final void a() {
        switch(this.operation) {
            case 0:
                try {
                    ((com.google.android.play.core.splitinstall.i_2) this.target).b.c().e(((com.google.android.play.core.splitinstall.i_2) this.target).a, this.sessionId, new SessionStateCallback((com.google.android.play.core.splitinstall.i_2) this.target, this.result));
                } catch(RemoteException e) {
                    com.google.android.play.core.splitinstall.i_2.c.c(e, "getSessionState(%d)", this.sessionId);
                    this.result.d(new RuntimeException(e));
                }
                return;
            case 1:
                try {
                    ((com.google.android.play.core.splitinstall.i_2) this.target).b.c().d(((com.google.android.play.core.splitinstall.i_2) this.target).a, this.sessionId, com.google.android.play.core.splitinstall.i_2.c(), new SessionStatesCallback((com.google.android.play.core.splitinstall.i_2) this.target, this.result, 0));
                } catch(RemoteException e) {
                    com.google.android.play.core.splitinstall.i_2.c.c(e, "cancelInstall(%d)", this.sessionId);
                    this.result.d(new RuntimeException(e));
                }
                return;
            default:
                try {
                    t_2 service = ((r_2) this.target).c.c();
                    String packageName = ((r_2) this.target).a;
                    int sessionId = this.sessionId;
                    Bundle bundle = new Bundle();
                    // Here the id goes into a Bundle under the key session_id, whereas the other
                    // two branches pass it as a plain int argument.
                    bundle.putInt("session_id", sessionId);
                    service.h(packageName, bundle, r_2.k(), new com.google.android.play.core.assetpacks.f_2<>((r_2) this.target, this.result, (int[]) null));
                } catch(RemoteException e) {
                    // In this branch the failure is logged, and the result is completed with the error.
                    r_2.f.c(e, "notifySessionFailed");
                    this.result.d(new RuntimeException(e));
                }
                return;
        }
    }
}
