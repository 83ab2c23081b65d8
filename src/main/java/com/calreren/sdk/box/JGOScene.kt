/*
 * JGOScene builds one live instance of a scene from an optional template: it resolves or creates
 * the template's variables, creates the root box through BoxFactory, and links itself to its
 * parent scene's child set and cancellation Job so that scenes form a tree. Property initializers
 * run top to bottom, so variables exist before the box is built, and the init block then registers
 * server and content variables with the variable monitor. destroy tears the instance down: it
 * stops audio under its lock, unregisters or resets variables, destroys child scenes and detaches
 * from the parent.
 */
package com.calreren.sdk.box

import com.calreren.sdk.monitor.JGOVariableScope
import com.calreren.sdk.monitor.JGOVariableSource
import com.calreren.sdk.monitor.JGOVariableValueType
import com.calreren.sdk.network.models.JGOLayoutBoxModel
import com.calreren.sdk.report.JGOReportEventType

import com.calreren.sdk.monitor.JGOVariable as Variable

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Job


import app.util.NumberFormatter
import app.util.SubscriptionBag

import app.core.AppContext
import app.core.BoxFactory
import app.core.IncludeBox
import app.core.ResourceRegistry
import actions.ActionFactory
import app.bridge.ActionQueue
import app.bridge.TimeSource
import com.calreren.sdk.network.JGOEventSourceMonitor
import com.calreren.sdk.report.JGOReports
import app.core.LayoutSpec as Layout
import app.core.VariableKey

