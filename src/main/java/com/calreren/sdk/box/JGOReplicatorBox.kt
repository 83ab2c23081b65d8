/*
 * Expands a template box into one child box per entry of a data list, and keeps those copies in
 * step when the data or template attribute changes. Construction reads the attributes, decides
 * once whether the list can be laid out as a scrolling, recycling list, and then runs a first
 * replication if a template and data exist. Each replication rebuilds the copies while holding a
 * lock taken from the context's threads, and removes the old copies before adding the new ones.
 * When the data is bound to a scene variable, the time from replication or unload to the next load
 * or destroy is logged as a report event. The first visible item index and offset move between the
 * view, the saved state and a restore.
 */
package com.calreren.sdk.box

import com.calreren.sdk.box.params.JGONodeAttribute
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.JGONodeAttributeValueType
import com.calreren.sdk.network.models.JGOReplicatorBoxModel
import com.calreren.sdk.report.JGOReportEventType
import app.box.PositionSize
import app.box.SceneData
import app.layout.ReplicatorBox
import app.layout.ViewBinder
import app.core.BoxFactory
import app.core.ReplicantSpec
import app.layout.BoxNode
import app.layout.ReplicatorContainer
import app.util.NumberFormatter
import app.box.ReferenceValue

class JGOReplicatorBox(boxParameters: JGOBox.BoxParameters<JGOReplicatorBoxModel>) : JGOBox(boxParameters), ReplicatorContainer {
    /**
     * Set when replication starts and again on unload when bound to scene vars; the report
     * subtracts it from the clock's current time.
     */
    var replicationStartTime: Long = 0L

    /**
     * The copies made by the last replication, in data order; it is replaced or cleared only while
     * replicationLock is held.
     */
    var replicants: List<JGOBox> = listOf()

    enum class ReplicationLayout {
        REPLAYOUT_VERTICAL,
        REPLAYOUT_HORIZONTAL,
        REPLAYOUT_CUSTOM
    }

    /**
     * Held during every rebuild and during destroy, so replicants and the child list are never
     * changed by both at once.
     */
    private val replicationLock = boxParameters.context.threads.state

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

    /**
     * Both scroll attributes start without a model value and are filled only by setItemSpacing or
     * restoreBoxState.
     */
    val firstVisibleItemIndex = createAttribute(
        null, JGONodeAttributeKey.REPLICATORBOX_FIRST_VISIBLE_ITEM_INDEX,
        JGONodeAttributeValueType.UIntType, JGONodeAttributeValueType.UIntType.default()
    )

    val firstVisibleItemOffset = createAttribute(
        null, JGONodeAttributeKey.REPLICATORBOX_FIRST_VISIBLE_ITEM_OFFSET,
        JGONodeAttributeValueType.FloatType,
        0f
    )

