/*
 * Models the signed-in account's OAuth token pair, keeps the process-wide current token in the SDK
 * cache, and moves tokens between that cache, the refresh endpoint and a WebView cookie. The
 * companion reads, replaces and refreshes the cached token, either synchronously through a lazy
 * AXSCall or with a listener. Successful refreshes write the new token into the cache before the
 * result reaches callers. Instance methods decide when a refresh is due from an expiry time
 * computed at construction, export the tokens into a Base64 JSON cookie, and import tokens from
 * such a cookie when they differ from the ones held.
 */
package com.belrelia.sdk.core.models

import android.util.Base64
import android.webkit.CookieManager
import com.google.gson.stream.JsonReader
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.Callback
import com.belrelia.sdk.core.api.token.RefreshTokenApi
import com.belrelia.sdk.core.api.toRequest
import com.belrelia.sdk.core.events.RequestListener
import com.belrelia.sdk.core.http.exceptions.NetworkException
import com.belrelia.sdk.core.managers.ResourceManager
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSCallback
import com.belrelia.sdk.core.networking.AXSRequest
import com.google.gson.annotations.SerializedName
import java.io.StringReader
import java.io.UnsupportedEncodingException
import java.net.HttpCookie
import java.util.Date

/**
 * Access token of the current account. It can be refreshed if allowed.
 * Use `refreshAccessToken` or `refreshAccessTokenAsync` to explicitly refresh the access token.
 * @class AccessToken
 */

class AccessToken : BaseModel() {


    /**
     * Not mapped with a serialized name, unlike the token fields below.
     */
    var regionId:String? = null

    @SerializedName("access_token")
    var accessToken :String? = null

    @SerializedName("refresh_token")
    var refreshToken :String? = null

    /**
     * Wall-clock milliseconds taken when the object is constructed, not seconds like
     * expireTimestamp.
     */
    var refreshedIn: Long =  System.currentTimeMillis()

    /**
     * Lifetime in seconds; the default of 14400 gives four hours. It can only be set from inside
     * the class or by reflection-based deserialization.
     */
    @SerializedName("expires_in")
    var expiresIn:Number? = 14400
        private set

    @SerializedName("scope")
    var scope: String? = "user"

    @SerializedName("token_type")
    var tokenType: String? = "bearer"

    /**
     * Absolute expiry in epoch seconds, filled by the init block and read by shouldRefresh.
     */
    private var expireTimestamp: Number? = null

    companion object {

        private const val COOKIE_USER_KEY = "axsid_user"

        /**
         * Clears the current access token from the cache
         */
        @JvmStatic
        fun clearTokenAndLogout() {
            // Only clears the cached token; no request is made here.
            setCurrentAccessToken(null)
        }

        /**
         * Gets the current cached access token
         * @return
         */
        @JvmStatic
        fun getCurrentAccessToken(): AccessToken?{
            return AXSSDK.Modules.Managers.cache.accessToken
        }

        /**
         * Gets a new API access token and updates it to the cache
         * @return call that yields the refreshed access token
         */
        @JvmStatic
        fun refreshAccessToken(): AXSCall<AccessToken, AXSApiError> {

            // The body runs only when the returned call is executed, so the cached token is read
            // at execution time rather than when this method is called.
            return AXSCall<AccessToken, AXSApiError> {

                val cache = AXSSDK.Modules.Managers.cache

                val accessToken = cache.accessToken
                if (accessToken != null) {
                    // The refresh request is executed synchronously inside the outer call, so the
                    // outer call's thread blocks until it finishes.
                    val tokenResponse = AXSCall {
                        RefreshTokenApi(AXSSDK.apiDelegate)
                            .updateAccessToken(accessToken.refreshToken!!)
                    }.execute()
                    if (tokenResponse.data == null) {
                        // Passes on the refresh error but reports -1 instead of the inner status
                        // code.
                        return@AXSCall AXSRequest<AccessToken, AXSApiError>(null, tokenResponse.error, -1)
                    }
                    // The cache is replaced only after a response with data, so a failed refresh
                    // leaves the old token cached.
                    cache.accessToken = tokenResponse.data
                    return@AXSCall tokenResponse.toRequest()
                }
                // With nothing cached, an empty AXSApiError and code -1 are returned without a
                // network request.
                return@AXSCall AXSRequest(null, AXSApiError(), -1)
            }
        }

        /**
         * Async version of refresh token, gets a new API access token and updates it to the cache
         */
        @JvmStatic
        fun refreshAccessTokenAsync(listener: RequestListener<AccessToken>?){

            val cache = AXSSDK.Modules.Managers.cache

            // Unlike the synchronous version, the token is captured when this method is called,
            // not when the request runs.
            val accessToken = cache.accessToken
            if (accessToken == null) {
                // Fails immediately with a null exception, without a request, when nothing is
                // cached.
                listener?.onFailure(null)
                return
            }

            val call = AXSCall<AccessToken, AXSApiError> {
                RefreshTokenApi(AXSSDK.apiDelegate).updateAccessToken(accessToken.refreshToken!!)
            }
            call.executeAsync(object : AXSCallback<AccessToken, AXSApiError>{
                override fun onError(error: AXSApiError?, errorCode: Int) {
                    // Only the numeric error code reaches the listener; the AXSApiError body is
                    // dropped.
                    listener?.onFailure(NetworkException(errorCode))
                }

                override fun onSuccess(data: AccessToken, statusCode: Int) {
                    // The cache is updated before the listener runs, so getCurrentAccessToken
                    // already returns the new token inside onSuccess.
                    AXSSDK.Modules.Managers.cache.accessToken = data
                    listener?.onSuccess(data)
                }
            })
        }

        /**
         * Sets the current access token in the cache
         */
        @JvmStatic
        fun setCurrentAccessToken(token: AccessToken?) {
            AXSSDK.Modules.Managers.cache.accessToken = token
        }

    }

