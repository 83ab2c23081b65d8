/*
 * Collects actions and per-node attribute updates from any thread and runs them later from suspend
 * calls. execute and applyBindings only record work. executeActionItems drains the actions while
 * holding the host's action lock, and executeUiTasks drains the attribute map once the host's UI
 * lock is free. Both drains share one Mutex, so actions and binding application never run at the
 * same time.
 */
package com.calreren.sdk.infra

import actions.Action
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.ui.JGOViewBindings

class JGOActionQueue(
    private val host: JGOLifecycleHost,
    private val scheduledThreadPool: CoroutineDispatcher,
    private val log: JGOLogger?
) {
    private val itemsLock = atomicLock()
    private val pendingItems = mutableListOf<Action>()
    private val attributesLock = atomicLock()
    private val mutex = Mutex()
    /**
     * Keyed by node, so a second applyBindings call for the same node replaces its earlier set
     * before the next drain.
     */
    private var pendingAttributes: MutableMap<JGOBox, Set<JGONodeAttributeKey>> = LinkedHashMap()

    fun execute(actionItem: Action) {
        itemsLock.withLock {
            pendingItems.add(actionItem)
        }
    }

    suspend fun executeActionItems() {
        host.actionLock.withLock {
            mutex.withLock {
                // Snapshots and clears the list under itemsLock, then runs the actions outside it,
                // so execute can keep queuing while they run; items added meanwhile wait for the
                // next drain.
                val items = itemsLock.withLock {
                    val copy = pendingItems.toList()
                    pendingItems.clear()
                    copy
                }
                items.forEach { executeActionItem(it) }
            }
        }
    }

    /**
     * Execute stored ui tasks
     */
    suspend fun executeUiTasks() {
        // Acquires the lock and releases it at once, which waits out any current holder without
        // keeping the lock while bindings apply.
        host.uiLock.withLock {
            // only waits until the ui lock is free
        }
        mutex.withLock {
            val props = attributesLock.withLock {
                if (pendingAttributes.isEmpty()) {
                    null
                } else {
                    // Swaps in a fresh map instead of clearing this one, so the returned map stays
                    // intact while new updates go into the new map.
                    pendingAttributes.also {
                        pendingAttributes = LinkedHashMap()
                    }
                }
            } ?: return@withLock // nothing to do
            props.forEach { (node, newValue) ->
                if (!node.detached) {
                    node.cachedLayout?.let { JGOViewBindings.applyBindings(node, it, newValue) }
                }
            }
        }
    }

    suspend fun applyBindings(
        node: JGOBox,
        newValue: Set<JGONodeAttributeKey>
    ) {
        attributesLock.withLock { pendingAttributes[node] = newValue }
    }

    private suspend fun executeActionItem(action: Action) {
        traceTaskSuspend(scheduledThreadPool, "JGOSDK.executeAction", action.name) {
            log?.debug { "executeAction($action): executing..." }
            action.execute(host)
            log?.debug { "finishAction($action)" }
        }
    }
}
