/*
 * Analyzes each camera frame for the scanner activity. Frames that arrive before the activity's
 * deadline are ignored. Later frames become ML Kit images, and text recognition runs on them
 * synchronously. The recognized text, in several loose variants, is searched with the regex. The
 * first match sets the activity's result and finishes it. A failed recognition is logged, and only
 * that frame is dropped.
 */
package app.report

import android.app.Activity
import android.content.Intent
import android.media.Image
import android.os.Bundle
import app.bridge.SdkDelegate
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognizer
import com.calreren.sdk.android.ui.JGOCardScannerActivity
import com.calreren.sdk.util.loosePermutations
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor

private const val TAG = "JGOCardScannerActivity"

class CardScannerAnalyzer(
    private val activity: JGOCardScannerActivity,
    private val detector: TextRecognizer,
    private val regex: Regex,
) : FrameProcessor {

    @Suppress("TooGenericExceptionCaught")
    override fun process(frame: Frame) {
        // This is a strict comparison. With deadlineMillis 5000, a frame at 4999 is skipped and a
        // frame at 5000 is processed.
        if (System.currentTimeMillis() < activity.deadlineMillis) return
        // Depending on the camera setup, frames carry either a media Image or a raw NV21 byte
        // array. Any other payload throws instead of being skipped.
        val image = when (val data = frame.getData<Any?>()) {
            is Image -> InputImage.fromMediaImage(data, frame.rotationToUser)
            is ByteArray -> InputImage.fromByteArray(
                data,
                frame.size.width,
                frame.size.height,
                frame.rotationToUser,
                InputImage.IMAGE_FORMAT_NV21
            )
            else -> throw IllegalStateException("Unexpected data class ${frame.dataClass}")
        }
        // Tasks.await blocks the frame-processing thread until recognition ends. Any exception,
        // interruption included, returns early and waits for the next frame.
        val result = try {
            Tasks.await(detector.process(image))
        } catch (e: Exception) {
            SdkDelegate.instance.component.logger.debug(TAG, err = e, message = { "Text recognition failed" })
            return
        }
        SdkDelegate.instance.component.logger.warn(TAG, message = { "Recognized ${result.textBlocks.size} text blocks" })
        // First permutation of the recognized text that yields any regex match
        val matches =
            loosePermutations(result.text)
                .firstNotNullOfOrNull { v -> regex.findAll(v).toList().takeIf { it.isNotEmpty() } }
                .orEmpty()
        // Every match is logged with its character range in the chosen text variant, though only
        // the first is used below.
        matches.forEach { match ->
            SdkDelegate.instance.component.logger.info(TAG, message = { "Match found at ${match.range}" })
        }
        // The first match becomes the result under the extra key scan_result. With no match the
        // activity stays open and keeps analyzing frames.
        matches.firstOrNull()?.value?.let { scan ->
            activity.setResult(
                Activity.RESULT_OK,
                Intent().putExtras(Bundle().apply { putString("scan_result", scan) })
            )
            activity.finish()
        }
    }
}
