/*
 * Function object that returns the fixed log text for onStart.
 */
package com.calreren.sdk.android.ui

internal object JGOMainActivityDelegateOnStart1 : () -> String {
    override fun invoke(): String = "onStart()"
}
