package com.calreren.sdk.box

import com.calreren.sdk.box.params.JGONodeAttribute
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.JGONodeAttributeValueType
import com.calreren.sdk.network.models.JGOReplicatorBoxModel
import com.calreren.sdk.report.JGOReportEventType
import expressions.ExpressionType
import expressions.SceneVariableScope
import app.core.BoxFactory
import app.core.ReplicantSpec
import app.layout.BoxNode
import app.layout.ReplicatorContainer
import scopes.sceneScope
import app.util.NumberFormatter
import utils.stringValueOrNull

class JGOReplicatorBox(boxParameters: JGOBox.BoxParameters<JGOReplicatorBoxModel>) : JGOBox(boxParameters), ReplicatorContainer {
    var replicationStartTime: Long = 0L

    var replicants: List<JGOBox> = listOf()

    enum class ReplicationLayout {
        REPLAYOUT_VERTICAL,
        REPLAYOUT_HORIZONTAL,
        REPLAYOUT_CUSTOM
    }

    private val replicationLock = parameters.scene.context.locks.newLock()

    private val replicationData = createAttribute(
        boxParameters.model.replicationData,
        JGONodeAttributeKey.REPLICATORBOX_REPLICATION_DATA,
        JGONodeAttributeValueType.AnyType,
        null
    )

    private val replicationLayout = createAttribute(
        boxParameters.model.replicationLayout,
        JGONodeAttributeKey.REPLICATORBOX_REPLICATION_LAYOUT,
        JGONodeAttributeValueType.StringType,
        null
    )

    private val replicationTemplate = createAttribute(
        boxParameters.model.replicationTemplate,
        JGONodeAttributeKey.REPLICATORBOX_REPLICATION_TEMPLATE,
        JGONodeAttributeValueType.BoxType,
        null
    )

    val firstVisibleItemIndex = childrenAttributeOrDefault(
        JGONodeAttributeKey.REPLICATORBOX_FIRST_VISIBLE_ITEM_INDEX,
        JGONodeAttributeValueType.UIntType
    )

    val firstVisibleItemOffset = newAttribute(
        JGONodeAttributeKey.REPLICATORBOX_FIRST_VISIBLE_ITEM_OFFSET,
        JGONodeAttributeValueType.FloatType,
        parameters.scene.context.settings.initialScrollOffset()
    )

    /**
     * Read once at construction, so every later replication uses this same box.
     */
    private val templateBox: JGOBox? = replicationTemplate.get()
    /**
     * Identity comparison. Computed once, so replicants added later are never included.
     */
    private val siblingBoxes = children2.filterNot { it === templateBox }.toList()
    private val templateNode = templateBox?.toNode()
    private val siblingNodes = siblingBoxes.mapNotNull { it.toNode() }
    /**
     * True only when recycling is enabled, a template exists, every sibling is non-visual, the
     * layout is constant, the box is not both disabled and auto-height, and the layout axis is not
     * perpendicular to the scroll direction. A custom layout never qualifies.
     */
    private val layoutMatchesScroll: Boolean = if (parameters.scene.context.settings.recyclingEnabled() && templateBox != null) {
        val allInvisual = siblingBoxes.all { it.boxType().isVisual().not() }
        if (allInvisual && replicationLayout.isConstant()) {
            val customLayoutRequired = !isEnabled() && geometry.height.expression?.type == ExpressionType.Auto
            if (customLayoutRequired.not()) {
                when (layout) {
                    ReplicationLayout.REPLAYOUT_VERTICAL -> getScrollDirection() != ScrollDirection.HORIZONTAL
                    ReplicationLayout.REPLAYOUT_HORIZONTAL -> getScrollDirection() != ScrollDirection.VERTICAL
                    ReplicationLayout.REPLAYOUT_CUSTOM -> false
                }
            } else {
                false
            }
        } else {
            false
        }
    } else {
        false
    }

    init {
        // Replicates at construction only when both a template and data are present.
        if (templateBox != null && replicationData.get() != null) {
            doReplication()
        }
    }

    override fun restoreBoxState(boxState: JGOBoxInstanceState) {
        when (boxState) {
            is JGORecyclingReplicatorBoxState -> {
                // Restores the scroll position saved by createState. Other state types go to the
                // superclass.
                firstVisibleItemIndex.set(boxState.position)
                firstVisibleItemOffset.set(boxState.offset)
            }
            else -> super.restoreBoxState(boxState)
        }
    }

    override fun setSpacing(itemIndex: Int, offset: Float) {
        // Records the position reported by the view, then notifies listeners of the change.
        firstVisibleItemIndex.assign(itemIndex, fromView = true)
        firstVisibleItemOffset.assign(offset, fromView = true)
        notifyChanged()
    }

