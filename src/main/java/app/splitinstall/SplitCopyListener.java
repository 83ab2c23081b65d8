/*
 * Receives the three outcomes of d_2. a and c pass the captured state to s_2.l with 5 or 6, where
 * c also passes on the error code it received. b re-sends intent through context at most once per
 * intent.
 */
package app.splitinstall;

import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.d_2;
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;
import com.google.android.play.core.splitinstall.s_2;

public final class SplitCopyListener implements d_2 {
    public final s_2 service;
    public final SplitInstallSessionState state;
    public final Intent intent;
    public final Context context;

    public SplitCopyListener(s_2 service, SplitInstallSessionState state, Intent intent, Context context) {
        this.service = service;
        this.state = state;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void a() {
        s_2.l(this.service, this.state, 5, 0);
    }

    // Re-broadcasts the intent once; a second verification is reported as an error.
    @Override
    public final void b() {
        // The extra defaults to false, so an intent without it passes. The flag is written to this
        // same intent before sendBroadcast, so a later b call on it stops here and hands the
        // message to s_2.m(service).b.
        if(this.intent.getBooleanExtra("triggered_from_app_after_verification", false)) {
            s_2.m(this.service).b("Splits copied and verified more than once.");
            return;
        }

        this.intent.putExtra("triggered_from_app_after_verification", true);
        this.context.sendBroadcast(this.intent);
    }

    @Override
    public final void c(@SplitInstallErrorCode int errorCode) {
        s_2.l(this.service, this.state, 6, errorCode);
    }
}
