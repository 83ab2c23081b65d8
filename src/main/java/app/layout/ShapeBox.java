/*
 * Box properties plus a setter that receives AnnulusParameters.
 */
package app.layout;

public interface ShapeBox extends BaseBoxProperties {
    void setAnnulus(final AnnulusParameters p0);
}
