package com.belrelia.sdk.ui.custom.ui.Form;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/** The spinner of the legacy forms (a field whose selected view can show an error). */
@Deprecated
public class FormFieldSpinner extends AppCompatSpinner {
    public FormFieldSpinner(Context context) {
        super(context);
    }

    public FormFieldSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
