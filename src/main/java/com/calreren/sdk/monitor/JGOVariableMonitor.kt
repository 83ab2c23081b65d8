package com.calreren.sdk.monitor

import app.bridge.TimeSource
import app.variables.VariableEntry
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.JGONetworkQueue
import com.calreren.sdk.network.models.JGOValueModel
import com.calreren.sdk.ui.tasks.JGOExecutor
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job

/**
 * Keeps the server variables of the scenes on screen up to date. Scenes register their server and
 * content variables; queued variables are fetched together with one variables request, and the
 * values that come back (from that request, a form submit or the event stream) are written into
 * the variables, whose observers then see the change. Values for variables nobody registered yet
 * are kept and applied when one registers.
 */
class JGOVariableMonitor internal constructor(
    private val variableRepository: JGOVariableRepository,
    private val networkQueue: JGONetworkQueue,
    private val logger: JGOLogger,
    private val executor: JGOExecutor,
    private val timeSource: TimeSource
) {
    /** While disabled (the app's data is being cleared), no variable is queued. */
    class MutexSource(@Volatile @JvmField var enabled: Boolean)

    @JvmField
    val threadMutexSource = MutexSource(true)

    private val entries = ConcurrentHashMap<String, VariableEntry>()
    private val scenesByName = ConcurrentHashMap<String, MutableSet<JGOScene>>()
    private val unusedValues = ConcurrentHashMap<String, JGOValueModel>()
    private val pending = LinkedHashSet<String>()
    private val jobs = mutableListOf<Job>()

    /** Monitors [variable] for [scene]; a new variable is fetched at once. */
    fun register(variable: JGOVariable<*>, scene: JGOScene) {
        scenesByName.getOrPut(variable.name) { ConcurrentHashMap.newKeySet() }.add(scene)
        registerVariable(variable, null)
    }

    /** Stops monitoring [variable] for [scene]; it is dropped when no scene uses it any more. */
    fun unregister(variable: JGOVariable<*>, scene: JGOScene) {
        val scenes = scenesByName[variable.name] ?: return
        scenes.remove(scene)
        if (scenes.isEmpty()) {
            scenesByName.remove(variable.name)
            entries.remove(variable.name)
        }
    }

    /** Monitors [variable]; a value kept for it is applied, otherwise it is queued for fetching. */
    fun registerVariable(variable: JGOVariable<*>, scope: Any?) {
        val entry = entries.getOrPut(variable.name) { VariableEntry(variable, VariableEntry.State(0L)) }
        val kept = unusedValues.remove(variable.name)
        if (kept != null) {
            updateVariableValue(variable, kept.value)
            entry.state.timestamp = timeSource.now()
        } else {
            enqueueVariable(entry)
        }
    }

    fun findVariable(name: String): VariableEntry? = entries[name]

    /** Queues [entry] for the next variables request and starts one. */
    fun enqueueVariable(entry: VariableEntry) {
        if (!threadMutexSource.enabled) return
        val start = synchronized(pending) { pending.add(entry.variable.name) && pending.size == 1 }
        if (start) {
            val job = executor.launchInBackground { fetchPending() }
            synchronized(jobs) { jobs.add(job) }
            job.invokeOnCompletion { synchronized(jobs) { jobs.remove(job) } }
        }
    }

    private suspend fun fetchPending() {
        val names = synchronized(pending) { pending.toList().also { pending.clear() } }
        if (names.isEmpty()) return
        try {
            val model = networkQueue.makeVariablesRequest(names)
            model.data?.variables?.let {
                updateVariablesValueOrSaveAsUnused(it)
                touchVariables(it.keys)
            }
        } catch (e: Exception) {
            logger.warn("JGOVariableMonitor", e) { "Variables request failed for $names" }
        }
    }

    /** Writes each value into its variable; a value for an unknown variable is kept for later. */
    fun updateVariablesValueOrSaveAsUnused(values: Map<String, JGOValueModel?>) {
        for ((name, model) in values) {
            val variable = entries[name]?.variable ?: variableRepository.findVariable(name)
            if (variable == null) {
                if (model != null) unusedValues[name] = model
            } else {
                updateVariableValue(variable, model?.value)
            }
        }
    }

    /** Marks the variables [names] as fetched now. */
    fun touchVariables(names: Collection<String>) {
        val now = timeSource.now()
        names.forEach { entries[it]?.state?.timestamp = now }
    }

    /** Gives [variable] the value [value]; its observers are told when it changed. */
    fun updateVariableValue(variable: JGOVariable<*>, value: Any?) {
        variable.setValue(value, true)
    }

    /**
     * Content [contentId] was read: its content variables (and, with [all], every monitored
     * variable) are fetched again, since counts of unread content change.
     */
    fun setContentRead(contentId: JGOContentId?, all: Boolean) {
        if (contentId == null && !all) return
        val suffix = contentId?.let { "#${it.value}" }
        entries.values
            .filter { all || (suffix != null && it.variable.name.endsWith(suffix)) }
            .forEach {
                it.state.timestamp = 0L
                enqueueVariable(it)
            }
    }

    /** Cancels the requests in flight and forgets the queue. */
    fun cancelRequests() {
        synchronized(pending) { pending.clear() }
        val running = synchronized(jobs) { jobs.toList().also { jobs.clear() } }
        running.forEach { it.cancel() }
    }
}
