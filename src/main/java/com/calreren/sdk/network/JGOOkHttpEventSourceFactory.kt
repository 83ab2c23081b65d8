/*
 * Turns a server-sent-event stream at a URL into a cold Flow: each collection builds and starts
 * its own EventSource, whose handler wraps every message as a ServerSentEvent and pushes it into
 * the callbackFlow channel. The flow ends when the source reports SHUTDOWN on close, when the
 * server answers 204, or when the collector cancels, in which case awaitClose closes the source.
 * Library log output is routed to JGOLogger under one category.
 */
package com.calreren.sdk.network

import com.calreren.sdk.infra.JGOLogger
import com.launchdarkly.eventsource.ConnectionErrorHandler
import com.launchdarkly.eventsource.EventHandler
import com.launchdarkly.eventsource.EventSource
import com.launchdarkly.eventsource.Logger
import com.launchdarkly.eventsource.MessageEvent
import com.launchdarkly.eventsource.ReadyState
import com.launchdarkly.eventsource.UnsuccessfulResponseException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import app.imaging2.HttpRequestFactory as EventSourceFactory
import app.imaging2.MessageEvent as ServerSentEvent

class JGOOkHttpEventSourceFactory(
    private val logger: JGOLogger,
) : EventSourceFactory {

    companion object {
        private const val CATEGORY = "JGOEventSource"
    }

    override fun createEventSource(
        url: String,
        headers: Map<String, String>,
    ): Flow<ServerSentEvent> = callbackFlow {
        // Declared before the builder because onClosed reads its state; it is assigned before
        // start is called, so callbacks triggered by start find it set.
        lateinit var es: EventSource
        val builder = EventSource.Builder(
            object : EventHandler {
                override fun onComment(comment: String) {
                    logger.verbose(CATEGORY) { "Comment: $comment" }
                }

                override fun onOpen() {
                    logger.verbose(CATEGORY) { "Connection opened" }
                }

                override fun onClosed() {
                    logger.verbose(CATEGORY) { "Connection closed, state == ${es.state}" }

                    // a shut down event source delivers no more events, so end the flow
                    if (es.state == ReadyState.SHUTDOWN) {
                        this@callbackFlow.channel.close()
                    }
                }

                override fun onMessage(event: String, messageEvent: MessageEvent) {
                    val data = messageEvent.data
                    val lastEventId = messageEvent.lastEventId
                    val message = ServerSentEvent(data, event, lastEventId)
                    // Blocks the event-source thread while the channel buffer is full, so a slow
                    // collector slows reading instead of losing events; the send result is
                    // ignored, so messages arriving after the channel closes are dropped.
                    trySendBlocking(message)
                }

                override fun onError(t: Throwable) {
                    // Only logs the failure and does not end the flow.
                    logger.warn(CATEGORY, t) { "Error" }
                }
            },
            url.toHttpUrl(),
        ).apply {
            headers(
                Headers.Builder().apply {
                    // Each map entry becomes one header; an empty map adds none.
                    for ((key, value) in headers) {
                        add(key, value)
                    }
                }.build(),
            )

            // an empty response means there is nothing to stream, so stop reconnecting
            connectionErrorHandler { t ->
                if (t is UnsuccessfulResponseException && t.code == 204) {
                    logger.verbose(CATEGORY) { "HTTP 204 No Content, shutting down" }
                    // onClosed is not called when the connection never opened, so end the flow here
                    this@callbackFlow.channel.close()
                    ConnectionErrorHandler.Action.SHUTDOWN
                } else {
                    // Any other failure, including other unsuccessful status codes, lets the
                    // library carry on with its usual handling.
                    ConnectionErrorHandler.Action.PROCEED
                }
            }

            logger(
                object : Logger {
                    // Fills the first "{}" in the library's format string, and a null param
                    // becomes an empty string, e.g. "Waiting {} ms" with 500 logs "Waiting 500
                    // ms".
                    override fun debug(format: String, param: Any?) {
                        logger.debug(CATEGORY, null) {
                            format.replaceFirst("{}", param?.toString() ?: "")
                        }
                    }

                    override fun info(message: String) {
                        logger.info(CATEGORY) { message }
                    }

                    override fun warn(message: String) {
                        logger.warn(CATEGORY) { message }
                    }

                    override fun error(message: String) {
                        logger.error(CATEGORY) { message }
                    }

                    // Substitutes left to right: "Retry {} of {}" with 2 and 5 gives "Retry 2 of
                    // 5"; any placeholder after the second stays as written.
                    override fun debug(format: String, param1: Any?, param2: Any?) {
                        logger.debug(CATEGORY, null) {
                            format.replaceFirst("{}", param1?.toString() ?: "")
                                .replaceFirst("{}", param2?.toString() ?: "")
                        }
                    }
                },
            )
        }
        es = builder.build()
        es.start()

        // Keeps the flow alive until the collector cancels or a callback closes the channel; closing
        // es then stops any further reconnects.
        awaitClose {
            logger.verbose(CATEGORY) { "Flow closed, shutting down" }
            es.close()
        }
    }
}
