/*
 * Stores typed settings in SharedPreferences, encrypting the values of four keys before writing
 * and decrypting them on read. The salt property is computed eagerly during construction: it
 * reuses a Base64 salt stored in preferences, or creates and saves a new 32-byte one and then
 * moves any values under those four keys from a legacy AES scheme to the salted one. Because of
 * that, building the object can read and commit preferences synchronously, and encrypted reads and
 * writes use that salt afterwards. All getters go through readValue, which turns absent keys and
 * type mismatches into null, and putItems removes a key whenever its value is null.
 */
package com.calreren.sdk.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.calreren.sdk.persistent.JGOSettingKey
import app.util.SecurePrefs
import prng.HashState
import app.settings.SettingValue
import app.settings.Settings2
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Implements Settings2 over the given preferences; context is used only for its package name,
 * which seeds both the legacy and the salted encryption.
 */
class JGOSharedPreferencesSettingsDatabase(
    private val context: Context,
    private val prefs: SharedPreferences,
) : Settings2 {
    /**
     * Runs once while the object is built; a stored salt wins, so the migration below runs only
     * when no salt is present, and on an empty store it finds nothing to migrate and commits an
     * empty edit.
     */
    private val salt: ByteArray = run {
        // read this first so we can migrate over if necessary
        val encodedSalt = prefs.getString(JGOSettingKey.SALT.key, null)?.let { encoded ->
            Base64.decode(encoded, Base64.NO_WRAP)
        }
        if (encodedSalt != null) {
            return@run encodedSalt
        }
        // A new salt is 32 random bytes, stored as Base64 without line wraps so the decode above
        // reads it back unchanged.
        val random = SecureRandom()
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        val encoded = Base64.encodeToString(bytes, Base64.NO_WRAP)
        prefs.edit()
            .putString(JGOSettingKey.SALT.key, encoded)
            .commit()

        // after we've saved the new salt, re-encrypt everything
        val pkgName = context.packageName
        // The legacy seed is the package name's MD5 digest in lowercase hex; a missing MD5
        // provider makes construction throw a RuntimeException.
        val digest = try {
            MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
        digest.update(pkgName.toByteArray(Charsets.UTF_8))
        val hexString = StringBuilder()
        for (b in digest.digest()) {
            // Masking with 0xff keeps each byte unsigned, so byte -1 prints as ff rather than
            // ffffffff; the 16 digest bytes give a 32-character seed.
            hexString.append(String.format(Locale.US, "%02x", b.toInt() and 0xff))
        }
        val seed = hexString.toString()

        // Collects the re-encrypted values and writes them in one commit after the loop; they are
        // encrypted with bytes rather than the salt property, which is not assigned until this
        // block returns.
        val items = mutableMapOf<JGOSettingKey, SettingValue>()
        arrayOf(
            JGOSettingKey.PREVIEWDATA_APIKEY,
            JGOSettingKey.PREVIEWDATA_CONSOLEKEY,
            JGOSettingKey.PLAYER_ID,
            JGOSettingKey.SESSION_KEY,
        ).forEach { key ->
            readValue(SharedPreferences::getString, key.key, null)?.let { cipherText ->
                // decrypt using the old (legacy) method

                // the legacy AES key is the first 16 bytes of a SHA1PRNG stream seeded with the seed's bytes
                val seedBytes = seed.toByteArray(Charsets.UTF_8)
                val prng = HashState()
                // State 2 is set after output has been drawn; copies 0..4 are then restored into
                // words 82..86 before more seed is absorbed, and state 1 marks the stream as
                // seeded but not yet finalized.
                if (prng.state == 2) {
                    System.arraycopy(prng.copies, 0, prng.words, 82, 5)
                }
                prng.state = 1
                // Seed bytes are packed big-endian into 32-bit words; words[81] keeps the running
                // byte count modulo 64, from which the current word index and the byte position
                // inside it are taken.
                if (seedBytes.isNotEmpty()) {
                    val words = prng.words
                    val lastIndex = seedBytes.size - 1
                    val byteCount = words[81]
                    var wordIndex = byteCount shr 2
                    var byteOffset = byteCount and 3
                    // Example: a count of 0 plus 32 seed bytes becomes 32; a count of 40 plus 32
                    // bytes becomes 72 and 0x3f, which is 8.
                    words[81] = (byteCount + lastIndex + 1) and 0x3f
                    var i = 0
                    if (byteOffset != 0) {
                        // fill up the partially used word first
                        while (i <= lastIndex && byteOffset < 4) {
                            // Byte position 1 shifts by (3 - 1) * 8 = 16, so each new byte lands
                            // just below those already in the word.
                            words[wordIndex] = ((seedBytes[i].toInt() and 0xff) shl ((3 - byteOffset) shl 3)) or
                                words[wordIndex]
                            byteOffset++
                            i++
                        }
                        // When a word fills up and the index reaches 16, the 16-word block is
                        // hashed and filling restarts at word 0.
                        if (byteOffset == 4) {
                            wordIndex++
                            if (wordIndex == 16) {
                                HashState.computeHash(words)
                                wordIndex = 0
                            }
                        }
                    }
                    if (i <= lastIndex) {
                        // Example: 32 bytes left give 8 whole words and no trailing bytes.
                        val wholeWords = (lastIndex - i + 1) shr 2
                        for (k in 0 until wholeWords) {
                            words[wordIndex] = ((seedBytes[i].toInt() and 0xff) shl 24) or
                                ((seedBytes[i + 1].toInt() and 0xff) shl 16) or
                                ((seedBytes[i + 2].toInt() and 0xff) shl 8) or
                                (seedBytes[i + 3].toInt() and 0xff)
                            i += 4
                            wordIndex++
                            if (wordIndex >= 16) {
                                HashState.computeHash(words)
                                wordIndex = 0
                            }
                        }
                        // One to three leftover bytes go into the top of a fresh word, e.g. 2
                        // bytes fill bits 31..16 and leave the low half zero; the word is
                        // assigned, not ORed.
                        val remaining = lastIndex - i + 1
                        if (remaining != 0) {
                            var word = (seedBytes[i].toInt() and 0xff) shl 24
                            if (remaining != 1) {
                                word = word or ((seedBytes[i + 1].toInt() and 0xff) shl 16)
                                if (remaining != 2) {
                                    word = word or ((seedBytes[i + 2].toInt() and 0xff) shl 8)
                                }
                            }
                            words[wordIndex] = word
                        }
                    }
                    // seedLength keeps the full byte total, not reduced modulo 64, and supplies
                    // the bit length written when the stream is finalized.
                    prng.seedLength += seedBytes.size.toLong()
                }

                // Draws 16 key bytes: first any unread bytes left in the 20-byte output buffer,
                // then fresh blocks until 16 are filled.
                val keyBytes = ByteArray(16)
                synchronized(prng) {
                    val words = prng.words
                    // hashIndex is the first word after the buffered bytes, rounded up, e.g. a
                    // count of 32 gives (32 + 7) shr 2 = 9, and a count of 0 gives 0.
                    val hashIndex = if (words[81] == 0) 0 else (words[81] + 7) shr 2
                    val state = prng.state
                    if (state == 0) {
                        throw IllegalStateException("No seed supplied!")
                    }
                    if (state == 1) {
                        // On the first draw after seeding, words 82..86 are saved to copies 0..4
                        // and words from hashIndex + 3 through 17 are cleared before the bit
                        // length is stored.
                        System.arraycopy(words, 82, prng.copies, 0, 5)
                        for (index in hashIndex + 3 until 18) {
                            prng.words[index] = 0
                        }
                        // The bit length is seedLength * 8 + 64, e.g. 32 seed bytes give 320;
                        // below a count of 48 it goes into words 14 and 15, otherwise into copies
                        // 19 and 20, which belong to the second block hashed in the loop.
                        val bitLength = (prng.seedLength shl 3) + 64L
                        if (prng.words[81] < 48) {
                            prng.words[14] = (bitLength ushr 32).toInt()
                            prng.words[15] = bitLength.toInt()
                        } else {
                            prng.copies[19] = (bitLength ushr 32).toInt()
                            prng.copies[20] = bitLength.toInt()
                        }
                        // outputIndex 20 marks the output buffer as empty, so the first draw takes
                        // no stale bytes.
                        prng.outputIndex = 20
                    }
                    prng.state = 2
                    val startIndex = prng.outputIndex
                    // Unread bytes are 20 - outputIndex, capped at the 16 still needed.
                    var available = 20 - startIndex
                    if (available >= 16) {
                        available = 16
                    }
                    var filled: Int
                    if (available > 0) {
                        System.arraycopy(prng.output, startIndex, keyBytes, 0, available)
                        prng.outputIndex += available
                        filled = available
                    } else {
                        filled = 0
                    }
                    if (filled < 16) {
                        val byteOffset = prng.words[81] and 3
                        // Each pass writes the counter and an endFlags value after the buffered
                        // bytes, hashes, turns words 82..86 into 20 output bytes and takes up to
                        // 16 - filled of them; the counter then advances so the next pass yields a
                        // different block.
                        do {
                            // A word-aligned count puts the counter halves and endFlags[0] into
                            // three whole words; otherwise the shift and mask tables split the
                            // counter across the partly filled word.
                            if (byteOffset == 0) {
                                val current = prng.words
                                val counter = prng.counter
                                current[hashIndex] = (counter ushr 32).toInt()
                                current[hashIndex + 1] = counter.toInt()
                                current[hashIndex + 2] = HashState.endFlags[0]
                            } else {
                                val current = prng.words
                                val previous = current[hashIndex]
                                val counter = prng.counter
                                val shifted = counter ushr HashState.rightShift1[byteOffset]
                                current[hashIndex] = previous or (HashState.masks[byteOffset].toLong() and shifted).toInt()
                                current[hashIndex + 1] = (counter ushr HashState.rightShift2[byteOffset]).toInt()
                                current[hashIndex + 2] =
                                    ((counter shl HashState.leftShift[byteOffset]) or HashState.endFlags[byteOffset].toLong()).toInt()
                            }
                            val current = prng.words
                            // Above a count of 48 the data spans two blocks: words 16 and 17 move
                            // into copies 5 and 6, and after the first hash the block in copies
                            // 5..20 is hashed in place of words 0..15, which are parked at copies
                            // 21 and put back afterwards.
                            if (current[81] > 48) {
                                prng.copies[5] = current[16]
                                prng.copies[6] = current[17]
                            }
                            HashState.computeHash(current)
                            if (prng.words[81] > 48) {
                                System.arraycopy(prng.words, 0, prng.copies, 21, 16)
                                System.arraycopy(prng.copies, 5, prng.words, 0, 16)
                                HashState.computeHash(prng.words)
                                System.arraycopy(prng.copies, 21, prng.words, 0, 16)
                            }
                            prng.counter += 1L
                            var outputOffset = 0
                            for (index in 0 until 5) {
                                val word = prng.words[index + 82]
                                val output = prng.output
                                // Big-endian: a word 0x01020304 becomes bytes 1, 2, 3, 4.
                                output[outputOffset] = (word ushr 24).toByte()
                                output[outputOffset + 1] = (word ushr 16).toByte()
                                output[outputOffset + 2] = (word ushr 8).toByte()
                                output[outputOffset + 3] = word.toByte()
                                outputOffset += 4
                            }
                            prng.outputIndex = 0
                            // Takes min(16 - filled, 20) bytes; with filled 0 that is 16, so one
                            // pass ends the loop and leaves outputIndex at 16.
                            var count = 16 - filled
                            if (20 < count) {
                                count = 20
                            }
                            if (count > 0) {
                                System.arraycopy(prng.output, 0, keyBytes, filled, count)
                                filled += count
                                prng.outputIndex += count
                            }
                        } while (filled < 16)
                    }
                }

                // A 16-byte key gives AES-128, and Cipher.getInstance("AES") uses the provider's
                // default mode and padding.
                val spec = SecretKeySpec(keyBytes, "AES")
                // Bad hex, a wrong key or bad padding throws and the value becomes empty; encrypt
                // returns null for an empty string, so such a key is removed in the commit below.
                val cleartext = try {
                    // Ciphertext is hex text with two characters per byte, e.g. "0aff" gives bytes
                    // 10 and -1; an odd trailing character is dropped.
                    val encrypted = ByteArray(cipherText.length / 2)
                    for (index in encrypted.indices) {
                        encrypted[index] = cipherText.substring(index * 2, index * 2 + 2).toInt(16).toByte()
                    }
                    val cipher = Cipher.getInstance("AES")
                    cipher.init(Cipher.DECRYPT_MODE, spec)
                    String(cipher.doFinal(encrypted), Charsets.UTF_8)
                } catch (e: Exception) {
                    ""
                }

                // encrypt using the new random salt
                items[key] = SettingValue.StringValue(
                    encrypt(salt = bytes, cleartext = cleartext),
                )
            }
        }
        val editor = prefs.edit()
        for ((key, value) in items) {
            // The cast always succeeds because only StringValue entries are put into items.
            val text = (value as SettingValue.StringValue).value
            if (text != null) {
                editor.putString(key.key, text)
            } else {
                editor.remove(key.key)
            }
        }
        editor.commit()
        // The new bytes become the salt for all later encrypted reads and writes.
        bytes
    }

    /**
     * The default passed to each typed reader is never returned, because readValue checks contains
     * first; a missing key or a value of another type yields null.
     */
    override fun getInt(key: JGOSettingKey): Int? =
        readValue(SharedPreferences::getInt, key.key, 0)

    override fun getLong(key: JGOSettingKey): Long? =
        readValue(SharedPreferences::getLong, key.key, 0L)

    override fun getBoolean(key: JGOSettingKey): Boolean? =
        readValue(SharedPreferences::getBoolean, key.key, false)

    /**
     * For encrypted keys a blank stored value reads as null and one that fails to decrypt reads as
     * an empty string; other keys return the stored string unchanged.
     */
    override fun getString(key: JGOSettingKey): String? {
        val cipherText = readValue(SharedPreferences::getString, key.key, null)
        if (cipherText != null) {
            return if (key in encryptedKeys) {
                if (cipherText.isNotBlank()) {
                    val packageName = context.packageName
                    // The seed is rebuilt from the package name on every read and combined with
                    // the salt fixed at construction.
                    val seed = SecurePrefs.md5Hex(packageName)
                    var cleartext = ""
                    try {
                        cleartext = SecurePrefs.decryptHex(
                            seed, salt,
                            cipherText,
                        )
                    } catch (e: Exception) {
                        // values that cannot be decrypted are read as empty
                    }
                    cleartext
                } else {
                    null
                }
            } else {
                cipherText
            }
        } else {
            return null
        }
    }

    override fun getFloat(key: JGOSettingKey): Float? =
        readValue(SharedPreferences::getFloat, key.key, Float.NaN)

    /**
     * Lint's ApplySharedPref warning is silenced because commit writes all items in one
     * synchronous edit.
     */
    @SuppressLint("ApplySharedPref")
    override fun putItems(items: Map<JGOSettingKey, SettingValue>) {
        // Each value's type selects the matching put, and a null value removes the key instead of
        // storing a placeholder.
        val editor = prefs.edit()
        for ((key, value) in items) {
            when (value) {
                is SettingValue.BoolValue -> if (value.value != null) {
                    editor.putBoolean(key.key, value.value!!)
                } else {
                    editor.remove(key.key)
                }

                is SettingValue.FloatValue -> if (value.value != null) {
                    editor.putFloat(key.key, value.value!!)
                } else {
                    editor.remove(key.key)
                }

                is SettingValue.StringValue -> {
                    if (value.value != null) {
                        // encrypt returns null for an empty string, and putString with null acts
                        // as remove, so an empty value under an encrypted key is deleted; an
                        // encryption failure stores an empty string, which getString later reads
                        // as null because it is blank.
                        val finalValue = if (key in encryptedKeys) {
                            encrypt(salt, value.value)
                        } else {
                            value.value!!
                        }
                        editor.putString(key.key, finalValue)
                    } else {
                        editor.remove(key.key)
                    }
                }

                is SettingValue.LongValue -> if (value.value != null) {
                    editor.putLong(key.key, value.value!!)
                } else {
                    editor.remove(key.key)
                }

                is SettingValue.IntValue -> if (value.value != null) {
                    editor.putInt(key.key, value.value!!)
                } else {
                    editor.remove(key.key)
                }
            }
        }
        editor.commit()
    }

    /**
     * Returns null for null or empty input, an empty string if encryption throws, otherwise the
     * hex from encryptToHex; salt is a parameter so the constructor can pass its new bytes before
     * the property is set.
     */
    private fun encrypt(salt: ByteArray, cleartext: String?): String? {
        if (cleartext.isNullOrEmpty()) {
            return null
        }
        val packageName = context.packageName
        val seed = SecurePrefs.md5Hex(packageName)
        var encrypted = ""
        try {
            encrypted = SecurePrefs.encryptToHex(
                seed, salt,
                cleartext,
            )
        } catch (e: Exception) {
            // values that cannot be encrypted are stored as empty
        }
        return encrypted
    }

    /**
     * Yields null when the key is absent or holds another type, since the typed SharedPreferences
     * getters throw ClassCastException on a type mismatch.
     */
    private fun <T> readValue(
        reader: (SharedPreferences, String, T) -> T,
        key: String,
        defaultValue: T,
    ): T? = if (prefs.contains(key)) {
        try {
            reader(prefs, key, defaultValue)
        } catch (e: ClassCastException) {
            null
        }
    } else {
        null
    }

    companion object {
        /**
         * The constructor's migration walks its own array of these same four keys, so a key added
         * here is migrated only if it is added there as well.
         */
        private val encryptedKeys: Set<JGOSettingKey> = setOf(
            JGOSettingKey.PREVIEWDATA_APIKEY,
            JGOSettingKey.PREVIEWDATA_CONSOLEKEY,
            JGOSettingKey.PLAYER_ID,
            JGOSettingKey.SESSION_KEY,
        )
    }
}
