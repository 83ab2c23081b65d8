package app.textfield;

import android.content.Context;
import android.widget.FrameLayout;

/** A frame that holds a box's content view; it takes the same width and height as the content. */
public class Holder extends FrameLayout {
    public Holder(Context context) {
        super(context);
    }
}
