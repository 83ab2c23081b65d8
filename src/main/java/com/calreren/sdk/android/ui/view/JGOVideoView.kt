/*
 * ExoPlayer-based view that plays only while its lifecycle is at least STARTED and the view is
 * visible in its window. Once both hold, it plays if a pause from hiding is pending, if autoplay
 * is on and the user has not paused, or if playback was triggered. The lifecycle observer and
 * visibility changes call resumeIfAllowed and pauseIfPlaying. The player is released on detach and
 * rebuilt on reattach with its settings and source. A once-per-second poll reports the playback
 * second through onSeek.
 */
package com.calreren.sdk.android.ui.view

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.calreren.sdk.R
import com.calreren.sdk.box.JGOImageSize
import com.calreren.sdk.network.JGOEagerFileCache
import app.bridge.SdkDelegate
import app.textfield.VideoPlayerListener
import app.imaging2.ResourceKey

class JGOVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE
) : StyledPlayerView(context, attrs, defStyle) {

    var autoplay: Boolean = false
        set(value) {
            // Turning autoplay on or off retries resuming, which still needs the started and
            // visible checks to pass.
            field = value
            resumeIfAllowed()
        }
    var playbackTriggered: Boolean = false
        set(value) {
            field = value
            // Clearing the trigger stops play only when neither autoplay nor a pending
            // resume-after-hide would keep it going.
            if (value) {
                resumeIfAllowed()
            } else if (player.playWhenReady && !autoplay && !resumeAfterHidden) {
                player.playWhenReady = false
            }
        }
    /**
     * Mirrors whether the lifecycle is at least STARTED; the lifecycle observer writes it.
     */
    internal var started: Boolean = false
    private var visibleInWindow: Boolean = false
    internal var pausedByUser: Boolean = false
    /**
     * Set when pauseIfPlaying stops playback; resumeIfAllowed clears it once the view is started
     * and visible.
     */
    private var resumeAfterHidden: Boolean = false
    private var playerReleased: Boolean = false

    /**
     * Kept so that a rebuilt player can load the same media again.
     */
    private var source: String? = null

    /**
     * Starts at 0, so a position of second 0 is never reported by the poll.
     */
    private var lastSeekTime: Int = DEFAULT_VALUE

    private val lifecycle: Lifecycle = findLifecycleOwner().lifecycle

    private val lifecycleObserver = JGOVideoViewLifecycleObserver(this)

    private var onIsPlayingChanged: ((Boolean) -> Unit)? = null
    private var onError: ((ExoPlaybackException) -> Unit)? = null

    private var onSeek: ((Int) -> Unit)? = null

    init {
        setPlayer(SimpleExoPlayer.Builder(context).build())
        player.addListener(VideoPlayerListener(this))
        lifecycle.addObserver(lifecycleObserver)
        // The started flag is taken from the lifecycle's current state at construction.
        started = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        visibleInWindow = false

        setShowNextButton(false)
        setShowPreviousButton(false)
        setShowFastForwardButton(false)
        setShowRewindButton(false)

        setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING)
        controllerShowTimeoutMs = 2000

        setBackgroundColor(Color.BLACK)
        // The layout must contain R.id.exo_settings, or the !! throws during construction.
        findViewById<View>(R.id.exo_settings)!!.visibility = View.GONE

        pollSeekTime()
    }

    /**
     * The observer is removed before the player is released, and the flag tells onAttachedToWindow
     * to build a new player.
     */
    override fun onDetachedFromWindow() {
        lifecycle.removeObserver(lifecycleObserver)
        super.onDetachedFromWindow()
        player.release()
        playerReleased = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycle.addObserver(lifecycleObserver)
        if (playerReleased) {
            playerReleased = false
            // The new player keeps the volume, repeat and scaling modes set on the released one.
            val released = player
            setPlayer(SimpleExoPlayer.Builder(context).build())
            player.volume = released.volume
            player.repeatMode = released.repeatMode
            player.setVideoScalingMode(released.videoScalingMode)
            player.addListener(VideoPlayerListener(this))
            // A kept source is prepared on the new player so that playback can continue.
            source?.let { setSource(it) }
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        visibleInWindow = isVisible
        // Hiding pauses and records that playback should resume; showing resumes through the same
        // checks.
        if (visibleInWindow) resumeIfAllowed() else pauseIfPlaying()
    }

    override fun getPlayer(): SimpleExoPlayer {
        return super.getPlayer() as SimpleExoPlayer
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Clicks are sent to the video surface, which must already exist.
        getVideoSurfaceView()!!.setOnClickListener(listener)
    }

    fun getOnError() = onError
    fun getOnIsPlayingChanged() = onIsPlayingChanged
    fun getOnSeek() = onSeek
    fun setOnError(listener: ((ExoPlaybackException) -> Unit)?) {
        onError = listener
    }

    fun setOnIsPlayingChanged(listener: ((Boolean) -> Unit)?) {
        onIsPlayingChanged = listener
    }

    fun setOnSeek(listener: ((Int) -> Unit)?) {
        onSeek = listener
    }

    fun setGravity(gravity: JGOImageSize) {
        // CONTAIN and NATURAL both fit the video; COVER zooms and crops; STRETCH fills.
        val (resizeMode, scalingMode) = when (gravity) {
            JGOImageSize.STRETCH -> AspectRatioFrameLayout.RESIZE_MODE_FILL to C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            JGOImageSize.CONTAIN,
            JGOImageSize.NATURAL -> AspectRatioFrameLayout.RESIZE_MODE_FIT to C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            JGOImageSize.COVER -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM to C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        }
        setResizeMode(resizeMode)
        player.setVideoScalingMode(scalingMode)
    }

    fun pauseIfPlaying() {
        if (player.playWhenReady) {
            resumeAfterHidden = true
            player.playWhenReady = false
        }
    }

    fun setSource(source: String) {
        removeCallbacks(seekPoller)

        this.source = source
        // The path is tried in order: cached file, bundled raw resource, video path from the file
        // cache, then the source string itself.
        val sdk = SdkDelegate.instance!!
        val path = sdk.fileCache.getCachedPath(source, JGOEagerFileCache.Scope.VIDEO)
            ?: run {
                // bundled raw resource named like the source without its extension
                val rawResource = if (source.isBlank()) {
                    null
                } else {
                    // For example, "clips/intro.v2.mp4" gives the name "clips/intro.v2", and a
                    // source with no dot is used as it is.
                    val dotIndex = source.lastIndexOf(".")
                    val resourceName = if (dotIndex == -1) source else source.substring(0, dotIndex)
                    val identifier = context.applicationContext.resources
                        .getIdentifier(resourceName, "raw", context.packageName)
                    // getIdentifier returns 0 when no resource matches, so no raw path is used.
                    if (identifier != 0) ResourceKey(identifier, resourceName) else null
                }
                rawResource?.let { "rawresource:///" + it.resourceId }
            }
            ?: sdk.fileCache.getVideoPath(source, JGOEagerFileCache.Scope.VIDEO)
            ?: source

        val dataSourceFactory = DefaultDataSourceFactory(
            context,
            Util.getUserAgent(
                context,
                context.applicationInfo.name
            )
        )
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(path)))
        // Preparing loads the media; whether it plays depends on playWhenReady, which is set
        // elsewhere.
        player.setMediaSource(mediaSource)
        player.prepare()
    }

    fun resumeIfAllowed() {
        if (!started || !visibleInWindow) return
        // resumeAfterHidden is cleared only after the started and visible checks pass, so a pause
        // from hiding survives until the view can actually resume.
        if (resumeAfterHidden || (autoplay && !pausedByUser) || playbackTriggered) {
            player.playWhenReady = true
        }
        resumeAfterHidden = false
    }

    private fun pollSeekTime() {
        // The position is in milliseconds and is divided down to whole seconds, so 2999 ms becomes
        // 2.
        setLastSeekTime(player.currentPosition.div(1000).toInt())
        // The poll reposts itself every 1000 ms.
        postDelayed({ pollSeekTime() }, 1000)
    }
    private val seekPoller = Runnable { pollSeekTime() }

    private fun setLastSeekTime(seconds: Int) {
        // onSeek fires only when the whole second changes.
        if (seconds != lastSeekTime) {
            lastSeekTime = seconds
            onSeek?.invoke(seconds)
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
