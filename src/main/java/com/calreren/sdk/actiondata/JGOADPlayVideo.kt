/*
 * Queues a video for playback. Argument 0 gives the URL, and a null or blank value is only logged
 * at debug level. Argument 2 turns player controls on; it defaults to false.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import app.actiondata.booleanArg
import app.actiondata.stringArg
import app.layout.MediaQueue

internal class JGOADPlayVideo(val data: ActionBinding) : Action {

    override suspend fun execute(w: ActionContext) {
        val videoUrl: String = data.resolveArgument(0).stringArg()?.takeIf { it.isNotBlank() } ?: run {
            w.logger.debug("JGOADPlayVideo") { "Missing/empty video parameter" }
            return
        }
        val enablePlayerControls = data.resolveArgument(2).booleanArg() ?: false
        w.mediaQueue.items.emit(MediaQueue.MediaItem(videoUrl, enablePlayerControls))
    }

    override fun toString(): String = JGOActionType.PLAY_VIDEO.name

    companion object
}
