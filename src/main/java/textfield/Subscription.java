package textfield;

import android.view.View;

import androidx.core.graphics.Insets;

import app.layout.EdgeInsets;

import com.calreren.sdk.android.ui.view.JGOMainViewLayout;

/**
 * Runs once, on the main layout's next layout pass after new window insets: hands the bar insets
 * (in dp) and the keyboard state to the app's view model, then removes itself.
 */
public final class Subscription implements View.OnLayoutChangeListener {
    private final JGOMainViewLayout layout;
    private final Insets insets;
    private final boolean imeVisible;

    public Subscription(JGOMainViewLayout layout, Insets insets, boolean imeVisible) {
        this.layout = layout;
        this.insets = insets;
        this.imeVisible = imeVisible;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        float density = view.getResources().getDisplayMetrics().density;
        layout.getViewModel().applyInsets(new EdgeInsets(insets.left / density, insets.top / density,
                insets.right / density, insets.bottom / density));
        layout.getViewModel().getViewportVariables().softKeyboardVisible.setValue(imeVisible, true);
    }
}
