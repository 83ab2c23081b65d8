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
}
