/*
 * Base Android activity that sets up shared services and the model store before the platform's own
 * creation step, then lays the window out behind the status bar. Subclasses supply the toolbar,
 * bottom bar, toolbar group and overlay views. The two final setters switch the status bar and the
 * toolbar group between transparent and the theme's colors.
 */
package com.belrelia.sdk.ui.base.template;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belrelia.sdk.ui.base.R;
import com.belrelia.sdk.ui.base.data.Services;
import com.belrelia.sdk.ui.base.utils.NavigationUtilsKt;
import com.belrelia.sdk.ui.base.utils.ext.AppExtUtilsKt;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both calls come before super.onCreate, so they run before AppCompatActivity handles the
        // saved state.
        Services.INSTANCE.init(this);
        NavigationUtilsKt.invalidateModelStore(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        // Without this flag the window does not draw the color that setStatusBarColor sets.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Window w = getWindow();
        // Content is laid out under the status bar with stable insets, so a transparent status bar
        // shows the content behind it.
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public abstract Toolbar getToolbar();

    public abstract View getBottomBar();


    /**
     * Returns 0 unless overridden; unlike the abstract view getters, subclasses may leave it
     * alone.
     */
    public int getToolbarSize() {
        return 0;
    }

    public int getBottomBarSize() {
        return 0;
    }

    public final void setStatusBarTranslucent(boolean translucent) {
        getWindow().setStatusBarColor(translucent ? Color.TRANSPARENT : AppExtUtilsKt.getThemeColor(this, R.attr.axsPrimaryDarkColor));
    }

    public abstract ViewGroup getToolbarGroup();

    public abstract FrameLayout getToolbarOverlay();

    public final void setToolBarTranslucent(boolean translucent) {
        ViewGroup tg = getToolbarGroup();
        if (tg != null) {
            // A null toolbar group is skipped, so subclasses without one can still call this.
            tg.setBackgroundColor(translucent ? Color.TRANSPARENT : AppExtUtilsKt.getThemeColor(this, R.attr.axsPrimaryColor));
        }
    }

}
