package com.calreren.sdk.monitor

import actions.TestScene
import actions.Action
import actions.ActionContext
import actions.suspendAction
import app.core.IncludeBox
import com.calreren.sdk.actiondata.JGOADReplaceInclude
import app.actiondata.createSceneKey
import app.bridge.SdkDelegate
import app.interop.toSceneStackItem
import com.calreren.app.MainActivity
import com.calreren.sdk.actiondata.JGOADReplaceRootScene
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.JGOSceneTemplate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.scene.SceneBackend

/** An included scene whose time to live (1 s) ran out is fetched again by the expiration monitor. */
@RunWith(RobolectricTestRunner::class)
class JGOSceneExpirationMonitorTest {
    private lateinit var backend: SceneBackend

    @Before fun start() { backend = SceneBackend.start(0) }
    @After fun stop() = backend.stop()

    private fun waitFor(check: () -> Boolean) { TestScene.waitFor { check() } }

    private fun run(action: Action) {
        var done = false
        SdkDelegate.instance.component.actionQueue.run {
            enqueueActionItem(action)
            enqueueActionItem(suspendAction { done = true })
        }
        waitFor { done }
    }

    @Test
    fun anExpiredIncludedSceneIsReloaded() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val component = SdkDelegate.instance.component
        waitFor { toSceneStackItem(component.sceneStack)?.sceneId?.id == "home" }

        run(JGOADReplaceRootScene(JGOCauseType.CT_BUTTON_PRESS, createSceneKey(JGOSceneId("detail"), null)))
        lateinit var context: ActionContext
        run(suspendAction { context = this })
        val include = context.sceneRoot.currentScene!!.box.treeFlow.first { it is IncludeBox } as IncludeBox
        run(JGOADReplaceInclude(include, null, JGOCauseType.CT_BUTTON_PRESS,
            JGOADReplaceInclude.StaticParams(JGOSceneId("clock"), null, include)))
        val cache = component.lifecycle.templateCache
        fun fetched() = cache.getSceneTemplate(JGOSceneId("clock"), component.propertyManager.activePropertyCode)?.lastFetched ?: 0L
        val first = fetched()
        assertTrue(first > 0L)

        waitFor { fetched() > first }
        assertTrue(fetched() > first)
        // Seconds later, home (600 s to live) is still valid.
        val home = cache.getSceneTemplate(JGOSceneId("home"), component.propertyManager.activePropertyCode)!!
        assertEquals(JGOSceneTemplate.Validity.VALID, cache.getValidity(home))
    }

    @Test
    fun anInvalidatedRootSceneIsFetchedAgainOnceShown() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val component = SdkDelegate.instance.component
        waitFor { toSceneStackItem(component.sceneStack)?.sceneId?.id == "home" }
        val cache = component.lifecycle.templateCache
        val code = component.propertyManager.activePropertyCode
        fun fetched() = cache.getSceneTemplate(JGOSceneId("home"), code)!!.lastFetched
        val first = fetched()
        // Home has no include, so only the root scene's render starts the monitor.
        cache.invalidate(code, setOf(JGOSceneId("home")))

        waitFor { fetched() > first }
        assertTrue(fetched() > first)
    }
}
