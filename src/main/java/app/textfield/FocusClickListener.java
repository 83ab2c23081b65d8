package app.textfield;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.calreren.sdk.box.JGOBox;

/**
 * A click on a box's click layout: the layout takes the focus (a box that may not show the keyboard
 * hides it first), then the box's press handler and its secondary one run (JGOBox.onClick: after the
 * box's press confirmation, when it asks one).
 */
final class FocusClickListener implements View.OnClickListener {
    private final boolean mayHaveKeyboard;
    private final FrameLayout clickLayout;
    private final BaseBoxView<?, ?> boxView;

    FocusClickListener(boolean mayHaveKeyboard, FrameLayout clickLayout, BaseBoxView<?, ?> boxView) {
        this.mayHaveKeyboard = mayHaveKeyboard;
        this.clickLayout = clickLayout;
        this.boxView = boxView;
    }

    @Override
    public void onClick(View v) {
        if (!mayHaveKeyboard) {
            InputMethodManager imm = (InputMethodManager) clickLayout.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(clickLayout.getWindowToken(), 0);
        }
        clickLayout.requestFocus();
        if (boxView.box instanceof JGOBox) {
            ((JGOBox) boxView.box).onClick();
        }
    }
}
