/*
 * List item click handler that opens OssLicensesActivity for the tapped license: it puts the item
 * at the clicked position into the intent under the "license" extra and starts the activity
 * through host.a, which also serves as the intent's context.
 */
package oss.license;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.internal.oss_licenses.zzc;
import com.google.android.gms.oss.licenses.OssLicensesActivity;

public final class LicenseItemClickListener implements AdapterView.OnItemClickListener {
    public final com.google.android.gms.oss.licenses.b_2 host;

    public LicenseItemClickListener(com.google.android.gms.oss.licenses.b_2 host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Adapter items must be zzc license objects, or this cast throws.
        zzc license = (zzc) adapterView.getItemAtPosition(position);
        com.google.android.gms.oss.licenses.b_2 host = this.host;
        Intent intent = new Intent(host.a, OssLicensesActivity.class);
        intent.putExtra("license", license);
        host.a.startActivity(intent);
    }
}
