/*
 * Keeps an ordered stack of scene items, bottom to top, and saves it through the session state as
 * a JSON array. On app start it rebuilds the stack from storage, reading either that JSON or an
 * older "::::"-separated format; clearing app data empties it. Each navigation method first shows
 * a scene through JGOADReplaceRootScene.doReplaceRootScene and then rewrites the stack under the
 * lock. Every rewrite goes through updateStack, which saves the list and reports the top scene and
 * depth as a breadcrumb. Box instance state is stored on the top item and saved the same way.
 */
package com.calreren.sdk.infra

import app.bridge.AppCycleAdapter
import app.bridge.AppCycleEvents
import app.bridge.SceneStack
import app.box.SceneKey
import app.settings.SessionState
import app.util.Lock2
import app.util.Scheduler
import app.util.observeValue
import actions.ActionContext
import com.calreren.sdk.actiondata.JGOADReplaceRootScene
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOBoxInstanceState
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.parsers.JGOJsonSerialization
import kotlinx.serialization.builtins.ListSerializer
import app.actiondata.createSceneKey

internal class JGOAppSceneStack(
    private val storage: SessionState,
    appCycleEvents: AppCycleEvents,
    private val logger: JGOLogger,
    threads: Scheduler,
    private val json: JGOJsonSerialization,
) : SceneStack {
    /**
     * Guards the stack contents and the encoding done in persist.
     */
    private val lock: Lock2 = threads.state
    /**
     * The last element is the scene shown now; the list is only replaced whole in updateStack.
     */
    private var _items: List<JGOSceneStackItem> = emptyList()

    init {
        appCycleEvents.observeValue(object : AppCycleAdapter() {
            override fun onAppStarted() {
                var items: List<JGOSceneStackItem>
                val lastUrl = storage.getLastUrl()
                // A value starting with "[" is taken as the JSON array that persist writes; any
                // other value, including null, goes to the legacy parser.
                if (lastUrl?.startsWith("[") == true) {
                    items = JGOJsonSerialization.JSON_FORMAT.decodeFromString(ListSerializer(JGOSceneStackItem.Companion.serializer()), lastUrl)
                } else {
                    // legacy format: entries separated by "::::", fields within an entry by ","
                    val keys = mutableListOf<SceneKey>()
                    if (!lastUrl.isNullOrEmpty()) {
                        // Dropping trailing empty pieces means a trailing "::::" adds no blank
                        // scene.
                        val entries = lastUrl.split(Regex("::::")).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (entries.isNotEmpty()) {
                            for (entry in entries) {
                                val parts = entry.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
                                // For the entry "home,[JGONULL]", the parts are
                                // ["home","[JGONULL]"], so the key is built from scene "home" with
                                // a null content id.
                                val contentId = if (parts.size > 1 && parts[1] != "[JGONULL]") JGOContentId.parseOrNull(parts[1]) else null
                                keys.add(createSceneKey(JGOSceneId.parse(parts[0]), contentId))
                            }
                        }
                    }
                    items = keys.map { JGOSceneStackItem(it) }
                }
                // updateStack saves the list again as JSON, so a legacy value is rewritten on the
                // first start.
                locked { updateStack(items) }
            }

            override fun onClearAppData() {
                locked { updateStack(emptyList()) }
            }
        })
    }

    private inline fun <T> locked(block: () -> T): T {
        lock.lock()
        try {
            return block()
        } finally {
            lock.unlock()
        }
    }

    override suspend fun replaceScenes(
        sceneKeys: List<SceneKey>,
        context: ActionContext,
        causeType: JGOCauseType
    ) {
        // An empty list changes neither the display nor the stack.
        val sceneKey = sceneKeys.lastOrNull() ?: run {
            return
        }
        // Only the last key is shown, with a fade; the whole list becomes the new stack.
        JGOADReplaceRootScene.doReplaceRootScene(sceneKey, context, JGOTransition.FADE, null, causeType)
        locked {
            updateStack(sceneKeys.map { JGOSceneStackItem(it) })
        }
    }

    override suspend fun pushBox(
        context: ActionContext,
        box: JGOBox,
        causeType: JGOCauseType
    ) {
        val (oldScene, newScene) = locked {
            // With one item or none there is nothing to go back to, so nothing changes.
            if (_items.size <= 1) return
            val oldScene = _items.last()
            updateStack(_items.dropLast(1))
            oldScene to _items.lastOrNull()
        }

        if (newScene == null) return
        // The stack has already been shortened here, but no scene is shown when the new top has no
        // template id.
        if (newScene.templateId == null) return

        // The removed scene's own transition, reversed, animates the return.
        val futureTransition = oldScene.transition?.reverse()
        JGOADReplaceRootScene.doReplaceRootScene(newScene, context, futureTransition, box, causeType)
    }

    override fun getItems(): List<JGOSceneStackItem> = locked {
        _items.toList()
    }

    override fun getDepth(): Int = _items.size

    override suspend fun pushScene(
        sceneKey: SceneKey,
        context: ActionContext,
        causeType: JGOCauseType,
        box: JGOBox?,
        contentListIndex: Int,
    ) {
        val action = sceneKey.transition
        // If showing the scene fails, the stack is left as it was.
        val success = JGOADReplaceRootScene.doReplaceRootScene(sceneKey, context, action, box, causeType)
        if (!success) {
            return
        }
        locked {
            val currentTopScene = _items.lastOrNull()
            // The same scene already on top with index 0 leaves the stack unchanged.
            if (currentTopScene != null && sceneKey.isSameSceneAs(currentTopScene) && contentListIndex == 0) {
                return // already have this one in the stack
            }

            val lastScene = createSceneKey(
                sceneId = storage.getPreviousScene(),
                contentId = storage.getLastContent()
            )

            // This compares with the stored previous scene and content; on a match the stack
            // shrinks to that one item.
            if (lastScene.isSameSceneAs(sceneKey)) {
                // if we are just going back to the previous scene we should reset the stack
                updateStack(listOf(JGOSceneStackItem(lastScene)))
            } else {
                // contentListIndex is how many top items to drop first, and a negative value
                // clears the stack. For example, [A,B,C] with index 1 gives [A,B]; pushing D then
                // gives [A,B,D], while pushing A cuts at A and gives [A].
                val currentStack = if (contentListIndex < 0) emptyList() else _items.dropLast(contentListIndex)
                val i = currentStack.indexOfFirst { it.isSameSceneAs(sceneKey) }
                val trimmed = if (i > -1) currentStack.subList(0, i) else currentStack
                val newStack = trimmed + JGOSceneStackItem(sceneKey)
                updateStack(newStack)
            }
        }
    }

    override fun updateBoxState(
        box: JGOBox,
        instanceState: JGOBoxInstanceState
    ) {
        val id = box.getResolvedId()
        // A box with no resolved id stores no state.
        if (id != null) {
            locked {
                _items.lastOrNull()?.let {
                    // The top item's map is changed in place, and persist then writes out the
                    // whole list.
                    it.savedInstanceState[id] = instanceState
                    persist()
                }
            }
        }
    }

    private fun persist() {
        val json = locked {
            JGOJsonSerialization.JSON_FORMAT.encodeToString(ListSerializer(JGOSceneStackItem.Companion.serializer()), _items)
        }
        storage.setLastUrl(json)
    }

    private fun updateStack(items: List<JGOSceneStackItem>) {
        this._items = items
        persist()

        val (topScene, depth) = locked {
            // An empty stack is still saved, but no breadcrumb is reported.
            val topScene = _items.lastOrNull() ?: return
            topScene to _items.size
        }
        logger.breadcrumbObserver?.observe(JGOLogger.Breadcrumb(topScene, depth))
    }
}
