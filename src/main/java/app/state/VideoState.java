package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import com.calreren.sdk.box.JGOImageSize;

import app.layout.IndexedBox;
import app.layout.VideoView;

import runtime.MutableValue;

/**
 * Video state. By default autoplay is on, the volume is 1.0, the poster is cover-sized and the
 * source is empty.
 */
public final class VideoState extends BaseComponentState<IndexedBox> implements VideoView {
    public final MutableValue<Boolean> autoPlay = SnapshotStateKt.c(Boolean.TRUE, null, 2);
    public final MutableValue<Boolean> controls;
    public final MutableValue<Boolean> muted;
    public final MutableValue<Float> volume;
    public final MutableValue<JGOImageSize> imageSize;
    public final MutableValue<String> source;

    public VideoState(IndexedBox target) {
        super(target);
        Boolean off = Boolean.FALSE;
        controls = SnapshotStateKt.c(off, null, 2);
        muted = SnapshotStateKt.c(off, null, 2);
        volume = SnapshotStateKt.c(1.0F, null, 2);
        imageSize = SnapshotStateKt.c(JGOImageSize.COVER, null, 2);
        source = SnapshotStateKt.c("", null, 2);
    }

    @Override
    public void setLooping(boolean value) {
        this.muted.setValue(value);
    }

    @Override
    public void setSource2(String value) {
        this.source.setValue(value);
    }

    @Override
    public void setMuted(boolean value) {
        this.controls.setValue(value);
    }

    @Override
    public void setControlsVisible(boolean value) {
        this.autoPlay.setValue(value);
    }

    @Override
    public void setVolume(float value) {
        this.volume.setValue(value);
    }

    @Override
    public void setPosterSize(JGOImageSize gravity) {
        this.imageSize.setValue(gravity);
    }

    /**
     * These two setters are no-ops, so their arguments are dropped and playback position is not
     * kept here.
     */
    @Override
    public void setAutoplay2(boolean value) {}

    @Override
    public void setPosition(int position) {}
}
