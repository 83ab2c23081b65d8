/*
 * Declares a box node binding an ImageView2 and taking a natural width and height.
 */
package app.layout;

public interface ImageContainerView extends BoxNode, ViewBinder<ImageView2> {
    void setNaturalSize(int width, int height);
}
