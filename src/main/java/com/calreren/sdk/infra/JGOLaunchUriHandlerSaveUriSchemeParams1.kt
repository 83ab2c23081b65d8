/*
 * Builds the log text "saveUriSchemeParams(<uri>)" for the given URI, only when invoked.
 */
package com.calreren.sdk.infra

import app.bridge.Uri2 as Uri

class JGOLaunchUriHandlerSaveUriSchemeParams1(private val data: Uri) : Function0<String> {
    override fun invoke(): String {
        return "saveUriSchemeParams(" + data + ")"
    }
}
