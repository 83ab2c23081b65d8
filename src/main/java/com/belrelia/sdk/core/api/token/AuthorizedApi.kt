/*
 * Base for APIs whose requests send a user access token as a query parameter. addAuthorization
 * puts the token on a request and routes it through authHttpClient. That client's interceptor
 * refreshes a cached token older than three hours before sending, and its authenticator refreshes
 * once after a 401 and retries. Both paths share updateToken, which calls RefreshTokenApi and
 * writes the new token into the SDK cache.
 */
package com.belrelia.sdk.core.api.token

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.models.AccessToken
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.networking.AXSResponse
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

abstract class AuthorizedApi(apiDelegate: AxsApiDelegate): BaseApi<AxsApiDelegate>(apiDelegate) {

    private val tokenApi = RefreshTokenApi(apiDelegate)

    // Number of responses in the chain, counting this one and all prior ones
    private fun getCallChainSize(response: Response): Int {
        return (response.priorResponse?.let { getCallChainSize(it) } ?: 0) + 1
    }

    private fun updateToken(token: AccessToken): AccessToken? {
        // Expects the cached token to hold a refresh token; the !! throws otherwise. A positive
        // response code with no data signs the user out, while a code of zero or below leaves the
        // cache and session as they were.
        val response = AXSCall { tokenApi.updateAccessToken(token.refreshToken!!) }.execute()
        when {
            response.data != null -> AXSSDK.Modules.Managers.cache.accessToken = response.data
            response.responseCode > 0 -> AXSSDK.user.signOut()
        }
        return response.data
    }

    inner class TokenAuthenticator: Authenticator {

        override fun authenticate(route: Route?, response: Response): Request? {
            // With MAX_AUTH_ATTEMPTS at 1, the first 401 has a chain size of 1 and is retried. If
            // the retry also gets a 401, its chain size is 2, and returning null stops further
            // attempts.
            if (getCallChainSize(response) > MAX_AUTH_ATTEMPTS) return null
            return AXSSDK.Modules.Managers.cache.accessToken?.let { token ->
                updateToken(token)?.let {
                    val url = response.request.url.newBuilder().setQueryParameter("access_token", it.accessToken).build()
                    response.request.newBuilder().url(url).build()
                }
            }
        }
    }

    inner class RefreshTokenInterceptor: Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            var updatedRequest: Request? = null
            AXSSDK.Modules.Managers.cache.accessToken?.let { token ->
                if(System.currentTimeMillis() - token.refreshedIn >= TOKEN_EXPIRATION_PERIOD){
                    updateToken(token)?.let {
                        val url = request.url.newBuilder().setQueryParameter(QUERY_ACCESS_TOKEN, it.accessToken).build()
                        updatedRequest = request.newBuilder().url(url).build()
                    }
                }
            }
            return chain.proceed(updatedRequest ?: request)
        }

    }

    fun <Data, Error: AXSAuthorizationApiError> AXSRequest<Data, Error>.addAuthorization(userToken: String? = null): AXSRequest<Data, Error> {
        this.client = authHttpClient
        val token = userToken ?: apiDelegate.getUserToken()
        token?.let {
            this.query[QUERY_ACCESS_TOKEN] = it
        } ?: run {
            // With no token, no query parameter is added. Instead the request gets a preset
            // response with code 0, whose error is marked unauthorized.
            val error = this.errorReader.invoke("", 0)
            this.response = AXSResponse(null, error?.with { unauthorized = true }, 0)
        }
        return this
    }

    /** The same, with the request as an argument. */
    @JvmName("addAuthorizationTo")
    fun <Data, Error: AXSAuthorizationApiError> addAuthorization(request: AXSRequest<Data, Error>, userToken: String? = null): AXSRequest<Data, Error> =
        request.addAuthorization(userToken)

    companion object{
        private const val TOKEN_EXPIRATION_PERIOD: Long = 1000 * 60 * 60 * 3 //3h
        private const val TOKEN_UPDATE_PERIOD: Long = 1000 * 60 * 60 //1h
        private const val MAX_AUTH_ATTEMPTS = 1
    }

    val authHttpClient: OkHttpClient = AXSRequest.getClient {
        authenticator(TokenAuthenticator())
        addInterceptor(RefreshTokenInterceptor())
    }
}
