package app.core

import app.settings.AppPreferences

/**
 * Builds the URLs the app fetches: API calls ("startup", "submit", ...) and scene assets, both
 * relative to the server base held in the settings (the startup URL). Absolute URLs pass through.
 */
class UrlBuilder(private val settings: AppPreferences) {
    /** The configured server, without a trailing '/'; while none is set, the system property calreren.backend.url. */
    val baseUrl: String
        get() = settings.startupUrl.takeUnless { it.isNullOrEmpty() }.let { it ?: System.getProperty("calreren.backend.url") }.orEmpty().trimEnd('/')

    private val base: String
        get() = "$baseUrl/"

    /** The URL of the API endpoint [path], e.g. "startup" on the configured server. */
    fun buildApiUrl(path: String): String = resolveUrl(path)

    /** [url] made absolute: kept when it has a scheme, given https when it starts with "//", else put under the server base. */
    fun resolveUrl(url: String): String = when {
        SCHEME.containsMatchIn(url) -> url
        url.startsWith("//") -> "https:$url"
        else -> base + url.trimStart('/')
    }

    /** The same as [resolveUrl]. */
    fun resolve(url: String): String = resolveUrl(url)

    private companion object {
        val SCHEME = Regex("^[A-Za-z][A-Za-z0-9+.-]*:")
    }
}
