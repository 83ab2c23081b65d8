/*
 * Client builder for the license API that ignores the options argument and creates a zzn client
 * from the context, looper, settings and both connection callbacks; the task calls in this package
 * cast their client back to zzn.
 */
package oss.license;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.oss.licenses.zzn;

public final class LicenseClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new zzn(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
