// Stand-in for Play services' open-source licence text screen (play-services-oss-licenses is not on
// Maven Central): shows the licence passed under the extra "license".
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(String.valueOf(getIntent().getSerializableExtra("license")));
        setContentView(text);
    }
}
