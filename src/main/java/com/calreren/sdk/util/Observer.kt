package com.calreren.sdk.util

/**
 * Receives each value that an observable hands on.
 */
fun interface Observer<T> {
    fun observe(data: T)
}
