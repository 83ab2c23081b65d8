/*
 * Lazily builds the error text for a value that could not be converted.
 */
package com.calreren.sdk.util

public class FailMessage(
    private val value: Any?,
    private val target: String
) : () -> String {
    override fun invoke(): String = "Could not convert '$value' to $target"
}
