package com.calreren.sdk.android.ui

import android.app.Application
import android.os.Looper
import app.alarm.ThreadingDispatchers
import com.calreren.sdk.box.JGOAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Box animation: frames rise from the start to the end value and the call returns at the end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JGOAndroidAnimationExecutorTest {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun framesRunFromStartToEnd() {
        val frames = mutableListOf<Float>()
        val job = GlobalScope.launch(Dispatchers.Main) {
            JGOAndroidAnimationExecutor(ThreadingDispatchers())
                .animate(10f, 20f, 300, JGOAnimator.AnimateEasing.EASE_IN) { frames += it }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(job.isCompleted)
        assertEquals(10f, frames.first(), 0f)
        assertEquals(20f, frames.last(), 0f)
        assertTrue(frames.zipWithNext().all { (a, b) -> a <= b })
    }
}
