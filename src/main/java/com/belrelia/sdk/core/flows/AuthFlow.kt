/*
 * Drives a sign-in session from credentials, a social provider token, a sign-up or a refresh token
 * to an authenticated state, tracking the requirements the user still has to clear. Each entry
 * point runs an AuthRepository or UserRepository call synchronously with execute(), stores the
 * access token and, for sign-in and sign-up, the email and user id. It then routes through
 * processAuthResponse and updateRequirements, which share and mutate the requirements set. Once
 * only optional requirements remain, updateRequirements loads the profile and linked flash users,
 * saves user data and links the identity. The other methods return an unauthorized error until an
 * entry point has stored a token.
 */
package com.belrelia.sdk.core.flows

import com.belrelia.sdk.core.api.from
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.api.identity.IdentityRepository
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.api.user.auth.AXSMigrationStatus
import com.belrelia.sdk.core.api.user.auth.AXSSignInError
import com.belrelia.sdk.core.api.user.auth.AXSSignInResponse
import com.belrelia.sdk.core.api.user.auth.AuthRepository
import com.belrelia.sdk.core.bioauth.BiometricAuthenticationManager
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.AccessToken
import com.belrelia.sdk.core.models.UserPreference
import com.belrelia.sdk.core.networking.AXSCall

class AuthFlow(
    private val userRepository: UserRepository,
    private val localesRepository: LocalesRepository,
    private val identityRepository: IdentityRepository,
    private val bioAuthManager: BiometricAuthenticationManager
) {

    /**
     * Authenticated is reported only when the requirements set is empty; InProgress means
     * requirements remain or a server step is pending.
     */
    enum class Status {
        Authenticated, InProgress, Error
    }

    /**
     * error can be null even with Status.Error, for example from removeRequirement or when the
     * repository returned no error object.
     */
    data class Result(val status: Status, val error: AXSSignInError?)
    data class RequirementResult(val result: Result, val requirementCompleted: Boolean)

    /**
     * Optional requirements do not block the completion step in updateRequirements and are the
     * only ones removeRequirement accepts; Migration and CorrectEmail are the optional ones.
     */
    enum class Requirement(val optional: Boolean = false) {
        Migration(true),
        MarketingConsent,
        CorrectEmail(true),
        UpdatePassword,
        VerifyEmail
    }

    companion object {
        /**
         * Stamped onto every AccessToken built by parseToken, since the sign-in response carries
         * only the token strings.
         */
        private const val TOKEN_BEARER = "bearer"
        private const val TOKEN_SCOPE = "user"
    }

    private var email: String? = null
    private var password: String? = null
    /**
     * Copied from the server's emailsSent count each time processAuthResponse runs.
     */
    var verifyEmailAttempts: Int = 0
        private set
    /**
     * Mutable set shared by every method; entries are only added or removed through
     * updateRequirements blocks, removeRequirement and the completion step.
     */
    var requirements: HashSet<Requirement> = hashSetOf()
        private set

    private var userAccessToken: AccessToken? = null
    private var userId: String? = null

    /**
     * The requirements set is copied into a new HashSet, so adding or removing entries on the
     * clone leaves this flow's set untouched.
     */
    fun clone() = AuthFlow(userRepository, localesRepository, identityRepository, bioAuthManager).also { flow ->
        flow.email = email
        flow.password = password
        flow.userAccessToken = userAccessToken
        flow.userId = userId
        flow.verifyEmailAttempts = verifyEmailAttempts
        flow.requirements = HashSet(requirements)
    }

    /**
     * Refreshes only the token; email, userId and requirements keep whatever an earlier sign-in
     * left, so updatePassword still needs a prior sign-in for userId.
     */
    fun continueUserSession(refreshToken: String): Result {
        val response = authRepository.updateToken(refreshToken).execute()
        if (response.data == null) {
            return Result(Status.Error, AXSSignInError().from(response.error).with { unauthorized = true })
        }
        userAccessToken = response.data!!
        return updateRequirements()
    }

    /**
     * true removes VerifyEmail and may complete the session, false leaves it InProgress, and a
     * null result is an error. requirementCompleted follows the server flag even if the later
     * completion step fails.
     */
    fun getEmailVerificationStatus(): RequirementResult {
        if (userAccessToken == null) {
            return RequirementResult(Result(Status.Error, AXSSignInError().with { unauthorized = true }), false)
        }
        val response = authRepository.getEmailVerificationStatus(userAccessToken!!.accessToken!!).execute()
        val result = when (response.data) {
            true -> updateRequirements { it.remove(Requirement.VerifyEmail) }
            false -> Result(Status.InProgress, null)
            else -> Result(Status.Error, AXSSignInError().from(response.error))
        }
        return RequirementResult(result, response.data ?: false)
    }

    /**
     * Authenticated here comes straight from the set being empty, without the profile save and
     * identity linking that updateRequirements performs. A non-optional requirement leaves the set
     * unchanged and returns Error.
     */
    fun removeRequirement(requirement: Requirement): Result = if (requirement.optional) {
        requirements.remove(requirement)
        if (requirements.isEmpty()) {
            Result(Status.Authenticated, null)
        } else {
            Result(Status.InProgress, null)
        }
    } else {
        Result(Status.Error, null)
    }

    /**
     * Any non-null response counts as success; requirements are not changed, so Migration stays
     * pending until updateFlashAccountLinkedState runs.
     */
    fun sendMigrateEmail(): Result {
        if (userAccessToken == null || email == null) {
            return Result(Status.Error, AXSSignInError().with { unauthorized = true })
        }
        val response = authRepository.sendMigrateEmail(email!!, userAccessToken!!.accessToken!!).execute()
        return if (response.data != null) {
            Result(Status.InProgress, null)
        } else {
            Result(Status.Error, AXSSignInError().from(response.error))
        }
    }

    fun sendVerificationEmail(): Result {
        if (userAccessToken == null) {
            return Result(Status.Error, AXSSignInError().with { unauthorized = true })
        }
        val response = authRepository.sendVerificationEmail(userAccessToken!!.accessToken!!).execute()
        return if (response.data != null) {
            Result(Status.InProgress, null)
        } else {
            Result(Status.Error, AXSSignInError().from(response.error))
        }
    }

    /**
     * Consent and the accepted legal URLs are written onto the loaded profile and saved; the saved
     * profile is passed on so updateRequirements does not load it again.
     */
    fun setMarketingConsent(acceptedLegal: LocalesRepository.LegalData, consent: Boolean): Result {
        if (userAccessToken == null) {
            return Result(Status.Error, AXSSignInError().with { unauthorized = true })
        }
        val response = userRepository.loadUserProfile(userAccessToken!!.accessToken).execute()
        if (response.data == null) {
            return Result(Status.Error, AXSSignInError().from(response.error))
        }
        response.data!!.also {
            it.consent = consent
            it.terms = acceptedLegal.termsUrl
            it.privacyPolicy = acceptedLegal.privacyUrl
        }
        val updateResponse = userRepository.saveUserProfile(userAccessToken!!.accessToken, response.data!!).execute()
        return if (updateResponse.data == null) {
            Result(Status.Error, AXSSignInError().from(updateResponse.error))
        } else {
            updateRequirements(updateResponse.data!!) { it.remove(Requirement.MarketingConsent) }
        }
    }

    /**
     * Credentials are stored before the call, so they stay set even when sign-in fails; email is
     * then overwritten with the server's value.
     */
    fun signIn(email: String, password: String): Result {
        this.email = email
        this.password = password
        val response = authRepository.signIn(email, password).execute()
        if (response.data == null) {
            return Result(Status.Error, response.error)
        }
        return processAuthResponse(response.data!!)
    }

    fun signInWithApple(code: String, redirectUrl: String) = signInWithSocial {
        it.signInWithApple(code, redirectUrl)
    }

    fun signInWithBlizzard(blizzardToken: String, redirectUrl: String) = signInWithSocial {
        it.signInWithBlizzard(blizzardToken, redirectUrl)
    }

    fun signInWithFacebook(fbUserId: String, fbToken: String) = signInWithSocial {
        it.signInWithFacebook(fbUserId, fbToken)
    }

    /**
     * A successful sign-up is processed with migrateEmail set, so an FS_ACCOUNT_NOT_LINKED status
     * sends the migration email at once.
     */
    fun signUp(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        marketingConsent: Boolean,
        acceptedLegalData: LocalesRepository.LegalData
    ): Result {
        val response = authRepository.signUp(
            firstName,
            lastName,
            email,
            password,
            marketingConsent,
            acceptedLegalData,
            null
        ).execute()
        if (response.data == null) {
            return Result(Status.Error, response.error)
        }
        userAccessToken = parseToken(response.data!!)
        return processAuthResponse(response.data!!, migrateEmail = true)
    }

    /**
     * Migration is removed only if a linked flash user matches the current regionId; the
     * completion step may still add it back when no flash users are linked at all.
     */
    fun updateFlashAccountLinkedState(): Result {
        if (userAccessToken == null) {
            return Result(Status.Error, AXSSignInError().with { unauthorized = true })
        }
        val userProfileResponse = userRepository.loadUserProfile(userAccessToken!!.accessToken).execute()
        if (userProfileResponse.data == null) {
            return Result(Status.Error, AXSSignInError().from(userProfileResponse.error))
        }
        val flashUsers = userRepository.getFlashUsersIds(userProfileResponse.data!!)
        return updateRequirements(userProfileResponse.data) {
            if (flashUsers.any { it.regionId == localesRepository.regionId }) {
                it.remove(Requirement.Migration)
            } else {
                it.add(Requirement.Migration)
            }
        }
    }

    /**
     * userId is set only by processAuthResponse, so this returns unauthorized after
     * continueUserSession alone on a new flow.
     */
    fun updatePassword(password: String): RequirementResult {
        if (userAccessToken == null || userId == null) {
            return RequirementResult(Result(Status.Error, AXSSignInError().with { unauthorized = true }), false)
        }

        val changePasswordResponse = userRepository.changePassword(
            userId!!,
            password,
            userAccessToken!!.accessToken
        ).execute()

        return if (changePasswordResponse.data == null) {
            RequirementResult(Result(Status.Error, AXSSignInError().from(changePasswordResponse.error)), false)
        } else {
            RequirementResult(updateRequirements { it.remove(Requirement.UpdatePassword) }, true)
        }
    }

    /**
     * Both requirements added here are non-optional, so either one keeps updateRequirements from
     * completing the session.
     */
    private fun addMfaRequirements(set: HashSet<Requirement>, signInResponse: AXSSignInResponse) {
        if (!signInResponse.isEmailVerified) {
            set.add(Requirement.VerifyEmail)
        }
        if (signInResponse.isPasswordStale) {
            set.add(Requirement.UpdatePassword)
        }
    }

    /**
     * Read from userRepository on every access rather than cached.
     */
    private val authRepository: AuthRepository
        get() = userRepository.auth

    private fun parseToken(response: AXSSignInResponse): AccessToken {
        return AccessToken().also { token ->
            token.accessToken = response.accessToken
            token.refreshToken = response.refreshToken
            token.tokenType = TOKEN_BEARER
            token.scope = TOKEN_SCOPE
        }
    }

    /**
     * Overwrites token, email, userId and attempt count, then maps the migration status. Example:
     * FS_ACCOUNT_NOT_LINKED with an unverified email gives {VerifyEmail, Migration}; VerifyEmail
     * is non-optional, so the result is InProgress with no profile request.
     */
    private fun processAuthResponse(
        response: AXSSignInResponse,
        migrateEmail: Boolean = false,
        multiFactorAuthSupported: Boolean = true
    ): Result {
        userAccessToken = parseToken(response)
        email = response.email
        userId = response.userId
        verifyEmailAttempts = response.emailsSent
        return when (response.migrationStatus) {
            AXSMigrationStatus.FS_ACCOUNT_NOT_LINKED -> {
                // sendMigrateEmail relies on the email and token assigned just above.
                val error = if (migrateEmail) {
                    sendMigrateEmail().error
                } else null
                if (error != null) {
                    Result(Status.Error, error)
                } else updateRequirements {
                    if (multiFactorAuthSupported) {
                        addMfaRequirements(it, response)
                    }
                    it.add(Requirement.Migration)
                }
            }
            AXSMigrationStatus.FS_ACCOUNT_LINKED,
            AXSMigrationStatus.MULTIPLE_FS_ACCOUNTS,
            AXSMigrationStatus.FLASH_LOGIN_FAILED -> updateRequirements {
                if (multiFactorAuthSupported) {
                    addMfaRequirements(it, response)
                }
            }
            // These statuses are reported as invalid credentials; any other status yields an error
            // with no flags set. Stored token and requirements are left as they are.
            AXSMigrationStatus.AXS_ACCOUNT_NOT_LINKED,
            AXSMigrationStatus.AXS_ACCOUNT_NOT_FOUND -> Result(
                Status.Error,
                AXSSignInError().with { invalidCredentials = true })
            else -> Result(Status.Error, AXSSignInError())
        }
    }

    /**
     * Social sign-in skips the MFA requirements and always ends by adding CorrectEmail when
     * processing succeeds.
     */
    private fun signInWithSocial(authCall: (AuthRepository) -> AXSCall<AXSSignInResponse, AXSSignInError>): Result {
        val response = authCall(authRepository).execute()
        if (response.data == null) {
            return Result(Status.Error, response.error)
        }
        if (localesRepository.needAskForMarketingConsent()) {
            if (response.data!!.consent == null) {
                // The token is stored before the consent requirement is recorded, so later calls
                // such as setMarketingConsent can use it.
                userAccessToken = parseToken(response.data!!)
                val marketingConsentResult = updateRequirements { it.add(Requirement.MarketingConsent) }
                if (marketingConsentResult.status == Status.Error) {
                    return marketingConsentResult
                }
            }
        }
        val result = processAuthResponse(response.data!!, multiFactorAuthSupported = false)
        return if (result.status != Status.Error) {
            // CorrectEmail is optional, so the completion step can run a second time. Example:
            // linked account with consent present: the first pass returns Authenticated, then this
            // pass saves the data again and returns InProgress because CorrectEmail remains.
            updateRequirements { it.add(Requirement.CorrectEmail) }
        } else {
            result
        }
    }

    // Completes the session once only optional requirements are left pending
    private fun updateRequirements(
        preference: UserPreference? = null,
        block: ((HashSet<Requirement>) -> Unit)? = null
    ): Result {
        var pref = preference
        // The block changes the live set before the gate below, so a caller's additions and
        // removals decide whether completion runs.
        block?.invoke(requirements)

        // Only when no non-optional entries remain does any network work happen; for example,
        // {Migration, CorrectEmail} passes while {VerifyEmail} returns InProgress at once.
        return if (requirements.none { !it.optional }) {
            if (pref == null) {
                // Assumes a token is stored; callers reach this only after a sign-in, sign-up,
                // refresh or token check.
                val response = userRepository.loadUserProfile(userAccessToken!!.accessToken).execute()
                if (response.data == null) {
                    return Result(Status.Error, response.error?.let { AXSSignInError().from(it) })
                }
                pref = response.data
            }
            val response = userRepository.loadLinkedFlashUsers(pref!!).execute()
            if (response.data == null) {
                return Result(Status.Error, response.error?.let { AXSSignInError().from(it) })
            }
            // An account with no linked flash users in a flash-supporting region gains Migration,
            // which turns the final status into InProgress.
            if (response.data!!.isEmpty() && localesRepository.region.isFlashSupported) {
                requirements.add(
                    Requirement.Migration
                )
            }
            // Saving and identity linking run whenever the gate passed, before the status is
            // decided, so they also happen on InProgress results.
            userRepository.saveUserData(pref, response.data!!, userAccessToken!!)
            identityRepository.linkIdentity(pref.userId).execute()
            val status = if (requirements.isEmpty()) {
                Status.Authenticated
            } else {
                Status.InProgress
            }
            // The biometric manager is handed the profile email only when the session is fully
            // authenticated.
            if(status == Status.Authenticated) {
                bioAuthManager.handleCredentialsSignIn(pref.email)
            }
            return Result(status, null)
        } else {
            Result(Status.InProgress, null)
        }
    }

}
