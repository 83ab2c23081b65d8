package app.layout;

import app.box.PlaceholderDescription;
import app.box.TextInputConfiguration;
import app.util.HexColor;
import com.calreren.sdk.box.params.JGOFontParams;

/**
 * Text view that receives its text, input configuration, colour, font, invalid flag, enabled
 * state and placeholder from the box.
 */
public interface TextView2 extends BaseBoxProperties {
    void setText(String text);

    void setInputConfiguration(TextInputConfiguration configuration);

    void setTextColor(HexColor color);

    void setFont(JGOFontParams font);

    void setInvalid(boolean invalid);

    void setEnabled(boolean enabled);

    void setPlaceholder(PlaceholderDescription placeholder);
}
