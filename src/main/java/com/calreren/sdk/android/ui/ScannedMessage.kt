/*
 * Builds a message prefixed "Scanned: " with the recognized text's full content.
 */
package com.calreren.sdk.android.ui

class ScannedMessage(
    private val result: com.google.mlkit.vision.text.Text
) : () -> String {
    override fun invoke(): String = "Scanned: ${result.text}"
}
