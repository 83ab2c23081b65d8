/*
 * Receives drawable-load events: start with a placeholder, failure with an error drawable, success
 * with the loaded resource.
 */
package ui.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

    void onLoadFailed(Drawable errorDrawable);
    void onLoadStarted(Drawable placeholderDrawable);
    void onResourceReady(Drawable resource);
}
