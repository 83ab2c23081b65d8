/*
 * Applies window insets to a DrawerLayout: it records the insets and whether a top system-window
 * inset exists, requests layout, and returns the insets with system window insets consumed.
 */
package view.insets;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    public DrawerInsetsListener(DrawerLayout drawerLayout) {
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets)
    {
        DrawerLayout drawerLayout = (DrawerLayout) v;
        boolean inset = insets.getSystemWindowInsetTop() > 0;
        // Store the insets and whether a top inset is present on the layout
        drawerLayout.t0 = insets;
        drawerLayout.u0 = inset;
        // Drawing is skipped only when there is neither a top inset nor a background.
        drawerLayout.setWillNotDraw(!inset && drawerLayout.getBackground() == null);
        drawerLayout.requestLayout();
        return insets.consumeSystemWindowInsets();
    }
}
