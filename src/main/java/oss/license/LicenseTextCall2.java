/*
 * Task call that completes the task with what the zzn client's zza method returns for the stored
 * key string, using the String overload rather than the List or license ones.
 */
package oss.license;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.oss.licenses.zzn;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LicenseTextCall2 extends TaskApiCall {
    public final String key;

    public LicenseTextCall2(String key) {
        this.key = key;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
        taskCompletionSource.setResult(((zzn) anyClient).zza(this.key));
    }
}
