package com.calreren.sdk.box

import app.core.PushMessage
import app.core.SdkServices
import app.layout.DialogRequest
import com.calreren.sdk.actiondata.JGOADReplaceRootScene
import com.calreren.sdk.actiondata.JGOCauseType
import scene.createSceneBox

suspend fun showPushInContent(services: SdkServices, push: PushMessage) {
    val navigator = services.navigator
    val request: DialogRequest = DialogRequest.ConfirmRequest(push.message, "View", "Close", null)
    navigator.dialogRequests.post(request)
    // Suspends until the user answers the dialog.
    val response = request.response.await()
    // Only a true response acts. It reports a JGOADReplaceRootScene for the push's scene and
    // content, tagged CT_PUSH and carrying the push's SMS keyword.
    if (response) {
        services.analytics.reportAnalyticsEvent(
            JGOADReplaceRootScene(
                JGOCauseType.CT_PUSH,
                createSceneBox(push.sceneId, push.contentId),
                keyword = push.smsKeyword
            )
        )
    }
}
