package com.calreren.sdk.android.ui.view

import actions.TestScene
import android.app.Dialog
import android.os.Looper
import android.view.View
import app.bridge.SdkDelegate
import app.layout.MediaQueue
import com.calreren.sdk.R
import com.calreren.sdk.android.ui.JGOMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A scene's full-screen video: back closes it only when it has controls (then its toolbar shows). */
@RunWith(RobolectricTestRunner::class)
class JGOFullScreenVideoDialogTest {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun backClosesOnlyAVideoWithControls() {
        Robolectric.buildActivity(JGOMainActivity::class.java).setup()
        val media = SdkDelegate.instance.component.actionQueue.channel.getCompleted().mediaQueue
        var previous: Dialog? = null
        for (controls in listOf(true, false)) {
            GlobalScope.launch(Dispatchers.Main) { media.items.emit(MediaQueue.MediaItem("file:///none/intro.mp4", controls)) }
            TestScene.waitFor { TestScene.dialogWith(R.id.toolbar).let { it != null && it !== previous } }
            val dialog = TestScene.dialogWith(R.id.toolbar)
            previous = dialog
            assertEquals(if (controls) View.VISIBLE else View.GONE, dialog.findViewById<View>(R.id.toolbar).visibility)
            dialog.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(!controls, dialog.isShowing)
        }
    }
}
