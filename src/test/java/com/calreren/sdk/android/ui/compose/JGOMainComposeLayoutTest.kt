package com.calreren.sdk.android.ui.compose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.bridge.SdkDelegate
import com.calreren.sdk.android.MainScreen
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.scene.SceneBackend

/** With composeToggle on, the main screen draws the start scene with the Compose renderer. */
@RunWith(RobolectricTestRunner::class)
class JGOMainComposeLayoutTest {
    companion object {
        private lateinit var backend: SceneBackend
        @JvmStatic @BeforeClass fun start() { AndroidKeyStoreStandIn.install(); backend = SceneBackend.start(0) }
        @JvmStatic @AfterClass fun stop() = backend.stop()
    }

    @Test
    fun startSceneTextsAreComposed() {
        SdkDelegate.instance.serviceFactory.renderPolicy.value = true
        val activity = MainScreen.open()
        val end = System.currentTimeMillis() + 30_000
        while ("Welcome" !in texts(activity.window.decorView) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), "Welcome" in texts && "Open details" in texts)
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collect(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { collect(it) }
}
