/*
 * Google API task call that passes the stored license to the connected client's zza method and
 * completes the task with its return value; the client must be a zzn or the cast throws.
 */
package oss.license;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.oss_licenses.zzc;
import com.google.android.gms.oss.licenses.zzn;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LicenseCall extends TaskApiCall {
    public final zzc license;

    public LicenseCall(zzc license) {
        this.license = license;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
        taskCompletionSource.setResult(((zzn) anyClient).zza(this.license));
    }
}
