/*
 * Node binding VideoView views, with setters for visibility and z-index.
 */
package app.layout;

public interface IndexedBox extends BoxNode, ViewBinder<VideoView> {
    void setVisible(final boolean p0);

    void setZIndex(final int p0);
}
