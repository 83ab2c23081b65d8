package oss.license;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.oss_licenses.zzc;

import java.util.List;

public final class LicenseListLoader extends z2.a_2<List<zzc>> {
    public final com.google.android.gms.oss.licenses.zzc loader;
    public List<zzc> licenses;

    public LicenseListLoader(Context context, com.google.android.gms.oss.licenses.zzc loader) {
        // Only the application context is kept, so the loader does not hold on to an activity.
        super(context.getApplicationContext());
        this.loader = loader;
    }

    /**
     * Stores the list first, so it is already saved when a listener receives it. When no listener
     * is set, nothing is published.
     */
    public final void d(List<zzc> list) {
        this.licenses = list;
        z2.b_2.a_2<List<zzc>> listener = b;
        if (listener != null) {
            y2.b_2.a_2<List<zzc>> loaderInfo = (y2.b_2.a_2) listener;
            // setValue only works on the main thread, other threads have to post
            if (Looper.myLooper() == Looper.getMainLooper()) {
                loaderInfo.setValue(list);
            } else {
                loaderInfo.postValue(list);
            }
        }
    }
}
