/*
 * One shared instance supplies a fixed log line for a deep link without parameters.
 */
package com.calreren.sdk.infra

object JGOLaunchUriHandlerSaveUriSchemeParams6 : Function0<String> {
    override fun invoke(): String {
        return "... No parameters found on deep link"
    }
}
