package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGOBoxType
import com.calreren.sdk.box.params.JGONodeAttributeKey
import app.layout.BaseBoxProperties
import app.layout.NodeSize

/**
 * Pushes changed box attributes onto a view, using bindings shared by all box types plus those of
 * the box's own type.
 */
internal object JGOViewBindings {
    interface BindingScope<BoxT : JGOBox, ViewT: BaseBoxProperties> {
        fun on(
            vararg attributes: JGONodeAttributeKey,
            applier: (ViewT, BoxT) -> Unit,
        )
    }

    /** Bindings written as a block over the scope, as `JGOViewBindings<Box, View> { on(...) }`. */
    operator fun <BoxT : JGOBox, ViewT : BaseBoxProperties> invoke(
        block: BindingScope<BoxT, ViewT>.() -> Unit,
    ): (BindingScope<BoxT, ViewT>) -> Unit = block

    private class NodeBindings<BoxT : JGOBox, ViewT: BaseBoxProperties>(
        block: (BindingScope<BoxT, ViewT>) -> Unit,
    ) {
        val block: (BindingScope<BoxT, ViewT>) -> Unit = block
        /**
         * Built once, at construction, by running block against a collector that fills this map;
         * later lookups never rerun block.
         */
        val bindings: Map<JGONodeAttributeKey, Set<(ViewT, BoxT) -> Unit>> =
            mutableMapOf<JGONodeAttributeKey, MutableSet<(ViewT, BoxT) -> Unit>>().apply {
                block(ApplierCollector(this))
            }
    }

    /**
     * Applied to every box, whatever its type, before the type's own bindings.
     */
    private val commonBindings = NodeBindings(CommonBindings)

    // Box types that have no view of their own map to null.
    private val bindingsMap: Map<JGOBoxType, NodeBindings<out JGOBox, out BaseBoxProperties>?> =
        JGOBoxType.values().associateWith { boxType ->
            when (boxType) {
                // The when is exhaustive, so a new box type must be listed here before this
                // compiles.
                JGOBoxType.BOX -> NodeBindings(EmptyBindings)
                JGOBoxType.INCLUDE -> NodeBindings(BindingsMap2)
                JGOBoxType.REPLICATOR -> NodeBindings(BindingsMap3)
                JGOBoxType.IMAGE -> NodeBindings(ImageBoxBindings)
                JGOBoxType.VIDEO -> NodeBindings(VideoBoxBindings)
                JGOBoxType.TEXT -> NodeBindings(TextBoxBindings)
                JGOBoxType.GRADIENT -> NodeBindings(GradientBoxBindings)
                JGOBoxType.RADIAL_GRADIENT -> NodeBindings(RadialGradientBoxBindings)
                JGOBoxType.ANNULUS -> NodeBindings(AnnulusBinding)
                JGOBoxType.WEBVIEW -> NodeBindings(WebviewBindings)
                JGOBoxType.FLEX -> NodeBindings(FlexBindings)
                // TEXTFIELD and TEXTAREA share one set of bindings.
                JGOBoxType.TEXTFIELD,
                JGOBoxType.TEXTAREA -> NodeBindings(TextFieldBindings)
                JGOBoxType.SUBMITBUTTON -> NodeBindings(SubmitBoxBindings)
                JGOBoxType.PAGER -> NodeBindings(PagerBindings)
                JGOBoxType.BARCODE -> NodeBindings(BarcodeBindings)
                JGOBoxType.SLIDER -> NodeBindings(BindingsMap16)
                JGOBoxType.SWITCH -> NodeBindings(BindingsMap17)
                JGOBoxType.LOADING -> NodeBindings(BindingsMap18)
                JGOBoxType.HIDDENFIELD,
                JGOBoxType.PULL,
                JGOBoxType.SHAKE,
                JGOBoxType.SWIPE,
                JGOBoxType.TIMER,
                JGOBoxType.HW_BTN -> null
            }
        }

    /**
     * Runs every binding of the box once, the common ones first, as when a view is first bound to
     * its box. A binding registered under several attributes still runs once.
     */
    fun <BoxT: JGOBox, ViewT: BaseBoxProperties> bindAll(box: BoxT, view: ViewT) {
        // A box not yet laid out has the bounds of its own fixed size, so what is resolved from them
        // (a radial gradient's centre and radius) is right from this first binding on.
        if (box.width == 0f && box.height == 0f) {
            (NodeSize.Companion.create(box.bounds.intrinsicWidth) as? NodeSize.FixedSize)
                ?.let { box.bounds.width.assign(it.value, recursive = false) }
            (NodeSize.Companion.create(box.bounds.intrinsicHeight) as? NodeSize.FixedSize)
                ?.let { box.bounds.height.assign(it.value, recursive = false) }
        }
        commonBindings.bindings.values.flatten().toSet().forEach { bindTo -> bindTo(view, box) }
        @Suppress("UNCHECKED_CAST")
        val nodeBindings = bindingsMap[box.boxType] as? NodeBindings<BoxT, ViewT>
        nodeBindings?.bindings?.values?.flatten()?.toSet()?.forEach { fn -> fn(view, box) }
    }

    /**
     * Attributes with no registered bindings are skipped. A function registered under several of
     * the given attributes runs once for each of them.
     */
    fun <BoxT: JGOBox, ViewT: BaseBoxProperties> applyBindings(box: BoxT, view: ViewT, attributes: Set<JGONodeAttributeKey>) {
        // For each changed attribute, run the common bindings first, then those of the box's type.
        attributes.forEach { attr ->
            commonBindings.bindings[attr].orEmpty().forEach { bindTo ->
                bindTo(view, box)
            }

            // Types mapped to null get only the common bindings.
            val nodeBindings = bindingsMap[box.boxType]
            // Type arguments are erased, so this cast checks only the class and never yields null
            // for a mapped type. The view passed in must suit the bindings of box.boxType.
            @Suppress("UNCHECKED_CAST")
            val fns =
                ((nodeBindings as? NodeBindings<BoxT, ViewT>)?.bindings?.get(attr)) ?: emptySet()
            fns.forEach { fn ->
                fn(view, box)
            }
        }
    }
}

/** [JGOViewBindings.BindingScope.on] for blocks that run on the view, as `on(key) { box -> setX(box.x) }`. */
internal fun <BoxT : JGOBox, ViewT : BaseBoxProperties> JGOViewBindings.BindingScope<BoxT, ViewT>.on(
    vararg attributes: JGONodeAttributeKey,
    fn: ViewT.(BoxT) -> Unit,
) = on(*attributes, applier = fn)
