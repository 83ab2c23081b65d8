/*
 * Playback settings a video box view accepts: source, play state, looping, autoplay, volume,
 * position, controls visibility and poster size.
 */
package app.layout;

import com.calreren.sdk.box.JGOImageSize;

public interface VideoView extends BaseBoxProperties {

    void setPlaying(boolean playing);

    void setControlsVisible(boolean controlsVisible);

    void setSource(String source);

    void setLooping(boolean looping);

    void setAutoplay(boolean autoplay);

    void setVolume(float volume);

    void setPosition(int position);

    void setPosterSize(JGOImageSize posterSize);
}