class JGOScene constructor(
    val template: JGOSceneTemplate?,
    templateId: JGOSceneId,
    @JvmField val contentId: JGOContentId?,
    val context: AppContext,
    parent: Layout,
    savedInstanceState: Map<String, JGOBoxInstanceState> = mapOf(),
) {
    @JvmField val savedBoxStates: Map<String, JGOBoxInstanceState> = savedInstanceState
    /**
     * incrementAndGet on the shared counter gives the first scene id 1 and each later scene the
     * next number.
     */
    val instanceId = instanceCount.incrementAndGet()
    private var isDestroyed = false
    override fun toString(): String = "Scene(templateId=$templateId, instanceId=$instanceId, contentId=$contentId)"

    /**
     * The template's id wins; the constructor argument is used only when template is null.
     */
    @JvmField val templateId = template?.id ?: templateId
    val parentBox: IncludeBox? = parent as? IncludeBox
    val parentScene: JGOScene? = parentBox?.params?.scene
    /**
     * Each scene takes its parent's root, so every scene in one tree shares a root; a scene
     * without a parent scene is its own root.
     */
    @JvmField val rootScene: JGOScene = parentScene?.rootScene ?: this
    private val lifecycleTasks = SubscriptionBag()

    /** What the boxes and actions of this scene reach through it: its forms and the services they use. */
    internal class SceneContext(
        @JvmField val forms: ResourceRegistry,
        @JvmField val actionFactory: ActionFactory,
        @JvmField val actionQueue: ActionQueue,
        @JvmField val eventSourceMonitor: JGOEventSourceMonitor,
        @JvmField val timeSource: TimeSource,
        @JvmField val reports: JGOReports,
    )

    /**
     * Each scene gets a fresh ResourceRegistry over context.threads.state, while the other
     * services are passed straight through from context.
     */
    @JvmField
    internal val sceneContext = SceneContext(
        ResourceRegistry(context.threads.state),
        context.actionTriggers,
        context.animations,
        context.eventSourceMonitor,
        context.clock,
        context.reports,
    )
    /**
     * Passing lifecycleTasks means the player's subscriptions end when destroy calls cancelAll.
     */
    val audioPlayer = JGOSceneAudioPlayer(
        lifecycleEvents = context.sceneManager,
        audio = context.audio,
        soundPoolFactory = context.soundPool,
        threads = context.threads,
        subscriptions = lifecycleTasks,
    )

    /**
     * This is true only when the parent is an IncludeBox whose params carry a replicantSpec; a
     * plain include gives false.
     */
    val isChild: Boolean = parentBox != null && parentBox.params.replicantSpec != null
    /**
     * Sets are replaced, never mutated; children assign new sets here in init and destroy.
     */
    var childScenes = setOf<JGOScene>()
        private set

    // This scene followed by the trees of all its child scenes
    val tree: Sequence<JGOScene> = sequence {
        yield(this@JGOScene)
        childScenes.forEach {
            yieldAll(it.tree)
        }
    }

    /**
     * ENV scope forces ENV source whatever the declared source is; an existing variable with the
     * same key is reused, so scenes sharing a key share one variable. Without a template the map
     * is empty.
     */
    val variables: Map<String, Variable<*>> = template?.variables?.mapValues { (key, value) ->
        val contentInstanceId = contentId
        val source = if (value.scope == JGOVariableScope.ENV) JGOVariableSource.ENV else value.source
        val id = when (source) {
            JGOVariableSource.SERVER -> VariableKey.forServer(key)
            JGOVariableSource.CONTENT -> VariableKey.forContent(key, contentInstanceId)
            JGOVariableSource.ENV -> VariableKey.forEnv(key)
            JGOVariableSource.NONE -> VariableKey.forScene(key, templateId)
        }
        context.variables.findVariableByKey(id)
            ?: context.variables.createPersistentVariable(
                name = when {
                    // This checks the declared source, not the ENV-adjusted one; with a null
                    // contentId the plain key is used as the name.
                    value.source == JGOVariableSource.CONTENT && contentInstanceId != null ->
                        VariableKey.contentVariableName(key, contentInstanceId)

                    else -> key
                },
                source = source,
                type = (value.type?.getType() ?: JGOVariableValueType.StringValueType.INSTANCE) as JGOVariableValueType<Any?>,
                key = id,
                scope = value.scope,
                persistDuration = value.ttl,
                defaultValue = value.defaultValue?.value,
            )
    } ?: mapOf()

    /**
     * Recorded after variables are resolved; logLoadTime measures elapsed time from here.
     */
    val startTimeMillis = context.clock.now()

    /**
     * As a child of the parent's Job, this Job is cancelled when the parent's is; a root scene's
     * Job has no parent.
     */
    val cancellable: Job = Job(parentScene?.cancellable)

    /**
     * An empty JGOLayoutBoxModel stands in when there is no template.
     */
    val box: JGOBox = BoxFactory.INSTANCE.createBox(
        this,
        parent,
        template?.rootBox ?: JGOLayoutBoxModel(),
        null,
    )

    /**
     * Only SERVER variables, and CONTENT ones when contentId is set, are registered; destroy
     * unregisters exactly the same set.
     */
    init {
        variables.values.forEach {
            when (it.source) {
                JGOVariableSource.SERVER -> context.variableMonitor.register(it, this)
                JGOVariableSource.CONTENT -> {
                    if (contentId != null) {
                        context.variableMonitor.register(it, this)
                    }
                }
                else -> {}
            }
        }

        // Added last, so the parent's tree sees this scene only once construction finished.
        parentScene?.let { parentScene ->
            parentScene.childScenes = parentScene.childScenes + this
        }
    }

    @Synchronized
    fun destroy() {
        // With @Synchronized, the flag makes repeated calls return at once.
        if (isDestroyed) return
        isDestroyed = true
        box.destroy()
        // Unregistering runs on a background executor and may finish after destroy returns.
        context.executor.launchInBackground {
            box.unregisterFromRepositories()
        }

        cancellable.cancel(CancellationException("Scene destroyed"))
        // isReleased is set and the player dropped under playerLock, the same lock the audio
        // subscriptions take.
        audioPlayer.playerLock.lock()
        try {
            audioPlayer.isReleased = true
            audioPlayer.soundPlayer?.stop()
            audioPlayer.soundPlayer = null
        } finally {
            audioPlayer.playerLock.unlock()
        }
        lifecycleTasks.cancelAll()
        context.eventSourceMonitor.removeScene(this)
        // First, release the variables, then recursively destroy child scenes
        variables.values.forEach { variable ->
            when (variable.source) {
                JGOVariableSource.SERVER -> context.variableMonitor.unregister(variable, this)
                JGOVariableSource.CONTENT -> {
                    if (contentId != null) {
                        context.variableMonitor.unregister(variable, this)
                    }
                }
                // Scene-local variables go back to their initial value; ENV variables are left as
                // they are.
                JGOVariableSource.NONE -> {
                    // resets the scene-local variable to its initial value
                    variable.setValue(variable.initialValue(), false)
                }
                else -> {}
            }
        }
        // Iteration runs over the set read at the start; each child's destroy assigns a new set to
        // this scene's childScenes rather than changing the one being iterated.
        childScenes.forEach { it.destroy() }
        childScenes = setOf()
        parentScene?.let { parentScene ->
            parentScene.childScenes = parentScene.childScenes - this
        }
    }

    /**
     * With a template, the stored copy gains loadTimeMillis under the store lock. The time is then
     * reported in seconds to two decimals, e.g. 1534 ms gives 1.534f and "load time (tray) for X:
     * 1.53 secs" for a background render.
     */
    fun logLoadTime(isBackgroundRender: Boolean) {
        val loadTimeMillis = context.clock.now() - this.startTimeMillis
        template?.let { sceneTemplate ->
            val templateStore = context.gestureHandler
            templateStore.lock.lock()
            try {
                val activePropertyCode = templateStore.propertyManager.getActivePropertyCode()
                val storedTemplate = templateStore.getSceneTemplate(sceneTemplate.id, activePropertyCode)
                if (storedTemplate != null) {
                    // getOrPut creates the per-property map if the active property has none yet.
                    templateStore.templatesByProperty.getOrPut(activePropertyCode) { LinkedHashMap() }[storedTemplate.id] =
                        storedTemplate.copy(loadTimeMillis = loadTimeMillis)
                    templateStore.sceneQueries.touchScene(activePropertyCode, loadTimeMillis, storedTemplate.id)
                }
            } finally {
                templateStore.lock.unlock()
            }
        }
        val loadTime = loadTimeMillis / 1000f
        val scene = this.templateId.withContent(this.contentId)
        context.reports.logForScene(
            JGOReportEventType.SCENE_LOAD_TIME,
            scene,
            buildString {
                append("load time")
                append(if (isBackgroundRender) " (tray) " else " ")
                append("for $scene: ")
                append(NumberFormatter.instance.formatFixed(loadTime, 2))
                append(" secs")
            },
            mapOf("duration" to NumberFormatter.instance.formatFixed(loadTime, 2)),
        )
    }

    fun suspendAudio() {
        // A scene without a parent box counts as visible; hidden scenes get their player stopped,
        // and the box is told of the change either way.
        val isVisible = parentBox?.isVisibleInPager() ?: true
        if (!isVisible) {
            audioPlayer.playerLock.lock()
            try {
                audioPlayer.soundPlayer?.stop()
            } finally {
                audioPlayer.playerLock.unlock()
            }
        }
        box.onVisibilityChanged()
    }

    companion object {
        /**
         * Shared by every scene in the process.
         */
        private val instanceCount = AtomicInteger(0)
    }
}
