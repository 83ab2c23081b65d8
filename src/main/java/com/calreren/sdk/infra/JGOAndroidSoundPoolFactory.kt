/*
 * Supplies audio players backed by Android SoundPool, and each player owns a pool of up to 16
 * streams. startTrack loads a path once, caching its sound id, and plays it at once if it is
 * ready. Otherwise it waits on scope notifications until that sound id's load completes. The ids
 * of started streams are kept, so setVolume and stop reach every stream still playing.
 */
package com.calreren.sdk.infra

import app.alarm.WallClock
import android.media.AudioManager
import android.media.SoundPool
import app.bridge.AudioPlayer
import app.bridge.PlayerProvider
import app.bridge.SoundPoolLoadListener
import app.util.ObserverSet
import app.util.observeOnce

class JGOAndroidSoundPoolFactory(private val timeSource: WallClock, private val logger: JGOLogger): PlayerProvider {
    companion object {}

    inner class AndroidSoundPool : AudioPlayer {
        /**
         * awaitLoad observes this and treats each value as the id of a sound whose load has
         * completed.
         */
        val scope = ObserverSet<Int>()
        /**
         * Caches path to sound id, so each path is loaded only once per pool.
         */
        val soundIds = mutableMapOf<String, Int>()
        /**
         * Holds the ids of streams that started successfully, and only stop clears it.
         */
        val streamIds = mutableListOf<Int>()
        var pool: SoundPool = SoundPool(16, AudioManager.STREAM_MUSIC, 0).apply {
            setOnLoadCompleteListener(SoundPoolLoadListener(this, this@AndroidSoundPool))
        }
        private var volume: Float = 1f

        override fun play() = pool.release()

        override fun resume() = pool.autoResume()

        override fun startTrack(path: String, numberOfLoops: Int) {
            val soundId = soundIds.getOrPut(path) { pool.load(path, 1) }
            if (!playSound(soundId, numberOfLoops)) {
                // The sample is not loaded yet: play it once its load completes.
                val startTime = timeSource.now()
                awaitLoad(path, soundId, numberOfLoops, startTime)
            }
        }

        private fun awaitLoad(path: String, soundId: Int, numberOfLoops: Int, startTime: Long) {
            // observeOnce handles a single notification, so a completion for another sound
            // re-registers the wait until this id arrives.
            scope.observeOnce { id ->
                if (id == soundId) {
                    logger.debug("JGOSoundPool") {
                        "Loaded '$path' loaded in ${timeSource.now() - startTime}ms"
                    }
                    playSound(soundId, numberOfLoops)
                } else {
                    awaitLoad(path, soundId, numberOfLoops, startTime)
                }
            }
        }

        fun playSound(soundId: Int, numberOfLoops: Int): Boolean {
            // SoundPool counts repeats after the first play; -1 loops forever.
            val playCount = if (numberOfLoops < 0) -1 else (numberOfLoops - 1)
            // With numberOfLoops 3, playCount is 2 and the sample sounds three times.
            val streamId = pool.play(soundId, volume, volume, 0, playCount, 1f)
            // A stream id of 0 means play failed, for example because the sample is still loading,
            // and startTrack then waits for it.
            return if (streamId == 0) {
                false
            } else {
                streamIds.add(streamId)
                true
            }
        }

        override fun pause() = pool.autoPause()

        override fun setVolume(volume: Float) {
            // The stored volume also applies to streams started later.
            this.volume = volume
            streamIds.forEach { pool.setVolume(it, volume, volume) }
        }

        override fun stop() {
            streamIds.forEach { pool.stop(it) }
            // Clearing the ids keeps a later setVolume from touching stopped streams.
            streamIds.clear()
        }
    }

    override fun getPlayer(): AudioPlayer = AndroidSoundPool()
}
