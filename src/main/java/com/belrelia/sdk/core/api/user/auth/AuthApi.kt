/*
 * Builds AXSRequest objects for account calls: email-verification status and resend, password
 * reset, migration email, member preference lookup, sign-up, and sign-in by password, Apple,
 * Blizzard or Facebook. Each method picks a base URL by ApiType and an endpoint path through
 * buildUrl. It attaches a gson response reader and an error reader, serializes any payload with
 * toJson, then chains the private helpers. Those helpers write into the request's query map from
 * values held by the shared apiDelegate. Callers get the request back, and its readers run later
 * on the response stream.
 */
package com.belrelia.sdk.core.api.user.auth

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.token.AuthorizedApi
import com.belrelia.sdk.core.entities.network.responses.FlashSeatsInfo
import com.belrelia.sdk.core.entities.network.responses.FlashSeatsPreferencesResponse
import com.belrelia.sdk.core.location.models.Location
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest

import com.google.gson.stream.JsonReader

import java.io.InputStreamReader

@Suppress("TooManyFunctions", "LongParameterList")
class AuthApi(apiDelegate: AxsApiDelegate) : AuthorizedApi(apiDelegate) {

    companion object {
        private const val ENDPOINT_GET_VERIFICATION_STATUS = "account/verification"
        private const val ENDPOINT_RESET_PASSWORD = "forgetpassword"
        private const val ENDPOINT_SEND_FS_MIGRATION_EMAIL = "flash/migrate/verify"
        private const val ENDPOINT_SEND_VERIFICATION_EMAIL = "user/sendVerificationEmail"

        /**
         * Sign-up and every sign-in variant share the migrate paths. The sign-in variants differ
         * only in payload and in ApiType: Login3 for password sign-in, Login for Apple, Blizzard
         * and Facebook.
         */
        private const val ENDPOINT_SIGN_UP = "flash/migrate/create"
        private const val ENDPOINT_SIGN_IN = "flash/migrate/authenticate"
        private const val ENDPOINT_GET_FS_PREFS = "flash/users/member"

        private const val PARAM_FLASH_EMAIL = "flash_email"

        /**
         * These fixed values go into the password sign-in and sign-up bodies as clientId and
         * clientSecretId, next to the delegate's own client id and secret.
         */
        private const val AXS_CLIENT_ID = 1
        private const val AXS = "axs"

        /**
         * The other query keys used below are not declared in this class and resolve through
         * AuthorizedApi.
         */
        private const val QUERY_CLIENT_SECRET = "client_secret"
    }

    /**
     * Adds the app token, client id and client secret as query parameters. Each is a map put, so
     * for a shared key the helper that runs last in a chain wins.
     */
    private fun <Data, Error> AXSRequest<Data, Error>.addOAuthParameters() = this
        .apply { addOAuthToken() }
        .apply { query[QUERY_CLIENT_ID] = apiDelegate.clientId }
        .apply { query[QUERY_CLIENT_SECRET] = apiDelegate.clientSecret }

    /**
     * Overwrites the access-token query key with the delegate's app token. The methods that put a
     * user token under that key never call this, so the user token survives.
     */
    private fun <Data, Error> AXSRequest<Data, Error>.addOAuthToken() = this
        .apply { query[QUERY_ACCESS_TOKEN] = apiDelegate.oAuthToken }

    /**
     * Sets the region query parameter from the delegate. Per-member regions in getFlashAccounts go
     * in the body instead.
     */
    private fun <Data, Error> AXSRequest<Data, Error>.addRegion() = this
        .apply { query[QUERY_REGION] = apiDelegate.regionId }

    /**
     * GET with the caller's user token as access token. The body is parsed into
     * GetEmailVerificationStateResponse, and only its verified flag is returned. Failures are
     * parsed by AXSAuthorizationApiError from the reader and code.
     */
    fun getEmailVerificationStatus(userToken: String): AXSRequest<Boolean, AXSAuthorizationApiError> {
        return AXSRequest(
            url = buildUrl(ApiType.Web2, ENDPOINT_GET_VERIFICATION_STATUS),
            method = AXSRequest.Method.GET,
            query = hashMapOf(QUERY_ACCESS_TOKEN to userToken),
            responseReader = { inputStream ->
                val response = gson.fromJson<GetEmailVerificationStateResponse>(
                    JsonReader(InputStreamReader(inputStream)),
                    GetEmailVerificationStateResponse::class.java
                )
                response.verified
            },
            errorReader = { reader, code -> AXSAuthorizationApiError().apply { parse(reader, code) } }
        ).addRequiredParameters()
    }

