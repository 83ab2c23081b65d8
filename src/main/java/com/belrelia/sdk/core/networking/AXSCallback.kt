package com.belrelia.sdk.core.networking

interface AXSSuccessCallback<Data> {
    fun onSuccess(data: Data, responseCode: Int)
}

interface AXSErrorCallback<Error> {
    fun onError(error: Error?, responseCode: Int)
}

interface AXSCallback<Data, Error> : AXSSuccessCallback<Data>, AXSErrorCallback<Error>

