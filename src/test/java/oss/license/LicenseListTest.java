package oss.license;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.internal.oss_licenses.zzc;
import com.google.android.gms.oss.licenses.OssLicensesActivity;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.gms.oss.licenses.b_2;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The licences list: a tapped licence opens the text screen with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LicenseListTest {
    @Test
    public void tappingALicenceOpensItsText() {
        OssLicensesMenuActivity menu = Robolectric.buildActivity(OssLicensesMenuActivity.class).setup().get();
        ListView list = new ListView(menu);
        list.setAdapter(new ArrayAdapter<>(menu, android.R.layout.simple_list_item_1,
                Collections.singletonList(new zzc("okhttp"))));
        list.setOnItemClickListener(new LicenseItemClickListener(new b_2(menu)));
        list.performItemClick(null, 0, 0);

        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(OssLicensesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("okhttp", String.valueOf(intent.getSerializableExtra("license")));
    }
}
