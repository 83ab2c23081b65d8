/*
 * Declares an image view that takes its source as a ShareTarget, plus a style of position, size,
 * repeat and an autosize flag.
 */
package app.layout;

import app.core.ShareTarget;
import com.calreren.sdk.box.JGOImageBox;
import com.calreren.sdk.box.JGOImageSize;

public interface ImageView2 extends BaseBoxProperties {
    void setImageSource(ShareTarget source);

    void setImageStyle(JGOImageBox.ImagePosition position, JGOImageSize size, JGOImageBox.ImageRepeat repeat,
            boolean shouldAutosize);
}
