/*
 * Turns the include attribute into a destination for loadDestination, or into null when the
 * attribute is missing or blank. The include is made absolute, and its location query value may be
 * replaced with the device location. Along the way it updates propertyName, lastUrl and
 * viewStartTime on the box.
 */
package com.calreren.sdk.ui

import app.bridge.SdkDelegate
import app.layout.WebviewBox
import com.calreren.sdk.box.JGOWebviewBox
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.URLDecodeException
import io.ktor.http.URLParserException
import io.ktor.http.Url
import io.ktor.http.formUrlEncode

internal val WebviewIncludeUrlBinding: WebviewBox.(JGOWebviewBox) -> Unit = { linkedBox ->
    val baseDestination = linkedBox.includeUrlAttribute.value?.trim()?.takeIf { it.isNotBlank() }?.let { rawInclude ->
        // Relative includes are resolved against the server base URL
        val prefix = "http://"
        val secure = "https://"
        // A relative include gets a slash only when it lacks one: "a/b" and "/a/b" both become
        // baseUrl + "/a/b".
        val normalized = when {
            rawInclude.startsWith(prefix) -> rawInclude
            rawInclude.startsWith(secure) -> rawInclude
            else -> linkedBox.params.context.networkSettings.baseUrl +
                (if (rawInclude.startsWith("/")) "" else "/") + rawInclude
        }
        val updated = try {
            val parsed = Url(normalized)
            val parameters = ParametersBuilder()
            var locationReplaced = false
            // Entries are added back in their original order, and keys match without regard to
            // case, so "Location" is replaced too.
            parsed.parameters.entries().forEach { entry ->
                var values = entry.value
                // The property value is stored on the box even when the URL is not rebuilt. With
                // no values it becomes null.
                when (entry.key.lowercase()) {
                    // A known device location replaces the location query value
                    "location" -> {
                        val location = SdkDelegate.instance.component.settings.location?.toLocationString()
                        if (!location.isNullOrEmpty()) {
                            values = listOf(location)
                            locationReplaced = true
                        }
                    }
                    "property" -> linkedBox.propertyName = entry.value.firstOrNull()
                }
                parameters.appendAll(entry.key, values)
            }
            val rebuiltParameters = parameters.build()
            // rebuild url only when the location param was replaced
            if (locationReplaced) {
                parsed.copy(parameters = rebuiltParameters).toString()
            } else {
                // When no location was replaced, the normalized string is kept as it is, so its
                // original encoding stays unchanged.
                normalized
            }
        } catch (e: URLParserException) {
            linkedBox.params.context.logger.logException(e)
            normalized
        } catch (e: URLDecodeException) {
            linkedBox.params.context.logger.logException(e)
            normalized
        }

        val lastUrl = linkedBox.lastUrl
        // The first include, when lastUrl is null or empty, does not count as a change.
        if (!lastUrl.isNullOrEmpty() && !lastUrl.equals(updated, ignoreCase = false)) {
            linkedBox.onIncludeUrlChanged()
        }
        // lastUrl is stored before any reset parameter is added, so the next comparison ignores
        // that parameter.
        linkedBox.lastUrl = updated
        linkedBox.viewStartTime = linkedBox.params.context.clock.now()
        // Force the placefinder to reset once when a reset is pending
        val placefinder = JGOPlacefinder
        if (updated.contains("/placefinder") && placefinder.settings.resetPending) {
            // The flag is cleared first, so only one load gets reset=true for each pending reset.
            placefinder.settings.resetPending = false
            val url = URLBuilder(updated)
            url.parameters.append("reset", "true")
            url.buildString()
        } else {
            updated
        }
    }?.takeIf { it.isNotBlank() }?.let { include ->
        val method = linkedBox.requestMethodAttribute.value.let { present ->
            when {
                present.equals("POST", ignoreCase = true) -> JGOWebviewBox.Destination.Method.POST
                else -> JGOWebviewBox.Destination.Method.GET
            }
        }
        val params = linkedBox.postDataAttribute.value
        // A map is form-URL-encoded from the string forms of its entries, so a=1 and b=2 give
        // "a=1&b=2". Any other value uses toString, and null stays null.
        val encoded: String? = if (params is Map<*, *>) {
            params.entries.map { it.key.toString() to it.value?.toString() }.formUrlEncode()
        } else {
            params?.toString()
        }
        JGOWebviewBox.Destination(include, method, encoded)
    }
    loadDestination(baseDestination)
}
