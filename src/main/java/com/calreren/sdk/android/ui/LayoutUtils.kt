/*
 * Builds view layouts for BoxNode view models, attaches them to a parent ViewGroup, and turns
 * dp-based margins, padding, sizes and gravity into Android values. createAndAddLayout runs
 * createLayout, which picks a constructor from the node's runtime type through
 * getLayoutConstructor, and then addLayout, which inserts the layout's content view and binds the
 * node to it. Every dp value goes through the DpConverter passed in by the caller. The object
 * holds no state, so its functions can be called in any order.
 */
package com.calreren.sdk.android.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.layout.BoxContainer
import app.layout.BoxNode
import app.layout.ButtonContainerView
import app.layout.DpConverter
import app.layout.EdgeInsets
import app.layout.GradientBoxContainer
import app.layout.GradientContainerView
import app.layout.ImageBoxContainer
import app.layout.ImageContainerView
import app.layout.IndexedBox
import app.layout.ListBox
import app.layout.NodeSize
import app.layout.PagerBox
import app.layout.ReplicatorContainer
import app.layout.ScrollBoxView
import app.layout.SceneView
import app.layout.SliderContainerView
import app.layout.TextContainerView
import app.layout.TextInputView
import app.layout.TrayView
import app.layout.WebviewContainer
import app.layout.BarcodeBoxContainer
import app.textfield.AnnulusLayout
import app.textfield.BarcodeLayout
import app.textfield.BaseBoxView
import app.textfield.FlexBoxPresenter
import app.textfield.GradientBackgroundPresenter
import app.textfield.GradientView
import app.textfield.ImageBoxView
import app.textfield.LoadingLayout
import app.textfield.MultiLineFormField
import app.textfield.PagerBoxView
import app.textfield.PanelBoxView
import app.textfield.ReplicatorLayout
import app.textfield.ScrollableReplicatorLayout
import app.textfield.SliderBoxView
import app.textfield.StaticReplicatorLayout
import app.textfield.SwitchField
import app.textfield.TopGravityFormField
import app.textfield.WebLayout
import app.textfield.ZoomableImageLayout
import com.calreren.sdk.android.ui.view.JGOIncludeLayout
import com.calreren.sdk.android.ui.view.JGOTextLayout
import com.calreren.sdk.android.ui.view.JGOVideoLayout
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.ui.JGOLayoutGravity

object LayoutUtils {
    fun addLayout(
        layout: BaseBoxView<*, *>,
        vm: BoxNode,
        parentView: ViewGroup,
        index: Int
    ) {
        // Any index outside 0 until childCount becomes -1, which addView treats as "append at the
        // end". With 3 children, index 5 (or 3) appends, and index 1 inserts before the current
        // second child.
        val childIndex = index.takeIf { idx -> idx >= 0 && idx < parentView.childCount } ?: -1

        parentView.addView(layout.content, childIndex)
        // The content view is already in the parent when updateBox applies the node, so the update
        // runs against an attached view.
        layout.updateBox(vm)
    }

    fun applyMargins(
        params: ViewGroup.MarginLayoutParams,
        margin: EdgeInsets,
        viewport: DpConverter
    ) {
        // Margins are set as absolute left/top/right/bottom rather than start/end, so they do not
        // mirror in right-to-left layouts.
        params.setMargins(
            viewport.dpToPx(margin.left),
            viewport.dpToPx(margin.top),
            viewport.dpToPx(margin.right),
            viewport.dpToPx(margin.bottom)
        )
    }

    fun applyPadding(
        innerView: View,
        padding: EdgeInsets,
        viewport: DpConverter
    ) {
        innerView.setPadding(
            viewport.dpToPx(padding.left),
            viewport.dpToPx(padding.top),
            viewport.dpToPx(padding.right),
            viewport.dpToPx(padding.bottom)
        )
    }

