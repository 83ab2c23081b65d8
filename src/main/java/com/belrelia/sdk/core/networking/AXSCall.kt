/*
 * Wraps a suspend builder of an AXSRequest and runs it three ways: blocking, as a suspend call, or
 * on an IO coroutine with callbacks on the main thread. Every path goes through executeInternal,
 * which returns the request's preset response or runs the built OkHttp call and decodes the body.
 */
package com.belrelia.sdk.core.networking

import com.belrelia.sdk.core.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Response

class AXSCall<Data, Error>(private val requestBuilder: suspend CoroutineScope.() -> AXSRequest<Data, Error>) {
    private var job: Job? = null

    /**
     * On success the body stream goes to dataReader; otherwise the body text and code go to
     * errorReader. At most one of data or error is set, alongside the HTTP code.
     */
    private fun proceed(response: Response, request: AXSRequest<Data, Error>) = if (response.isSuccessful) {
        val data = response.body?.byteStream()?.let { request.dataReader(it) }
        AXSResponse<Data, Error>(
            data,
            null,
            response.code
        )
    } else {
        val error = response.body?.string()?.let { request.errorReader(it, response.code) }
        AXSResponse<Data, Error>(
            null,
            error,
            response.code
        )
    }

    /**
     * Only affects the job started by the callback form of executeAsync.
     */
    fun cancel() = job?.cancel()

    fun execute() = runBlocking {
        executeInternal()
    }

    val data get() = execute().data

    suspend fun executeAsync() = executeInternal()

    suspend fun executeInternal(): AXSResponse<Data, Error> = coroutineScope {
        try {
            val request = requestBuilder()
            // A response already set on the request skips the network call entirely.
            request.response ?: proceed(request.build().execute(), request)
        } catch (e: java.lang.Exception) {
            LogUtils.e("AXSCall", e)
            AXSResponse<Data, Error>(null, null, -1)
        }
    }

    fun executeAsync(onResult: AXSCallback<Data, Error>) = executeAsync(onResult, onResult)

    // Runs the request in the background and reports the result on the main thread.
    fun executeAsync(onSuccess: AXSSuccessCallback<Data>, onError: AXSErrorCallback<Error>) {
        job = Job()
        (CoroutineScope(Dispatchers.IO) + job!!).launch {
            val response = executeInternal()
            withContext(Dispatchers.Main) {
                // Null data, including the -1 failure case, routes to onError.
                response.data?.let { onSuccess.onSuccess(it, response.responseCode) }
                    ?: onError.onError(response.error, response.responseCode)
            }
        }
    }
}
