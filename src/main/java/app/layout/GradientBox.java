/*
 * Box properties plus a setter that takes RadialGradientParameters.
 */
package app.layout;

public interface GradientBox extends BaseBoxProperties {
    void setRadialGradient(final RadialGradientParameters p0);
}
