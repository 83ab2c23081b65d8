/*
 * Builds the onNewIntent log text when invoked; a null intent prints as "null".
 */
package com.calreren.sdk.android.ui

import android.content.Intent

internal class JGOMainActivityDelegateOnNewIntent1(private val intent: Intent?) : () -> String {
    override fun invoke(): String = "onNewIntent(): $intent"
}
