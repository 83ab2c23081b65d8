package com.calreren.sdk.actiondata

import actions.TestScene
import actions.suspendAction
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.actiondata.createSceneKey
import app.bridge.SdkDelegate
import app.core.IncludeBox
import app.interop.toSceneStackItem
import com.calreren.app.MainActivity
import com.calreren.sdk.box.JGOSceneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.scene.SceneBackend

/** Root navigation from the start scene to another scene of the backend stand-in, queued as a press runs it. */
@RunWith(RobolectricTestRunner::class)
class JGOADReplaceRootSceneTest {

    private lateinit var backend: SceneBackend

    @Before fun start() { backend = SceneBackend.start(0) }
    @After fun stop() = backend.stop()

    private fun waitFor(check: () -> Boolean) { TestScene.waitFor { check() } }

    private fun run(action: actions.Action) {
        var done = false
        SdkDelegate.instance.component.actionQueue.run {
            enqueueActionItem(action)
            enqueueActionItem(suspendAction { done = true })
        }
        waitFor { done }
    }

    private fun texts(view: View): List<String> = when {
        view is TextView && view.isShown -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun navigationPushesTheDownloadedSceneOnTheStack() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val component = SdkDelegate.instance.component
        waitFor { toSceneStackItem(component.sceneStack)?.sceneId?.id == "home" }

        run(JGOADReplaceRootScene(JGOCauseType.CT_BUTTON_PRESS, createSceneKey(JGOSceneId("detail"), null)))

        assertEquals("detail", toSceneStackItem(component.sceneStack)?.sceneId?.id)
    }

    @Test
    fun includeBoxShowsItsSceneAndReplaceIncludeSwapsIt() {
        val decor = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        val component = SdkDelegate.instance.component
        waitFor { toSceneStackItem(component.sceneStack)?.sceneId?.id == "home" }
        run(JGOADReplaceRootScene(JGOCauseType.CT_BUTTON_PRESS, createSceneKey(JGOSceneId("detail"), null)))
        waitFor { "Signed in as a local player." in texts(decor) }
        assertTrue(texts(decor).toString(), "Signed in as a local player." in texts(decor))

        lateinit var context: actions.ActionContext
        run(suspendAction { context = this })
        val include = context.sceneRoot.currentScene!!.box.treeFlow.first { it is IncludeBox } as IncludeBox
        run(JGOADReplaceInclude(include, null, JGOCauseType.CT_BUTTON_PRESS,
            JGOADReplaceInclude.StaticParams(JGOSceneId("tray"), null, include)))
        waitFor { "Log out" in texts(decor) }
        assertTrue(texts(decor).toString(), "Log out" in texts(decor) && "Signed in as a local player." !in texts(decor))
    }
}
