package com.calreren.sdk.android.ui

class ScannedMessage(
    private val result: kb.a_2
) : () -> String {
    /**
     * The string is built only when invoked, not at construction.
     */
    override fun invoke(): String = "Scanned: ${result.b}"
}
