/*
 * Defines a flexbox container box and the per-child settings it lays out. The container's
 * direction, justify-content and align-items attributes are created from its model, each with a
 * fallback default. For each child model, createChildLayout makes a ChildLayoutAttributes that
 * holds that child's grow and alignSelf. findAttribute maps the four flexbox keys to their fields
 * and sends any other key to the base box. maxChildGrow is not read from the model: its resolver
 * walks the current children and reads each child's grow attribute.
 */
package com.calreren.sdk.box

import app.box.AttributeValue
import app.box.NodeAttributeFactory
import app.core.AttributeProvider
import app.box.PositionSize
import app.layout.FlexBoxView
import app.layout.ScrollBoxView
import app.layout.ViewBinder
import com.calreren.sdk.box.params.JGONodeAttribute
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.JGONodeAttributeValueType
import com.calreren.sdk.network.models.JGOAbstractBoxModel
import com.calreren.sdk.network.models.JGOFlexBoxModel
import com.calreren.sdk.parsers.JGOExpressionContext

/*
    A flexbox has it's own layout attributes which can set on it's children.  The names match
    the standard CSS flexbox attributes.
 */
class JGOFlexBox(params: JGOBox.BoxParameters<JGOFlexBoxModel>) : JGOBox(params), ScrollBoxView {

    /**
     * isVertical is true only for the two column directions. toString returns jsonValue, so
     * COLUMN_REVERSE prints as "columnReverse", the same string the model uses.
     */
    enum class Direction(val jsonValue: String) {
        COLUMN("column"),
        COLUMN_REVERSE("columnReverse"),
        ROW("row"),
        ROW_REVERSE("rowReverse");

        val isVertical get() = when(this) {
            COLUMN, COLUMN_REVERSE -> true
            ROW, ROW_REVERSE -> false
        }

        override fun toString(): String = jsonValue
    }

    /**
     * Each constant's jsonValue is the string that justifyContentValueType matches model values
     * against.
     */
    enum class JustifyContent(val jsonValue: String) {
        FLEX_START("start"),
        CENTER("center"),
        FLEX_END("end"),
        SPACE_AROUND("spaceAround"),
        SPACE_BETWEEN("spaceBetween"),
        SPACE_EVENLY("spaceEvenly");

        override fun toString(): String = jsonValue
    }

    enum class AlignItems(val jsonValue: String) {
        CENTER("center"),
        STRETCH("stretch"),
        FLEX_START("start"),
        FLEX_END("end"),
        BASELINE("baseline");

        override fun toString(): String = jsonValue
    }

    /**
     * The fallbacks passed here (ROW, FLEX_START, STRETCH) are the same defaults the companion
     * value types are built with.
     */
    val direction = createAttribute(params.model.direction, JGONodeAttributeKey.FLEXBOX_DIRECTION, directionValueType, Direction.ROW)
    val justifyContent = createAttribute(params.model.justifyContent, JGONodeAttributeKey.FLEXBOX_JUSTIFY_CONTENT, justifyContentValueType, JustifyContent.FLEX_START)
    val alignItems = createAttribute(params.model.alignItems, JGONodeAttributeKey.FLEXBOX_ALIGN_ITEMS, alignItemsValueType, AlignItems.STRETCH)
    /**
     * The value is produced by MaxChildGrowResolver rather than by the model, with UDoubleType's
     * default as the fallback.
     */
    val maxChildGrow: JGONodeAttribute<Double> = JGONodeAttribute(
        this,
        JGONodeAttributeKey.FLEXBOX_MAX_CHILD_GROW,
        JGONodeAttributeValueType.UDoubleType,
        MaxChildGrowResolver,
        JGONodeAttributeValueType.UDoubleType.default()
    )

    /**
     * Built once per child by createChildLayout. It answers only the grow and alignSelf keys; any
     * other key returns null.
     */
    class ChildLayoutAttributes(box: JGOBox?, model: JGOAbstractBoxModel) : AttributeProvider {
        val growAttribute = NodeAttributeFactory.INSTANCE.createAttribute(box, model.grow, JGONodeAttributeKey.FLEXBOX_CHILD_ATTR_GROW, JGONodeAttributeValueType.UDoubleType, JGONodeAttributeValueType.UDoubleType.default())
        val alignSelfAttribute = NodeAttributeFactory.INSTANCE.createAttribute(box, model.alignSelf, JGONodeAttributeKey.FLEXBOX_CHILD_ATTR_ALIGN_SELF, alignSelfValueType, AlignSelf.AUTO)

