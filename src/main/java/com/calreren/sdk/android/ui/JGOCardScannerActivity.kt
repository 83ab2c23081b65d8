package com.calreren.sdk.android.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.report.CardScannerAnalyzer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.gms.internal.mlkit_vision_text.zzkz
import com.google.mlkit.vision.text.internal.TextRecognizerImpl
import com.calreren.sdk.R
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Facing
import lb.j_2
import java.util.concurrent.Executor

/**
 * Full-screen camera scanner that reads card text and matches it against a regex passed in the
 * intent.
 */
class JGOCardScannerActivity : AppCompatActivity() {

    var deadlineMillis: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // Example: created at time T, the deadline is T + 1500 ms.
        deadlineMillis = System.currentTimeMillis() +
                REMAINING_TIMEOUT_MILLIS

        // Fails at once if the launcher left out this extra or passed something other than a
        // Regex.
        val filter = intent.getSerializableExtra(SHOW_SCANNER_INTENT_FILTER_ARG) as Regex
        // Throws if no j_2 component is registered.
        val cameraScanner = gb.h_2.c().a(j_2::class.java)!!
        // Text recognizer built from the registered ML Kit component and its executor
        val executor: Executor = cameraScanner.b!!.a.get()
        val recognizer = TextRecognizerImpl(cameraScanner.a, executor, zzkz.zza("play-services-mlkit-text-recognition"))

        setContentView(R.layout.jgo_card_scanner)
        // Height is width / 1.5857725, so a 1000 px wide frame is about 631 px tall.
        findViewById<AspectRatioFrameLayout>(R.id.frame).aspectRatio = 1.5857725f
        findViewById<CameraView>(R.id.camera).apply {
            audio = Audio.OFF
            facing = Facing.BACK
            keepScreenOn = true
            // Lets the camera open and close with this activity's lifecycle.
            setLifecycleOwner(this@JGOCardScannerActivity)

            // Register the frame processor; the first one turns on frame processing in the engine
            l0.add(CardScannerAnalyzer(this@JGOCardScannerActivity, recognizer, filter))
            if (l0.size == 1) {
                g0.f0(true)
            }
        }
    }

    companion object {
        const val SHOW_SCANNER_INTENT_FILTER_ARG = "regex"
        const val REMAINING_TIMEOUT_MILLIS = 1500
    }
}
