/*
 * Keeps video playback settings for an IndexedBox box as snapshot state: autoplay, controls,
 * muted, volume, poster size and source, each in its own MutableState. It starts with autoplay on,
 * controls and muted off, full volume, COVER poster size and an empty source.
 */
package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import com.calreren.sdk.box.JGOImageSize;

import app.layout.IndexedBox;
import app.layout.VideoView;

import androidx.compose.runtime.MutableState;

public final class VideoState extends BaseComponentState<IndexedBox> implements VideoView {
    public final MutableState<Boolean> autoPlay = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> controls;
    public final MutableState<Boolean> muted;
    public final MutableState<Float> volume;
    public final MutableState<JGOImageSize> imageSize;
    public final MutableState<String> source;

    public VideoState(IndexedBox target) {
        super(target);
        Boolean off = Boolean.FALSE;
        controls = SnapshotStateKt.mutableStateOf(off, SnapshotStateKt.structuralEqualityPolicy());
        muted = SnapshotStateKt.mutableStateOf(off, SnapshotStateKt.structuralEqualityPolicy());
        // Volume is a Float starting at 1.0; setVolume stores its argument unchanged, with no
        // range check here.
        volume = SnapshotStateKt.mutableStateOf(1.0F, SnapshotStateKt.structuralEqualityPolicy());
        imageSize = SnapshotStateKt.mutableStateOf(JGOImageSize.COVER, SnapshotStateKt.structuralEqualityPolicy());
        // Starts as an empty string rather than null.
        source = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public void setControlsVisible(boolean value) {
        this.muted.setValue(value);
    }

    @Override
    public void setSource(String value) {
        this.source.setValue(value);
    }

    @Override
    public void setLooping(boolean value) {
        this.controls.setValue(value);
    }

    @Override
    public void setAutoplay(boolean value) {
        // Autoplay is the only one of these flags that starts true.
        this.autoPlay.setValue(value);
    }

    @Override
    public void setVolume(float value) {
        this.volume.setValue(value);
    }

    @Override
    public void setPosterSize(JGOImageSize gravity) {
        // The argument named gravity is stored as the poster's image size.
        this.imageSize.setValue(gravity);
    }

    @Override
    public void setPlaying(boolean value) {}

    @Override
    public void setPosition(int position) {}
}
