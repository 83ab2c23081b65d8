package app.textfield

import android.content.Context
import app.layout.DpConverter
import app.layout.FlexBoxView
import app.layout.ScrollBoxView
import com.calreren.sdk.box.JGOFlexBox
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

/**
 * View of a flex box: its children laid out by a [FlexboxLayout] in the box's direction, alignment
 * and spacing.
 */
class FlexBoxPresenter(context: Context, viewport: DpConverter, box: ScrollBoxView) :
    ContainerBoxView<ScrollBoxView, FlexboxLayout>(FlexboxLayout(context), box, ScrollInteractionHelper.AUTO_SCROLL_ENABLER, viewport),
    FlexBoxView {

    override fun setDirection(direction: JGOFlexBox.Direction) {
        view.flexDirection = when (direction) {
            JGOFlexBox.Direction.COLUMN -> FlexDirection.COLUMN
            JGOFlexBox.Direction.COLUMN_REVERSE -> FlexDirection.COLUMN_REVERSE
            JGOFlexBox.Direction.ROW -> FlexDirection.ROW
            JGOFlexBox.Direction.ROW_REVERSE -> FlexDirection.ROW_REVERSE
        }
    }

    override fun setAlignItems(alignItems: JGOFlexBox.AlignItems) {
        view.alignItems = when (alignItems) {
            JGOFlexBox.AlignItems.CENTER -> AlignItems.CENTER
            JGOFlexBox.AlignItems.STRETCH -> AlignItems.STRETCH
            JGOFlexBox.AlignItems.FLEX_START -> AlignItems.FLEX_START
            JGOFlexBox.AlignItems.FLEX_END -> AlignItems.FLEX_END
            JGOFlexBox.AlignItems.BASELINE -> AlignItems.BASELINE
        }
    }

    override fun setJustifyContent(justifyContent: JGOFlexBox.JustifyContent, wrap: Boolean) {
        view.justifyContent = when (justifyContent) {
            JGOFlexBox.JustifyContent.FLEX_START -> JustifyContent.FLEX_START
            JGOFlexBox.JustifyContent.CENTER -> JustifyContent.CENTER
            JGOFlexBox.JustifyContent.FLEX_END -> JustifyContent.FLEX_END
            JGOFlexBox.JustifyContent.SPACE_AROUND -> JustifyContent.SPACE_AROUND
            JGOFlexBox.JustifyContent.SPACE_BETWEEN -> JustifyContent.SPACE_BETWEEN
            JGOFlexBox.JustifyContent.SPACE_EVENLY -> JustifyContent.SPACE_EVENLY
        }
        view.flexWrap = if (wrap) FlexWrap.WRAP else FlexWrap.NOWRAP
    }
}
