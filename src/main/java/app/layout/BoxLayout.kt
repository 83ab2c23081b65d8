/*
 * Describes how a JGOBox is laid out, as one of three immutable variants: relative placement by
 * gravity, a flex child, or absolute coordinates. Every variant exposes padding through the shared
 * abstract property. The relative and flex constructors size the box from its intrinsic bounds via
 * NodeSize.create and take padding from EdgeInsets.fromBox.
 */
package app.layout

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOFlexBox.ChildLayoutAttributes
import com.calreren.sdk.ui.JGOLayoutGravity

sealed class BoxLayout {
    abstract val padding: EdgeInsets

    data class RelativeLayout(
        val width: NodeSize,
        val height: NodeSize,
        val horizontal: JGOLayoutGravity,
        val vertical: JGOLayoutGravity,
        val margin: EdgeInsets,
        override val padding: EdgeInsets,
    ) : BoxLayout() {
        /**
         * Gravity comes from the value provider types of the intrinsic left and top bounds; the
         * offsets that getAttributeOrZero reads join the margins, so a left offset of 8 with
         * marginLeft 4 gives a left margin of 12.
         */
        constructor(box: JGOBox) : this(
            width = NodeSize.Companion.create(box.bounds.intrinsicWidth),
            height = NodeSize.Companion.create(box.bounds.intrinsicHeight),
            horizontal = JGOLayoutGravity[box.bounds.intrinsicLeft.valueProvider?.type],
            vertical = JGOLayoutGravity[box.bounds.intrinsicTop.valueProvider?.type],
            // the position offsets are added to the leading margins
            margin = EdgeInsets(
                EdgeInsets.Companion.getAttributeOrZero(box.bounds.intrinsicLeft) + box.margins.marginLeft.value,
                EdgeInsets.Companion.getAttributeOrZero(box.bounds.intrinsicTop) + box.margins.marginTop.value,
                box.margins.marginRight.value,
                box.margins.marginBottom.value,
            ),
            padding = EdgeInsets.Companion.fromBox(box),
        )
    }

    data class FlexLayout(
        val width: NodeSize,
        val height: NodeSize,
        val alignSelf: ChildLayoutAttributes.AlignSelf,
        val grow: Float,
        val margin: EdgeInsets,
        override val padding: EdgeInsets,
    ) : BoxLayout() {
        /**
         * Both casts need parentLayoutAttributes to be ChildLayoutAttributes, or they throw
         * ClassCastException; a NaN grow value becomes 0f, so grow is never NaN.
         */
        constructor(box: JGOBox) : this(
            width = NodeSize.Companion.create(box.bounds.intrinsicWidth),
            height = NodeSize.Companion.create(box.bounds.intrinsicHeight),
            alignSelf = (box.parentLayoutAttributes as ChildLayoutAttributes).alignSelfAttribute.value,
            grow = (box.parentLayoutAttributes as ChildLayoutAttributes).growAttribute.value.toDouble()
                .toFloat().takeUnless { it.isNaN() } ?: 0f,
            margin = EdgeInsets(
                box.margins.marginLeft.value,
                box.margins.marginTop.value,
                box.margins.marginRight.value,
                box.margins.marginBottom.value,
            ),
            padding = EdgeInsets.Companion.fromBox(box),
        )
    }

    /**
     * Holds no margin and uses plain Float position and size instead of NodeSize.
     */
    data class AbsoluteLayout(
        val x: Float,
        val y: Float,
        val width: Float,
        val height: Float,
        override val padding: EdgeInsets,
    ) : BoxLayout() {
        companion object {
        }
    }

    companion object {
    }
}
