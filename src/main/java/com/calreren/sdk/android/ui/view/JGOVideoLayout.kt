/*
 * Connects an IndexedBox model to a JGOVideoView. Setters from the model go to the view or its
 * player, and the view's playing-state and seek callbacks report back to the box except while
 * setBox is running.
 */
package com.calreren.sdk.android.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.android.exoplayer2.Player
import com.calreren.sdk.R
import com.calreren.sdk.box.JGOImageSize
import app.layout.IndexedBox
import app.layout.DpConverter
import app.layout.VideoView
import app.textfield.BaseBoxView

@SuppressLint("InflateParams")
class JGOVideoLayout private constructor(
    videoView: JGOVideoView,
    dp: DpConverter,
    box: IndexedBox
) : BaseBoxView<IndexedBox, JGOVideoView>(
    box,
    videoView,
    videoView,
    dp
), VideoView {
    // suppresses model callbacks while a scene update is being applied
    private var updatingScene: Boolean = false

    /**
     * The inflated layout's root must be a JGOVideoView, or the cast throws.
     */
    constructor(
        context: Context,
        dp: DpConverter,
        box: IndexedBox
    ) : this(
        LayoutInflater.from(context).inflate(R.layout.jgo_video_view, null, false) as JGOVideoView,
        dp,
        box
    )

    init {
        // The box is marked visible while playing or while playback has been triggered.
        view.setOnIsPlayingChanged { isPlaying ->
            if (!updatingScene) {
                box.setVisible(isPlaying || view.playbackTriggered)
            }
        }
        view.setOnSeek { seek ->
            if (!updatingScene) {
                // Each new whole-second playback position is passed on through setZIndex.
                box.setZIndex(seek)
            }
        }
    }

    /**
     * The flag is cleared in finally, so a throwing update cannot leave callbacks muted; while it
     * is set, callbacks fired during the update are not echoed back to the box.
     */
    override fun setBox(box: IndexedBox) {
        updatingScene = true
        try {
            super.setBox(box)
        } finally {
            updatingScene = false
        }
    }

    override fun setPlaying(value: Boolean) {
        view.playbackTriggered = value
    }

    override fun setControlsVisible(value: Boolean) {
        view.setUseController(value)
    }

    override fun setLooping(value: Boolean) {
        // True loops the whole media and false plays it once.
        view.player.repeatMode = if (value) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
    }

    /**
     * Seconds become milliseconds, for example 5 becomes 5000, and an IllegalSeekPositionException
     * is swallowed.
     */
    override fun setPosition(seconds: Int) {
        try {
            view.player.seekTo(seconds * 1000L)
        } catch (_: IllegalSeekPositionException) {
            // positions outside the media are ignored
        }
    }

    override fun setVolume(f: Float) {
        view.player.volume = f
    }

    override fun setAutoplay(value: Boolean) {
        view.autoplay = value
    }

    override fun setSource(source: String) {
        view.setSource(source)
    }

    override fun setPosterSize(gravity: JGOImageSize) {
        view.setGravity(gravity)
    }
}
