package app.layout;

/**
 * Size is two ints. Tint is three floats, as in ImageBox.
 */
public interface ImageBoxContainer extends BoxNode, ViewBinder<ImageBox> {
    void setImageSize(final int p0, final int p1);

    void setImageTint(final float p0, final float p1, final float p2);

    /** A single tap on the zoomable image. */
    void onTap();
}
