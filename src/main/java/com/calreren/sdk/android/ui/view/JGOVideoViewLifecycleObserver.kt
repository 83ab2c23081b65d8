/*
 * Feeds lifecycle start and stop events into a JGOVideoView by setting its started flag and then
 * resuming or pausing it.
 */
package com.calreren.sdk.android.ui.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class JGOVideoViewLifecycleObserver(
    private val videoView: JGOVideoView
) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        with(videoView) {
            // The flag is set before resuming because resumeIfAllowed returns early while started
            // is false.
            started = true
            resumeIfAllowed()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        with(videoView) {
            // Pausing while playing sets resumeAfterHidden, so the next start resumes playback.
            started = false
            pauseIfPlaying()
        }
    }
}
