package com.belrelia.sdk.core.models

/** A local result: the data, or the error that kept it from being made. */
data class AXSResult<Data, Error>(
    val data: Data? = null,
    val error: Error? = null
) {
    val isSuccess: Boolean get() = data != null
}
