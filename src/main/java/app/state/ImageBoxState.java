/*
 * Keeps the source and placement of an image for an ImageContainerView box as snapshot state.
 * setImageSource replaces the image, and setImageStyle writes position, size and repeat together.
 */
package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import com.calreren.sdk.box.JGOImageBox;
import com.calreren.sdk.box.JGOImageSize;

import app.core.ShareTarget;
import app.layout.ImageContainerView;
import app.layout.ImageView2;

import androidx.compose.runtime.MutableState;

/**
 * Image state. There is no image until setImageSource is called, and the image is centred,
 * contained and unrepeated by default.
 */
public final class ImageBoxState extends BaseComponentState<ImageContainerView> implements ImageView2 {
    /**
     * Declared without a type argument, so it holds the ShareTarget passed in, or null before any
     * image is set; readers must cast.
     */
    public final MutableState image = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState imageSize = SnapshotStateKt.mutableStateOf(JGOImageSize.CONTAIN, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState imagePosition = SnapshotStateKt.mutableStateOf(JGOImageBox.ImagePosition.CENTER, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState imageRepeat = SnapshotStateKt.mutableStateOf(JGOImageBox.ImageRepeat.NONE, SnapshotStateKt.structuralEqualityPolicy());

    public ImageBoxState(ImageContainerView target) {
        super(target);
    }

    @Override
    public void setImageSource(ShareTarget value) {
        image.setValue(value);
    }

    @Override
    public void setImageStyle(JGOImageBox.ImagePosition imagePosition, JGOImageSize imageSize,
            JGOImageBox.ImageRepeat imageRepeat, boolean forceFullSize) {
        // The three style values are written in turn to separate states: position, then size, then
        // repeat.
        this.imagePosition.setValue(imagePosition);
        this.imageSize.setValue(imageSize);
        this.imageRepeat.setValue(imageRepeat);
    }
}