    /**
     * These snapshots are taken when the box is constructed, so later template changes or
     * replicants added through setChildren do not alter them; they must stay above the init block
     * because Kotlin runs initializers in textual order.
     */
    private val templateBox: JGOBox? = replicationTemplate.value
    private val siblingBoxes = childBoxes.filterNot { it === templateBox }.toList()
    private val templateNode = templateBox?.asCustomNode()
    private val siblingNodes = siblingBoxes.mapNotNull { it.asCustomNode() }
    /**
     * True only when a template exists, every non-template child is non-visual, the layout
     * attribute is constant, the box is not both disabled and auto-height, and the layout axis
     * does not contradict the scroll direction. For example, a vertical layout with horizontal
     * scrolling gives false, and the custom layout always gives false.
     */
    private val layoutMatchesScroll: Boolean = if (templateBox != null) {
        val allInvisual = siblingBoxes.all { it.boxType.isVisual.not() }
        if (allInvisual && replicationLayout.isConstant()) {
            val customLayoutRequired = !isEnabled() && bounds.height.attribute?.type == PositionSize.Auto.INSTANCE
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
        // Replication on construction needs both a template and a non-null data value; otherwise
        // the box starts with no replicants.
        if (templateBox != null && replicationData.value != null) {
            doReplication()
        }
    }

    override fun restoreBoxState(boxState: JGOBoxInstanceState) {
        when (boxState) {
            is JGORecyclingReplicatorBoxState -> {
                // Only the recycling state written by createState is read here; any other state
                // type goes to the base class.
                firstVisibleItemIndex.set(boxState.position)
                firstVisibleItemOffset.set(boxState.offset)
            }
            else -> super.restoreBoxState(boxState)
        }
    }

    /**
     * Called with values from the view, so fromView is set; the state is saved afterwards so that
     * createState captures the new index and offset.
     */
    override fun setItemSpacing(itemIndex: Int, offset: Float) {
        firstVisibleItemIndex.assign(itemIndex, fromView = true)
        firstVisibleItemOffset.assign(offset, fromView = true)
        invalidate()
        saveState()
    }

    private fun doReplication() {
        // The start time is set before the lock is taken, so any wait for the lock counts toward
        // the reported duration.
        replicationStartTime = params.context.clock.now()

        replicationLock.lock()
        try {
            val oldReplicants = replicants
            for (old in oldReplicants) {
                // Old copies are destroyed and removed from the children before the list is
                // cleared; unregistering from repositories is then done off the calling thread.
                old.destroy()
            }
            setChildren(childBoxes.minus(oldReplicants))
            replicants = listOf()
            params.context.executor.launchInBackground {
                for (old in oldReplicants) {
                    old.unregisterFromRepositories()
                }
            }

            // The template box itself is hidden
            val template = templateBox
            val replicationData = this.replicationData.value
            // Returning here still unlocks through finally. The old replicants have already been
            // removed, so a missing template leaves the box empty.
            if (template == null || template == this) {
                return
            }
            // The visible attribute is replaced with a constant false, so the template is never
            // shown beside its copies.
            template.visible = JGONodeAttribute(
                template,
                JGONodeAttributeKey.BOX_VISIBLE,
                JGONodeAttributeValueType.BooleanType,
                null,
                false
            )

            val scene = params.scene
            // A list is used as is and a string is parsed as a JSON array; any other value, or a
            // string that fails to parse, produces no replicants.
            replicants = when (replicationData) {
                is List<*> -> createReplicants(template, replicationData)
                is String -> createReplicants(template, scene.context.serialization.parseJsonArray(replicationData))
                else -> listOf()
            }
            setChildren(childBoxes.plus(replicants))
        } finally {
            replicationLock.unlock()
        }
    }

    /**
     * Returns an empty list for null or empty data. If an exception occurs, it is logged and the
     * boxes built before it are returned.
     */
    private fun createReplicants(template: JGOBox, dataList: List<*>?): List<JGOBox> {
        val toReturn = mutableListOf<JGOBox>()
        if (dataList.isNullOrEmpty()) {
            return toReturn
        }
        try {
            val currentLayout = layout
            var previousSibling: JGOBox? = null
            // With a vertical layout and three items, the first gets top "0" and the second and
            // third get the prevSibling expression, which stacks each one below the previous copy.
            // When layoutMatchesScroll is true, every item gets "0" instead.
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
                // Each copy is built from the template's model with its index, its data entry, its
                // position expressions and the previous copy, so expressions can refer to the
                // sibling before it.
                val child = BoxFactory.INSTANCE.createBox(
                    params.scene,
                    this@JGOReplicatorBox,
                    template.params.model,
                    ReplicantSpec(
                        index,
                        data,
                        topExpression,
                        leftExpression,
                        previousSibling
                    )
                )
                toReturn.add(child)
                previousSibling = child
            }
        } catch (ex: Exception) {
            params.context.logger.error(ex)
        }
        return toReturn
    }

    /**
     * True only for a non-constant reference whose key starts with "scene.vars." and whose current
     * value is a list or a string that parses as a JSON array.
     */
    private fun isBoundToSceneVars(): Boolean {
        val dataExpression = (replicationData.attribute as? ReferenceValue<*>)?.key
        if (!replicationData.isConstant() && dataExpression?.startsWith("scene.vars.") == true) {
            val replicationData = this.replicationData.value
            return (replicationData is List<*>)
                || (replicationData is String && params.context.serialization.parseJsonArray(replicationData) != null)
        }
        return false
    }

