/*
 * Declares a box node binding a SliderView and taking a float value.
 */
package app.layout;

public interface SliderContainerView extends BoxNode, ViewBinder<SliderView> {
    void setValue(float value);
}
