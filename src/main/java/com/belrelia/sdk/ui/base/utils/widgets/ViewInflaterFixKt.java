/*
 * Reads the buttonTint attribute through the AppCompat CompoundButton styleable and pushes it onto
 * a tintable compound button, so a tint from XML or style takes effect through the support tint
 * API.
 */
package com.belrelia.sdk.ui.base.utils.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.core.widget.TintableCompoundButton;

import com.belrelia.sdk.ui.base.utils.ext.AppExtUtilsKt;

public final class ViewInflaterFixKt {

    /** Applies the buttonTint attribute of the CompoundButton styleable as the support button tint. */
    @SuppressLint({"CustomViewStyleable", "PrivateResource"})
    public static final void fixButtonTint(TintableCompoundButton $this$fixButtonTint, Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr lets the theme's style supply the tint when the layout omits it; no default
        // style resource is given.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompoundButton, defStyleAttr, 0);

        ColorStateList c = AppExtUtilsKt.getColorStateListCompat(a, context, R.styleable.CompoundButton_buttonTint);

        // A null result leaves the button's current tint untouched.
        if (c != null) {
            $this$fixButtonTint.setSupportButtonTintList(c);
        }

        a.recycle();
    }
}