    init {
        // Epoch seconds. With the default expiresIn, a token built at t = 1000 gets
        // expireTimestamp 15400.
        val t = Date().getTime() / 1000
        expireTimestamp = t + expiresIn!!.toLong()
    }

    /**
     * Save the internal state of the `AccessToken` and save it to a cookie
     */
    fun saveTokenToCookie() {
        val tokenCookie = TokenCookie().apply {
            axsClientID = 1
            type = "axsid"
            // Missing profile values become empty strings, so the JSON always carries these
            // fields.
            email = if (UserPreference.getInstance().email != null) UserPreference.getInstance().email else ""
            name.firstName = if (UserPreference.getInstance().firstName != null) UserPreference.getInstance().firstName else ""
            name.lastName = if (UserPreference.getInstance().lastName != null) UserPreference.getInstance().lastName else ""
            oauth.apply {
                // The qualified this is needed because oauth has its own accessToken and
                // refreshToken, which would otherwise shadow these.
                accessToken = this@AccessToken.accessToken
                refreshToken = this@AccessToken.refreshToken
            }
        }
        val cookieJson = tokenCookie.toJson()
        val base64 = try{
            // NO_WRAP keeps the encoded value on one line with no line breaks inside the cookie
            // value. If the encoding throws, an empty value is stored instead.
            Base64.encodeToString(cookieJson.toByteArray(charset("UTF-8")), Base64.NO_WRAP)
        }catch (e: UnsupportedEncodingException){
            ""
        }
        val cookie = HttpCookie( COOKIE_USER_KEY, base64).apply {
            domain = ".tickets.example"
            path = "/"
        }

        val manager = CookieManager.getInstance()

        // The header string is built by hand because CookieManager takes a raw Set-Cookie string,
        // not an HttpCookie.
        val cookieString: String = cookie.name + "=" + cookie.value + "; Domain=" + cookie.domain + "; Path=" + cookie.path
        manager.setCookie(cookie.domain, cookieString)

    }

    /** Tells if this access token should attempt to be refreshed */
    fun shouldRefresh(): Boolean? {
        val t = Date().getTime() / 1000
        var timestamp: Number? = expireTimestamp
        // A missing expiry always counts as due for refresh.
        timestamp ?: run{
            return true
        }

        val seconds = timestamp!!.toLong() - t
        // Refresh once less than 3600 seconds remain. With expireTimestamp 15400, time 11800
        // leaves exactly 3600 and returns false, while 11801 returns true.
        if (seconds < 60 * 60) {
            // Less than an hour we refresh the token
            return true
        }
        return false
    }

    /**
     * Updates the tokens from the user cookie stored for the given url.
     */
    fun updateFromCookie(url: String) {
        // Returns the Cookie header for the url as a single "name=value; name=value" string, or
        // null when there are no cookies.
        val tokenCookie = CookieManager.getInstance().getCookie(url)

        tokenCookie?.let {
            val cookies = it.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            cookies.forEach {
                // A substring match, so any piece whose name or value contains the key is parsed.
                if (it.contains(COOKIE_USER_KEY)) {

                    // Only the text between the first and second '=' is kept as the value.
                    val cookieValue = it.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]

                    try {

                        // Occurrences of "%3D" are removed before Base64 decoding.
                        var cookieData: String = String(Base64.decode(cookieValue.replace("%3D", ""),  Base64.NO_WRAP), Charsets.UTF_8)

                        val reader = JsonReader(StringReader(cookieData)).apply {
                            // Lenient mode lets the reader accept JSON that strict parsing would
                            // reject.
                            isLenient = true
                        }

                        val tokenCookie = ResourceManager.getInstance().gsonInstance.fromJson<TokenCookie>(reader, TokenCookie::class.java)
                        // A null current token is compared as an empty string, so any non-null
                        // cookie token counts as different.
                        val currentAccessToken = this@AccessToken.accessToken ?: ""

                        // Tokens are replaced only when the cookie's access token is present and
                        // differs from this one, and the cookie also has a refresh token.
                        tokenCookie.oauth.accessToken?.let {
                            if (it != currentAccessToken) {
                                tokenCookie.oauth.apply {
                                    refreshToken?.let {
                                        // Inside oauth.apply, the unqualified accessToken is the
                                        // cookie's value and is copied onto this object.
                                        this@AccessToken.accessToken = accessToken
                                        this@AccessToken.refreshToken = it

                                        // After adopting cookie tokens, the user profile is
                                        // fetched and the identity is linked with the fetched user
                                        // ID. Failures at either step are ignored.
                                        UserPreference.getInstance().fetchUserPreferences(object : Callback{
                                            override fun onSuccess(response: Any) {
                                                val clientUserId = UserPreference.getInstance().userId
                                                AXSSDK.identity.linkIdentity(clientUserId).executeAsync(object: AXSCallback<Unit, AXSApiError>{
                                                    override fun onError(error: AXSApiError?, errorCode: Int) {
                                                    }

                                                    override fun onSuccess(data: Unit, statusCode: Int) {
                                                    }

                                                })
                                            }

                                            override fun onFailure(error: Exception) {
                                            }

                                        })

                                    }
                                }
                            }
                        }
                    } catch (err: Exception) {
                        // A malformed piece is only logged, and the loop goes on to the remaining
                        // cookie pieces.
                        err.printStackTrace()
                    }
                }
            }
        }

    }

}
