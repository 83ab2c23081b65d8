package app.textfield

import com.calreren.sdk.android.ui.view.JGOVideoView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 * Hands the player's playing state and errors to the callbacks set on the video view, and tells
 * the view whether playback was paused (as by its controls' pause button) or played.
 */
class VideoPlayerListener(private val view: JGOVideoView) : Player.Listener {
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        view.pausedByUser = !playWhenReady
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        view.getOnIsPlayingChanged()?.invoke(isPlaying)
    }

    override fun onPlayerError(error: PlaybackException) {
        if (error is ExoPlaybackException) {
            view.getOnError()?.invoke(error)
        }
    }
}
