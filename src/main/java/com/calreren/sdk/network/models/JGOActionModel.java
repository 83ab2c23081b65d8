/*
 * Holds an action as a raw token list whose first token names its type. Serialisation in both
 * directions goes through JGOActionModelSerializer, which the companion returns.
 */
package com.calreren.sdk.network.models;

import com.calreren.sdk.actiondata.JGOActionType;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import app.serializers.JGOActionModelSerializer;

@Serializable(with = JGOActionModelSerializer.class)
public final class JGOActionModel {
    public static final Companion Companion = new Companion(null);
    public final List<?> tokens;

    public JGOActionModel(List<?> tokens) {
        this.tokens = tokens;
    }

    /** The action type named by the first token, or null if it is missing, empty or unknown. */
    public final JGOActionType getActionType() {
        Object first = CollectionsKt.firstOrNull(tokens);
        String name;
        if (first == null) {
            name = null;
        } else {
            // Any token type is accepted and turned into text with toString, so an Integer 5
            // becomes "5".
            name = first.toString();
        }
        if (name == null || name.length() == 0) {
            name = null;
        }
        JGOActionType type = null;
        if (name != null) {
            try {
                // Uppercasing with Locale.ROOT keeps the match independent of the device locale,
                // so "open" and "OPEN" both look up the name OPEN.
                type = JGOActionType.valueOf(name.toUpperCase(Locale.ROOT));
            } catch (Throwable e) {
                type = null;
            }
        }
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JGOActionModel)) {
            return false;
        }
        JGOActionModel model = (JGOActionModel) o;
        // Equality is element-wise list equality, so token order matters.
        return tokens.equals(model.tokens);
    }

    @Override
    public int hashCode() {
        return tokens.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("JGOActionModel(tokens=").append(tokens).append(')').toString();
    }

    public static final class Companion {
        public Companion() {}

        public final KSerializer<JGOActionModel> serializer() {
            // Returns the custom serializer named in the annotation, not a generated one.
            return JGOActionModelSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {}
    }
}
