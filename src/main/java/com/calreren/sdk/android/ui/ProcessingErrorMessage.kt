/*
 * Function object that always returns the fixed image-processing error message.
 */
package com.calreren.sdk.android.ui

object ProcessingErrorMessage : () -> String {
    override fun invoke(): String = "Error processing image"
}
