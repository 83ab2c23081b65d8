package com.belrelia.sdk.core.bioauth.providers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/***
 * Base provider for Biometric authentication
 */
internal interface BioAuthProvider {

    /**
     * The data field is required by its type, so results always carry a value. A failure pairs a
     * placeholder, such as Unit or a null token, with a non-null error.
     */
    data class BioAuthResult<Data>(
        val data: Data,
        val error: Error?
    )

    /***
     * Biometric prompt abstraction errors
     */
    enum class Error {
        /**
         * Unknown error, fortunately, should not be here in normal usage
         */
        Unknown,
        /***
         * Tried sign in while there is no account saved
         */
        NoSavedAccount
    }

    /***
     * Check whether for this implementation of bio auth handler is enabled for current app
     */
    fun isBioAuthEnabled(): Boolean

    /***
     * Save refresh token encrypted
     */
    suspend fun saveRefreshToken(
        fragment: Fragment,
        refreshToken: String,
        subTitle: String
    ): BioAuthResult<Unit?>

    /***
     * Save refresh token encrypted
     */
    suspend fun saveRefreshToken(
        activity: FragmentActivity,
        title: String,
        subTitle: String
    ): BioAuthResult<Unit?>

    /***
     * Try to sign in with biometrics authentication prompt
     * @return Refresh token of previously saved or null if not
     */
    suspend fun signInWithBiometrics(fragment: Fragment): BioAuthResult<String?>

    /***
     * Try to sign in with biometrics authentication prompt
     * @return Refresh token of previously saved or null if not
     */
    suspend fun signInWithBiometrics(activity: FragmentActivity): BioAuthResult<String?>

    /***
     * Get whether platform support bio auth functionality
     */
    val bioAuthSupported: Boolean

    /***
     * Clear save session
     */
    fun clearSavedSession()

    /**
     * The nullable return means callers must handle the case where no email is available.
     */
    fun getLastUsedEmail(): String?
}
