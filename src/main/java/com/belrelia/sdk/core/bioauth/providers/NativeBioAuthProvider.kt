package com.belrelia.sdk.core.bioauth.providers

import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.b_2
import com.belrelia.sdk.core.R
import com.belrelia.sdk.core.cache.CacheManager
import com.belrelia.sdk.core.crypthography.CryptographyManager
import java.util.concurrent.Executor
import javax.crypto.Cipher
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope
import l.c_2
import l.e_2
import l.p_2
import l.q_2

internal class NativeBioAuthProvider(
    private val context: Context,
    private val cache: () -> CacheManager,
    private val cryptographyManager: CryptographyManager
) : BioAuthProvider {

    private val manager = p_2(p_2.c_2(context))

    override fun getBioAuthSupported(): Boolean {
        return when (manager.a(BIO_AUTH_TYPES)) {
            // Results 0 and -1 both count as supported. Any other result reports unsupported.
            0, -1 -> true
            else -> false
        }
    }

    override fun isBioAuthEnabled(): Boolean {
        val lastUsedEmail = cache.invoke().lastSignedInUserEmail
        // Both values must be non-blank. An email without a stored token does not count as
        // enabled.
        return !lastUsedEmail.isNullOrBlank()
                && !cache.invoke().lastSignedInUserToken.isNullOrBlank()
    }

    override fun getLastUsedEmail() = cache.invoke().lastSignedInUserEmail

    override suspend fun saveRefreshToken(
        activity: FragmentActivity,
        email: String,
        token: String
    ) = saveRefreshToken(
        email,
        token
    ) { executor, authCallback -> q_2(activity, executor, authCallback) }

    override suspend fun saveRefreshToken(
        fragment: Fragment,
        email: String,
        token: String
    ) = saveRefreshToken(
        email,
        token
    ) { executor, authCallback -> q_2(fragment, executor, authCallback) }

    override suspend fun signInWithBiometrics(activity: FragmentActivity) =
        signInWithBiometrics { executor, authCallback -> q_2(activity, executor, authCallback) }

    override suspend fun signInWithBiometrics(fragment: Fragment) =
        signInWithBiometrics { executor, authCallback -> q_2(fragment, executor, authCallback) }

    /**
     * Clearing either field is enough to make isBioAuthEnabled false. The key under
     * SECRET_KEY_NAME is left as is.
     */
    override fun clearSavedSession() {
        cache.invoke().lastSignedInUserEmail = null
        cache.invoke().lastSignedInUserToken = null
    }

    suspend fun saveRefreshToken(
        email: String,
        token: String,
        promptBuilder: (Executor, q_2.a_2) -> q_2
    ): BioAuthProvider.BioAuthResult<Unit> {
        // Initialise the encryption Cipher
        val cipher =
            cryptographyManager.getInitializedCipherForEncryption(SECRET_KEY_NAME)
        // Display the Biometrics Prompt to authenticate the user
        val cryptographyResult: AuthResWrapper = signInWithBiometricsInternal(
            email,
            cipher,
            promptBuilder
        )
        // res is null when the prompt ended in onAuthenticationError. The error text is dropped
        // and Error.Unknown is returned without storing anything.
        val authenticatedCryptoObject: q_2.b_2? = cryptographyResult.res
        // Encrypt the token and save it securely.
        return authenticatedCryptoObject?.let { saveRefreshToken(token, it) }?.run {
            // The email is written only after the encrypted token was stored, so isBioAuthEnabled
            // never sees a new email without a token from this path. A failed save leaves any
            // earlier email in place.
            cache.invoke().lastSignedInUserEmail = email
            return@run BioAuthProvider.BioAuthResult(Unit, null)
        } ?: BioAuthProvider.BioAuthResult(null, BioAuthProvider.Error.Unknown)
    }

    suspend fun signInWithBiometrics(
        promptBuilder: (Executor, q_2.a_2) -> q_2
    ): BioAuthProvider.BioAuthResult<String> {
        // Decryption needs the IV saved with the ciphertext. A missing wrapper, IV or email all
        // report NoSavedAccount without showing a prompt.
        val savedCipherTextWrapper = getCiphertextWrapper()
        val savedIV = savedCipherTextWrapper?.initializationVector
        val cipher =
            if (savedCipherTextWrapper != null && savedIV != null) cryptographyManager.getInitializedCipherForDecryption(
                SECRET_KEY_NAME,
                savedIV
            ) else null
        val email = cache.invoke().lastSignedInUserEmail
        return if (cipher != null && email != null) {
            // Display the BiometricsPrompt to authenticate the user
            val cryptoObject = signInWithBiometricsInternal(email, cipher, promptBuilder)
            // Now that the user is authenticated, decrypt the saved token
            // with the cipher of the resulting CryptoObject
            val originalString = cryptoObject.res?.let { getRefreshToken(it) }
            // A null token means the stored wrapper or the result's cipher was missing, or
            // decryption returned null. This is reported as Error.Unknown, not NoSavedAccount.
            originalString?.let { BioAuthProvider.BioAuthResult(it, null) }
                ?: BioAuthProvider.BioAuthResult(null, BioAuthProvider.Error.Unknown)
        } else {
            // No saved / viable account present, send back an error
            BioAuthProvider.BioAuthResult(null, BioAuthProvider.Error.NoSavedAccount)
        }
    }

    suspend fun signInWithBiometricsInternal(
        email: String,
        cipher: Cipher,
        promptBuilder: (Executor, q_2.a_2) -> q_2
    ): AuthResWrapper {
        return coroutineScope {
            // Only onAuthenticationError and onAuthenticationSucceeded resume this continuation,
            // so a rejected attempt leaves the prompt up and the call suspended. Exceptions thrown
            // in this block reach the caller directly and are not turned into a BioAuthResult.
            suspendCoroutine<AuthResWrapper> { continuation ->
                val title = context.getString(R.string.axs_shared_bioauth_title, email)
                val subTitle = context.getString(R.string.axs_shared_bioauth_subtitle)
                val negativeButtonText = context.getString(R.string.axs_shared_bioauth_cancel)

                // Validate and build the prompt info
                if (TextUtils.isEmpty(title)) {
                    throw IllegalArgumentException("Title must be set and non-empty.")
                }
                if (!c_2.c(BIO_AUTH_TYPES)) {
                    throw IllegalArgumentException(
                        "Authenticator combination is unsupported on API ${Build.VERSION.SDK_INT}: BIOMETRIC_STRONG"
                    )
                }
                val isDeviceCredentialAllowed = c_2.b(BIO_AUTH_TYPES)
                // A negative button text is required exactly when device credential is not
                // allowed, and forbidden when it is.
                if (TextUtils.isEmpty(negativeButtonText) && !isDeviceCredentialAllowed) {
                    throw IllegalArgumentException("Negative text must be set and non-empty.")
                }
                if (!TextUtils.isEmpty(negativeButtonText) && isDeviceCredentialAllowed) {
                    throw IllegalArgumentException(
                        "Negative text must not be set if device credential authentication is allowed."
                    )
                }
                val promptInfo = q_2.d_2(
                    title,
                    subTitle,
                    null,
                    negativeButtonText,
                    false,
                    false,
                    BIO_AUTH_TYPES
                )
                val authenticationCallback =
                    object : q_2.a_2() {
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                            continuation.resume(AuthResWrapper(null, errString.toString()))
                        }

                        override fun onAuthenticationSucceeded(result: q_2.b_2) {
                            super.onAuthenticationSucceeded(result)
                            continuation.resume(AuthResWrapper(result, null))
                        }
                    }
                // Authentication callbacks, and so the resume, run on the main thread.
                val executor = context.mainExecutor
                val biometricPrompt = promptBuilder.invoke(
                    executor,
                    authenticationCallback
                )

                val cryptoObject = q_2.c_2(cipher)

                val authenticators: Int = c_2.a(promptInfo, cryptoObject)
                if ((authenticators and 0xFF) == 255) {
                    throw IllegalArgumentException(
                        "Crypto-based authentication is not supported for Class 2 (Weak) "
                                + "biometrics."
                    )
                }

                // Below API 30, an authenticator set that includes device credential cannot be
                // combined with a crypto object.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && c_2.b(authenticators)) {
                    throw IllegalArgumentException(
                        "Crypto-based authentication is not supported for device credential prior"
                                + " to API 30."
                    )
                }

                val fragmentManager = biometricPrompt.a
                // When fragmentManager is null or V() returns true, no prompt is shown and nothing
                // resumes the continuation.
                if (fragmentManager != null && !fragmentManager.V()) {
                    // Reuse the prompt fragment if it is already attached, otherwise add it
                    var biometricFragment = fragmentManager.J(
                        "androidx.biometric.BiometricFragment"
                    ) as e_2?
                    if (biometricFragment == null) {
                        biometricFragment = e_2()
                        val transaction = b_2(fragmentManager)
                        transaction.f(
                            0, biometricFragment, "androidx.biometric.BiometricFragment",
                            1
                        )
                        transaction.e()
                        fragmentManager.F()
                    }

                    // If the fragment has no activity yet, the prompt is not started and the
                    // continuation stays suspended.
                    val context = biometricFragment.activity
                    if (context != null) {
                        // Hand the prompt info and crypto object over to the fragment
                        biometricFragment.b.c = promptInfo
                        c_2.a(promptInfo, cryptoObject)
                        biometricFragment.b.d = cryptoObject

                        var deviceCredentialText: String? = null
                        if (biometricFragment.c()) {
                            deviceCredentialText = biometricFragment.getString(
                                androidx.biometric.R.string.confirm_device_credential_password
                            )
                        }
                        biometricFragment.b.h = deviceCredentialText

                        if (biometricFragment.c()
                            && p_2(
                                p_2.c_2(
                                    context
                                )
                            ).a(255)
                            != 0
                        ) {
                            biometricFragment.b.k = true
                            biometricFragment.e()
                        } else if (biometricFragment.b.m) {
                            biometricFragment.a.postDelayed(
                                e_2.g_2(biometricFragment),
                                600L /* delay */
                            )
                        } else {
                            biometricFragment.i()
                        }
                    }
                }
            }
        }
    }

    /**
     * Yields null when the authenticated result carries no cipher. The caller then returns
     * Error.Unknown.
     */
    private fun saveRefreshToken(refreshToken: String, b: q_2.b_2) =
        b.a?.b?.let { cipher ->
            val encryptedData = cryptographyManager.encryptData(refreshToken, cipher)
            // lastSignedInUserToken holds the saved ciphertext wrapper, not the plain refresh
            // token.
            cryptographyManager.saveCiphertextWrapper(encryptedData) {
                cache.invoke().lastSignedInUserToken = it
            }
        }

    private fun getRefreshToken(result: q_2.b_2): String? {
        return getCiphertextWrapper()?.let { ciphertextWrapper ->
            result.a?.b?.let { cipher -> cryptographyManager.decryptData(ciphertextWrapper.ciphertext, cipher) }
        }
    }

    /**
     * Reads the same cache field that saveRefreshToken writes, so clearing that field makes this
     * return whatever loadCiphertextWrapper gives for null.
     */
    private fun getCiphertextWrapper() =
        cryptographyManager.loadCiphertextWrapper { cache.invoke().lastSignedInUserToken }

    data class AuthResWrapper(val res: q_2.b_2?, val error: String?)

    companion object {
        /**
         * Encryption and decryption use this one alias. Changing it makes every stored token
         * undecryptable.
         */
        private const val SECRET_KEY_NAME = "axs_bio_secret_key"
        // BIOMETRIC_STRONG
        private const val BIO_AUTH_TYPES = 15
    }
}
