/*
 * One Runnable type that stores a kind code and a target object and dispatches on the kind in
 * run(). Each constructor fixes the kind from its parameter type, so the cast in each branch
 * matches what was stored. The branches scroll a license view to a text offset, make a WakeLock
 * call, invoke a cancel callback under a lock, make a split-install call, run a FirebaseMessaging
 * step behind a check, or hand a Runnable to QueuedRunner.
 */
package oss.license;

import android.content.Context;

import com.google.android.gms.oss.licenses.OssLicensesActivity;
import com.google.android.gms.stats.WakeLock;
import com.google.android.play.core.splitinstall.s_2;
import com.google.firebase.messaging.FirebaseMessaging;

import concurrent.QueuedRunner;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                // Finds the layout line holding the offset from zzg, and the next two lines scroll
                // the zzh view so that line's top is at the top.
                int lineForOffset = OssLicensesActivity.zzf(((com.google.android.gms.oss.licenses.a_2) this.target).a).getLayout().getLineForOffset(OssLicensesActivity.zzg(((com.google.android.gms.oss.licenses.a_2) this.target).a));
                int lineTop = OssLicensesActivity.zzf(((com.google.android.gms.oss.licenses.a_2) this.target).a).getLayout().getLineTop(lineForOffset);
                OssLicensesActivity.zzh(((com.google.android.gms.oss.licenses.a_2) this.target).a).scrollTo(0, lineTop);
                return;
            case 1:
                WakeLock.zza((WakeLock) this.target, 0);
                return;
            case 2:
                // The listener is checked and called while holding the target's b lock, so it
                // cannot change between the null check and the call.
                synchronized (((com.google.android.gms.tasks.a_2) this.target).b) {
                    if (((com.google.android.gms.tasks.a_2) this.target).c != null) {
                        ((com.google.android.gms.tasks.a_2) this.target).c.onCanceled();
                    }
                }
                return;
            case 3:
                s_2.b((Context) this.target).e(true);
                return;
            case 4:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                // g() runs only when the g field's b() check returns true; otherwise the branch
                // does nothing.
                if (firebaseMessaging.g.b()) {
                    firebaseMessaging.g();
                    return;
                }
                return;
            default:
                // Constructors set kinds 0 to 5 only, so this branch serves kind 5, whose target
                // is a Runnable queued on the current queue.
                Runnable runnable = (Runnable) this.target;
                QueuedRunner.runQueued(QueuedRunner.queue.get(), runnable);
                return;
        }
    }

    /**
     * Each constructor pairs one target type with its kind, and constructors are the only place
     * kind is set.
     */
    public MultiTaskRunnable(FirebaseMessaging firebaseMessaging) {
        this.kind = 4;
        this.target = firebaseMessaging;
    }

    public MultiTaskRunnable(Context context) {
        this.kind = 3;
        this.target = context;
    }

    public MultiTaskRunnable(Runnable runnable) {
        this.kind = 5;
        this.target = runnable;
    }

    public MultiTaskRunnable(com.google.android.gms.oss.licenses.a_2 licenseView) {
        this.kind = 0;
        this.target = licenseView;
    }

    public MultiTaskRunnable(WakeLock wakeLock) {
        this.kind = 1;
        this.target = wakeLock;
    }

    public MultiTaskRunnable(com.google.android.gms.tasks.a_2 cancelListener) {
        this.kind = 2;
        this.target = cancelListener;
    }
}
