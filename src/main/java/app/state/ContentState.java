/*
 * Holds the image for an ImageBoxContainer box as snapshot state beside the common box properties.
 * The content stays null until setImage stores a ShareTarget, so readers must allow for a missing
 * image.
 */
package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import app.core.ShareTarget;
import app.layout.ImageBox;
import app.layout.ImageBoxContainer;

import androidx.compose.runtime.MutableState;

public final class ContentState extends BaseComponentState<ImageBoxContainer> implements ImageBox {
    public final MutableState content = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public ContentState(ImageBoxContainer target) {
        super(target);
    }

    @Override
    public void setImage(ShareTarget image) {
        content.setValue(image);
    }

    @Override
    public void setTint(float red, float green, float blue) {}
}
