/*
 * Picks the check box and radio button types by platform level: on API 23 and up it defers to the
 * Material inflater, and below that it builds the fixed widgets from the same context and
 * attributes.
 */
package com.belrelia.sdk.ui.base.utils.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.theme.MaterialComponentsViewInflater;

/**
 * Inflates the fixed check box and radio button widgets below API 23.
 */
public final class MaterialFixViewInflater extends MaterialComponentsViewInflater {

    @Override
    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= 23) {
            return super.createCheckBox(context, attrs);
        } else {
            // Must be an AppCompatCheckBox to match the return type, so callers see one type on
            // either branch.
            return new FixedCheckBox(context, attrs);
        }
    }

    @Override
    public AppCompatRadioButton createRadioButton(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= 23) {
            return super.createRadioButton(context, attrs);
        } else {
            return new FixedRadioButton(context, attrs);
        }
    }
}
