package com.belrelia.sdk.core.user.account.models;

/** How a password change ended, for the legacy listeners. */
public class ChangePasswordResponse {
    public enum Result {
        Success,
        Failure
    }
}
