/*
 * Keeps one event-stream collection running per url while scenes observe it, and feeds each
 * event's decoded variables into the variable monitor. observersByUrl, guarded by observersLock,
 * holds the scenes for each url; jobsByUrl, guarded by jobsLock, holds the coroutine collecting
 * it, so a second observe call returns early while one is active. observe starts nothing unless
 * observersByUrl already has a non-empty set for the url. When all views stop, the collections are
 * cancelled temporarily and keep their observers, and on content resume observe is relaunched for
 * every url still listed. removeScene drops a scene and cancels the job of any url left without
 * observers.
 */
package com.calreren.sdk.network

import app.bridge.AppCycleAdapter
import app.bridge.AppCycleEvents
import app.core.UrlBuilder
import app.imaging2.MessageEvent
import app.util.Scheduler
import app.util.observeValue
import app.util.withLock
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.monitor.JGOVariableMonitor
import com.calreren.sdk.parsers.JGOJsonSerialization
import com.calreren.sdk.ui.tasks.JGOExecutor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import kotlin.coroutines.coroutineContext

@Suppress("KotlinConstantConditions")
internal class JGOEventSourceMonitor(
    val executor: JGOExecutor,
    private val networkQueue: JGONetworkQueue,
    val logger: JGOLogger,
    private val jsonSerialization: JGOJsonSerialization,
    private val variableMonitor: JGOVariableMonitor,
    appCycleEvents: AppCycleEvents,
    threads: Scheduler,
    val dispatcher: UrlBuilder
) {
    /**
     * Parent of the collections launched on resume; cancelChildren cancels them but leaves this
     * job usable for later launches.
     */
    val scope = SupervisorJob()
    val observersByUrl = mutableMapOf<String, MutableSet<JGOScene>>()
    val observersLock = threads.getState()
    /**
     * Url to the coroutine job currently running observe for it; observe's finally removes the
     * entry when collection ends.
     */
    private val jobsByUrl = mutableMapOf<String, Job>()
    private val jobsLock = threads.getState()

    init {
        appCycleEvents.observeValue(object : AppCycleAdapter() {
            override fun onAllViewsStopped() {
                // This exception type is caught in observe, so observer entries survive and
                // onContentResumed can restart those urls.
                scope.cancelChildren(TemporaryCancellationException("View stopped"))
            }

            override fun onContentResumed() {
                // Copies the keys under the lock so launching happens without holding it.
                val localObservers = observersLock.withLock {
                    observersByUrl.keys.toList()
                }
                for (url in localObservers) {
                    logger.debug(tag = "JGOEventSourceMonitor") {
                        "Resuming ($url)"
                    }

                    executor.launchInBackground(scope) {
                        observe(url)
                    }
                }
            }
        })
    }

    /**
     * Collects the event stream of [url] until it stops, unless no scene observes the url any more
     * or it is collected already. Each event's variables update the variable monitor.
     */
    suspend fun observe(url: String) {
        val existing = observersLock.withLock {
            observersByUrl[url]
        }

        if (existing.isNullOrEmpty()) {
            logger.debug(tag = "JGOEventSourceMonitor") {
                "No observers, not starting ($url)"
            }
            return
        }

        jobsLock.withLock {
            val existingJob = jobsByUrl[url]
            // An entry whose job is no longer active does not block a new start and is overwritten
            // below.
            if (existingJob?.isActive == true) {
                logger.debug(tag = "JGOEventSourceMonitor") {
                    "Already active, not starting ($url)"
                }
                return
            }

            // Stores the caller's own job so removeScene can cancel this collection.
            jobsByUrl[url] = coroutineContext.job
        }

        logger.debug(tag = "JGOEventSourceMonitor") {
            "Starting to observe ($url)"
        }

        // A temporary cancellation keeps the observers so the url can be resumed later
        var temporarilyCancelled = false
        try {
            val source = networkQueue.makeCalrerenEventSource(url)
            source.collect(object : FlowCollector<MessageEvent> {
                override suspend fun emit(value: MessageEvent) {
                    logger.verbose(tag = "JGOEventSourceMonitor") {
                        "Got event type: ${value.type} ($url)"
                    }
                    if (value.type == "stop" || value.data == "stop") {
                        // This is a special non-exception that means a controlled shutdown
                        throw CancellationException("Received stop event")
                    }

                    // A null at any step, such as undecodable data or no variables, skips the
                    // event without ending collection.
                    val data = jsonSerialization.decodeVariables(value.data)?.data?.variables
                    if (data != null) {
                        logger.info(tag = "JGOEventSourceMonitor") {
                            "Updating ${data.size} variables ($url)"
                        }
                        variableMonitor.updateVariablesValueOrSaveAsUnused(data)
                        variableMonitor.touchVariables(data.keys)
                    }
                }
            })
            logger.debug(tag = "JGOEventSourceMonitor") {
                "Finished collecting ($url)"
            }
        } catch (e: TemporaryCancellationException) {
            logger.debug(tag = "JGOEventSourceMonitor") {
                "Temporarily cancelling: ${e.message} ($url)"
            }
            temporarilyCancelled = true
        } finally {
            // After a normal finish, a stop event, a removeScene cancel or an error, the url's
            // observers are dropped, so a later resume will not restart it.
            if (!temporarilyCancelled) {
                observersLock.withLock {
                    observersByUrl.remove(url)
                }
            }
            jobsLock.withLock {
                jobsByUrl.remove(url)
            }
        }
    }

    /**
     * Example: a scene on u1 {A} and u2 {A, B} as A empties u1, which is removed and its job
     * cancelled, while u2 keeps {B}.
     */
    fun removeScene(scene: JGOScene) {
        observersLock.withLock {
            val urlsToRemove = mutableSetOf<String>()
            for ((url, observers) in observersByUrl) {
                if (observers.remove(scene)) {
                    if (observers.isEmpty()) {
                        urlsToRemove.add(url)
                    }
                }
            }

            for (url in urlsToRemove) {
                observersByUrl.remove(url)
                // jobsLock is taken while observersLock is held, the same order onContentResumed
                // and observe never invert.
                jobsLock.withLock {
                    jobsByUrl.remove(url)?.cancel("No more observers")
                }
            }
        }
    }

    companion object

    /**
     * As a CancellationException subclass, coroutines treat it as ordinary cancellation while
     * observe can still tell it apart.
     */
    class TemporaryCancellationException(message: String): CancellationException(message)
}
