/*
 * Lazily builds a log line naming a push's scene and content.
 */
package com.calreren.sdk.box

import app.core.PushMessage

class ShouldNavHereMessage(private val push: PushMessage) : () -> String {
    override fun invoke() = ".......should nav here > "+ push.sceneId + "," + push.contentId
}
