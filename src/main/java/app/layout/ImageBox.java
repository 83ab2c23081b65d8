/*
 * Box properties plus setters for an image source and a three-float tint.
 */
package app.layout;

import app.core.ShareTarget;

public interface ImageBox extends BaseBoxProperties {
    void setImage(final ShareTarget p0);

    void setTint(final float p0, final float p1, final float p2);
}
