// Stand-in for Play services' open-source licences client (play-services-oss-licenses is not on
// Maven Central): it binds to no service; the list is what it is given and no licence text is
// bundled.
package com.google.android.gms.oss.licenses;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import java.util.List;

public class zzn extends GmsClient<IInterface> {
    public zzn(Context context, Looper looper, ClientSettings settings, GoogleApiClient.ConnectionCallbacks callbacks,
               GoogleApiClient.OnConnectionFailedListener failedListener) {
        super(context, looper, 0, settings, callbacks, failedListener);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return null;
    }

    @Override
    protected String getServiceDescriptor() {
        return zzn.class.getName();
    }

    @Override
    protected String getStartServiceAction() {
        return zzn.class.getName();
    }

    public List<com.google.android.gms.internal.oss_licenses.zzc> zza(List<com.google.android.gms.internal.oss_licenses.zzc> licenses) {
        return licenses;
    }

    public String zza(com.google.android.gms.internal.oss_licenses.zzc license) {
        return "";
    }

    public String zza(String key) {
        return "";
    }

    public String zzb(String key) {
        return "";
    }
}