    /**
     * Requests member preferences for several member ids, grouped by region, and authenticates
     * with the app token added after the required parameters.
     */
    fun getFlashAccounts(memberIds: List<FlashSeatsInfo>): AXSRequest<FlashSeatsPreferencesResponse, AXSAuthorizationApiError> {
        // Groups member ids by region, falling back to the delegate region when an entry has none.
        // For example, with delegate region "2", entries (10, "1"), (11, null), (12, "1") become
        // {"1": [10, 12], "2": [11]}. Ids keep input order within a region. An empty input yields
        // an empty map, and the request is still built.
        val preferences = memberIds.fold(mutableMapOf<String, MutableList<Long>>()) { accumulator, info ->
            val regionId = info.regionId ?: apiDelegate.regionId
            val list = accumulator.getOrPut(regionId) { mutableListOf() }
            list.add(info.memberId)
            accumulator
        }

        // The grouping is copied into a HashMap before it goes into the payload.
        val payload = GetFsPrefsPayload(HashMap(preferences))
        return AXSRequest(
            url = buildUrl(ApiType.Login, ENDPOINT_GET_FS_PREFS),
            method = AXSRequest.Method.POST,
            responseReader = { inputStream ->
                gson.fromJson<FlashSeatsPreferencesResponse>(
                    JsonReader(InputStreamReader(inputStream)),
                    FlashSeatsPreferencesResponse::class.java
                )
            },
            errorReader = { reader, code -> AXSAuthorizationApiError().apply { parse(reader, code) } },
            body = payload.toJson()
        ).addRequiredParameters()
            .addOAuthToken()
    }

    /**
     * Uses the delegate's forgetPasswordToken rather than a user token as access token. The
     * response body is ignored, and errors go through the default reader. Region is added last.
     */
    fun resetPassword(email: String): AXSRequest<Unit, AXSApiError> {
        return AXSRequest(
            url = buildUrl(ApiType.Web, ENDPOINT_RESET_PASSWORD),
            method = AXSRequest.Method.POST,
            query = hashMapOf<String, String>().apply { put(QUERY_ACCESS_TOKEN, apiDelegate.forgetPasswordToken) },
            responseReader = { },
            errorReader = AXSRequest.Companion.defaultErrorReader,
            body = ForgetPasswordPayload(email).toJson()
        ).addRequiredParameters()
            .addRegion()
    }

    /**
     * The body is a one-entry JSON map under flash_email. The user token is the access token
     * because addOAuthToken is not chained here.
     */
    fun sendMigrateEmail(email: String, userToken: String): AXSRequest<Unit, AXSApiError> {
        return AXSRequest(
            url = buildUrl(ApiType.Login, ENDPOINT_SEND_FS_MIGRATION_EMAIL),
            method = AXSRequest.Method.POST,
            query = hashMapOf(QUERY_ACCESS_TOKEN to userToken),
            responseReader = { },
            errorReader = AXSRequest.Companion.defaultErrorReader,
            body = hashMapOf(PARAM_FLASH_EMAIL to email).toJson()
        ).addRequiredParameters()
            .addRegion()
    }

    /**
     * GET whose response body is ignored. Only failures produce a value, through
     * AXSAuthorizationApiError.
     */
    fun sendVerificationEmail(userToken: String): AXSRequest<Unit, AXSAuthorizationApiError> {
        return AXSRequest(
            url = buildUrl(ApiType.Web2, ENDPOINT_SEND_VERIFICATION_EMAIL),
            method = AXSRequest.Method.GET,
            query = hashMapOf(QUERY_ACCESS_TOKEN to userToken),
            responseReader = { },
            errorReader = { reader, code -> AXSAuthorizationApiError().apply { parse(reader, code) } }
        ).addRequiredParameters()
    }

    /**
     * Password sign-in. The client id and secret are sent both in the body, as axsClientId and
     * axsClientSecret, and in the query through addOAuthParameters. A success body is read as
     * AXSSignInResponse, and an error as AXSSignInError.
     */
    fun signIn(email: String, password: String): AXSRequest<AXSSignInResponse, AXSSignInError> {
        return AXSRequest(
            url = buildUrl(ApiType.Login3, ENDPOINT_SIGN_IN),
            method = AXSRequest.Method.POST,
            responseReader = { inputStream -> gson.fromJson<AXSSignInResponse>(JsonReader(InputStreamReader(inputStream)), AXSSignInResponse::class.java) },
            errorReader = { reader, code -> AXSSignInError().apply { parse(reader, code) } },
            body = SignInPayload(
                email = email,
                password = password,
                clientId = AXS_CLIENT_ID,
                clientSecretId = AXS,
                axsClientId = apiDelegate.clientId,
                axsClientSecret = apiDelegate.clientSecret
            ).toJson()
        ).addRequiredParameters()
            .addOAuthParameters()
            .addRegion()
    }

