/*
 * Keeps the text-related state of a TextContainerView box: text, colour, validity, input
 * configuration, placeholder, font parameters and enabled flag, each in its own snapshot state.
 * Every setter replaces one state. Under structural equality, a value equal to the current one is
 * not treated as a change, so repeated identical calls do not notify readers.
 */
package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import com.calreren.sdk.box.params.JGOFontParams;

import app.box.PlaceholderDescription;
import app.box.TextInputConfiguration;
import app.layout.TextContainerView;
import app.layout.TextView2;
import app.util.HexColor;

import androidx.compose.runtime.MutableState;

/**
 * Box that may contain visual text applied to it.
 */
public final class FontState extends BaseComponentState<TextContainerView> implements TextView2 {
    /**
     * Starts transparent and is changed only by setTextColor.
     */
    public final MutableState<HexColor> color;
    public final MutableState<String> text;
    /**
     * False means valid; setInvalid writes the flag directly.
     */
    public final MutableState<Boolean> invalid;
    public final MutableState<TextInputConfiguration> inputConfiguration;
    /**
     * Set through setPlaceholder. It stays null until a description is given.
     */
    public final MutableState<PlaceholderDescription> placeholder;
    public final MutableState<JGOFontParams> fontParams;
    public final MutableState<Boolean> enabled;

    /**
     * Starts with empty text, valid and enabled, with the default input configuration and font
     * parameters.
     */
    public FontState(TextContainerView target) {
        super(target);
        color = SnapshotStateKt.mutableStateOf(HexColor.TRANSPARENT, SnapshotStateKt.structuralEqualityPolicy());
        text = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        invalid = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        inputConfiguration = SnapshotStateKt.mutableStateOf(TextInputConfiguration.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());
        placeholder = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        fontParams = SnapshotStateKt.mutableStateOf(JGOFontParams.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());
        enabled = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public void setPlaceholder(PlaceholderDescription placeholder) {
        this.placeholder.setValue(placeholder);
    }

    @Override
    public void setInvalid(boolean value) {
        this.invalid.setValue(value);
    }

    @Override
    public void setText(String text) {
        // Replaces the whole string; the text is not trimmed or checked here.
        this.text.setValue(text);
    }

    @Override
    public void setInputConfiguration(TextInputConfiguration value) {
        // The configuration object is stored as given, replacing any earlier one.
        this.inputConfiguration.setValue(value);
    }

    @Override
    public void setTextColor(HexColor color) {
        this.color.setValue(color);
    }

    @Override
    public void setFont(JGOFontParams fontParams) {
        // The whole font parameter object is replaced; whether an equal new object counts as a
        // change depends on how JGOFontParams defines equality.
        this.fontParams.setValue(fontParams);
    }

    @Override
    public void setEnabled(boolean value) {
        // Enabled is kept apart from invalid, so a box can be disabled and still valid.
        this.enabled.setValue(value);
    }
}
