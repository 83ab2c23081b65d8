/*
 * Plays a cached audio file through the current scene's audio player. The filename and play count
 * come from enum-keyed arguments. Playback is skipped if the filename is blank or the file is not
 * in the AUDIO cache scope.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import app.actiondata.intArg
import app.actiondata.stringArg
import com.calreren.sdk.network.JGOEagerFileCache
import app.util.withLock

internal class JGOADPlayAudio(val data: ActionBinding) : Action {

    override suspend fun execute(w: ActionContext) {
        val filename = data.resolveEnumArgument(Parameters.AUDIO_FILE_NAME).stringArg()
        if (filename.isNullOrBlank()) {
            if (w.logger.isEnabled) {
                w.logger.error("JGOADPlayAudio") { "Missing audio filename parameter" }
            }
            return
        }

        val scene = data.box.params.scene

        // Only files already in the AUDIO cache scope are played. The track starts from the cached
        // path, not from the raw filename.
        val url = w.fileCache.getCachedPath(filename, JGOEagerFileCache.Scope.AUDIO)
        if (url.isNullOrBlank()) {
            if (w.logger.isEnabled) {
                w.logger.error("JGOADPlayAudio") { "Skipping playback, not found in cache: $filename" }
            }
            return
        }

        val audioPlayer = scene.audioPlayer
        // The getter resolves the argument again on every access, so the value is read once here
        // and reused.
        val playCount = this.playCount

        // Lazily create the sound player unless the audio player was released, then start the track
        if (playCount != 0) {
            audioPlayer.playerLock.withLock {
                if (!audioPlayer.isReleased && audioPlayer.soundPlayer == null) {
                    audioPlayer.soundPlayer = audioPlayer.soundPoolFactory.player.apply {
                        setVolume(if (audioPlayer.audio.isAudioEnabled()) 1f else 0f)
                    }
                }
            }
            // The second locked block reads soundPlayer again, so it stays null and nothing starts
            // if the player was released.
            audioPlayer.playerLock.withLock {
                audioPlayer.soundPlayer?.startTrack(url, playCount)
            }
        }
    }

    /**
     * Defaults to 1 when the argument is missing or not an integer. toString prints a negative
     * value as "loop", for example -1 gives playCount=loop.
     */
    val playCount get() = (data.resolveEnumArgument(Parameters.PLAY_COUNT).intArg() ?: 1)

    override fun toString(): String =
        "${JGOActionType.PLAY_AUDIO.name}>filename=${data.resolveEnumArgument(Parameters.AUDIO_FILE_NAME).stringArg()},playCount=${playCount.takeIf { it >= 0 } ?: "loop"}"

    internal enum class Parameters {
        AUDIO_FILE_NAME,
        PLAY_COUNT
    }

    companion object
}
