package com.calreren.sdk.network

import app.assets.ImageLoader as FontLoader
import app.bridge.AppCycleAdapter
import app.bridge.AppCycleEvents
import app.core.SizeCache
import app.core.UrlBuilder
import app.imaging2.SceneDependencyResolver
import app.util.Scheduler
import app.util.observeValue
import app.util.withLock
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.ui.tasks.JGOExecutor

internal class JGOBackgroundImageDownloader(
    logger: JGOLogger,
    appCycleEvents: AppCycleEvents,
    private val imageLoader: FontLoader,
    private val cache: SizeCache,
    private val urlResolver: UrlBuilder,
    val httpClient: SceneDependencyResolver,
    threads: Scheduler,
    private val executor: JGOExecutor,
) : AppCycleAdapter() {
    var stopped = false
    val pendingUrls = mutableListOf<String>()
    val pendingLock = threads.getState()

    val inFlightUrls = mutableListOf<String>()
    private val inFlightLock = threads.getState()

    init {
        appCycleEvents.observeValue(this)
    }

    companion object {
        const val maxInFlightLimit = 2
    }

    fun sendNextRequests() {
        if (stopped) {
            return
        }

        // At most maxInFlightLimit URLs are taken per call, and it stops early once two are in
        // flight, the downloader is stopped, or the queue is empty.
        // The check and the take hold the in-flight lock until the URL is counted, so two
        // finishing downloads cannot both fill the last slot.
        repeat(times = maxInFlightLimit) {
            inFlightLock.withLock {
                if (this@JGOBackgroundImageDownloader.inFlightUrls.size >= maxInFlightLimit ||
                    stopped) {
                    return
                }

                val nextUrl = pendingLock.withLock {
                    pendingUrls.removeFirstOrNull()
                }

                if (nextUrl == null) {
                    return
                } else {
                    sendRequestIfNeeded(nextUrl)
                }
            }
        }
    }

    fun sendRequestIfNeeded(src: String) {
        // A cached URL starts no download and takes no slot, so the queue moves on at once. A
        // blank src skips the cache check and is always requested.
        if (src.isNotBlank() && cache.getSize(cache.urlBuilder.resolveUrl(src)) != null) {
            // Already downloaded, try the next one
            executor.launchInBackground { sendNextRequests() }
            return
        }

        inFlightLock.withLock {
            inFlightUrls += src
        }
        val fullURL = urlResolver.resolveUrl(src)
        executor.launchInBackground {
            val size = try {
                imageLoader.preload(
                    url = fullURL,
                    highPriority = false,
                )
            } catch (e: Throwable) {
                // a failed download is skipped
                null
            }
            // A failed download caches nothing, so the same URL is fetched again if it is queued
            // later.
            if (size != null) {
                cache.putSize(
                    url = fullURL,
                    width = size.width,
                    height = size.height
                )
            }

            // The slot must be freed before sendNextRequests, or the in-flight check would still
            // count this URL. This runs after both success and failure.
            inFlightLock.withLock {
                inFlightUrls -= src
            }
            sendNextRequests()
        }
    }

    // Resumes sending after a stop; pending URLs are sent again.
    fun start() {
        if (stopped) {
            stopped = false
            sendNextRequests()
        }
    }

    fun stopAndClearPending() {
        stopped = true
        pendingLock.withLock {
            pendingUrls.clear()
        }
    }

    /**
     * This only pauses; pending URLs are kept, unlike in stopAndClearPending.
     */
    override fun onAllViewsStopped() {
        this.stopped = true
    }

    override fun onContentResumed() {
        stopped = false
        sendNextRequests()
    }

    override fun onClearAppData() {
        stopAndClearPending()
    }
}
