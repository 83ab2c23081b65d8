package com.belrelia.sdk.core.networking

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * One HTTP call of the SDK: where it goes, what it sends and how its answer is read. A request made
 * from a ready [response] never reaches the network.
 */
class AXSRequest<Data, Error>(
    var url: String = "",
    var method: Method = Method.GET,
    var query: MutableMap<String, String> = HashMap(),
    var headers: MutableMap<String, String> = HashMap(),
    var body: String? = null,
    responseReader: (InputStream) -> Data? = { null },
    var errorReader: (String, Int) -> Error? = { _, _ -> null },
) {
    constructor(data: Data?, error: Error?, responseCode: Int = 0) : this() {
        response = AXSResponse(data, error, responseCode)
    }

    constructor(response: AXSResponse<Data, Error>) : this() {
        this.response = response
    }

    enum class Method { GET, POST, PUT, DELETE }

    var dataReader: (InputStream) -> Data? = responseReader
    var response: AXSResponse<Data, Error>? = null
    var client: OkHttpClient = defaultClient

    /** The call as OkHttp sends it: query values go on the url, the body as JSON. */
    fun build(): okhttp3.Call {
        val httpUrl = url.toHttpUrl().newBuilder().apply {
            query.forEach { (k, v) -> setQueryParameter(k, v) }
        }.build()
        val requestBody = body?.toRequestBody((headers["Content-Type"] ?: "application/json; charset=UTF-8").toMediaTypeOrNull())
        val request = Request.Builder().url(httpUrl).apply {
            headers.forEach { (k, v) -> header(k, v) }
            when (method) {
                Method.GET -> get()
                Method.POST -> post(requestBody ?: ByteArray(0).toRequestBody(null))
                Method.PUT -> put(requestBody ?: ByteArray(0).toRequestBody(null))
                Method.DELETE -> if (requestBody != null) delete(requestBody) else delete()
            }
        }.build()
        return client.newCall(request)
    }

    /** Runs the call once, on this thread; later reads give the same response. */
    fun execute(): AXSResponse<Data, Error> = response ?: AXSCall { this@AXSRequest }.execute().also { response = it }

    val result: Data? get() = execute().data
    val error: Error? get() = execute().error
    val responseCode: Int get() = execute().responseCode

    companion object {
        @JvmStatic
        val defaultErrorReader: (String, Int) -> AXSApiError = { text, code -> AXSApiError().apply { parse(text, code) } }

        private val defaultClient: OkHttpClient by lazy { getClient { } }

        @JvmStatic
        fun getClient(configure: OkHttpClient.Builder.(OkHttpClient.Builder) -> Unit): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
            builder.configure(builder)
            return builder.build()
        }

        fun <Data, Error> create(
            url: String,
            method: Method,
            responseParser: (InputStream) -> Data?,
            errorParser: (String, Int) -> Error?,
            body: String? = null,
            query: MutableMap<String, String> = HashMap(),
        ): AXSRequest<Data, Error> = AXSRequest(url, method, query, HashMap(), body, responseParser, errorParser)
    }
}
