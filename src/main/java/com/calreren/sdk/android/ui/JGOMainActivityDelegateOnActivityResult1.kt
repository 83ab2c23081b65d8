/*
 * Builds the onActivityResult log text from its three arguments only when invoked.
 */
package com.calreren.sdk.android.ui

import android.content.Intent

internal class JGOMainActivityDelegateOnActivityResult1(private val requestCode: Int, private val resultCode: Int, private val data: Intent?) : () -> String {
    override fun invoke(): String = "onActivityResult($requestCode, $resultCode, $data)"
}
