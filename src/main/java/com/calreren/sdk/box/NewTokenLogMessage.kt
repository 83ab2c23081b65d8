/*
 * Lazily builds the log text for a new token when invoked.
 */
package com.calreren.sdk.box

class NewTokenLogMessage(private val token: String) : () -> String {
    override fun invoke() = "handleNewToken(" + token + ")"
}
