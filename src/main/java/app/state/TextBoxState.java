/*
 * Holds the text parameters and text colour of a TextInputView box as snapshot state, on top of
 * the common box properties. setTextListener stores the given TextParams, replacing the whole
 * object, and setTextColor replaces the colour.
 */
package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import com.calreren.sdk.box.JGOTextBox;

import app.layout.TextBoxView;
import app.layout.TextInputView;
import app.util.HexColor;

import androidx.compose.runtime.MutableState;

public final class TextBoxState extends BaseComponentState<TextInputView> implements TextBoxView {
    /**
     * Raw state holding the TextParams, or null before setTextListener is first called.
     */
    public final MutableState textBox = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState textColor;

    public TextBoxState(TextInputView target) {
        super(target);
        // The colour starts at the same default used for the base background and ripple colours.
        textColor = SnapshotStateKt.mutableStateOf(HexColor.TRANSPARENT, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public void setTextListener(JGOTextBox.TextParams textParams) {
        this.textBox.setValue(textParams);
    }

    @Override
    public void setTextColor(HexColor value) {
        this.textColor.setValue(value);
    }
}
