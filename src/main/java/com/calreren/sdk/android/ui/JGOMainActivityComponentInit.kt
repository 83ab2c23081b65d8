/*
 * Function object whose invocation always yields the fixed string "init".
 */
package com.calreren.sdk.android.ui

object JGOMainActivityComponentInit : () -> String {
    override fun invoke(): String = "init"
}
