/*
 * A fixed debug message, logged when the user cancels the location dialog.
 */
package com.calreren.sdk.infra

object LocationPromptDialogCancelled : Function0<String> {
    override fun invoke() = "awaitHighAccuracyLocationEnabled(): User cancelled dialog"
}
