/*
 * JGOSceneAudioPlayer holds one scene's sound player and keeps it in step with app state: volume
 * follows the audio-enabled state, and playback pauses and resumes as the view stops and starts.
 * Both subscriptions go into the bag passed in, so they end when the owner cancels it. JGOScene
 * takes the same playerLock to stop and release the player.
 */
package com.calreren.sdk.box

import app.util.Scheduler
import app.util.SubscriptionBag
import app.util.Observable
import app.util.Subscribable
import com.calreren.sdk.api.JGOAppCycleListener

import app.bridge.AppCycleAdapter
import app.bridge.AppCycleEvents
import app.bridge.AudioPlayer
import app.bridge.PlayerProvider

class JGOSceneAudioPlayer(
    lifecycleEvents: AppCycleEvents,
    val audio: JGOAudio,
    val soundPoolFactory: PlayerProvider,
    threads: Scheduler,
    subscriptions: SubscriptionBag
) {

    /**
     * Stays null until assigned elsewhere; each use here is null-safe.
     */
    var soundPlayer: AudioPlayer? = null
    var isReleased = false
    val playerLock = threads.getState()

    init {
        subscriptions.subscribe(audio.audioEnabledState) { enabled ->
            playerLock.lock()
            try {
                // Disabling audio mutes to volume 0 without stopping playback.
                soundPlayer?.setVolume(if (enabled) 1f else 0f)
            } finally {
                playerLock.unlock()
            }
        }
        @Suppress("UNCHECKED_CAST")
        subscriptions.subscribeValue(lifecycleEvents as Subscribable<Observable<JGOAppCycleListener>>,
            object : AppCycleAdapter() {
                override fun onViewStarted() {
                    soundPlayer?.resume()
                }

                override fun onViewStopped() {
                    soundPlayer?.pause()
                }
            }
        )
    }

}
