/*
 * Rebuilds a session state with a new error code and status and passes it to service.k. The
 * sessionId, byte counts, resolutionIntent and the values of a(), b() and c() are copied unchanged
 * from the captured state.
 */
package app.splitinstall;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.a_2;
import com.google.android.play.core.splitinstall.s_2;

public final class SessionStateUpdater implements Runnable {
    public final s_2 service;
    public final SplitInstallSessionState state;
    public final int errorCode;
    public final int status;

    public SessionStateUpdater(s_2 service, SplitInstallSessionState state, int errorCode, int status) {
        this.service = service;
        this.state = state;
        this.errorCode = errorCode;
        this.status = status;
    }

    @Override
    public final void run() {
        s_2 service = this.service;
        SplitInstallSessionState state = this.state;
        int errorCode = this.errorCode;
        int status = this.status;
        // a_2 takes errorCode before status, so SessionStateUpdater(s, st, 0, 5) produces
        // a_2(st.sessionId(), 0, 5, ...).
        service.k(new a_2(state.sessionId(), errorCode, status, state.bytesDownloaded(), state.totalBytesToDownload(), state.a(), state.b(), state.resolutionIntent(), state.c()));
    }
}
