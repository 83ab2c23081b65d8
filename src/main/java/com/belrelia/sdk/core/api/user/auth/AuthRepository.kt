/*
 * Wraps the sign-in, sign-up, password reset, email verification, token refresh and Flash Seats
 * endpoints as AXSCall objects, resolving each API or repository through a provider lambda inside
 * the block passed to AXSCall. The verification and migration methods fall back to the stored
 * user's access token or profile email from UserRepository when no argument is given. If nothing
 * is available, they return an AXSRequest carrying an unauthorized error and make no API call.
 * startAuthFlow assembles an AuthFlow from four of the providers.
 */
package com.belrelia.sdk.core.api.user.auth

import com.belrelia.sdk.core.api.identity.IdentityRepository
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.token.RefreshTokenApi
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.bioauth.BiometricAuthenticationManager
import com.belrelia.sdk.core.entities.network.responses.FlashSeatsInfo
import com.belrelia.sdk.core.entities.network.responses.FlashSeatsPreferencesResponse
import com.belrelia.sdk.core.flows.AuthFlow
import com.belrelia.sdk.core.location.models.Location
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.AccessToken
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest

/**
 * Every dependency is a function that is invoked at each use, so each call works with whatever
 * instance the provider returns at that moment rather than one captured at construction.
 */
class AuthRepository constructor(
    private val authApiProvider: () -> AuthApi,
    private val tokenApiProvider: () -> RefreshTokenApi,
    private val userRepositoryProvider: () -> UserRepository,
    private val localesRepositoryProvider: () -> LocalesRepository,
    private val identityRepositoryProvider: () -> IdentityRepository,
    private val bioAuthProvider: () -> BiometricAuthenticationManager
) {
    fun signIn(email: String, password: String): AXSCall<AXSSignInResponse, AXSSignInError> =
        AXSCall {
            authApiProvider().signIn(email = email, password = password)
        }

    fun signUp(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        isMarketingConsentAccepted: Boolean,
        acceptedLegalData: LocalesRepository.LegalData,
        location: Location?
    ): AXSCall<AXSSignInResponse, AXSSignInError> =
        AXSCall {
            // Only the privacy and terms URLs of the accepted legal data are sent, and the consent
            // flag is passed under the name marketingSubscribed.
            authApiProvider().signUp(
                firstName = firstName,
                lastName = lastName,
                email = email,
                password = password,
                marketingSubscribed = isMarketingConsentAccepted,
                acceptedPrivacyUrl = acceptedLegalData.privacyUrl,
                acceptedTermsUrl = acceptedLegalData.termsUrl,
                location = location
            )
        }

    fun resetPassword(email: String): AXSCall<Unit, AXSApiError> =
        AXSCall {
            authApiProvider().resetPassword(email)
        }

    fun signInWithFacebook(facebookUserId: String, facebookAccessToken: String): AXSCall<AXSSignInResponse, AXSSignInError> =
        AXSCall {
            authApiProvider().signInWithFacebook(facebookUserId = facebookUserId, accessToken = facebookAccessToken)
        }

    fun signInWithApple(code: String, redirectUrl: String): AXSCall<AXSSignInResponse, AXSSignInError> =
        AXSCall {
            authApiProvider().signInWithApple(code, redirectUrl)
        }

    fun signInWithBlizzard(blizzardAccessToken: String, redirectUrl: String): AXSCall<AXSSignInResponse, AXSSignInError> =
        AXSCall {
            authApiProvider().signInWithBlizzard(blizzardAccessToken, redirectUrl)
        }

    fun sendVerificationEmail(userToken: String? = null): AXSCall<Unit, AXSAuthorizationApiError> =
        AXSCall {
            // An explicit token takes precedence; otherwise the signed-in user's stored token is
            // used, and authToken is null only when both are missing.
            val authToken = userToken ?: userRepositoryProvider().accessToken?.accessToken
            if (authToken != null) {
                authApiProvider().sendVerificationEmail(authToken)
            } else {
                // The failure is built locally with unauthorized set, so callers see the same
                // error shape as a rejected server call.
                AXSRequest(null, AXSAuthorizationApiError().with {
                    unauthorized = true
                }, 0)
            }
        }

    fun sendMigrateEmail(email: String? = null, userToken: String? = null): AXSCall<Unit, AXSApiError> =
        AXSCall {
            // Email and token fall back independently, for example a passed email combined with
            // the stored token.
            val emailToUse = email ?: userRepositoryProvider().profile?.email
            val userTokenToUse = userToken ?: userRepositoryProvider().accessToken?.accessToken

            // Both values are required; if either is missing, no migration request is sent and the
            // unauthorized error is returned.
            if (emailToUse != null && userTokenToUse != null) {
                authApiProvider().sendMigrateEmail(emailToUse, userTokenToUse)
            } else {
                AXSRequest(null, AXSAuthorizationApiError().with {
                    unauthorized = true
                }, 0)
            }
        }

    fun getEmailVerificationStatus(userToken: String? = null): AXSCall<Boolean, AXSAuthorizationApiError> =
        AXSCall {
            // Same token fallback as sendVerificationEmail, here yielding a Boolean verification
            // status.
            val authToken = userToken ?: userRepositoryProvider().accessToken?.accessToken
            if (authToken != null) {
                authApiProvider().getEmailVerificationStatus(authToken)
            } else {
                AXSRequest(null,
                AXSAuthorizationApiError().with {
                    unauthorized = true
                }, 0)
            }
        }

    /**
     * Uses the token API instead of the auth API, and the refresh token has no fallback to stored
     * state, so the caller must supply it.
     */
    internal fun updateToken(refreshToken: String): AXSCall<AccessToken, AXSApiError> =
        AXSCall {
            tokenApiProvider().updateAccessToken(refreshToken)
        }

    fun getFlashAccounts(memberIds: List<FlashSeatsInfo>): AXSCall<FlashSeatsPreferencesResponse, AXSAuthorizationApiError> =
        AXSCall{
            authApiProvider().getFlashAccounts(memberIds)
        }

    /**
     * Each call builds a new AuthFlow, invoking all four providers afresh.
     */
    fun startAuthFlow(): AuthFlow =
        AuthFlow(
            userRepository = userRepositoryProvider(),
            localesRepository = localesRepositoryProvider(),
            identityRepository = identityRepositoryProvider(),
            bioAuthManager = bioAuthProvider()
        )
}
