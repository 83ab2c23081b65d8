package app.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import app.layout.TextContainerView;

/**
 * The edit text of a form text box. It shows the box's invalid state as a red underline, keeps
 * the phone formatter it was given, and holds the box it reports to.
 */
public class FormEditText extends AppCompatEditText {
    /** Set when the keyboard should be forced up on the next touch. */
    public boolean interactive;
    public boolean isMultiline;
    public TextWatcher phoneTextWatcher;
    public TextContainerView listener;

    public FormEditText(Context context) {
        super(context);
        // What the user types reaches the box (the box's value setter is its setHint).
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                if (listener != null) listener.setHint(s.toString());
            }
        });
    }

    public void setInvalid(boolean invalid) {
        setSupportBackgroundTintList(invalid ? ColorStateList.valueOf(Color.RED) : null);
    }

    public void setListener(TextContainerView listener) {
        this.listener = listener;
    }
}
