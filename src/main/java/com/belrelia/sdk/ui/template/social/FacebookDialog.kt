/*
 * Opens the Facebook OAuth dialog in token mode with a random state value. The access token then
 * arrives in the fragment of the redirect URL. On redirect, the fragment is parsed and the state
 * checked. The token is then used to fetch the user's id from the Graph API. Data is returned only
 * when all three steps succeed; any failure yields null.
 */
package com.belrelia.sdk.ui.template.social

import android.net.Uri
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.ui.data.SocialData
import kotlinx.coroutines.coroutineScope
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.security.SecureRandom
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

class FacebookDialog : OAuthDialog<FacebookDialog.Data>() {

    companion object {
        private const val FB_GRAPH_API_VERSION = "v4.0"
    }

    /**
     * Lazy, so the context is read only on first use. A null context throws at that point.
     */
    private val data by lazy { SocialData.getFB(context!!, AXSSDK.config.environment) }

    /**
     * Sixteen random bytes become 32 hex characters, kept for the dialog's lifetime so the
     * redirect can be matched to this request.
     */
    private val state by lazy {
        ByteArray(16).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
    }

    private fun getProfileUrl(token: String): String {
        return "https://graph.facebook.com/$FB_GRAPH_API_VERSION/me?access_token=$token&fields=id"
    }

    /**
     * Makes a blocking HTTPS request on the calling thread. Any exception, including a response
     * without an id field, gives null.
     */
    private fun getUserId(token: String): String? {
        val url = URL(getProfileUrl(token))
        return try {
            val conn: HttpsURLConnection = url.openConnection() as HttpsURLConnection
            BufferedReader(InputStreamReader(conn.inputStream, Charsets.UTF_8)).use {
                JSONObject(it.readText()).getString("id")
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The response_type asks for the token and the granted scopes, and auth_type makes Facebook
     * ask again for permissions the user declined before.
     */
    override val initialUrl: String
        get() = Uri.Builder()
            .scheme("https")
            .encodedAuthority("www.facebook.com/$FB_GRAPH_API_VERSION/dialog/oauth")
            .appendQueryParameter("scope", "public_profile,email,user_location,user_likes,user_events")
            .appendQueryParameter("response_type", "token granted_scopes")
            .appendQueryParameter("auth_type", "rerequest")
            .appendQueryParameter("client_id", data.clientId)
            .appendQueryParameter("redirect_uri", redirectUrl)
            .appendQueryParameter("state", state)
            .build()
            .toString()

    override val redirectUrl: String
        get() = data.redirectUrl

    override suspend fun proceedRedirectUrl(uri: Uri): Data? = coroutineScope {
        // The access token arrives in the URL fragment, so it is parsed as a query
        val fr = Uri.parse("$redirectUrl?${uri.fragment}")
        // A missing or different state returns null before the token is read or any request is
        // made.
        if (fr.getQueryParameter("state") != state) return@coroutineScope null
        val token = fr.getQueryParameter("access_token") ?: return@coroutineScope null
        // The user id comes from a network call with the new token, so a failed request also
        // rejects the login.
        val userId = getUserId(token) ?: return@coroutineScope null
        Data(
            token,
            userId
        )
    }

    data class Data(
        val token: String,
        val userId: String
    )
}
