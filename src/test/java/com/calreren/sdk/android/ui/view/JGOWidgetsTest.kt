package com.calreren.sdk.android.ui.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.layout.BoxNode
import app.layout.DpConverter
import app.layout.ImageBoxContainer
import app.layout.IndexedBox
import app.layout.TextInputView
import app.util.HexColor
import com.calreren.sdk.R
import com.calreren.sdk.box.JGOTextBox
import com.google.android.exoplayer2.Player
import com.calreren.sdk.box.params.JGOFontParams
import com.davemorrissey.labs.subscaleview.ImageSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Scene widgets with their boxes: the zoomable image, a text's links, the video player. */
@RunWith(RobolectricTestRunner::class)
class JGOWidgetsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val dp = DpConverter { 1f }

    private open class Node : BoxNode {
        override fun isEnabled() = false
        override fun isFocusable() = false
        override fun isVisibleInTree() = true
        override fun invalidate() {}
        override fun layout() {}
        override fun setBounds(p0: Float, p1: Float, p2: Float, p3: Float) {}
    }

    @Test
    fun doubleTapZoomsTheImageAndTellsTheBox() {
        var zoom = 0f
        val box = object : Node(), ImageBoxContainer {
            override fun setImageSize(p0: Int, p1: Int) {}
            override fun setImageTint(p0: Float, p1: Float, p2: Float) { zoom = p2 }
            override fun onTap() {}
        }
        val image = JGOZoomableImageView(activity, box, dp)
        image.setImage(ImageSource.bitmap(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)))
        val spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        image.measure(spec, spec)
        image.layout(0, 0, 400, 400)
        val canvas = Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))
        image.draw(canvas)
        assertEquals(0.5f, zoom, 0.01f)

        val t = SystemClock.uptimeMillis()
        fun touch(down: Long, at: Long, action: Int) = image.dispatchTouchEvent(MotionEvent.obtain(down, at, action, 200f, 200f, 0))
        touch(t, t, MotionEvent.ACTION_DOWN)
        touch(t, t + 50, MotionEvent.ACTION_UP)
        touch(t + 150, t + 150, MotionEvent.ACTION_DOWN)
        touch(t + 150, t + 200, MotionEvent.ACTION_UP)
        Thread.sleep(600)
        image.draw(canvas)
        assertEquals(1f, zoom, 0.01f)
    }

    @Test
    fun aLinkTapInHtmlTextGoesToTheBox() {
        var link: String? = null
        val box = object : Node(), TextInputView {
            override fun setText(text: String) { link = text }
        }
        val text = JGOTextLayout(activity, dp, box)
        text.setTextListener(JGOTextBox.TextParams("See <a href=\"https://example.org/menu\">the menu</a>", true,
            JGOFontParams.DEFAULT, JGOTextBox.TextAlign.LEFT, JGOTextBox.TextDecoration.NONE, 0.0, 0.0, HexColor.BLACK))
        val shown = text.view.text as Spanned
        assertEquals("See the menu", shown.toString())
        shown.getSpans(0, shown.length, ClickableSpan::class.java).single().onClick(text.view)
        assertEquals("https://example.org/menu", link)
    }

    /** A video view bound to a box that takes no reports back. */
    private fun videoLayout() = JGOVideoLayout(activity, dp, object : Node(), IndexedBox {
        override fun setVisible(p0: Boolean) {}
        override fun setZIndex(p0: Int) {}
    })

    @Test
    fun theVideoBoxSourceGoesToThePlayer() {
        val video = videoLayout()
        video.setSource("https://example.org/clip.mp4")
        assertEquals(Uri.parse("https://example.org/clip.mp4"), video.view.player.currentMediaItem!!.localConfiguration!!.uri)
    }

    @Test
    fun aVideoShownAgainAfterLeavingTheWindowHasAPreparedPlayerWithItsVolume() {
        val video = videoLayout()
        video.setSource("https://example.org/clip.mp4")
        video.setVolume(0f)
        val frame = FrameLayout(activity)
        activity.setContentView(frame)
        frame.addView(video.view)

        // A list or pager takes the view out of the window and puts it back.
        frame.removeView(video.view)
        frame.addView(video.view)

        val player = video.view.player
        assertEquals(Player.STATE_BUFFERING, player.playbackState)
        assertEquals(Uri.parse("https://example.org/clip.mp4"), player.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals(0f, player.volume, 0f)
    }

    @Test
    fun anAutoplayVideoPausedByTheUserStaysPausedWhenShownAgain() {
        val video = videoLayout()
        video.setAutoplay(true)
        video.setSource("https://example.org/clip.mp4")
        video.view.onVisibilityAggregated(true)
        val player = video.view.player
        assertEquals(true, player.playWhenReady)

        // The user taps the controls' pause button; then the view is hidden and shown.
        video.view.findViewById<View>(R.id.exo_play_pause)!!.performClick()
        assertEquals(false, player.playWhenReady)
        video.view.onVisibilityAggregated(false)
        video.view.onVisibilityAggregated(true)

        assertEquals(false, player.playWhenReady)
    }
}
