/*
 * Keeps the include model of a SceneView box in snapshot state, on top of OffsetState's position
 * offsets. The model is null until setIncludeModel stores one.
 */
package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import app.layout.IncludeSceneView;
import app.layout.IncludeSceneViewModel;
import app.layout.SceneView;

import androidx.compose.runtime.MutableState;

public final class SelectState extends OffsetState<SceneView> implements IncludeSceneView {
    public final MutableState<IncludeSceneViewModel> state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public SelectState(SceneView target) {
        super(target);
    }

    @Override
    public void setIncludeModel(IncludeSceneViewModel model) {
        state.setValue(model);
    }
}
