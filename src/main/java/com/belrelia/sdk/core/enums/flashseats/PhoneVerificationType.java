package com.belrelia.sdk.core.enums.flashseats;

/** How a phone number gets its verification code: by text message or by a voice call. */
public enum PhoneVerificationType {
    TextMessage("sms"),
    VoiceCall("call");

    private final String value;

    PhoneVerificationType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The type at this 1-based position (the order of the constants); null for none. */
    public static PhoneVerificationType getValue(int position) {
        return position >= 1 && position <= values().length ? values()[position - 1] : null;
    }
}
