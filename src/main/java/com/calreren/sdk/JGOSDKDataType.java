/*
 * Lists the SDK data kinds, each paired with the name used for it in JSON. toString returns that
 * name, and a name lookup matches case-insensitively, falling back to UNKNOWN when nothing
 * matches.
 */
package com.calreren.sdk;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public enum JGOSDKDataType {
    UNKNOWN("unknown"),
    API_KEY("api_key"),
    DEVICE_TOKEN("device_token"),
    LOCATION("location"),
    PLAYER_INFO("player_info"),
    SESSION_KEY("session_key");

    /**
     * This is the name written to JSON and also what toString returns, so string concatenation
     * yields "api_key" rather than "API_KEY".
     */
    private final String jsonName;

    public final String getJsonName() {
        return this.jsonName;
    }

    JGOSDKDataType(String str) {
        this.jsonName = str;
    }

    @Override
    public String toString() {
        return this.jsonName;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }

        /**
         * The scan runs in declaration order and the first case-insensitive match wins. For
         * example, "API_KEY" returns API_KEY, while "apikey" or a null argument finds no match.
         */
        public final JGOSDKDataType findByJsonName(String jsonName) {
            JGOSDKDataType dataType;
            JGOSDKDataType[] values = JGOSDKDataType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    dataType = null;
                    break;
                }
                JGOSDKDataType value = values[i];
                if (StringsKt.equals(value.getJsonName(), jsonName, true)) {
                    dataType = value;
                    break;
                }
                i++;
            }
            JGOSDKDataType dataType2 = dataType;
            // A miss is never returned as null, so callers always receive a constant, UNKNOWN in
            // that case.
            return dataType2 == null ? JGOSDKDataType.UNKNOWN : dataType2;
        }
    }

    public static final JGOSDKDataType getDataType(String jsonName) {
        return Companion.findByJsonName(jsonName);
    }
}
