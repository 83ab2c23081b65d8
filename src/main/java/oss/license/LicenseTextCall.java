/*
 * Task call that completes the task with the result of the zzn client's zzb method for the stored
 * key string; it differs from LicenseTextCall2 only in calling zzb instead of zza.
 */
package oss.license;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.oss.licenses.zzn;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LicenseTextCall extends TaskApiCall {
    public final String key;

    public LicenseTextCall(String key) {
        this.key = key;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
        taskCompletionSource.setResult(((zzn) anyClient).zzb(this.key));
    }
}
