/*
 * A positioned box view that also accepts an include-scene model.
 */
package app.layout;

public interface IncludeSceneView extends PositionedBoxView {

    void setIncludeModel(IncludeSceneViewModel model);
}
