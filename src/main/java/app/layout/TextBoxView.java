package app.layout;

import app.util.HexColor;
import com.calreren.sdk.box.JGOTextBox;

/**
 * Properties a text box view accepts: a text listener and a text colour.
 */
public interface TextBoxView extends BaseBoxProperties {

    void setTextListener(JGOTextBox.TextParams textListener);
    void setTextColor(HexColor color);
}
