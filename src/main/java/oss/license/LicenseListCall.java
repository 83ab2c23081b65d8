/*
 * Task call that passes the stored raw-typed list, held as given, to the List overload of the zzn
 * client's zza method and completes the task with the result.
 */
package oss.license;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.oss.licenses.zzn;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class LicenseListCall extends TaskApiCall {
    public final List names;

    public LicenseListCall(List list) {
        this.names = list;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
        taskCompletionSource.setResult(((zzn) anyClient).zza(this.names));
    }
}
