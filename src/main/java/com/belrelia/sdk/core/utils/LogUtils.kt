package com.belrelia.sdk.core.utils

import android.util.Log

/** The SDK's log lines, under one tag prefix. */
object LogUtils {
    private const val PREFIX = "AXSSDK:"

    @JvmStatic
    fun i(tag: String, message: String) {
        Log.i(PREFIX + tag, message)
    }

    @JvmStatic
    fun e(tag: String, throwable: Throwable) {
        Log.e(PREFIX + tag, throwable.message, throwable)
    }

    @JvmStatic
    fun fe(tag: String, message: String, throwable: Throwable) {
        Log.e(PREFIX + tag, message, throwable)
    }

    @JvmStatic
    fun wtf(message: String) {
        Log.wtf(PREFIX, message)
    }
}
