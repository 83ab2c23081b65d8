package com.belrelia.sdk.core.enums.flashseats;

/** Which events the marketplace lists. */
public enum EventFilterType {
    ALLEVENTS(1),
    SPORTSEVENTS(2),
    MUSICEVENTS(3);

    private final int value;

    EventFilterType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The filter with this number (the spinner position plus one); null for none. */
    public static EventFilterType getValue(int value) {
        for (EventFilterType type : values()) {
            if (type.value == value) return type;
        }
        return null;
    }
}
