package com.calreren.sdk.ui.compose

import androidx.compose.runtime.MutableState
import app.state.BaseComponentState
import app.state.OffsetState
import com.calreren.sdk.box.JGOFlexBox

/*
 * The box state the Compose layer reads. It is kept by app.state.BaseComponentState and
 * OffsetState in MutableStates; setPosition(scrollX, scrollY) fills offsetX/offsetY.
 */
typealias NodeState<T> = BaseComponentState<T>

typealias ScrollingNodeState = OffsetState<*>

val NodeState<*>.node get() = target

@Suppress("UNCHECKED_CAST")
val NodeState<*>.isHighlighted get() = selected as MutableState<Boolean>

val ScrollingNodeState.scrollX get() = offsetX

val ScrollingNodeState.scrollY get() = offsetY

/** AUTO keeps the parent's alignItems, so it maps to null. */
fun JGOFlexBox.ChildLayoutAttributes.AlignSelf.toAlignItems(): JGOFlexBox.AlignItems? = when (this) {
    JGOFlexBox.ChildLayoutAttributes.AlignSelf.FLEX_START -> JGOFlexBox.AlignItems.FLEX_START
    JGOFlexBox.ChildLayoutAttributes.AlignSelf.FLEX_END -> JGOFlexBox.AlignItems.FLEX_END
    JGOFlexBox.ChildLayoutAttributes.AlignSelf.CENTER -> JGOFlexBox.AlignItems.CENTER
    JGOFlexBox.ChildLayoutAttributes.AlignSelf.STRETCH -> JGOFlexBox.AlignItems.STRETCH
    JGOFlexBox.ChildLayoutAttributes.AlignSelf.BASELINE -> JGOFlexBox.AlignItems.BASELINE
    JGOFlexBox.ChildLayoutAttributes.AlignSelf.AUTO -> null
}
