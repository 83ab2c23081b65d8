package coil.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.calreren.sdk.android.ui.JGOMainActivity;
import com.calreren.sdk.android.ui.view.JGOMainViewLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The main screen's window insets: the keyboard pads the layout, the status bar sizes its spacer. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenInsetsTest {
    @Test
    public void keyboardPadsTheLayoutAndTheStatusBarSizesTheSpacer() {
        JGOMainActivity activity = Robolectric.buildActivity(JGOMainActivity.class).setup().get();
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root instanceof JGOMainViewLayout);
        JGOMainViewLayout layout = (JGOMainViewLayout) root;
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 40, 0, 0))
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 300))
                .setVisible(WindowInsetsCompat.Type.ime(), true)
                .build();

        WindowInsetsCompat passedOn = ViewCompat.dispatchApplyWindowInsets(layout, insets);

        assertEquals(300, layout.getPaddingBottom());
        if (!layout.isTabletLayout()) {
            assertEquals(40, layout.getStatusBarSpacer().getLayoutParams().height);
        }
        assertEquals(0, passedOn.getInsets(WindowInsetsCompat.Type.systemBars()).top);
    }
}
