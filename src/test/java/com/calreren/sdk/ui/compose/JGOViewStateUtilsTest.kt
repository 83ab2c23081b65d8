package com.calreren.sdk.ui.compose

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import app.layout.BoxNode
import app.layout.PositionedBoxView
import app.layout.TrayView
import app.state.SpacerState
import com.calreren.sdk.box.JGOBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The Compose renderer binds a box's state once and releases the box when it leaves the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JGOViewStateUtilsTest {
    private class Tray : TrayView {
        val bound = mutableListOf<PositionedBoxView>()
        var released = 0
        override fun bind(view: PositionedBoxView) { bound += view }
        override fun layout() { released++ }
        override fun isEnabled() = true
        override fun isFocusable() = false
        override fun isVisibleInTree() = true
        override fun invalidate() {}
        override fun setBounds(p0: Float, p1: Float, p2: Float, p3: Float) {}
        override fun getChildBoxes(): List<BoxNode> = emptyList()
        override fun onScrollStart() {}
        override fun onScrollEnd() {}
        override fun isAtEnd() = false
        override fun isAtStart() = false
        override fun getScrollDirection() = JGOBox.ScrollDirection.NONE
        override fun isScrollable() = false
        override fun reset() {}
        override fun canRefresh() = false
        override fun scrollBy(delta: Float) {}
        override fun scrollTo(scroll: Float) {}
    }

    @Test
    fun aBoxIsBoundOnceAndReleasedWhenItLeaves() {
        val tray = Tray()
        val shown = mutableStateOf(true)
        val recompose = mutableStateOf(0)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            recompose.value
            if (shown.value) rememberViewState(tray)
        }
        shadowOf(Looper.getMainLooper()).idle()
        recompose.value = 1
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, tray.bound.size)
        assertTrue(tray.bound[0] is SpacerState)
        assertEquals(0, tray.released)

        shown.value = false
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, tray.released)
    }
}
