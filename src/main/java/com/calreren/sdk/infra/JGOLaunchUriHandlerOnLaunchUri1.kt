/*
 * Builds the log text "onLaunchUri(<uri>)" for the launched URI, only when invoked.
 */
package com.calreren.sdk.infra

import app.bridge.Uri2 as Uri

class JGOLaunchUriHandlerOnLaunchUri1(private val uri: Uri) : Function0<String> {
    override fun invoke(): String {
        return "onLaunchUri($uri)"
    }
}
