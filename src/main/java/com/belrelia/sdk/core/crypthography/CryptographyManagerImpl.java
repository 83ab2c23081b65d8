/*
 * Builds AES-GCM ciphers bound to named keys in the Android keystore, uses them to turn strings
 * into ciphertext plus IV and back, and stores that pair as JSON through caller-supplied
 * functions. A key is created on first use of its name and reused afterwards, and the keystore
 * allows its use only after user authentication. To encrypt, a caller takes a cipher from
 * getInitializedCipherForEncryption, passes it to encryptData and saves the result. To decrypt, it
 * loads the wrapper, passes its IV to getInitializedCipherForDecryption under the same key name
 * and hands that cipher to decryptData. Checked exceptions escape unwrapped through sneakyThrow.
 */
package com.belrelia.sdk.core.crypthography;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.Unit;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CryptographyManagerImpl implements CryptographyManager {

    private static final String ANDROID_KEYSTORE = "AndroidKeyStore";
    /**
     * GCM is a stream mode with its own authentication tag, so no padding is applied; the key spec
     * below must list the same padding and block mode or the keystore rejects the cipher.
     */
    private static final String ENCRYPTION_PADDING = KeyProperties.ENCRYPTION_PADDING_NONE;
    private static final int KEY_SIZE = 256;
    private static final String ENCRYPTION_BLOCK_MODE = KeyProperties.BLOCK_MODE_GCM;
    private static final String ENCRYPTION_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES;


    private final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Yields the transformation "AES/GCM/NoPadding"; each call returns a fresh, uninitialized
        // Cipher.
        String transformation = ENCRYPTION_ALGORITHM + "/" +
                ENCRYPTION_BLOCK_MODE + "/" +
                ENCRYPTION_PADDING;
        return Cipher.getInstance(transformation);
    }

    /**
     * Looks the key up by alias and returns it if present; otherwise generates a 256-bit AES key
     * under that alias, usable for both encryption and decryption, so a later call with the same
     * name gets the same key.
     */
    private SecretKey getOrCreateSecretKey(String keyName) throws CertificateException, IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException {
        KeyStore androidKeyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        // The Android keystore must be loaded before lookup; it takes no stream, hence null.
        androidKeyStore.load(null);
        Key key = androidKeyStore.getKey(keyName, null);
        if (key != null) {
            return (SecretKey) key;
        } else {
            KeyGenParameterSpec.Builder paramsBuilder = new KeyGenParameterSpec.Builder(
                    keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
            );
            paramsBuilder.setBlockModes(ENCRYPTION_BLOCK_MODE);
            paramsBuilder.setEncryptionPaddings(ENCRYPTION_PADDING);
            paramsBuilder.setKeySize(KEY_SIZE);
            // The keystore permits use of this key only once the user has authenticated, so the
            // ciphers returned below depend on that step before doFinal can succeed.
            paramsBuilder.setUserAuthenticationRequired(true);
            KeyGenParameterSpec keyGenParams = paramsBuilder.build();
            KeyGenerator keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE);
            keyGenerator.init(keyGenParams);
            return keyGenerator.generateKey();

        }
    }

    @Override
    public Cipher getInitializedCipherForEncryption(String keyName) {
        try {
            Cipher cipher = getCipher();
            SecretKey secretKey = getOrCreateSecretKey(keyName);
            // No IV is passed, so the provider generates one during init; encryptData reads it
            // back with getIV after encrypting.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            return cipher;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Cipher getInitializedCipherForDecryption(String keyName, byte[] initializationVector) {
        try {
            Cipher cipher = getCipher();
            SecretKey secretKey = getOrCreateSecretKey(keyName);
            // The IV must be the one saved with the ciphertext, and the 128-bit tag length matches
            // the tag GCM appends on encryption. A different IV or a newly created key makes
            // doFinal fail the tag check.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, initializationVector));
            return cipher;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public CiphertextWrapper encryptData(String plaintext, Cipher cipher) {
        try {
            Charset charset = Charset.forName("UTF-8");
            byte[] plaintextBytes = plaintext.getBytes(charset);
            // The ciphertext carries the 16-byte GCM tag after the encrypted bytes, so "hello" (5
            // UTF-8 bytes) comes out as 21 bytes.
            byte[] ciphertext = cipher.doFinal(plaintextBytes);
            byte[] initializationVector = cipher.getIV();
            return new CiphertextWrapper(ciphertext, initializationVector);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String decryptData(byte[] ciphertext, Cipher cipher) {
        try {
            // Checks the GCM tag and returns only the plaintext bytes, which are decoded with the
            // same UTF-8 charset encryptData used.
            byte[] plaintext = cipher.doFinal(ciphertext);
            Charset charset = Charset.forName("UTF-8");
            return new String(plaintext, charset);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public CiphertextWrapper loadCiphertextWrapper(Function0<String> loader) {
        // The loader supplies JSON previously produced by saveCiphertextWrapper; a null or empty
        // string makes Gson return null rather than a wrapper.
        String ciphertextWrapperJson = loader.invoke();
        return new Gson().fromJson(ciphertextWrapperJson, CryptographyManager.CiphertextWrapper.class);
    }

    @Override
    public void saveCiphertextWrapper(CiphertextWrapper ciphertextWrapper, Function1<? super String, Unit> saver) {
        String ciphertextWrapperJson = new Gson().toJson(ciphertextWrapper);
        // The saver receives the ciphertext and IV as one JSON string, the form
        // loadCiphertextWrapper expects back.
        saver.invoke(ciphertextWrapperJson);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, and T is inferred as an unchecked type at
        // each call site, so the original exception propagates as is. Callers write "throw
        // sneakyThrow(e)" only so the compiler sees the branch end, since this method never
        // returns.
        throw (T) thrown;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
