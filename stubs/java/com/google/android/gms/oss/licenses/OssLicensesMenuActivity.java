// Stand-in for Play services' open-source licences screen (play-services-oss-licenses is not on
// Maven Central): a plain list of the licences this app names; a tap opens the licence's screen.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;

import oss.license.LicenseItemClickListener;

public class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licences");
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, Arrays.asList(
                new com.google.android.gms.internal.oss_licenses.zzc("AndroidX"),
                new com.google.android.gms.internal.oss_licenses.zzc("Kotlin"),
                new com.google.android.gms.internal.oss_licenses.zzc("OkHttp"))));
        list.setOnItemClickListener(new LicenseItemClickListener(new b_2(this)));
        setContentView(list);
    }
}
