/*
 * Shows a full-screen camera preview that feeds back-camera frames to a CardScannerAnalyzer for
 * text recognition with the Latin ML Kit recognizer. onCreate reads the Regex filter passed by the
 * launching intent and sets a deadline. It then hands the activity, recognizer and filter to the
 * analyzer.
 */
package com.calreren.sdk.android.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.report.CardScannerAnalyzer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.calreren.sdk.R
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Facing

class JGOCardScannerActivity : AppCompatActivity() {

    /**
     * Absolute wall-clock time in ms; e.g. an activity created at 10,000 gets 11,500.
     */
    var deadlineMillis: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        deadlineMillis = System.currentTimeMillis() +
                REMAINING_TIMEOUT_MILLIS

        // The extra must hold a Regex; a missing or different value makes the cast throw, and
        // onCreate fails.
        val filter = intent.getSerializableExtra(SHOW_SCANNER_INTENT_FILTER_ARG) as Regex
        // Text recognizer of the Latin-script ML Kit model
        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

        setContentView(R.layout.jgo_card_scanner)
        findViewById<AspectRatioFrameLayout>(R.id.frame).setAspectRatio(1.5857725f)
        findViewById<CameraView>(R.id.camera).apply {
            audio = Audio.OFF
            facing = Facing.BACK
            keepScreenOn = true
            // Binding to the activity lifecycle lets the camera open and close along with the
            // activity.
            setLifecycleOwner(this@JGOCardScannerActivity)

            // Register the frame processor; the first one turns on frame processing in the engine
            addFrameProcessor(CardScannerAnalyzer(this@JGOCardScannerActivity, recognizer, filter))
        }
    }

    companion object {
        const val SHOW_SCANNER_INTENT_FILTER_ARG = "regex"
        const val REMAINING_TIMEOUT_MILLIS = 1500
    }
}
