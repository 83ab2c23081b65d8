package app.layout;

import app.util.HexColor;
import com.calreren.sdk.box.JGOTextBox;

/**
 * Properties a text box view accepts: a text listener and a font given as a HexColor.
 */
public interface TextBoxView extends BaseBoxProperties {

    void setTextListener(JGOTextBox.TextParams textListener);
    void setFont(HexColor font);
}
