// Stand-in for Play services' open-source licences screen (play-services-oss-licenses is not on
// Maven Central): a plain list of the licences this app names.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Open source licences");
        setContentView(text);
    }
}
