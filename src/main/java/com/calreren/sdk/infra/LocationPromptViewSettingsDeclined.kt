/*
 * A fixed debug message, logged when the user declines location settings.
 */
package com.calreren.sdk.infra

object LocationPromptViewSettingsDeclined : Function0<String> {
    override fun invoke() = "awaitHighAccuracyLocationEnabled(): User chose not to view location settings"
}
