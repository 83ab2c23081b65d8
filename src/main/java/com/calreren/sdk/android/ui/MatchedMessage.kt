/*
 * Builds a message from the matched text, e.g. "Matched: 1234".
 */
package com.calreren.sdk.android.ui

class MatchedMessage(
    private val match: MatchResult
) : () -> String {
    override fun invoke(): String = "Matched: ${match.value}"
}
