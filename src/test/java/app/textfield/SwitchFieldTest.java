package app.textfield;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import app.core.SwitchBox;
import app.layout.ButtonContainerView;
import app.layout.ButtonView;
import app.layout.DpConverter;
import app.util.HexColor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwitchFieldTest {
    private final List<Boolean> checked = new ArrayList<>();

    private final ButtonContainerView box = new ButtonContainerView() {
        public void setChecked(boolean value) { checked.add(value); }
        public boolean isEnabled() { return false; }
        public boolean isFocusable() { return false; }
        public boolean isVisibleInTree() { return false; }
        public void invalidate() {}
        public void layout() {}
        public void setBounds(float x, float y, float w, float h) {}
        public void bind(ButtonView view) {}
    };

    @Test
    public void togglingTheSwitchWritesTheValueToItsBox() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        SwitchField field = new SwitchField(context, new DpConverter(() -> 1f), box);
        field.setStyle(new SwitchBox.Style(new HexColor("#ffffff"), new HexColor("#cccccc"),
                new HexColor("#00ff00"), new HexColor("#008800")));

        field.view.setChecked(true);
        field.view.setChecked(false);

        assertEquals(List.of(true, false), checked);
    }
}
