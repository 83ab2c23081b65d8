/*
 * Enumerates four access levels, each carrying the lowercase string that getJsonValue and toString
 * return; FOREGROUND and ALWAYS are the only levels that count as including foreground access.
 */
package com.calreren.sdk.infra;

public enum JGOAccessLevel {
    NONE("none"),
    DENIED("denied"),
    FOREGROUND("foreground"),
    ALWAYS("always");

    JGOAccessLevel(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public static final Companion Companion = new Companion();
    private final String jsonValue;
    public final boolean getIncludesForegroundAccess() {
        return this == FOREGROUND || this == ALWAYS;
    }

    public final String getJsonValue() {
        return this.jsonValue;
    }

    @Override
    public String toString() {
        return this.jsonValue;
    }
    public static final class Companion {}
}
