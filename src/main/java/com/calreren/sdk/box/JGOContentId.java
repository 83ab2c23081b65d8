/*
 * Wraps a non-blank string id as a value type: construction rejects blank text and the word null
 * in any letter case, while equality, hashing and ordering all go by the wrapped string.
 * parseOrNull turns null or rejected input into null instead of an exception. Serialization goes
 * through ContentIdSerializer, which the companion's serializer method also returns.
 */
package com.calreren.sdk.box;



import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;

import app.core.ContentIdSerializer;

@kotlinx.serialization.Serializable(with = ContentIdSerializer.class)
public final class JGOContentId implements Comparable<JGOContentId> {
    public static final Companion Companion = new Companion(null);
    public final String value;

    public JGOContentId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        value = id;
        // Blank text and "null" in any letter case are refused, so "  " and "NULL" throw while
        // "abc" passes.
        boolean z = !(StringsKt.isBlank(id) || StringsKt.equals("null", id, true));
        if (!z) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public int compareTo(JGOContentId other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Plain String ordering by character code, so "B" sorts before "a".
        return value.compareTo(other.value);
    }

    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JGOContentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(value, ((JGOContentId) other).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which compares only the wrapped string.
        return value.hashCode();
    }

    /**
     * The id in [str], or null for null or an id the constructor rejects; the static form of
     * Companion.parseOrNull, which Kotlin callers reach as JGOContentId.parseOrNull.
     */
    public static JGOContentId parseOrNull(String str) {
        return Companion.parseOrNull(str);
    }

    public static final class Companion {
        public Companion() {
        }

        public final JGOContentId parseOrNull(String str) {
            JGOContentId jGOContentId;
            if (str == null) {
                jGOContentId = null;
            } else {
                // Catches only the constructor's rejection, so parseOrNull("null") returns null
                // rather than throwing.
                try {
                    jGOContentId = new JGOContentId(str);
                } catch (IllegalArgumentException unused) {
                    jGOContentId = null;
                }
            }
            return jGOContentId;
        }

        public final KSerializer<JGOContentId> serializer() {
            return ContentIdSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
