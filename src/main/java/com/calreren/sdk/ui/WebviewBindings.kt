/*
 * Registers only the include-URL applier, so WEBVIEWBOX_INCLUDE_URL is the one key bound for
 * webview boxes.
 */
package com.calreren.sdk.ui

import app.layout.WebviewBox
import com.calreren.sdk.box.JGOWebviewBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

internal val WebviewBindings = JGOViewBindings<JGOWebviewBox, WebviewBox> {
    on(JGONodeAttributeKey.WEBVIEWBOX_INCLUDE_URL, applier = WebviewIncludeUrlBinding)
}
