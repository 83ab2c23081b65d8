package com.calreren.sdk.box

import actions.ActionContext
import actions.TestScene
import actions.suspendAction
import android.content.Intent
import android.net.Uri
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import app.bridge.SdkDelegate
import com.calreren.app.MainActivity
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app in the chosen main layout (the render toggle), lets it run its start scene, then opens [sceneId] by a
 * link, as a device would; gives the activity and the action context its scenes run in.
 */
fun openByLink(sceneId: String, compose: Boolean): Pair<ActivityController<MainActivity>, ActionContext> {
    SdkDelegate.instance.serviceFactory.renderPolicy.value = compose
    // Compose's main dispatcher is static: when an earlier test (same sandbox) ended with its frame still scheduled,
    // Robolectric dropped it and the dispatcher waits for it for ever (no recomposition). Schedule its callback again.
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    main.choreographer.postFrameCallback(AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback")
        .apply { isAccessible = true }.get(main) as Choreographer.FrameCallback)
    val app = Robolectric.buildActivity(MainActivity::class.java).setup()
    var context: ActionContext? = null
    SdkDelegate.instance.component.actionQueue.enqueueActionItem(suspendAction { context = this })
    TestScene.waitFor { context?.sceneRoot?.currentScene != null }
    app.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("calreren://open?sceneId=$sceneId")))
    return app to context!!
}