        override fun getAttribute(key: JGONodeAttributeKey): JGONodeAttribute<*>? = when (key) {
            JGONodeAttributeKey.FLEXBOX_CHILD_ATTR_GROW -> growAttribute
            JGONodeAttributeKey.FLEXBOX_CHILD_ATTR_ALIGN_SELF -> alignSelfAttribute
            else -> null
        }

        enum class AlignSelf(val jsonValue: String) {
            FLEX_START("start"),
            FLEX_END("end"),
            CENTER("center"),
            STRETCH("stretch"),
            BASELINE("baseline"),
            AUTO("auto");

            /**
             * AUTO maps to null because it names no AlignItems value of its own. The other five
             * map one-to-one by name.
             */
            fun toAlignItems(): AlignItems? = when (this) {
                FLEX_START -> AlignItems.FLEX_START
                FLEX_END -> AlignItems.FLEX_END
                CENTER -> AlignItems.CENTER
                STRETCH -> AlignItems.STRETCH
                BASELINE -> AlignItems.BASELINE
                AUTO -> null
            }

            override fun toString(): String = jsonValue
        }

        companion object {
            val alignSelfValueType = JGONodeAttributeValueType.EnumType(AlignSelf.values(), { it.jsonValue }, AlignSelf.AUTO)
        }
    }

    /**
     * Scrolling defaults to AUTO rather than a fixed axis.
     */
    override fun getDefaultScrollDirection(): ScrollDirection = ScrollDirection.AUTO

    override fun bind(view: FlexBoxView) = ViewBinder.BindingHelper.bind(this, view)

    /**
     * Each call returns a fresh holder, so children never share grow or alignSelf attributes. box
     * may be null.
     */
    override fun createChildLayout(box: JGOBox?, childSpec: JGOAbstractBoxModel): AttributeProvider {
        return ChildLayoutAttributes(box, childSpec)
    }

    /**
     * Keys outside the flexbox set fall through to JGOBox's lookup, so base attributes stay
     * reachable.
     */
    override fun findAttribute(attrKey: JGONodeAttributeKey): JGONodeAttribute<*>? = when (attrKey) {
        JGONodeAttributeKey.FLEXBOX_DIRECTION -> direction
        JGONodeAttributeKey.FLEXBOX_JUSTIFY_CONTENT -> justifyContent
        JGONodeAttributeKey.FLEXBOX_ALIGN_ITEMS -> alignItems
        JGONodeAttributeKey.FLEXBOX_MAX_CHILD_GROW -> maxChildGrow
        else -> super.findAttribute(attrKey)
    }

    // The largest grow value among the children, or 0 when there are no children.
    object MaxChildGrowResolver : AttributeValue<Double> {
        override fun getType(): PositionSize = AttributeValue.AttributeValueTypes.defaultType(this)

        /**
         * The first child's grow seeds the running maximum, and each later child can only raise
         * it. For grows 1.0, 3.0 and 2.0, cur goes 1.0, then 3.0, then stays 3.0.
         */
        override fun resolve(box: JGOBox, attr: JGONodeAttribute<Double>, context: JGOExpressionContext): Double {
            val children = box.getChildBoxes(context)
            return children.firstOrNull()?.let { firstChild ->
                val firstChildGrowAttr = (firstChild.parentLayoutAttributes as ChildLayoutAttributes).growAttribute
                val firstChildGrowVal = firstChildGrowAttr.evaluateInContext(context).toDouble()
                var cur = firstChildGrowVal
                // drop(1) skips the first child, whose value already seeded cur.
                children.drop(1).forEach {
                    val growAttr = (it.parentLayoutAttributes as ChildLayoutAttributes).growAttribute
                    val growVal = growAttr.evaluateInContext(context).toDouble()
                    cur = Math.max(cur, growVal)
                }
                cur
            } ?: 0.0
        }
    }

    /**
     * Each EnumType matches strings against jsonValue, and its last argument is the default
     * constant.
     */
    companion object {
        val directionValueType =
            JGONodeAttributeValueType.EnumType(Direction.values(), { it.jsonValue }, Direction.ROW)
        val justifyContentValueType =
            JGONodeAttributeValueType.EnumType(JustifyContent.values(), { it.jsonValue }, JustifyContent.FLEX_START)
        val alignItemsValueType =
            JGONodeAttributeValueType.EnumType(AlignItems.values(), { it.jsonValue }, AlignItems.STRETCH)
    }
}
