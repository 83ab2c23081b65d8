package com.belrelia.sdk.ui.content.auth.base

/**
 * Baseline for password validation.
 *
 * @param validate callback for password (and/or confirmation password) check.
 */
enum class PasswordRequirement(
    val validate: (password: String, secondPassword: String) -> Boolean
) {
    /**
     * These checks use Unicode categories, so non-Latin letters and digits also count.
     */
    Uppercase({ password, _ -> password.any { it.isUpperCase() } }),
    Lowercase({ password, _ -> password.any { it.isLowerCase() } }),
    Number({ password, _ -> password.any { it.isDigit() } }),
    /**
     * Counts UTF-16 chars. For example, "Abcdefg1" has 8 and passes.
     */
    Length({ password, _ -> password.length >= MIN_LENGTH }),
    Match({ password, secondPassword -> password == secondPassword });

    companion object {
        // Minimal accepted length of the password string
        private const val MIN_LENGTH: Int = 8
    }
}
