/*
 * Registers one handler per video attribute key, so each change touches only its own view setting:
 * autoplay, loop, controls, volume, gravity as poster size, source, current time or playing state.
 */
package com.calreren.sdk.ui

import app.core.VideoBox
import app.layout.VideoView
import com.calreren.sdk.box.params.JGONodeAttributeKey

internal val VideoBoxBindings: JGOViewBindings.BindingScope<VideoBox, VideoView>.() -> Unit = {
    on(JGONodeAttributeKey.VIDEOBOX_VIDEO_AUTOPLAY) {
        VideoAutoplayBinding(this, it)
    }

    on(JGONodeAttributeKey.VIDEOBOX_VIDEO_LOOP) {
        VideoLoopBinding(this, it)
    }

    on(JGONodeAttributeKey.VIDEOBOX_VIDEO_CONTROLS) {
        VideoControlsBinding(this, it)
    }

    on(JGONodeAttributeKey.VIDEOBOX_VIDEO_VOLUME) {
        VideoVolumeBinding(this, it)
    }

    on(JGONodeAttributeKey.VIDEOBOX_VIDEO_GRAVITY) {
        VideoGravityBinding(this, it)
    }

    on(JGONodeAttributeKey.VIDEOBOX_VIDEO_SOURCE) {
        VideoSourceBinding(this, it)
    }

    on(JGONodeAttributeKey.VIDEOBOX_VIDEO_CURRENT_TIME) {
        // A time change only calls setPosition; it does not reapply the playing flag.
        VideoCurrentTimeBinding(this, it)
    }

    on(JGONodeAttributeKey.VIDEOBOX_VIDEO_PLAYING) {
        VideoPlayingBinding(this, it)
    }
}