    private fun reportListViewTime() {
        if (isBoundToSceneVars()) {
            val expression = (replicationData.attribute as? ReferenceValue<*>)?.key
            var list: String? = null
            if (expression != null) {
                // For the key "scene.vars.items", start points just past the prefix and list
                // becomes "items"; a key that ends at the prefix leaves list null.
                val idx = expression.indexOf("scene.vars.")
                if (idx > -1) {
                    val start = idx + "scene.vars.".length
                    if (start < expression.length) {
                        list = expression.substring(startIndex = start)
                    }
                }
            }
            val scene = params.scene
            val reports = scene.context.reports
            val scope = SceneData(scene.templateId, scene.contentId, null)
            // The class params must be read above this line, because the local map declared next
            // hides it for the rest of the method. The clock difference is divided by 1000, so a
            // difference of 1534 gives 1.534 before formatting.
            val duration = (params.context.clock.now() - replicationStartTime) / 1000.0f
            val params = HashMap<String, String>()
            params["duration"] = NumberFormatter.instance.formatFixed(duration, 2)
            params["list_var"] = list ?: ""
            val sceneId = scope.sceneId
            // The scene id and content id are optional, and their keys are added to the report
            // only when present.
            if (sceneId != null) {
                params["list"] = sceneId.id
            }
            val contentId = scope.contentId
            if (contentId != null) {
                params["list_contentId"] = contentId.value
            }
            reports.logForScene(
                JGOReportEventType.LIST_VIEW_TIME,
                scope,
                "list $scope." +
                    "$list in ${NumberFormatter.instance.formatFixed(duration, 2)} secs",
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
            // Restarting the timer here means the next onLoad report measures from this unload.
            replicationStartTime = params.context.clock.now()
        }
        super.onUnload()
    }

    fun onReplicationDataChanged() {
        params.context.clock.now()
        // The replicants are rebuilt first, and then the data attribute is queued so the
        // animations system runs again against the new children.
        doReplication()
        // re-run xforms
        params.context.animations.addPendingAttribute(
            this,
            JGONodeAttributeKey.REPLICATORBOX_REPLICATION_DATA
        )
    }

    override fun destroy() {
        // Repeated calls do nothing, so the report is sent at most once through this path.
        if (destroyed) {
            return
        }
        reportListViewTime()
        replicationLock.lock()
        try {
            super.destroy()

            replicants = emptyList()
        } finally {
            replicationLock.unlock()
        }
    }

    override fun findAttribute(attrKey: JGONodeAttributeKey): JGONodeAttribute<*>? {
        return when (attrKey) {
            // The previous-sibling key is answered with null here instead of being passed to the
            // base class.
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
                // Changes that arrive after destroy or before the navigator has loaded are
                // dropped, and the base class never sees these two keys.
                if (!destroyed && params.context.navigator.loaded) {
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
        // The recycling state is saved only in scroll-matched mode; otherwise the base state is
        // used.
        return if (layoutMatchesScroll) {
            JGORecyclingReplicatorBoxState(
                position = firstVisibleItemIndex.value.toInt(),
                offset = firstVisibleItemOffset.value.toFloat()
            )
        } else {
            super.createState()
        }
    }

    /**
     * This list excludes the template and any replicants, because the snapshot was taken before
     * the first replication.
     */
    override fun getChildren(): List<BoxNode> = siblingNodes

    override fun isFlexBox(): Boolean = layoutMatchesScroll

    override fun getTemplate(): BoxNode? = templateNode

    override fun bind(view: ReplicatorBox) = ViewBinder.BindingHelper.bind(this, view)


    override fun getLayout(): ReplicationLayout {
        val replicationLayout = replicationLayout.value
        return when {
            // A null, empty or unknown value, such as "vertical" or "grid", all give the vertical
            // layout.
            replicationLayout.isNullOrEmpty() -> ReplicationLayout.REPLAYOUT_VERTICAL
            replicationLayout == "horizontal" -> ReplicationLayout.REPLAYOUT_HORIZONTAL
            replicationLayout == "custom" -> ReplicationLayout.REPLAYOUT_CUSTOM
            else -> ReplicationLayout.REPLAYOUT_VERTICAL
        }
    }

    override fun getScrollDirection(): ScrollDirection {
        val direction = super.getScrollDirection()
        // An AUTO direction resolves to NONE when the height is auto-sized, so an auto-height list
        // does not scroll; otherwise it resolves to VERTICAL.
        return if (direction == ScrollDirection.AUTO) {
            val isAutoSized = bounds.height.attribute?.type is PositionSize.Auto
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
