/*
 * Declares a base box view that takes its gradient as GradientParameters.
 */
package app.layout;

public interface GradientView extends BaseBoxProperties {
    void setGradient(GradientParameters gradient);
}
