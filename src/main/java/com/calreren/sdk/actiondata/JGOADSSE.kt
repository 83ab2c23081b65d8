/*
 * Adds the action's scene as an observer of a server-sent event URL, then starts watching that URL
 * in the background. The first argument is trimmed and turned into a full URL. The scene joins
 * that URL's set of observers while the monitor's lock is held, and only after that is observation
 * launched on the monitor's scope.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import app.actiondata.asString

class JGOADSSE(private val params: ActionBinding) : Action {
    override suspend fun execute(context: ActionContext) {
        val url = params.resolveArgument(0).asString()?.trim()?.toString()
        // A null, empty or whitespace-only argument ends the action after a debug log, so nothing
        // is added or launched.
        if (url.isNullOrBlank()) {
            context.logger.debug("JGOADSSE", null) { "Error: URL required" }
            return
        }
        val scene = params.box.params.scene
        val dispatcher = scene.context.eventSourceMonitor.dispatcher
        // Absolute URLs are used as they are, relative ones are resolved against the server
        val urlString = when {
            // This prefix also matches https URLs; for example "/events" falls to the next branch
            // and becomes baseUrl + "/events".
            url.startsWith("http") -> url
            url.startsWith("/") -> dispatcher.baseUrl + url
            else -> dispatcher.buildApiUrl(url)
        }
        val monitor = scene.context.eventSourceMonitor
        monitor.logger.debug("JGOEventSourceMonitor", null) { "add(scene=$scene, url=$urlString)" }
        val lock = monitor.observersLock
        lock.lock()
        try {
            // The set is created the first time a URL is seen; adding the same scene again leaves
            // a single entry.
            val urlObservers = monitor.observersByUrl.getOrPut(urlString) { mutableSetOf() }
            urlObservers.add(scene)
        } finally {
            lock.unlock()
        }

        monitor.executor.launchInBackground(monitor.scope) {
            monitor.observe(urlString)
        }
    }

    override fun toString(): String = JGOActionType.SSE.name
}
