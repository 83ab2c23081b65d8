/*
 * Builds a login page URL whose ref parameter carries an OAuth authorize URL that asks for an
 * authorization code and includes a random state value. When the redirect arrives, the state is
 * checked first. A match yields Data holding the code, the redirect URL and any error description.
 * A missing or different state yields null. Both the client id and the redirect URL come from the
 * environment's Blizzard social data.
 */
package com.belrelia.sdk.ui.template.social

import android.net.Uri
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.ui.data.SocialData
import kotlinx.coroutines.coroutineScope
import java.net.URLDecoder
import java.security.SecureRandom

class BlizzardDialog : OAuthDialog<BlizzardDialog.Data>() {

    /**
     * Lazy, so the context is read only on first use, after the dialog is attached. A null context
     * throws at that point.
     */
    private val data by lazy { SocialData.getBlizzard(context!!, AXSSDK.config.environment) }

    /**
     * Sixteen random bytes, each formatted as two hex digits, give a 32-character value. It stays
     * fixed for the dialog's lifetime, so the value sent out matches the one checked on redirect.
     */
    private val state by lazy {
        ByteArray(16).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
    }

    private fun getRefUrl(clientId: String, redirectUrl: String): String {
        return Uri.Builder()
            .scheme("https")
            .encodedAuthority("us.battle.net/oauth/authorize")
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("scope", "account.full")
            .appendQueryParameter("state", state)
            .appendQueryParameter("redirect_uri", redirectUrl)
            .appendQueryParameter("app", "oauth")
            .build()
            .toString()
    }

    /**
     * The authorize URL is decoded before being added as ref, so appendQueryParameter encodes it
     * only once.
     */
    override val initialUrl: String
        get() = Uri.Builder()
            .scheme("https")
            .encodedAuthority("us.battle.net/login/en/")
            .appendQueryParameter("ref", URLDecoder.decode(getRefUrl(data.clientId, redirectUrl), "UTF-8"))
            .build()
            .toString()

    override val redirectUrl: String
        get() = data.redirectUrl

    override suspend fun proceedRedirectUrl(uri: Uri): Data? = coroutineScope {
        // A missing or different state returns null without building Data.
        if (uri.getQueryParameter("state") != state) return@coroutineScope null
        val code = uri.getQueryParameter("code")
        // The error description is only read when no code was returned
        val error = if (code == null) uri.getQueryParameter("error_description") else null

        // A missing code or error becomes an empty string, so both fields may be empty if neither
        // parameter is present.
        Data(
            code ?: "",
            redirectUrl,
            error ?: ""
        )
    }

    data class Data(
        val token: String,
        val redirectUrl: String,
        val error: String
    )
}
