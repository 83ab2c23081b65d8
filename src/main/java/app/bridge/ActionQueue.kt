/*
 * Defers two kinds of work: Action items, run one at a time by a background drain, and attribute
 * keys per JGOBox, batched into one foreground update. Each add stores its work under its own
 * Lock2 and then launches a task through the JGOExecutor. That task takes everything pending, so
 * one launch may serve many adds and later launches find nothing left.
 */
package app.bridge

import actions.Action
import actions.ActionContext
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.ui.tasks.JGOExecutor
import java.util.EnumSet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.util.Lock2
import app.util.Scheduler
import app.util.observeValue

internal class ActionQueue internal constructor(
    appCycleEvents: AppCycleEvents,
    private val host: AppStateHolder,
    private val executor: JGOExecutor,
    private val logger: JGOLogger,
    private val threads: Scheduler
) : AppCycleAdapter() {
    /**
     * FIFO of actions; every read and write here happens between itemsLock.lock() and unlock().
     */
    internal val pendingItems: MutableList<Action> = mutableListOf()
    internal val itemsLock: Lock2 = threads.getState()
    /**
     * Keys are merged per box, so repeated adds before a flush are applied once; executeUiTasks
     * replaces the map rather than clearing it, hence var.
     */
    private var pendingAttributes: MutableMap<JGOBox, MutableSet<JGONodeAttributeKey>> = mutableMapOf()
    private val attributesLock: Lock2 = threads.getState()
    private val mutex: Mutex = Mutex()
    /**
     * Each item suspends on this until it is completed; the drain holds mutex meanwhile, so every
     * queued item waits behind the first.
     */
    var channel: CompletableDeferred<ActionContext> = CompletableDeferred()

    init {
        appCycleEvents.observeValue(this)
    }

    /**
     * Failures other than cancellation are logged and swallowed, so the drain loop goes on with
     * the next item.
     */
    private suspend fun executeActionItem(item: Action) {
        try {
            logger.debug("JGOActionQueue") { "Executing $item" }
            try {
                val context = channel.await()
                item.execute(context)
            } catch (e: CancellationException) {
                // Cancellation is not reported
            } catch (e: Throwable) {
                logger.error(e)
            }
        } finally {
            logger.debug("JGOActionQueue") { "Finished $item" }
        }
    }

    fun addPendingAttribute(box: JGOBox, attr: JGONodeAttributeKey) {
        attributesLock.lock()
        try {
            when (val existing = pendingAttributes[box]) {
                // EnumSet.of requires JGONodeAttributeKey to be an enum.
                null -> pendingAttributes[box] = EnumSet.of(attr)
                else -> existing.add(attr)
            }
        } finally {
            attributesLock.unlock()
        }
        executeUiTasks()
    }

    fun enqueueActionItem(item: Action) {
        itemsLock.lock()
        try {
            pendingItems.add(item)
        } finally {
            itemsLock.unlock()
        }
        executeActionItems()
    }

    private fun executeUiTasks() {
        executor.launchInForeground {
            attributesLock.lock()
            val tasks = try {
                // Takes the filled map and installs a fresh one while locked, so updateAttributes
                // runs without the lock and new adds go to the next batch.
                pendingAttributes.also { pendingAttributes = mutableMapOf() }
            } finally {
                attributesLock.unlock()
            }
            for ((box, attributes) in tasks) {
                box.updateAttributes(attributes)
            }
        }
    }

    private fun executeActionItems() {
        executor.launchInBackground {
            // Items run one at a time, in the order they were queued
            mutex.withLock {
                while (true) {
                    itemsLock.lock()
                    val item = try {
                        pendingItems.removeFirstOrNull()
                    } finally {
                        itemsLock.unlock()
                    }
                    // A drain stops once the list is empty; items added later are taken by the
                    // drain their own enqueue launched.
                    if (item == null) break
                    executeActionItem(item)
                }
            }
        }
    }

    /**
     * Drops only work not yet taken; a running action or an already swapped-out batch still
     * completes.
     */
    override fun onAllViewsStopped() {
        itemsLock.lock()
        try {
            pendingItems.clear()
        } finally {
            itemsLock.unlock()
        }
        attributesLock.lock()
        try {
            pendingAttributes.clear()
        } finally {
            attributesLock.unlock()
        }
    }

    override fun onClearAppData() {
        onAllViewsStopped()
    }

    companion object
}
