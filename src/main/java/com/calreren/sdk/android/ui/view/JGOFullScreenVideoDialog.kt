/*
 * Shows a media item's video in a full-screen dialog and suspends the caller until that dialog is
 * dismissed. Dismissing the dialog resumes the coroutine, and cancelling the coroutine dismisses
 * the dialog, so the two lifetimes stay tied. The item's controls flag decides whether the
 * toolbar, back navigation and player controller appear. It also decides whether the video closes
 * itself when playback stops.
 */
@file:JvmName("JGOFullScreenVideoDialog")

package com.calreren.sdk.android.ui.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.R as MaterialR
import com.calreren.sdk.R
import com.calreren.sdk.box.JGOAudio
import com.calreren.sdk.box.JGOImageSize
import com.calreren.sdk.infra.JGOLogger
import kotlinx.coroutines.suspendCancellableCoroutine
import app.layout.MediaQueue
import kotlin.coroutines.resume

@SuppressLint("InflateParams")
internal suspend fun showFullScreenVideo(context: Context, item: MediaQueue.MediaItem, audio: JGOAudio, logger: JGOLogger) {
    suspendCancellableCoroutine<Unit> { cont ->
        val contentView = LayoutInflater.from(context).inflate(R.layout.jgo_video_player, null, false)
        val toolbar: Toolbar = contentView.findViewById(R.id.toolbar)!!
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)

        val actualVideo: JGOVideoView = contentView.findViewById(R.id.video)!!
        val dialog = Dialog(context, MaterialR.style.Theme_MaterialComponents_NoActionBar)

        // Set once playback starts or an error occurs; until then, a not-playing report does not
        // close the dialog.
        var hasStarted = false

        dialog.setContentView(contentView)
        // Without controls, back cannot dismiss the dialog; only playback stopping or cancellation
        // can close it.
        dialog.setCancelable(item.controls)
        dialog.setOnDismissListener { cont.resume(Unit) }
        cont.invokeOnCancellation { dialog.dismiss() }
        toolbar.visibility = if (!item.controls) View.GONE else  View.VISIBLE
        toolbar.setNavigationOnClickListener { dialog.dismiss() }
        actualVideo.setGravity(JGOImageSize.CONTAIN)
        // Volume follows the audio setting: full when audio is enabled, muted otherwise.
        actualVideo.player.volume = if (audio.isAudioEnabled()) 1f else 0f
        actualVideo.autoplay = true
        actualVideo.setUseController(item.controls)
        actualVideo.setOnIsPlayingChanged { isPlaying ->
            if (isPlaying) {
                hasStarted = true
            } else {
                // Only hide when this video starts and then stops playing
                if (hasStarted && !item.controls) {
                    dialog.dismiss()
                }
            }
        }
        actualVideo.setOnError { error ->
            logger.warn("JGOFullScreenVideoDialog", error) {
                "Can't play video: ${item.path}"
            }
            hasStarted = true // don't hide video now that we failed
        }

        dialog.show()
        actualVideo.setSource(item.path)
    }
}