    private fun doReplication() {
        replicationStartTime = parameters.scene.context.clock.now()

        replicationLock.lock()
        try {
            // Old replicants are destroyed and detached while the lock is held. Repository
            // unregistration runs later in the background on the captured list.
            val oldReplicants = replicants
            for (old in oldReplicants) {
                old.destroy()
            }
            setChildren(children2.minus(oldReplicants))
            replicants = listOf()
            parameters.scene.context.executor.launchInBackground {
                for (old in oldReplicants) {
                    old.unregisterFromRepositories()
                }
            }

            // The template box itself is hidden
            val template = templateBox
            val replicationData = this.replicationData.get()
            // Returning here still releases the lock through finally. Replicants were already
            // emptied, so the box is left with no items.
            if (template == null || template == this) {
                return
            }
            // Replaces the visible attribute with a constant false, so the template itself never
            // renders next to its copies.
            template.visible = JGONodeAttribute(
                template,
                JGONodeAttributeKey.BOX_VISIBLE,
                JGONodeAttributeValueType.BooleanType,
                null,
                false
            )

            val scene = parameters.scene
            // A List is used as is, and a String is parsed as a JSON list. Any other value,
            // including null, gives no replicants.
            replicants = when (replicationData) {
                is List<*> -> createReplicants(template, replicationData)
                is String -> createReplicants(template, scene.context.json.parseList(replicationData))
                else -> listOf()
            }
            setChildren(children2.plus(replicants))
        } finally {
            replicationLock.unlock()
        }
    }

    private fun createReplicants(template: JGOBox, dataList: List<*>?): List<JGOBox> {
        val toReturn = mutableListOf<JGOBox>()
        if (dataList.isNullOrEmpty()) {
            return toReturn
        }
        try {
            val currentLayout = layout
            var previousSibling: JGOBox? = null
            dataList.forEachIndexed { index, data ->
                val (topExpression, leftExpression) = when (currentLayout) {
                    ReplicationLayout.REPLAYOUT_VERTICAL -> {
                        val prevChildConstraint = "^prevSibling.top + prevSibling.outerHeight"
                        Pair(
                            if (previousSibling != null && !layoutMatchesScroll) prevChildConstraint else "0",
                            null
                        )
                    }
                    ReplicationLayout.REPLAYOUT_HORIZONTAL -> {
                        val prevChildConstraint = "^prevSibling.left + prevSibling.outerWidth"
                        Pair(
                            null,
                            if (previousSibling != null && !layoutMatchesScroll) prevChildConstraint else "0"
                        )
                    }
                    else -> Pair(null, null)
                }
                val child = BoxFactory.createBox(
                    parameters.scene,
                    this@JGOReplicatorBox,
                    template.parameters.model,
                    ReplicantSpec(
                        index = index,
                        data = data,
                        topExpression = topExpression,
                        leftExpression = leftExpression,
                        previousSibling = previousSibling
                    )
                )
                toReturn.add(child)
                previousSibling = child
            }
        } catch (ex: Exception) {
            parameters.scene.context.logger.error(ex)
        }
        return toReturn
    }

    private fun isBoundToSceneVars(): Boolean {
        val dataExpression = replicationData.expression
        // Bound only when the expression is not constant, starts with "scene.vars.", and currently
        // yields a list or a string that parses as one.
        if (!replicationData.isConstant() && dataExpression?.stringValueOrNull?.startsWith("scene.vars.") == true) {
            val replicationData = this.replicationData.get()
            return (replicationData is List<*>)
                || (replicationData is String && parameters.scene.context.json.parseList(replicationData) != null)
        }
        return false
    }

    private fun reportListViewTime() {
        if (isBoundToSceneVars()) {
            val expression = replicationData.expression?.stringValueOrNull
            var list: String? = null
            if (expression != null) {
                // For "scene.vars.items", idx is 0 and list becomes "items". For exactly
                // "scene.vars.", nothing follows the prefix, so list stays null and is reported as
                // "".
                val idx = expression.indexOf("scene.vars.")
                if (idx > -1) {
                    val start = idx + "scene.vars.".length
                    if (start < expression.length) {
                        list = expression.substring(startIndex = start)
                    }
                }
            }
            val scene = parameters.scene
            val reports = scene.context.reports
            val scope = sceneScope(scene.sceneId, scene.contentId)
            // Elapsed clock time divided by 1000, e.g. 1500 becomes 1.5.
            val duration = (parameters.scene.context.clock.now() - replicationStartTime) / 1000.0f
            val params = HashMap<String, String>()
            params["duration"] = NumberFormatter.format(duration, 2)
            params["list_var"] = list ?: ""
            val variableScope = scope as SceneVariableScope
            val sceneId = variableScope.sceneId
            if (sceneId != null) {
                params["list"] = sceneId.stringValue
            }
            val contentId = variableScope.contentId
            if (contentId != null) {
                params["list_contentId"] = contentId.stringValue
            }
            reports.logForScene(
                JGOReportEventType.LIST_VIEW_TIME,
                scope,
                "list $scope." +
                    "$list in ${NumberFormatter.format(duration, 2)} secs",
                params
            )
        }
    }

