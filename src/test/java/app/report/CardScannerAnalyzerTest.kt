package app.report

import android.content.Intent
import android.graphics.ImageFormat
import com.calreren.sdk.android.ui.JGOCardScannerActivity
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognizer
import com.otaliastudios.cameraview.engine.offset.Angles
import com.otaliastudios.cameraview.frame.ByteBufferFrameManager
import com.otaliastudios.cameraview.size.Size
import java.lang.reflect.Proxy
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A camera frame's recognized text: the first match of the pattern, an O read as a zero where needed, is the scan result. */
@RunWith(RobolectricTestRunner::class)
class CardScannerAnalyzerTest {
    @Test
    fun firstMatchOfTheRecognizedTextIsTheResult() {
        val app = RuntimeEnvironment.getApplication()
        val regex = Regex("\\d{2}/\\d{2}")
        val intent = Intent(app, JGOCardScannerActivity::class.java).putExtra(JGOCardScannerActivity.SHOW_SCANNER_INTENT_FILTER_ARG, regex)
        val activity = Robolectric.buildActivity(JGOCardScannerActivity::class.java, intent).setup().get()
        val frames = ByteBufferFrameManager(2, null).apply { setUp(ImageFormat.NV21, Size(4, 4), Angles()) }

        analyze(activity, regex, "VISA 4242\nTHRU", frames)
        assertFalse(activity.isFinishing)
        analyze(activity, regex, "VISA 4242\nTHRU 1O/28", frames)
        assertTrue(activity.isFinishing)
        assertEquals("10/28", shadowOf(activity).resultIntent.getStringExtra("scan_result"))
    }

    private fun analyze(activity: JGOCardScannerActivity, regex: Regex, text: String, frames: ByteBufferFrameManager) {
        val recognizer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TextRecognizer::class.java)) { _, method, _ ->
            if (method.name == "process") Tasks.forResult(Text(text, emptyList<Any>())) else null
        } as TextRecognizer
        activity.deadlineMillis = 0
        // The analyzer waits for the recognizer, which is not allowed on the main thread.
        thread { CardScannerAnalyzer(activity, recognizer, regex).process(frames.getFrame(ByteArray(24), 0)!!) }.join()
    }
}
