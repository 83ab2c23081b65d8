/*
 * Shows a push's message in a View/Close confirm dialog through the navigator's queue. When the
 * user accepts, it enqueues a replace-root-scene action for the push's scene and content, caused
 * by a push.
 */
package com.calreren.sdk.box

import app.core.PushMessage
import app.core.SdkServices
import app.layout.DialogRequest
import com.calreren.sdk.actiondata.JGOADReplaceRootScene
import com.calreren.sdk.actiondata.JGOCauseType
import app.box.SceneData

suspend fun showPushInContent(services: SdkServices, push: PushMessage) {
    val navigator = services.navigator
    val request: DialogRequest<Boolean> = DialogRequest.ConfirmRequest(push.message, "View", "Close", null)
    navigator.queue.emit(request)
    // Suspends until the dialog's result completes. Only true leads to navigation.
    val response = request.result.await()
    if (response) {
        services.analytics.enqueueActionItem(
            JGOADReplaceRootScene(
                JGOCauseType.CT_PUSH,
                SceneData(push.sceneId, push.contentId, null),
                propertyName = push.smsKeyword
            )
        )
    }
}
