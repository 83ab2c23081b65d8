/*
 * Assembles a keyset from key templates. Each new key gets fresh key data and a random nonzero
 * 31-bit id not already in the builder, is marked enabled, and is appended to the builder. build
 * then wraps the built keyset in a handle. The methods that read or change the builder lock this
 * instance, matching the GuardedBy annotation.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Collections;

import javax.annotation.concurrent.GuardedBy;

import s9.KeysetHandle;
import s9.LocationStore;

import z9.AnimationExecutor;

/**
 * Builds a keyset by adding keys generated from key templates.
 */
public final class KeysetManager {
    @GuardedBy("this")
    public final Keyset.Builder builder;

    public KeysetManager(Keyset.Builder builder) {
        this.builder = builder;
    }

    /**
     * Draws 4 random bytes and clears the top bit of the first one, giving a value from 1 to
     * 2^31-1; a zero result is redrawn. For example, bytes 0x80 0x00 0x00 0x01 yield 1.
     */
    public static int newRandomId() {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[4];
        int i = 0;
        while (i == 0) {
            random.nextBytes(bytes);
            i = (bytes[0] & 0x7f) << 24
                    | (bytes[1] & 0xff) << 16
                    |
                    (bytes[2] & 0xff) << 8 | (bytes[3] & 0xff);
        }
        return i;
    }

    public static KeysetManager fromKeysetHandle(KeysetHandle handle) {
        return new KeysetManager(handle.keyset.toBuilder());
    }

    @Deprecated
    public synchronized int addKey(AnimationExecutor keyTemplate, boolean asPrimary)
            throws GeneralSecurityException {
        Keyset.Key key = createKey(keyTemplate);
        builder.addKey(key);
        // Without asPrimary, the primary key id is left as it was.
        if (asPrimary) {
            builder.setPrimaryKeyId(key.getKeyId());
        }
        return key.getKeyId();
    }

    public synchronized KeysetHandle build() {
        return KeysetHandle.fromKeyset(builder.build());
    }

    public final synchronized boolean hasKeyId(int id) {
        // Compares against every key currently in the builder, so the cost grows with keyset size.
        for (Keyset.Key key : Collections.unmodifiableList(builder.getKeyList())) {
            if (key.getKeyId() == id) {
                return true;
            }
        }
        return false;
    }

    public final Keyset.Key createKey(AnimationExecutor keyTemplate)
            throws GeneralSecurityException {
        int keyId; 
        // addKey calls this under the same reentrant lock, so the chosen id cannot be taken
        // between the uniqueness check and builder.addKey.
        synchronized (this) {
            KeyData key = LocationStore.newKeyData(keyTemplate);
            synchronized (this) {
                keyId = newRandomId();
                // Redraws until the id differs from every existing id, so duplicate key ids never
                // enter the builder through this path.
                while (hasKeyId(keyId)) {
                    keyId = newRandomId();
                }
            }

            // Templates without a known prefix type get the TINK prefix
            OutputPrefixType prefixType = keyTemplate.getOutputPrefixType();
            if (prefixType == OutputPrefixType.UNKNOWN_PREFIX) {
                prefixType = OutputPrefixType.TINK;
            }
            // A new key always starts out ENABLED, with the prefix type resolved above.
            return Keyset.Key
                    .newBuilder()
                    .setKeyData(key)
                    .setKeyId(keyId)
                    .setStatus(KeyStatusType.ENABLED)
                    .setOutputPrefixType(prefixType)
                    .build();
        }
    }
}
