package com.calreren.sdk.android.ui

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.calreren.sdk.box.params.JGOTransition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Scene switches: flip, slide and fade each end with the old scene gone and emptied, the new one shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JGOSceneLayoutSwitchAnimationTest {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun flipSlideAndFadeLeaveOnlyTheNewScene() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var from = FrameLayout(activity)
        var to = FrameLayout(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(from); addView(to) })
        for (transition in listOf(JGOTransition.FLIP_LEFT, JGOTransition.SLIDE_UP, JGOTransition.FADE)) {
            from.addView(View(activity))
            val switch = JGOSceneLayoutSwitchAnimation.SceneSwitch(from, to, transition)
            val job = GlobalScope.launch(Dispatchers.Main) { JGOSceneLayoutSwitchAnimation.animateViewSwitcher(switch) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertTrue(transition.name, job.isCompleted)
            assertEquals(View.GONE, from.visibility)
            assertEquals(0, from.childCount)
            assertEquals(View.VISIBLE, to.visibility)
            assertEquals(0f, to.rotationY, 0f)
            assertEquals(1f, to.alpha, 0f)
            from = to.also { to = from }
        }
    }
}
