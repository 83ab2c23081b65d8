/*
 * Declares a positioned box view that also takes flex direction, item alignment, and content
 * justification with a wrap flag.
 */
package app.layout;

import com.calreren.sdk.box.JGOFlexBox;

public interface FlexBoxView extends PositionedBoxView {
    void setDirection(JGOFlexBox.Direction direction);

    void setAlignItems(JGOFlexBox.AlignItems alignItems);

    void setJustifyContent(JGOFlexBox.JustifyContent justifyContent, boolean wrap);
}
