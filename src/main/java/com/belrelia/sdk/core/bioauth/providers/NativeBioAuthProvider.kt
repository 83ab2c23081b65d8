/*
 * Keeps a refresh token encrypted under a key that only a biometric prompt can unlock, and reads
 * it back after a later prompt. The public activity and fragment overloads wrap their host in a
 * prompt-building lambda and pass it to the email/token versions. Those versions get a cipher from
 * CryptographyManager, and signInWithBiometricsInternal suspends until the prompt reports back.
 * The authenticated cipher then encrypts or decrypts the token. The cache's lastSignedInUserEmail
 * and lastSignedInUserToken are the shared state, so saveRefreshToken must succeed before
 * signInWithBiometrics can find a saved account.
 */
package com.belrelia.sdk.core.bioauth.providers

import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belrelia.sdk.core.R
import com.belrelia.sdk.core.cache.CacheManager
import com.belrelia.sdk.core.crypthography.CryptographyManager
import java.util.concurrent.Executor
import javax.crypto.Cipher
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt

/**
 * cache is a function that is invoked again on every access, so each read or write goes to
 * whatever CacheManager it returns at that moment.
 */
internal class NativeBioAuthProvider(
    private val context: Context,
    private val cache: () -> CacheManager,
    private val cryptographyManager: CryptographyManager
) : BioAuthProvider {

    private val manager = BiometricManager.from(context)

    override val bioAuthSupported: Boolean
        get() = when (manager.canAuthenticate(BIO_AUTH_TYPES)) {
            // In BiometricManager, 0 means success and -1 means the status is unknown. Every other
            // code, such as no hardware or nothing enrolled, reports biometrics as unsupported.
            0, -1 -> true
            else -> false
        }

    /**
     * True only when both the email and the stored token are non-blank. After clearSavedSession
     * blanks both, this returns false.
     */
    override fun isBioAuthEnabled(): Boolean {
        val lastUsedEmail = cache.invoke().lastSignedInUserEmail
        return !lastUsedEmail.isNullOrBlank()
                && !cache.invoke().lastSignedInUserToken.isNullOrBlank()
    }

    override fun getLastUsedEmail() = cache.invoke().lastSignedInUserEmail

    /**
     * These overloads differ only in whether the prompt is attached to an activity or to a
     * fragment.
     */
    override suspend fun saveRefreshToken(
        activity: FragmentActivity,
        email: String,
        token: String
    ) = saveRefreshToken(
        email,
        token
    ) { executor, authCallback -> BiometricPrompt(activity, executor, authCallback) }

    override suspend fun saveRefreshToken(
        fragment: Fragment,
        email: String,
        token: String
    ) = saveRefreshToken(
        email,
        token
    ) { executor, authCallback -> BiometricPrompt(fragment, executor, authCallback) }

    override suspend fun signInWithBiometrics(activity: FragmentActivity) =
        signInWithBiometrics { executor, authCallback -> BiometricPrompt(activity, executor, authCallback) }

    override suspend fun signInWithBiometrics(fragment: Fragment) =
        signInWithBiometrics { executor, authCallback -> BiometricPrompt(fragment, executor, authCallback) }

    override fun clearSavedSession() {
        cache.invoke().lastSignedInUserEmail = ""
        cache.invoke().lastSignedInUserToken = ""
    }

    /**
     * The encryption cipher is built before the prompt because the CryptoObject must carry it. The
     * email is stored only after the token is encrypted and saved. If the prompt errors, the error
     * text is dropped, Unknown is returned and the email stays unchanged.
     */
    suspend fun saveRefreshToken(
        email: String,
        token: String,
        promptBuilder: (Executor, BiometricPrompt.AuthenticationCallback) -> BiometricPrompt
    ): BioAuthProvider.BioAuthResult<Unit?> {
        // Initialise the encryption Cipher
        val cipher =
            cryptographyManager.getInitializedCipherForEncryption(SECRET_KEY_NAME)
        // Display the Biometrics Prompt to authenticate the user
        val cryptographyResult: AuthResWrapper = signInWithBiometricsInternal(
            email,
            cipher,
            promptBuilder
        )
        val authenticatedCryptoObject: BiometricPrompt.AuthenticationResult? = cryptographyResult.res
        // Encrypt the token and save it securely.
        return authenticatedCryptoObject?.let { saveRefreshToken(token, it) }?.run {
            cache.invoke().lastSignedInUserEmail = email
            return@run BioAuthProvider.BioAuthResult(Unit, null)
        } ?: BioAuthProvider.BioAuthResult(null, BioAuthProvider.Error.Unknown)
    }

    suspend fun signInWithBiometrics(
        promptBuilder: (Executor, BiometricPrompt.AuthenticationCallback) -> BiometricPrompt
    ): BioAuthProvider.BioAuthResult<String?> {
        // The initialization vector saved with the ciphertext is needed to start the decryption
        // cipher. Without a saved wrapper or IV, NoSavedAccount is returned and no prompt is
        // shown.
        val savedCipherTextWrapper = getCiphertextWrapper()
        val savedIV = savedCipherTextWrapper?.initializationVector
        val cipher =
            if (savedCipherTextWrapper != null && savedIV != null) cryptographyManager.getInitializedCipherForDecryption(
                SECRET_KEY_NAME,
                savedIV
            ) else null
        val email = cache.invoke().lastSignedInUserEmail
        // Only null is rejected here, so a blank email still shows a prompt.
        return if (cipher != null && email != null) {
            // Display the BiometricsPrompt to authenticate the user
            val cryptoObject = signInWithBiometricsInternal(email, cipher, promptBuilder)
            // Now that the user is authenticated, decrypt the saved token
            // with the cipher of the resulting CryptoObject
            val originalString = cryptoObject.res?.let { getRefreshToken(it) }
            // Unknown covers both a cancelled or failed prompt and a decryption that yields null.
            originalString?.let { BioAuthProvider.BioAuthResult(it, null) }
                ?: BioAuthProvider.BioAuthResult(null, BioAuthProvider.Error.Unknown)
        } else {
            // No saved / viable account present, send back an error
            BioAuthProvider.BioAuthResult(null, BioAuthProvider.Error.NoSavedAccount)
        }
    }

    /**
     * Suspends until the callback resumes it. onAuthenticationFailed is not overridden, so a
     * single rejected fingerprint leaves the prompt open and the coroutine waiting.
     */
    suspend fun signInWithBiometricsInternal(
        email: String,
        cipher: Cipher,
        promptBuilder: (Executor, BiometricPrompt.AuthenticationCallback) -> BiometricPrompt
    ): AuthResWrapper {
        return coroutineScope {
            suspendCoroutine<AuthResWrapper> { continuation ->
                val title = context.getString(R.string.axs_shared_bioauth_title, email)
                val subTitle = context.getString(R.string.axs_shared_bioauth_subtitle)
                val negativeButtonText = context.getString(R.string.axs_shared_bioauth_cancel)

                // PromptInfo.Builder checks the title, the negative text and the authenticators.
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(title)
                    .setSubtitle(subTitle)
                    .setNegativeButtonText(negativeButtonText)
                    .setConfirmationRequired(false)
                    .setAllowedAuthenticators(BIO_AUTH_TYPES)
                    .build()
                val authenticationCallback =
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                            continuation.resume(AuthResWrapper(null, errString.toString()))
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            continuation.resume(AuthResWrapper(result, null))
                        }
                    }
                // Context.getMainExecutor needs API level 28, and the callbacks run on the main
                // thread.
                val executor = context.mainExecutor
                val biometricPrompt = promptBuilder.invoke(
                    executor,
                    authenticationCallback
                )

                // Wrapping the cipher in a CryptoObject lets the key be used only after a
                // successful authentication. The same cipher comes back in the result's
                // cryptoObject.
                biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
            }
        }
    }

    /**
     * Returns null when the result carries no cipher. Otherwise it returns whatever
     * saveCiphertextWrapper returns, after that call has handed the stored form to
     * lastSignedInUserToken.
     */
    private fun saveRefreshToken(refreshToken: String, b: BiometricPrompt.AuthenticationResult) =
        b.cryptoObject?.cipher?.let { cipher ->
            val encryptedData = cryptographyManager.encryptData(refreshToken, cipher)
            cryptographyManager.saveCiphertextWrapper(encryptedData) {
                cache.invoke().lastSignedInUserToken = it
            }
        }

    /**
     * Reloads the ciphertext from the cache and decrypts it with the cipher that the prompt
     * unlocked. A missing wrapper or cipher gives null.
     */
    private fun getRefreshToken(result: BiometricPrompt.AuthenticationResult): String? {
        return getCiphertextWrapper()?.let { ciphertextWrapper ->
            result.cryptoObject?.cipher?.let { cipher -> cryptographyManager.decryptData(ciphertextWrapper.ciphertext, cipher) }
        }
    }

    private fun getCiphertextWrapper() =
        cryptographyManager.loadCiphertextWrapper { cache.invoke().lastSignedInUserToken }

    /**
     * On error, res is null and error holds the prompt's message. On success, error is null.
     */
    data class AuthResWrapper(val res: BiometricPrompt.AuthenticationResult?, val error: String?)

    companion object {
        /**
         * Encryption and decryption must use the same key name, or the saved token cannot be
         * decrypted.
         */
        private const val SECRET_KEY_NAME = "axs_bio_secret_key"
        // BIOMETRIC_STRONG
        private const val BIO_AUTH_TYPES = 15
    }
}
