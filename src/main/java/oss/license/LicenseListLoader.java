package oss.license;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.oss_licenses.zzc;

import java.util.List;

public final class LicenseListLoader extends androidx.loader.content.Loader<List<zzc>> {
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
    @Override
    public final void deliverResult(List<zzc> list) {
        this.licenses = list;
        // The listener (the loader manager's entry) sets the value on the main thread; other threads have to post
        super.deliverResult(list);
    }
}
