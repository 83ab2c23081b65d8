package oss.license;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.oss.licenses.OssLicensesActivity;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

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
        ListView list = (ListView) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 1, 1);

        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(OssLicensesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Kotlin", String.valueOf(intent.getSerializableExtra("license")));
    }
}