    override fun onLoad() {
        reportListViewTime()
        super.onLoad()
    }

    override fun onUnload() {
        if (isBoundToSceneVars()) {
            // Resets the start time so the next onLoad report measures from this unload.
            replicationStartTime = parameters.scene.context.clock.now()
        }
        super.onUnload()
    }

    fun onReplicationDataChanged() {
        parameters.scene.context.clock.now()
        doReplication()
        // re-run xforms
        parameters.scene.context.transforms.run(
            this,
            JGONodeAttributeKey.REPLICATORBOX_REPLICATION_DATA
        )
    }

    override fun destroy() {
        if (destroyed) {
            return
        }
        // The destroyed check above keeps the report from being logged twice.
        reportListViewTime()
        replicationLock.lock()
        try {
            // Runs under the lock so it cannot interleave with a replication in progress.
            super.destroy()

            replicants = emptyList()
        } finally {
            replicationLock.unlock()
        }
    }

    override fun findAttribute(attrKey: JGONodeAttributeKey): JGONodeAttribute<*>? {
        return when (attrKey) {
            // The box does not expose a previous sibling of its own.
            JGONodeAttributeKey.REPLICATORBOX_PREV_SIBLING -> null
            JGONodeAttributeKey.REPLICATORBOX_REPLICATION_DATA -> replicationData
            JGONodeAttributeKey.REPLICATORBOX_REPLICATION_LAYOUT -> replicationLayout
            JGONodeAttributeKey.REPLICATORBOX_REPLICATION_TEMPLATE -> replicationTemplate
            JGONodeAttributeKey.REPLICATORBOX_FIRST_VISIBLE_ITEM_INDEX -> firstVisibleItemIndex
            JGONodeAttributeKey.REPLICATORBOX_FIRST_VISIBLE_ITEM_OFFSET -> firstVisibleItemOffset
            else -> return super.findAttribute(attrKey)
        }
    }

    override fun onAttributeUpdated(attribute: JGONodeAttribute<*>, parentChanged: Boolean) {
        when (attribute.key) {
            JGONodeAttributeKey.REPLICATORBOX_REPLICATION_DATA,
            JGONodeAttributeKey.REPLICATORBOX_REPLICATION_TEMPLATE -> {
                // Initial replication happens in init. Changes before the runtime starts or after
                // destroy are ignored.
                if (!destroyed && parameters.scene.context.runtime.isStarted) {
                    onReplicationDataChanged()
                }
            }
            else -> super.onAttributeUpdated(attribute, parentChanged)
        }
    }

    override fun getDefaultScrollDirection(): ScrollDirection {
        return ScrollDirection.VERTICAL
    }

    override fun createState(): JGOBoxInstanceState {
        // Saves a recycling state only in the same case that restoreBoxState can read back.
        return if (layoutMatchesScroll) {
            JGORecyclingReplicatorBoxState(
                position = firstVisibleItemIndex.get().toInt(),
                offset = firstVisibleItemOffset.get().toFloat()
            )
        } else {
            super.createState()
        }
    }

    /**
     * Exposes only the siblings captured at construction, never the replicants.
     */
    override val children: List<BoxNode> get() = siblingNodes

    override val isFlexBox: Boolean get() = layoutMatchesScroll

    override val template: BoxNode? get() = templateNode

    /**
     * Matching is exact. Null, empty or any unrecognised value, including "Horizontal", means
     * vertical.
     */
    override val layout: ReplicationLayout get() {
        val replicationLayout = replicationLayout.get()
        return when {
            replicationLayout.isNullOrEmpty() -> ReplicationLayout.REPLAYOUT_VERTICAL
            replicationLayout == "horizontal" -> ReplicationLayout.REPLAYOUT_HORIZONTAL
            replicationLayout == "custom" -> ReplicationLayout.REPLAYOUT_CUSTOM
            else -> ReplicationLayout.REPLAYOUT_VERTICAL
        }
    }

    override fun getScrollDirection(): ScrollDirection {
        val direction = super.getScrollDirection()
        // AUTO resolves to NONE when the height is auto-sized, otherwise to VERTICAL.
        return if (direction == ScrollDirection.AUTO) {
            val isAutoSized = geometry.height.expression?.type is ExpressionType.Auto
            if (isAutoSized) {
                ScrollDirection.NONE
            } else {
                ScrollDirection.VERTICAL
            }
        } else {
            direction
        }
    }
}
