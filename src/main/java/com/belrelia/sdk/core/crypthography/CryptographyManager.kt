package com.belrelia.sdk.core.crypthography

import javax.crypto.Cipher

/** Encrypts a secret with a key kept in the platform keystore, and keeps the result as JSON. */
interface CryptographyManager {
    fun getInitializedCipherForEncryption(keyName: String): Cipher

    fun getInitializedCipherForDecryption(keyName: String, initializationVector: ByteArray): Cipher

    fun encryptData(plaintext: String, cipher: Cipher): CiphertextWrapper

    fun decryptData(ciphertext: ByteArray, cipher: Cipher): String

    fun loadCiphertextWrapper(loader: () -> String?): CiphertextWrapper?

    fun saveCiphertextWrapper(ciphertextWrapper: CiphertextWrapper, saver: (String) -> Unit)

    /** An encrypted secret and the initialization vector it needs to be read back. */
    class CiphertextWrapper(val ciphertext: ByteArray, val initializationVector: ByteArray)
}