    fun createAndAddLayout(
        box: BoxNode,
        parentView: ViewGroup,
        viewport: DpConverter,
        index: Int
    ): BaseBoxView<*, *> {
        val layout: BaseBoxView<*, *> = createLayout(box, parentView, viewport)
        addLayout(layout, box, parentView, index)
        return layout
    }
    fun createLayout(
        vm: BoxNode,
        parentView: ViewGroup,
        viewport: DpConverter
    ): BaseBoxView<*, *> {
        // The layout is built with the parent's Context but is not attached here; attaching is
        // left to addLayout.
        return getLayoutConstructor(vm)(parentView.context, viewport, vm)
    }

    @Suppress("UNCHECKED_CAST")
    fun getLayoutConstructor(
        vm: BoxNode
    ): (Context, DpConverter, BoxNode) -> BaseBoxView<BoxNode, View> {
        // Kotlin takes the first matching `is` branch, so if one listed type extends another, only
        // the earlier branch is ever used. The cast lets every constructor accept any BoxNode, so
        // the returned function is only safe with a node of the same runtime type as vm. Any other
        // type fails at call time.
        return when (vm) {
            is TrayView -> ::PanelBoxView

            is TextInputView -> ::JGOTextLayout

            is ListBox -> ::AnnulusLayout

            is GradientContainerView -> ::GradientBackgroundPresenter

            is GradientBoxContainer -> ::GradientView

            is ImageContainerView -> ::ImageBoxView

            is ImageBoxContainer -> ::ZoomableImageLayout

            is IndexedBox -> ::JGOVideoLayout

            is ReplicatorContainer ->
                if (vm.isFlexBox) {
                    // A flex-box replicator scrolls only when its direction is not NONE. A
                    // non-flex-box replicator always gets StaticReplicatorLayout, whatever its
                    // scroll direction.
                    if (vm.scrollDirection != JGOBox.ScrollDirection.NONE) {
                        ::ScrollableReplicatorLayout
                    } else {
                        ::ReplicatorLayout
                    }
                } else {
                    ::StaticReplicatorLayout
                }

            is TextContainerView ->
                if (vm.isSelectable) {
                    ::TopGravityFormField
                } else {
                    ::MultiLineFormField
                }

            is WebviewContainer -> ::WebLayout

            is ScrollBoxView -> ::FlexBoxPresenter

            is SceneView -> ::JGOIncludeLayout

            is PagerBox -> ::PagerBoxView

            is BarcodeBoxContainer -> ::BarcodeLayout

            is SliderContainerView -> ::SliderBoxView

            is ButtonContainerView -> ::SwitchField

            is BoxContainer -> ::LoadingLayout
            else -> throw NoWhenBranchMatchedException()
        } as (Context, DpConverter, BoxNode) -> BaseBoxView<BoxNode, View>
    }

    /**
     * AutoSize maps to WRAP_CONTENT and FillSize to MATCH_PARENT. Only FixedSize is converted from
     * dp to pixels, and any other NodeSize subtype throws.
     */
    fun resolveSizeAttr(attr: NodeSize, viewport: DpConverter): Int = when (attr) {
        is NodeSize.AutoSize -> ViewGroup.LayoutParams.WRAP_CONTENT
        is NodeSize.FixedSize -> viewport.dpToPx(attr.value)
        is NodeSize.FillSize -> ViewGroup.LayoutParams.MATCH_PARENT
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Combines a horizontal and a vertical [JGOLayoutGravity] into one set of [Gravity] flags.
     */
    @SuppressLint("RtlHardcoded")
    fun gravityFlags(horizontal: JGOLayoutGravity, vertical: JGOLayoutGravity): Int {
        val vGrav = when (vertical) {
            JGOLayoutGravity.START -> Gravity.TOP
            JGOLayoutGravity.MIDDLE -> Gravity.CENTER_VERTICAL
            JGOLayoutGravity.END -> Gravity.BOTTOM
        }
        val hGrav = when (horizontal) {
            JGOLayoutGravity.START -> Gravity.LEFT
            JGOLayoutGravity.MIDDLE -> Gravity.CENTER_HORIZONTAL
            JGOLayoutGravity.END -> Gravity.RIGHT
        }
        // The two axis flags are ORed into one value, so horizontal END with vertical MIDDLE gives
        // RIGHT | CENTER_VERTICAL. The absolute LEFT/RIGHT flags keep placement unmirrored in
        // right-to-left layouts.
        return vGrav or hGrav
    }
}
