/*
 * Sends GET, POST and PUT requests through a Ktor HttpClient, with retries set by a Policy, header
 * value cleanup and a live count of requests in flight. makeCalrerenRequest and makeRawRequest
 * both go through request, which resolves headers and body once and then calls executeStatement
 * for each attempt. executeStatement builds the request and passes an HttpStatement to a
 * caller-supplied block that runs it. Failures come out as JGONetworkError carrying a boolean flag
 * and, for response errors, the HTTP status. The in-flight counter changes under a mutex, and each
 * new value is emitted to activeCount.
 */
package com.calreren.sdk.network

import com.calreren.sdk.infra.JGOLogger
import app.imaging2.HttpClientProvider
import app.imaging2.HttpRequestFactory
import app.interop.toStringListMap
import io.ktor.client.HttpClient
import io.ktor.client.features.HttpTimeout
import io.ktor.client.features.ResponseException
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.client.utils.EmptyContent
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.IllegalHeaderValueException
import io.ktor.http.ParametersBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.http.takeFrom
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.util.ObserverSet

class JGOHttp(
    logger: JGOLogger,
    val clientProvider: HttpClientProvider,
    val eventSourceFactory: HttpRequestFactory,
) {
    /**
     * In request, timeout is the wait in ms before the first retry, and maxRetries is the number
     * of extra attempts, so a call makes maxRetries + 1 attempts; BACKGROUND_RETRY allows up to
     * 16.
     */
    enum class Policy(val timeout: Long, val maxRetries: Int) {
        INTERACTIVE_NO_RETRY(30_000, 0),
        BACKGROUND_NO_RETRY(20_000, 0),
        /** Same as [BACKGROUND_NO_RETRY] but with 1m timeout */
        BACKGROUND_LONG_TIMEOUT_NO_RETRY(60_000, 0),
        BACKGROUND_RETRY(30_000, 15),
    }

    private val inFlightCount = AtomicInteger(0)

    private val client: HttpClient = clientProvider.createClient { it.apply {
        install(JsonFeature) {
            this.serializer = KotlinxSerializer()
        }

        // The overall request time is unbounded; only connecting and socket inactivity are capped
        // at 30 s each.
        install(HttpTimeout) {
            requestTimeoutMillis = Long.MAX_VALUE
            connectTimeoutMillis = 30_000
            socketTimeoutMillis = 30_000
        }
    } }

    @Suppress("unused")
    private val serializer = KotlinxSerializer()

    private val activeCount = ObserverSet<Int>()

    private val mutex = Mutex()

    enum class Method {
        GET, POST, PUT,
    }

    suspend fun <T> makeCalrerenRequest(
        method: Method,
        url: String,
        headers: () -> Map<String, String>,
        formFields: () -> Map<String, String>,
        policy: Policy,
        parse: (String) -> T,
        onHeaders: (Map<String, String>) -> Unit,
        onComplete: () -> Unit,
        onError: suspend (JGONetworkError) -> Unit,
    ): T {
        try {
            val response = request(
                policy,
                method,
                url,
                headers,
                {
                    // request calls this builder once, so formFields is read once and every retry
                    // sends the same FormDataContent.
                    FormDataContent(
                        ParametersBuilder().also { builder ->
                            formFields().forEach { (key, value) ->
                                builder.append(key, value)
                            }
                        }.build()
                    )
                },
                { it.execute() },
            )

            // Headers with no values are dropped and headers with several values keep only the
            // first.
            onHeaders(
                response.headers.toStringListMap()
                    .filterValues { it.isNotEmpty() }
                    .mapValues { it.value.first() }
            )

            val bodyString: String = response.readText()
            // onComplete runs after the body is read but before parse, so a parse failure still
            // reaches onError, wrapped as a non-retryable error.
            onComplete()
            return parse(bodyString)
        } catch (e: CancellationException) {
            throw e
        } catch (e: JGONetworkError) {
            // Errors from request already carry their status and flag, so they are passed on
            // unchanged.
            onError(e)
            throw e
        } catch (e: Throwable) {
            val error = JGONetworkError(e, false, null)
            onError(error)
            throw error
        }
    }

    /**
     * Generic GET request
     */
    suspend fun makeRawRequest(url: String, shouldCache: Boolean): ByteArray {
        return request(
            Policy.BACKGROUND_NO_RETRY,
            Method.GET,
            url,
            headers = { if (shouldCache) emptyMap() else mapOf(HttpHeaders.CacheControl to "no-store") },
            body = { EmptyContent },
            block = { it.receive<ByteArray>() },
        )
    }

    suspend fun <T> request(
        policy: Policy,
        method: Method,
        url: String,
        headers: () -> Map<String, String>,
        body: () -> OutgoingContent,
        block: suspend (HttpStatement) -> T,
    ): T {
        // Taking the mutex keeps each increment and its emit together, so observers get counts in
        // the same order they change.
        mutex.withLock {
            activeCount.emit(inFlightCount.incrementAndGet())
        }
        val resolvedHeaders = headers().mapValues { sanitizeHeaderValue(it.value) }
        val resolvedBody = body()
        try {
            var attempt = 0
            var timeout = policy.timeout
            // Only a ResponseException is retried; any other error leaves the loop on the first
            // attempt. With maxRetries 0, as in the NO_RETRY policies, the loop is skipped and
            // only the final attempt runs.
            while (attempt < policy.maxRetries) {
                try {
                    return executeStatement(
                        url = url,
                        method = method,
                        headers = resolvedHeaders,
                        body = resolvedBody,
                        block = block,
                    )
                } catch (e: ResponseException) {
                    // retried after the delay below
                }
                delay(timeout)
                // The delay grows by 10% per retry; for example, 30000 becomes 33000 and then
                // 36300 ms.
                timeout = (timeout * 1.1f).toLong()
                attempt += 1
            }
            // last attempt, its errors are no longer retried
            return executeStatement(
                url = url,
                method = method,
                headers = resolvedHeaders,
                body = resolvedBody,
                block = block,
            )
        } catch (e: ResponseException) {
            // This is the only path that records an HTTP status, taken from the failed response.
            throw JGONetworkError(e, false, e.response.status.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            // An IOException is always flagged true, while other throwables are flagged by
            // clientProvider.isRetryable.
            throw JGONetworkError(e, true, null)
        } catch (e: Throwable) {
            throw JGONetworkError(e, clientProvider.isRetryable(e), null)
        } finally {
            // The finally block runs on success, error and cancellation alike, so every increment
            // is matched by a decrement.
            mutex.withLock {
                activeCount.emit(inFlightCount.decrementAndGet())
            }
        }
    }

    suspend fun <T> executeStatement(
        url: String,
        method: Method,
        headers: Map<String, String>,
        body: OutgoingContent,
        block: suspend (HttpStatement) -> T,
    ): T {
        val builder = HttpRequestBuilder().apply {
            this.url.takeFrom(url)
            this.method = when (method) {
                Method.GET -> HttpMethod.Get
                Method.POST -> HttpMethod.Post
                Method.PUT -> HttpMethod.Put
            }
            headers.forEach { k, v -> this.headers.append(k, v) }
            this.body = body
        }
        // The block decides how the statement runs, for example execute for a form request or
        // receive for raw bytes.
        return block(io.ktor.client.statement.HttpStatement(builder, client))
    }

    private fun sanitizeHeaderValue(raw: String): String {
        // remove forbidden chars according to exception
        var value = raw
        var ok: Boolean
        // Each pass removes the single character at the position reported by checkHeaderValue and
        // checks again, until the value passes.
        do {
            ok = try {
                HttpHeaders.checkHeaderValue(value)
                true
            } catch (e: io.ktor.http.IllegalHeaderValueException) {
                value = (value)
                    .removeRange(e.position, e.position + 1)
                false
            }
        } while (!ok)
        // then limit to only valid chars
        return value.filter { char -> char == '\t' || char in ' '..'~' }
    }

    companion object {
    }
}
