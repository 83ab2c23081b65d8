package com.belrelia.sdk.core.utils

/** Receives one value. */
interface Listener<T> {
    operator fun invoke(data: T)
}

/** Receives one value together with the object it came from. */
interface SourceListener<S, T> {
    operator fun invoke(source: S, data: T)
}
