package app.core;

import app.layout.IndexedBox;
import app.layout.VideoView;
import app.layout.ViewBinder;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOBoxInstanceState;
import com.calreren.sdk.box.JGOVideoBoxState;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGOVideoBoxModel;

/**
 * A video box: source, autoplay, loop, controls and gravity come from the model; volume, whether
 * it is playing and the current position are attributes the view reports back, and the last two
 * are kept with the scene so the video goes on where it was.
 */
public final class VideoBox extends JGOBox implements IndexedBox {
    public final JGONodeAttribute<String> source;
    public final JGONodeAttribute<Boolean> autoplay;
    public final JGONodeAttribute<Boolean> loop;
    public final JGONodeAttribute<Boolean> controls;
    public final JGONodeAttribute<String> gravity;
    public final JGONodeAttribute<Double> volume;
    public final JGONodeAttribute<Boolean> playing;
    public final JGONodeAttribute<Double> currentTime;

    public VideoBox(BoxParameters<JGOVideoBoxModel> params) {
        super(params);
        JGOVideoBoxModel model = params.spec;
        this.source = createAttribute(model.source, JGONodeAttributeKey.VIDEOBOX_VIDEO_SOURCE,
                JGONodeAttributeValueType.StringType.INSTANCE, null);
        this.autoplay = createAttribute(model.autoplay, JGONodeAttributeKey.VIDEOBOX_VIDEO_AUTOPLAY,
                JGONodeAttributeValueType.BooleanType.INSTANCE, false);
        this.loop = createAttribute(model.loop, JGONodeAttributeKey.VIDEOBOX_VIDEO_LOOP,
                JGONodeAttributeValueType.BooleanType.INSTANCE, false);
        this.controls = createAttribute(model.controls, JGONodeAttributeKey.VIDEOBOX_VIDEO_CONTROLS,
                JGONodeAttributeValueType.BooleanType.INSTANCE, false);
        this.gravity = createAttribute(model.gravity, JGONodeAttributeKey.VIDEOBOX_VIDEO_GRAVITY,
                JGONodeAttributeValueType.StringType.INSTANCE, null);
        // Not in the model: full volume, playing as autoplay asks, from the start.
        this.volume = createAttribute(null, JGONodeAttributeKey.VIDEOBOX_VIDEO_VOLUME,
                JGONodeAttributeValueType.DoubleType.INSTANCE, 1.0);
        this.playing = createAttribute(null, JGONodeAttributeKey.VIDEOBOX_VIDEO_PLAYING,
                JGONodeAttributeValueType.BooleanType.INSTANCE, autoplay.getValue());
        this.currentTime = createAttribute(null, JGONodeAttributeKey.VIDEOBOX_VIDEO_CURRENT_TIME,
                JGONodeAttributeValueType.DoubleType.INSTANCE, 0.0);
    }

    /** The view reports whether the video is playing. */
    @Override
    public void setVisible(boolean isPlaying) {
        playing.set(isPlaying);
        saveState();
    }

    /** The view reports the position it has reached, in seconds. */
    @Override
    public void setZIndex(int seconds) {
        currentTime.set((double) seconds);
        saveState();
    }

    @Override
    public JGOBoxInstanceState createState() {
        return new JGOVideoBoxState(playing.getValue(), currentTime.getValue().intValue());
    }

    @Override
    public void restoreBoxState(JGOBoxInstanceState state) {
        if (state instanceof JGOVideoBoxState) {
            JGOVideoBoxState saved = (JGOVideoBoxState) state;
            playing.set(saved.playing);
            currentTime.set((double) saved.currentTime);
        }
    }

    @Override
    public void bind(VideoView view) {
        ViewBinder.BindingHelper.bind(this, view);
    }
}
