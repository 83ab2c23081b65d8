/*
 * A fixed debug message, logged when the user opens location settings.
 */
package com.calreren.sdk.infra

object LocationPromptViewSettingsChosen : Function0<String> {
    override fun invoke() = "awaitHighAccuracyLocationEnabled(): User chose view location settings"
}
