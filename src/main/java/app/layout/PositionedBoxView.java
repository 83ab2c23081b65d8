/*
 * Declares a base box view that takes a float position and a float size.
 */
package app.layout;

public interface PositionedBoxView extends BaseBoxProperties {
    void setPosition(float x, float y);

    void setSize(float width, float height);
}
