/*
 * A scrollable box node that binds to an include-scene view and exposes its included content.
 */
package app.layout;

import app.core.IncludeBox;

public interface SceneView extends BoxNode, ScrollableBoxView, ViewBinder<IncludeSceneView> {
    IncludeBox.Content getContent();
}
