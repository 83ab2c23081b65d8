/*
 * Builds a log line from the query part of a deep-link URI, only when invoked.
 */
package com.calreren.sdk.infra

import app.bridge.Uri2 as Uri

class JGOLaunchUriHandlerSaveUriSchemeParams4(private val data: Uri) : Function0<String> {
    override fun invoke(): String {
        return "... Casino URI with params: " + data.query
    }
}
