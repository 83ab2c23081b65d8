package com.calreren.sdk.android.ui.view

import actions.TestScene
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.bridge.SdkDelegate
import app.core.FixedLayoutSpec
import app.textfield.GradientBackgroundPresenter
import app.textfield.SliderBoxView
import com.calreren.sdk.R
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.android.ui.JGOMainActivity
import com.calreren.sdk.android.ui.LayoutUtils
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.JGOSliderBox
import com.calreren.sdk.network.models.JGOActionModel
import com.calreren.sdk.parsers.JGOJsonSerialization
import com.google.android.exoplayer2.Player
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.scene.SceneBackend

/** A scene's slider and gradient boxes drawn by the View renderer, and the play-video action. */
@RunWith(RobolectricTestRunner::class)
class BoxWidgetsTest {
    private lateinit var backend: SceneBackend

    @Before fun start() { backend = SceneBackend.start(0) }
    @After fun stop() = backend.stop()

    /** The scene's one box of [box] json, rendered into an activity. */
    private fun render(box: String): JGOBox {
        val json = """{"id":"w","last_modified":1,"ttl":60,"root_box":{"type":"box","boxId":"root","children":[$box]}}"""
        val context = TestScene.context()
        val id = JGOSceneId("w")
        val scene = JGOScene(context.templateCache.storeSceneTemplate(id,
            JGOJsonSerialization.JSON_FORMAT.parseToJsonElement(json) as JsonObject), id, null, context.rootRenderer.appConfig,
            FixedLayoutSpec(100f, TestScene.app().appViewModel.viewportVariables), emptyMap())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        LayoutUtils.createAndAddLayout(scene.box, parent, SdkDelegate.instance.display.viewport, -1)
        shadowOf(Looper.getMainLooper()).idle()
        return scene.box.childBoxes.single()
    }

    @Test
    fun movingTheSliderWritesItsValueToTheBox() {
        val box = render("""{"type":"slider","boxId":"volume","minimumValue":0,"maximumValue":100,"steps":4,"width":200,"height":40}""")
        box as JGOSliderBox
        val slider = (box.boundView as SliderBoxView).slider
        slider.layout(0, 0, 400, 80)
        val x = slider.trackSidePadding + slider.trackWidth * 0.75f
        val t = SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 40f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 40f, 0))
        assertEquals("75", box.currentValueText())
    }

    @Test
    fun theGradientBoxPaintsItsColoursOnItsView() {
        val box = render("""{"type":"gradient","boxId":"fade","gradientStartColor":"#FF0000","gradientEndColor":"#0000FF",
            "gradientAngle":"right","width":100,"height":100}""")
        val drawable = (box.boundView as GradientBackgroundPresenter).view.background as GradientDrawable
        assertArrayEquals(intArrayOf(0xFFFF0000.toInt(), 0xFF0000FF.toInt()), drawable.colors)
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, drawable.orientation)
    }

    @Test
    fun playVideoOpensTheFullScreenPlayerThatReadsTheClip() {
        val activity = Robolectric.buildActivity(JGOMainActivity::class.java).setup().get()
        // A short clip (0.1 s of silence); the player tries every container's reader on it, MP4's among them.
        val clip = File(activity.cacheDir, "intro.wav")
        clip.writeBytes(ByteBuffer.allocate(44 + 1600).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + 1600)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(1600).array())
        val url = Uri.fromFile(clip).toString()
        val context = TestScene.context()
        TestScene.run(context.actionFactory.createAction(TestScene.box(),
            JGOActionModel(listOf("play_video", url, null, true)), JGOCauseType.CT_BUTTON_PRESS)!!)
        val dialog = TestScene.dialogWith(R.id.video)!!
        assertEquals(true, dialog.isShowing)
        val player = dialog.findViewById<JGOVideoView>(R.id.video).player
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The player has read the clip (its length known); a dialog's window stays hidden under Robolectric, so autoplay waits.
        assertTrue(TestScene.waitFor { player.playbackState == Player.STATE_READY })
        assertEquals(100, player.duration)
    }
}
