package com.belrelia.sdk.ui.utilities;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.belrelia.sdk.ui.R;
import com.squareup.picasso.Picasso;

public final class ImageUtils {
    private ImageUtils() {
    }

    /** Shows a drawable resource in [view], tinted with the theme's call-to-action colour. */
    public static void applyColorTheme(ImageView view, int drawableRes, Resources resources) {
        if (view == null) return;
        Drawable drawable = DrawableUtils.getDrawable(resources, drawableRes).mutate();
        drawable.setTint(ColorUtils.getColor(resources, R.color.axsSdkCtaColor));
        view.setImageDrawable(drawable);
    }

    /** Loads the image at [url] into [view]. */
    public static void setImage(ImageView view, String url) {
        Picasso.get().load(url).into(view);
    }
}
