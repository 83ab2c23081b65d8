package com.belrelia.sdk.core.event.models;

/** The major category of an event or artist, by the content service's id. */
public enum EventCategory {
    Unknown(0),
    Music(1),
    Sport(2),
    Art(3);

    private final int value;

    EventCategory(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** A null or unknown id gives Unknown. */
    public static EventCategory fromValue(Integer value) {
        if (value != null) {
            for (EventCategory category : values()) {
                if (category.value == value) return category;
            }
        }
        return Unknown;
    }
}