    /**
     * Same endpoint path as signIn, but on the Login base URL. The payload carries the Apple code
     * and redirect URI in place of email and password.
     */
    fun signInWithApple(
        appleCode: String,
        redirectUrl: String
    ): AXSRequest<AXSSignInResponse, AXSSignInError> {
        return AXSRequest(
            url = buildUrl(ApiType.Login, ENDPOINT_SIGN_IN),
            method = AXSRequest.Method.POST,
            responseReader = { inputStream -> gson.fromJson<AXSSignInResponse>(JsonReader(InputStreamReader(inputStream)), AXSSignInResponse::class.java) },
            errorReader = { reader, code -> AXSSignInError().apply { parse(reader, code) } },
            body = AppleSignInPayload(
                axsClientId = apiDelegate.clientId,
                axsClientSecret = apiDelegate.clientSecret,
                appleCode = appleCode,
                redirectUri = redirectUrl
            ).toJson()
        ).addRequiredParameters()
            .addOAuthParameters()
            .addRegion()
    }

    /**
     * The accessToken argument is stored in the payload's blizzardId field, together with the
     * redirect URI.
     */
    fun signInWithBlizzard(
        accessToken: String,
        redirectUrl: String
    ): AXSRequest<AXSSignInResponse, AXSSignInError> {
        return AXSRequest(
            url = buildUrl(ApiType.Login, ENDPOINT_SIGN_IN),
            method = AXSRequest.Method.POST,
            responseReader = { inputStream -> gson.fromJson<AXSSignInResponse>(JsonReader(InputStreamReader(inputStream)), AXSSignInResponse::class.java) },
            errorReader = { reader, code -> AXSSignInError().apply { parse(reader, code) } },
            body = BlizzardSignInPayload(
                blizzardId = accessToken,
                redirectUri = redirectUrl,
                axsClientId = apiDelegate.clientId,
                axsClientSecret = apiDelegate.clientSecret
            ).toJson()
        ).addRequiredParameters()
            .addOAuthParameters()
            .addRegion()
    }

    /**
     * The payload pairs the Facebook user id with its access token and the delegate's client
     * credentials. Query parameters match the other sign-in variants.
     */
    fun signInWithFacebook(
        facebookUserId: String,
        accessToken: String
    ): AXSRequest<AXSSignInResponse, AXSSignInError> {
        return AXSRequest(
            url = buildUrl(ApiType.Login, ENDPOINT_SIGN_IN),
            method = AXSRequest.Method.POST,
            responseReader = { inputStream -> gson.fromJson<AXSSignInResponse>(JsonReader(InputStreamReader(inputStream)), AXSSignInResponse::class.java) },
            errorReader = { reader, code -> AXSSignInError().apply { parse(reader, code) } },
            body = FacebookSignInPayload(
                facebookUserId = facebookUserId,
                accessToken = accessToken,
                axsClientId = apiDelegate.clientId,
                axsClientSecret = apiDelegate.clientSecret
            ).toJson()
        ).addRequiredParameters()
            .addOAuthParameters()
            .addRegion()
    }

    /**
     * Creates an account with the same response and error types as sign-in, so a successful
     * sign-up parses like a sign-in result. The terms URL maps to tcUrl, the marketing flag to
     * marketingOptin, and the nullable location is passed as given.
     */
    fun signUp(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        marketingSubscribed: Boolean,
        acceptedPrivacyUrl: String,
        acceptedTermsUrl: String,
        location: Location?
    ): AXSRequest<AXSSignInResponse, AXSSignInError> {
        return AXSRequest(
            url = buildUrl(ApiType.Login3, ENDPOINT_SIGN_UP),
            method = AXSRequest.Method.POST,
            responseReader = { inputStream -> gson.fromJson<AXSSignInResponse>(JsonReader(InputStreamReader(inputStream)), AXSSignInResponse::class.java) },
            errorReader = { reader, code -> AXSSignInError().apply { parse(reader, code) } },
            body = MigrateSignUpPayload(
                email = email,
                password = password,
                clientId = AXS_CLIENT_ID,
                clientSecretId = AXS,
                axsClientId = apiDelegate.clientId,
                axsClientSecret = apiDelegate.clientSecret,
                firstname = firstName,
                lastname = lastName,
                tcUrl = acceptedTermsUrl,
                privacyUrl = acceptedPrivacyUrl,
                marketingOptin = marketingSubscribed,
                location = location
            ).toJson()
        ).addRequiredParameters()
            .addOAuthParameters()
            .addRegion()
    }
}
