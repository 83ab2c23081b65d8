package com.belrelia.sdk.ui.utilities;

/** Checks of form fields. */
public final class FormValidator {
    private FormValidator() {
    }

    /** A phone number of ten digits, or eleven that start with the country code 1. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1?\\d{10}");
    }
}
