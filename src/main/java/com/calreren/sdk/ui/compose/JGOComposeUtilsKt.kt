/*
 * Turns box nodes' layout, border, corner, shadow, click, scroll and text settings into Compose
 * modifiers and text styles. The parent scope composables publish the enclosing Box, Column, Row
 * or lazy item scope through a composition local. commonModifier reads that scope to pick
 * alignment and weight for flex children, then chains margin padding, sizing, bounds reporting,
 * alpha, click, shadow, border drawing or clipping, background and inner padding, in that order.
 * scrollingModifier sizes a scrolling box's viewport and content, and keeps a ScrollState and the
 * node's scroll offsets in step in both directions. The remaining helpers convert sizes, colors,
 * insets, text and font parameters, and register autofill nodes.
 */
@file:JvmName("JGOComposeUtilsKt")

package com.calreren.sdk.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.Typeface
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.HexColor
import com.calreren.sdk.assets.JGOAndroidFontLoader
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOFlexBox
import com.calreren.sdk.box.JGOTextBox
import com.calreren.sdk.box.params.JGOFontParams
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import app.layout.EdgeInsets
import app.layout.BoxLayout as LayoutInfo
import app.layout.NodeSize
import app.layout.ScrollableBoxView as ScrollableBox
import app.layout.ScrollableBoxView
import app.layout.BorderParams
import app.box.CornerRadii
import app.bridge.SdkDelegate
import kotlin.math.min

/**
 * The default throws, so every box that calls commonModifier must sit under a
 * CalrerenBoxParentScope.
 */
val CalrerenBoxParent =
    compositionLocalOf<Any> { throw IllegalStateException("CalrerenBoxParent is not provided") }

/**
 * Read only when a flex child's params.alignSelf.toAlignItems() gives null. Like
 * CalrerenBoxParent, its default throws, so such a child needs a provider above it.
 */
val CalrerenFlexParentAlign = compositionLocalOf<JGOFlexBox.AlignItems> { throw IllegalStateException("AlignItems is not provided") }

// Exposes the enclosing layout scope to the child boxes
@Composable
fun BoxScope.CalrerenBoxParentScope(content: @Composable BoxScope.() -> Unit) {
    // The receiver scope itself is provided, so commonModifier can test it with `is ColumnScope`
    // or `is RowScope` and call that scope's align and weight modifiers. The four overloads differ
    // only in the scope type they provide.
    CompositionLocalProvider(
        CalrerenBoxParent provides this,
    ) {
        content()
    }
}

@Composable
fun ColumnScope.CalrerenBoxParentScope(content: @Composable ColumnScope.() -> Unit) {
    CompositionLocalProvider(
        CalrerenBoxParent provides this,
    ) {
        content()
    }
}

@Composable
fun RowScope.CalrerenBoxParentScope(content: @Composable RowScope.() -> Unit) {
    CompositionLocalProvider(
        CalrerenBoxParent provides this,
    ) {
        content()
    }
}

@Composable
fun LazyItemScope.CalrerenBoxParentScope(content: @Composable LazyItemScope.() -> Unit) {
    // A LazyItemScope is neither a ColumnScope nor a RowScope, so flex children placed under it
    // fall through to the plain width and height branches of commonModifier.
    CompositionLocalProvider(
        CalrerenBoxParent provides this,
    ) {
        content()
    }
}

/**
 * Modifiers chained later are inner, so the order fixes the layers. Margins sit outside the size,
 * bounds are reported for the sized area, and the border padding lies inside the clip. The
 * background follows the border padding and so fills only the inner area, and the node's own
 * padding comes last, inside the background. Must be called under a CalrerenBoxParentScope
 * whenever the node has a flex layout.
 */
@Composable
fun NodeState<*>.commonModifier(): Modifier {
    // Captured during composition because the onGloballyPositioned callback below is not
    // composable and cannot read LocalDensity itself.
    val density = LocalDensity.current
    // RoundedCornerShape takes start and end corners, so in a right-to-left layout these left and
    // right radii are mirrored.
    val cornerRadius = roundedCorners.value.run {
        RoundedCornerShape(
            CornerSize(topLeft.dp),
            CornerSize(topRight.dp),
            CornerSize(bottomRight.dp),
            CornerSize(bottomLeft.dp)
        )
    }

    // Used only by the absolute branch, so the given x, y, width and height describe the area
    // inside the border. Example: x = 10, left border 2, right border 2, width 100 gives a start
    // padding of 8 and a required width of 104.
    val borderInsets = (layoutConfig.value as BorderParams?)?.let {
        EdgeInsets(it.left, it.top, it.right, it.bottom)
    } ?: EdgeInsets.ZERO

    val layoutModifier = when (val params = getLayoutInfo()) {
        is LayoutInfo.FlexLayout -> {
            // Throws if no CalrerenBoxParentScope is above this node.
            val outerScope = CalrerenBoxParent.current
            // The child's own alignSelf wins; only when it maps to null is the parent's alignItems
            // used.
            val alignItems =
                params.alignSelf.toAlignItems()
                    ?: CalrerenFlexParentAlign.current
            // Margins become outer padding, so they lie outside the width and height applied next.
            var rawModifier =
                Modifier.padding(
                    start = params.margin.left.dp,
                    top = params.margin.top.dp,
                    end = params.margin.right.dp,
                    bottom = params.margin.bottom.dp,
                )
            // Horizontal axis. In a Column the cross axis is the width, so alignItems picks both
            // the width rule and the horizontal alignment; STRETCH fills the width and ignores
            // params.width.
            rawModifier = when {
                outerScope is ColumnScope -> with(outerScope) {
                    when (alignItems) {
                        JGOFlexBox.AlignItems.CENTER -> {
                            rawModifier
                                .applyDimension(params.width)
                                .align(Alignment.CenterHorizontally)
                        }
                        JGOFlexBox.AlignItems.STRETCH -> {
                            rawModifier.fillMaxWidth()
                        }
                        JGOFlexBox.AlignItems.FLEX_START -> {
                            rawModifier
                                .applyDimension(params.width)
                                .align(Alignment.Start)
                        }
                        JGOFlexBox.AlignItems.FLEX_END -> {
                            rawModifier
                                .applyDimension(params.width)
                                .align(Alignment.End)
                        }
                        // A Column has no horizontal baseline alignment, so BASELINE only applies
                        // the width here.
                        JGOFlexBox.AlignItems.BASELINE -> {
                            rawModifier
                                .applyDimension(params.width)
                        }
                    }
                }
                // In a Row with grow, the width comes from weight: children with grow 1 and 2
                // share the leftover width 1:2. A fixed width becomes only a lower bound.
                params.grow > 0 && outerScope is RowScope -> with(outerScope) {
                    rawModifier.applyMinDimension(params.width)
                        .weight(params.grow, fill = true)
                }
                else -> rawModifier.applyDimension(params.width)
            }

            // Vertical axis, mirroring the block above. In a Row the cross axis is the height, so
            // alignItems decides the height and the vertical alignment.
            if (outerScope is RowScope) {
                with(outerScope) {
                    when (alignItems) {
                        JGOFlexBox.AlignItems.CENTER -> {
                            rawModifier
                                .applyHeightDimension(params.height)
                                .align(Alignment.CenterVertically)
                        }
                        JGOFlexBox.AlignItems.STRETCH -> {
                            rawModifier.fillMaxHeight()
                        }
                        JGOFlexBox.AlignItems.FLEX_START -> {
                            rawModifier
                                .applyHeightDimension(params.height)
                                .align(Alignment.Top)
                        }
                        JGOFlexBox.AlignItems.FLEX_END -> {
                            rawModifier
                                .applyHeightDimension(params.height)
                                .align(Alignment.Bottom)
                        }
                        // Aligns this child's first text baseline with those of its siblings that
                        // also use alignByBaseline.
                        JGOFlexBox.AlignItems.BASELINE -> {
                            rawModifier
                                .applyHeightDimension(params.height)
                                .alignByBaseline()
                        }
                    }
                }
            } else if (params.grow > 0 && outerScope is ColumnScope) {
                // Column weight is applied with its default fill of true, so the child takes its
                // whole share of the leftover height.
                with(outerScope) {
                    rawModifier.applyMinHeightDimension(params.height)
                        .weight(params.grow)
                }
            } else {
                rawModifier.applyHeightDimension(params.height)
            }
        }
        is LayoutInfo.RelativeLayout -> {
            // Relative children get margins and size only; no alignment or weight comes from the
            // parent scope.
            Modifier
                .padding(
                    start = params.margin.left.dp,
                    top = params.margin.top.dp,
                    end = params.margin.right.dp,
                    bottom = params.margin.bottom.dp,
                )
                .applyDimension(params.width)
                .applyHeightDimension(params.height)
        }
        is LayoutInfo.AbsoluteLayout -> {
            val x = params.x - borderInsets.left
            val y = params.y - borderInsets.top
            // Modifier.padding rejects negative values, so a negative coordinate switches both
            // axes to offset. An offset moves the drawing without adding to the parent's measured
            // size, whereas padding does add to it.
            val positionModifier = if (x < 0f || y < 0f) {
                Modifier.offset(x.dp, y.dp)
            } else {
                Modifier.padding(start = x.dp, top = y.dp, end = 0.dp, bottom = 0.dp)
            }
            // requiredSize ignores the parent's constraints, so the box keeps this size even where
            // the parent is smaller.
            positionModifier.requiredSize(
                (params.width + borderInsets.left + borderInsets.right).dp,
                (params.height + borderInsets.top + borderInsets.bottom).dp,
            )
        }
        // With no layout info the node keeps its natural position and size.
        null -> {
            Modifier.offset(0.dp, 0.dp)
        }
    }

    // setBounds is called only for nodes that observe layout. Positions and sizes arrive in pixels
    // and are passed in dp.
    val positionedModifier = if (node.isEnabled) {
        // Runs after each layout in which the coordinates change. Pixel values are divided by the
        // density: at density 2.0 a 200 px width reaches setBounds as 100.
        layoutModifier.onGloballyPositioned { coordinates ->
            val position = coordinates.positionInParent()
            val size = coordinates.size
            with(density) {
                node.setBounds(
                    position.x.toDp().value,
                    position.y.toDp().value,
                    size.width.toDp().value,
                    size.height.toDp().value,
                )
            }
        }
    } else {
        layoutModifier
    }

    // opacity is cast to Double, so any other runtime type throws ClassCastException here.
    var modifier = positionedModifier.alpha((opacity.value as Double).toFloat())

    if (hasOnClick.value) {
        // A bounded ripple stays within the node's bounds and uses the node's own ripple color.
        val indication = rememberRipple(bounded = true, color = rippleColor.value.toColor())
        // Remembered so the same interaction source, and with it any ripple in progress, survives
        // recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = true,
        ) {
            // A press runs the box's press handler, then its secondary one, after its press confirmation.
            (node as JGOBox).onClick()
        }
    }

    // Modifier.shadow clips to the shape by default whenever the elevation is above zero, so
    // rounded corners clip content even before the border branch.
    modifier = modifier.shadow(elevation.value.dp, cornerRadius)

    // A border counts only when at least one side is wider than zero; otherwise the node is simply
    // clipped to its rounded shape.
    val borderParams = (layoutConfig.value as BorderParams?)?.let {
        if (it.left > 0 || it.top > 0 || it.right > 0 || it.bottom > 0) it else null
    }

    // With a border, the four sides are drawn as separate filled paths and the content is clipped
    // to their inner edge. absolutePadding then moves the content inward by the border widths, and
    // its absolute sides do not mirror in right-to-left layouts.
    modifier = if (borderParams == null) {
        modifier.clip(cornerRadius)
    } else {
        // Radii and border widths are in dp and are multiplied by the density, because the drawing
        // scope works in pixels.
        val roundedCorners = roundedCorners.value
        val screenDensity = LocalDensity.current.density
        modifier.drawWithContent {
            // Each radius is capped at half the smaller side. Example: a 100×40 px box with a 30
            // dp corner at density 2 gives 60 px, capped to 20.
            val maxSize = min(size.width / 2, size.height / 2)

            val borderLeft = borderParams.left * screenDensity
            val borderTop = borderParams.top * screenDensity
            val borderRight = borderParams.right * screenDensity
            val borderBottom = borderParams.bottom * screenDensity

            val maxTopLeft = min(roundedCorners.topLeft * screenDensity, maxSize)
            val maxTopRight = min(roundedCorners.topRight * screenDensity, maxSize)
            val maxBottomLeft = min(roundedCorners.bottomLeft * screenDensity, maxSize)
            val maxBottomRight = min(roundedCorners.bottomRight * screenDensity, maxSize)

            val maxWidth = size.width
            val maxHeight = size.height

            // Each rounded corner is split between its two sides in proportion to their widths.
            // Example: top 1, left 3 gives leftHorizontalBorderAngle = 90·3/4 = 67.5. The left
            // path then covers 180° to 247.5° of the top-left arc, and the top path covers the
            // last 22.5°.
            val leftHorizontalBorderAngle = 90f * (borderLeft / (borderTop + borderLeft))
            val leftVerticalBorderAngle = 90f * (borderBottom / (borderBottom + borderLeft))
            val topHorizontalBorderAngle = 90f * (borderTop / (borderTop + borderRight))
            val rightVerticalBorderAngle = 90f * (borderRight / (borderBottom + borderRight))
            // An outer corner rect bounds a circle of diameter twice the radius at that corner.
            // The inner rect is inset by the two border widths, so it becomes an ellipse when
            // those widths differ.
            val outerTopLeft =
                Rect(0f, 0f, maxTopLeft * 2, maxTopLeft * 2)
            // The inner rect uses the full border widths, matching the absolutePadding that insets
            // the content.
            val innerTopLeft = outerTopLeft.inset(borderLeft, borderTop)
            val outerTopRight =
                Rect(maxWidth - maxTopRight * 2, 0f, maxWidth, maxTopRight * 2)
            val innerTopRight = outerTopRight.inset(borderRight, borderTop)
            val outerBottomLeft =
                Rect(0f, maxHeight - maxBottomLeft * 2, maxBottomLeft * 2, maxHeight)
            val innerBottomLeft = outerBottomLeft.inset(borderLeft, borderBottom)
            val outerBottomRight =
                Rect(
                    maxWidth - maxBottomRight * 2,
                    maxHeight - maxBottomRight * 2,
                    maxWidth,
                    maxHeight
                )
            val innerBottomRight = outerBottomRight.inset(borderRight, borderBottom)

            // Drawn only when leftColor is set; a width with no color still reserves padding but
            // paints nothing. The path runs along the outer edge from the bottom-left share to the
            // top-left share, returns along the inner arc and closes. At square corners it runs
            // straight from the outer corner to the inner corner, giving a diagonal join.
            borderParams.leftColor?.toColor()?.also { leftColor ->
                drawPath(
                    path = Path().apply {
                        if (maxBottomLeft > 0f) {
                            arcTo(outerBottomLeft, 90f + leftVerticalBorderAngle, 90f - leftVerticalBorderAngle, true)
                        } else {
                            moveTo(0f, maxHeight)
                        }
                        if (maxTopLeft > 0f) {
                            arcTo(outerTopLeft, 180f, leftHorizontalBorderAngle, false)
                            arcTo(innerTopLeft, 180f + leftHorizontalBorderAngle, -leftHorizontalBorderAngle, false)
                        } else {
                            lineTo(0f, 0f)
                            lineTo(borderLeft, borderTop)
                        }
                        if (maxBottomLeft > 0f) {
                            arcTo(innerBottomLeft, 180f, -90f + leftVerticalBorderAngle, false)
                        } else {
                            lineTo(borderLeft, maxHeight - borderBottom)
                        }
                        close()
                    },
                    color = leftColor
                )
            }

            // Same shape for the right side, starting at its share of the top-right corner and
            // ending on the inner top-right arc.
            borderParams.rightColor?.toColor()?.also { rightColor ->
                drawPath(
                    path = Path().apply {
                        if (maxTopRight > 0f) {
                            arcTo(outerTopRight, 270f + topHorizontalBorderAngle, 90f - topHorizontalBorderAngle, true)
                        } else {
                            moveTo(maxWidth, 0f)
                        }
                        if (maxBottomRight > 0f) {
                            arcTo(outerBottomRight, 0f, rightVerticalBorderAngle, false)
                            arcTo(innerBottomRight, rightVerticalBorderAngle, -rightVerticalBorderAngle, false)
                        } else {
                            lineTo(maxWidth, maxHeight)
                            lineTo(maxWidth - borderRight, maxHeight - borderBottom)
                        }
                        if (maxTopRight > 0f) {
                            arcTo(innerTopRight, 0f, -90f + topHorizontalBorderAngle, false)
                        } else {
                            lineTo(maxWidth - borderRight, borderTop)
                        }
                        close()
                    },
                    color = rightColor
                )
            }

            // The top side takes the remaining part of the top-left corner from 180 +
            // leftHorizontalBorderAngle, and its own share of the top-right corner up to 270 +
            // topHorizontalBorderAngle.
            borderParams.topColor?.toColor()?.also { topColor ->
                drawPath(
                    path = Path().apply {
                        if (maxTopLeft > 0f) {
                            arcTo(outerTopLeft, 180f + leftHorizontalBorderAngle, 90f - leftHorizontalBorderAngle, true)
                        } else {
                            moveTo(0f, 0f)
                        }
                        if (maxTopRight > 0f) {
                            arcTo(outerTopRight, 270f, topHorizontalBorderAngle, false)
                            arcTo(innerTopRight, 270f + topHorizontalBorderAngle, -topHorizontalBorderAngle, false)
                        } else {
                            lineTo(maxWidth, 0f)
                            lineTo(maxWidth - borderRight, borderTop)
                        }
                        if (maxTopLeft > 0f) {
                            arcTo(innerTopLeft, 270f, -90f + leftHorizontalBorderAngle, false)
                        } else {
                            lineTo(borderLeft, borderTop)
                        }
                        close()
                    },
                    color = topColor
                )
            }

            // The bottom side takes the parts of the bottom-right and bottom-left corners that the
            // right and left paths leave, again by the width ratios.
            borderParams.bottomColor?.toColor()?.also { bottomColor ->
                drawPath(
                    path = Path().apply {
                        if (maxBottomRight > 0f) {
                            arcTo(outerBottomRight, rightVerticalBorderAngle, 90f - rightVerticalBorderAngle, true)
                        } else {
                            moveTo(maxWidth, maxHeight)
                        }
                        if (maxBottomLeft > 0f) {
                            arcTo(outerBottomLeft, 90f, leftVerticalBorderAngle, false)
                            arcTo(innerBottomLeft, 90f + leftVerticalBorderAngle, -leftVerticalBorderAngle, false)
                        } else {
                            lineTo(0f, maxHeight)
                            lineTo(borderLeft, maxHeight - borderBottom)
                        }
                        if (maxBottomRight > 0f) {
                            arcTo(innerBottomRight, 90f, -90f + rightVerticalBorderAngle, false)
                        } else {
                            lineTo(maxWidth - borderRight, maxHeight - borderBottom)
                        }
                        close()
                    },
                    color = bottomColor
                )
            }

            // the content is clipped to the inner edge of the rounded border
            val clipPath = Path().apply {
                // Traces the inner arcs clockwise from the top-left. Square corners use the outer
                // corner points, because absolutePadding already keeps the content off the border
                // there. The path is not closed explicitly; a fill or clip treats it as closed.
                if (maxTopLeft > 0) {
                    arcTo(innerTopLeft, 180f, 90f, true)
                } else {
                    moveTo(0f, 0f)
                }
                if (maxTopRight > 0) {
                    arcTo(innerTopRight, 270f, 90f, false)
                } else {
                    lineTo(maxWidth, 0f)
                }
                if (maxBottomRight > 0) {
                    arcTo(innerBottomRight, 0f, 90f, false)
                } else {
                    lineTo(maxWidth, maxHeight)
                }
                if (maxBottomLeft > 0) {
                    arcTo(innerBottomLeft, 90f, 90f, false)
                } else {
                    lineTo(0f, maxHeight)
                }
            }

            // save and restore confine the clip to this node's content, so drawing outside this
            // block is not clipped by it.
            drawIntoCanvas {
                it.save()
                it.clipPath(clipPath)
                drawContent()
                it.restore()
            }
        }.absolutePadding(
            borderParams.left.dp,
            borderParams.top.dp,
            borderParams.right.dp,
            borderParams.bottom.dp,
        )
    }

    // Follows the border padding, so the background fills only the area inside the border. Without
    // a border it is drawn inside the rounded clip.
    modifier = modifier.background(backgroundColor.value.toColor())

    val box = node
    // The node's own padding is applied only when the node does not scroll: it is not a
    // ScrollableBox, scrolling is off, or the direction is NONE.
    if (box !is ScrollableBox || !box.isScrollable || box.scrollDirection == JGOBox.ScrollDirection.NONE) {
        getLayoutInfo()?.let {
            modifier = modifier.padding(it.padding.toPaddingValues())
        }
    }

    // The overlay is appended after the padding, so its size covers only the content area inside
    // the padding, drawn over the content with a low alpha of 50 out of 255.
    return if (isHighlighted.value) {
        modifier.drawWithContent {
            drawContent()
            drawRect(Color(0, 165, 242, 50), Offset.Zero, size)
        }
    } else {
        modifier
    }
}

/**
 * FillSize fills the available width and AutoSize wraps the content. Any other NodeSize is cast to
 * FixedSize, so a different subtype throws ClassCastException.
 */
fun Modifier.applyDimension(dimension: NodeSize): Modifier = when (dimension) {
    is NodeSize.FillSize -> fillMaxWidth()
    is NodeSize.AutoSize -> wrapContentWidth()
    else -> width((dimension as NodeSize.FixedSize).value.dp)
}

/**
 * The height counterpart of applyDimension, with the same FixedSize cast.
 */
fun Modifier.applyHeightDimension(dimension: NodeSize): Modifier = when (dimension) {
    is NodeSize.FillSize -> fillMaxHeight()
    is NodeSize.AutoSize -> wrapContentHeight()
    else -> height((dimension as NodeSize.FixedSize).value.dp)
}

/**
 * Used with weight, so a fixed width only sets a lower bound and fill or auto sizes leave the
 * width to the weight alone.
 */
private fun Modifier.applyMinDimension(dimension: NodeSize): Modifier = when (dimension) {
    is NodeSize.FillSize -> this
    is NodeSize.AutoSize -> this
    else -> widthIn(min = (dimension as NodeSize.FixedSize).value.dp)
}

/**
 * The height counterpart of applyMinDimension, used with Column weight.
 */
private fun Modifier.applyMinHeightDimension(dimension: NodeSize): Modifier = when (dimension) {
    is NodeSize.AutoSize -> this
    is NodeSize.FillSize -> this
    else -> heightIn(min = (dimension as NodeSize.FixedSize).value.dp)
}

/**
 * Shrinks each edge toward the center. Example: Rect(0, 0, 20, 20).inset(3f, 1f) gives (3, 1, 17,
 * 19).
 */
fun Rect.inset(horizontal: Float, vertical: Float): Rect {
    return Rect(
        left = left + horizontal,
        top = top + vertical,
        right = right - horizontal,
        bottom = bottom - vertical
    )
}

/**
 * Returns viewport sizing plus content measuring, and adds horizontal or vertical scrolling by the
 * node's scroll direction. A ScrollState is kept in step with the node's scrollX or scrollY in
 * both directions. The node must be a ScrollableBoxView and a JGOBox, since both casts are
 * unchecked.
 */
@Composable
fun ScrollingNodeState.scrollingModifier(): Modifier {
    // A box placed in a box with an auto width or height takes its content's size there: its
    // content fills it along its other size only, and it does not scroll vertically.
    val auto = getLayoutInfo() as? LayoutInfo.RelativeLayout
    // False unless the node has a relative layout with an auto height; flex and absolute layouts
    // never count as auto here.
    val autoHeight = auto?.height is NodeSize.AutoSize
    // An auto width or height leaves that side to the content; otherwise the viewport fills the
    // parent along it.
    val viewport = Modifier
        .then(if (auto?.width is NodeSize.AutoSize) Modifier else Modifier.fillMaxWidth())
        .then(if (autoHeight) Modifier else Modifier.fillMaxHeight())
    // Otherwise the content is laid out as tall as the box, or as low as the children's places and
    // sizes reach (one under another in a column flex) when that is more: so children that fill or
    // stretch get its height, none is measured with an unbounded height, and content scrolls, or
    // overflows, only when it is taller.
    // How far right the children reach (side by side in a row flex), in dp.
    val right = {
        val rights = (node as JGOBox).childBoxes.map {
            // Each child reaches its left, plus its left margin, width and right margin. Example:
            // reaches of 120 and 80 give 200 in a row flex and 120 otherwise; non-flex nodes take
            // the maximum.
            EdgeInsets.Companion.getAttributeOrZero(it.bounds.intrinsicLeft) + it.margins.marginLeft.value +
                it.bounds.intrinsicWidth.value + it.margins.marginRight.value
        }
        if ((node as? JGOFlexBox)?.direction?.value?.isVertical == false) rights.sum() else rights.maxOrNull() ?: 0f
    }
    // Skipped for auto height, because there the box's own height already follows its content.
    val content = if (autoHeight) Modifier else Modifier.layout { measurable, constraints ->
        // A child of auto height with children of its own reaches as low as they do, its vertical padding added.
        fun bottom(it: JGOBox): Float = EdgeInsets.Companion.getAttributeOrZero(it.bounds.intrinsicTop) + it.margins.marginTop.value +
            (if (NodeSize.Companion.create(it.bounds.intrinsicHeight) !is NodeSize.AutoSize || it.childBoxes.isEmpty()) it.bounds.intrinsicHeight.value
            else it.childBoxes.maxOf(::bottom) + it.paddings.paddingTop.value + it.paddings.paddingBottom.value) + it.margins.marginBottom.value
        // Each child's bottom is its top, plus its top margin, its height or its own children's
        // lowest bottom with its vertical padding, plus its bottom margin.
        val bottoms = (node as JGOBox).childBoxes.map(::bottom)
        // Only COLUMN and COLUMN_REVERSE stack the children; every other direction, and any
        // non-flex node, takes the lowest bottom.
        val column = (node as? JGOFlexBox)?.direction?.value
            .let { it == JGOFlexBox.Direction.COLUMN || it == JGOFlexBox.Direction.COLUMN_REVERSE }
        // Example: bottoms of 50 and 70 dp give 120 dp in a column and 70 dp otherwise, then
        // converted to whole pixels.
        val height = (if (column) bottoms.sum() else bottoms.maxOrNull() ?: 0f).dp.roundToPx()
        // Children that reach past a narrower box keep their widths (as in the View layout); the box clips them.
        val width = maxOf(constraints.maxWidth, right().dp.roundToPx())
        // The max width may be widened past the incoming constraint, and the max height is the
        // children's reach but never below the minimum height that fillMaxHeight supplies.
        val placeable = measurable.measure(constraints.copy(maxWidth = width, maxHeight = maxOf(constraints.minHeight, height)))
        // The reported size is clamped back to the incoming constraints, so the box keeps its own
        // size while a larger placeable extends past it from the origin.
        layout(constraints.constrainWidth(placeable.width), constraints.constrainHeight(placeable.height)) { placeable.place(0, 0) }
    }
    // An auto-height box cannot scroll vertically, so VERTICAL and AUTO become NONE there;
    // HORIZONTAL is kept.
    val direction = (node as ScrollableBoxView).scrollDirection
        .let { if (autoHeight && it != JGOBox.ScrollDirection.HORIZONTAL) JGOBox.ScrollDirection.NONE else it }
    // Once a scroll settles (300 ms without a change), the node keeps its offset with its scene.
    val view = LocalView.current
    // Remembered per node so removeCallbacks finds the same Runnable instance that postDelayed
    // queued.
    val save = remember(node) { Runnable { (node as JGOBox).saveState() } }
    return when (direction) {
        // No scrolling: only viewport sizing and the content measurement apply.
        com.calreren.sdk.box.JGOBox.ScrollDirection.NONE -> viewport.then(content)

        com.calreren.sdk.box.JGOBox.ScrollDirection.HORIZONTAL -> {
            val density = LocalDensity.current
            // Starts at the node's stored scrollX, converted from dp to pixels.
            val scrollState = remember(node) { ScrollState(density.run { scrollX.value.dp.roundToPx() }) }
            // An offset the node is given (a handler, a restored state; read when the effect runs) scrolls there, unless the
            // state is there or it is the echo of the state's own report (known: where the state and the node last agreed):
            // scrolling there would cancel a fling.
            val known = remember(node) { intArrayOf(scrollState.value) }
            // Read again on each composition, so the effect key changes whenever the node's offset
            // changes and the effect relaunches.
            val offset = { density.run { scrollX.value.dp.roundToPx() } }
            // Example: the node is set to 40 px while the state sits at 0 and known holds 0. known
            // becomes 40 and the state scrolls to 40, and the flow below skips that 40 because it
            // equals known.
            LaunchedEffect(scrollState, offset()) { offset().let { if (it != known[0] && it != scrollState.value) { known[0] = it; scrollState.scrollTo(it) } } }

            LaunchedEffect(scrollState) {
                // Every scroll position change is reported back to the node, converted from pixels
                // to dp (not one the state took from the node: a late one would set the node back).
                snapshotFlow { scrollState.value }.filter { it != known[0] }.collect {
                    known[0] = it
                    (node as ScrollableBoxView).scrollTo(with(density) { it.toDp().value })
                    // Each report cancels the pending save and queues a new one, so saveState runs
                    // only once no change has come for 300 ms.
                    view.removeCallbacks(save); view.postDelayed(save, 300)
                }
            }

            // The scroll measures its content with an unbounded width: as with the height above, the content is as
            // wide as the box, or as far as the children reach (side by side in a row flex) when that is more.
            viewport
                .horizontalScroll(scrollState, enabled = true)
                .layout { measurable, constraints ->
                    val width = right().dp.roundToPx()
                    // Example: with a minimum width of 300 px, children reaching 500 px give a 500
                    // px content width; reaching 200 px gives 300 px.
                    val placeable = measurable.measure(constraints.copy(maxWidth = maxOf(constraints.minWidth, width)))
                    // Reports the placeable's own size, so the scroll container sees the full
                    // content width as its scroll range.
                    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                }
                .then(content)
        }

        // VERTICAL and AUTO both scroll vertically, with the same two-way sync as the horizontal
        // case but using scrollY.
        com.calreren.sdk.box.JGOBox.ScrollDirection.VERTICAL,
        com.calreren.sdk.box.JGOBox.ScrollDirection.AUTO -> {
            val density = LocalDensity.current
            val scrollState = remember(node) { ScrollState(density.run { scrollY.value.dp.roundToPx() }) }
            val known = remember(node) { intArrayOf(scrollState.value) }
            val offset = { density.run { scrollY.value.dp.roundToPx() } }
            LaunchedEffect(scrollState, offset()) { offset().let { if (it != known[0] && it != scrollState.value) { known[0] = it; scrollState.scrollTo(it) } } }

            LaunchedEffect(scrollState) {
                snapshotFlow { scrollState.value }.filter { it != known[0] }.collect {
                    known[0] = it
                    (node as ScrollableBoxView).run { scrollTo(with(density) { it.toDp().value }) }
                    view.removeCallbacks(save); view.postDelayed(save, 300)
                }
            }

            // verticalScroll measures its content with an unbounded height, so the content
            // modifier after it gives the content a finite height from the box and its children.
            viewport
                .verticalScroll(scrollState, enabled = true)
                .then(content)
        }
    }
}

/**
 * Chooses a Box content alignment; every case centers vertically, and start and end mirror in
 * right-to-left layouts.
 */
fun JGOTextBox.TextAlign.toTextAlign(): Alignment = when (this) {
    JGOTextBox.TextAlign.LEFT -> Alignment.CenterStart
    JGOTextBox.TextAlign.RIGHT -> Alignment.CenterEnd
    JGOTextBox.TextAlign.CENTER -> Alignment.Center
}

/**
 * Red, green and blue come from the HexColor. Only a nine-character code carries alpha, in
 * characters 7 and 8, read as base 16 (a trailing 80 gives 128); any other length is fully opaque.
 */
fun HexColor.toColor(): Color {
    val red = red
    val green = green
    val blue = blue

    val alpha = if (hexCode.length == 9) {
        hexCode.substring(7, 9).toInt(radix = 16)
    } else {
        255
    }
    return Color(red, green, blue, alpha)
}

/**
 * Absolute padding values, so left and right stay on those sides in right-to-left layouts.
 */
fun EdgeInsets.toPaddingValues(): PaddingValues = PaddingValues.Absolute(left.dp, top.dp, right.dp, bottom.dp)

/**
 * Builds on the font's style. letterSpacing and lineHeight are divided by 100 before becoming sp,
 * so 150 gives 1.5.sp.
 */
fun JGOTextBox.TextParams.toTextStyle(): TextStyle = font.toFontTextStyle().copy(
    color = color.toColor(),
    letterSpacing = (letterSpacing / 100.0).sp,
    lineHeight = (lineHeight / 100.0).sp,
    textDecoration = when (decoration) {
        JGOTextBox.TextDecoration.NONE -> TextDecoration.None
        JGOTextBox.TextDecoration.UNDERLINE -> TextDecoration.Underline
        // Compose's TextDecoration offers only None, Underline and LineThrough, and OVERLINE is
        // mapped to None.
        JGOTextBox.TextDecoration.OVERLINE -> TextDecoration.None
        JGOTextBox.TextDecoration.LINE_THROUGH -> TextDecoration.LineThrough
    },
    textAlign = when (align) {
        JGOTextBox.TextAlign.LEFT -> TextAlign.Left
        JGOTextBox.TextAlign.RIGHT -> TextAlign.Right
        JGOTextBox.TextAlign.CENTER -> TextAlign.Center
    },
)

/**
 * The typeface is loaded through JGOAndroidFontLoader with the application from
 * SdkDelegate.instance on each call, so SdkDelegate must hold an instance before any text style is
 * built.
 */
fun JGOFontParams.toFontTextStyle(): TextStyle = TextStyle(
    fontSize = size.sp,
    fontStyle = when (style) {
        JGOFontParams.FontStyle.NORMAL -> FontStyle.Normal
        JGOFontParams.FontStyle.OBLIQUE -> FontStyle.Normal
        JGOFontParams.FontStyle.ITALIC -> FontStyle.Italic
    },
    fontFamily = FontFamily(
        Typeface(JGOAndroidFontLoader.loadTypeface(SdkDelegate.instance.application, this))
    )
)

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.autofill(
    autofillTypes: List<AutofillType>,
    onFill: (String) -> Unit,
): Modifier = composed {
    // May be null where no autofill service is available; the focus handler below then does
    // nothing.
    val autofill = LocalAutofill.current

    // The node is remembered by its types alone, so this holder lets it call the latest onFill
    // without being rebuilt.
    val currentOnFill = rememberUpdatedState(onFill)
    // A new node is created only when the list of autofill types changes.
    val autofillNode = remember(autofillTypes) {
        AutofillNode(
            autofillTypes = autofillTypes,
            onFill = { currentOnFill.value(it) }
        )
    }
    // registers the node with the autofill tree and keeps its bounds up to date
    LocalAutofillTree.current += autofillNode
    // Keeps the node's bounds in window coordinates current after each placement, so an autofill
    // request refers to the field's present place.
    onGloballyPositioned {
        autofillNode.boundingBox = it.boundsInWindow()
    }.onFocusChanged { focusState ->
        autofill?.apply {
            // Gaining focus requests autofill for this node, and losing focus cancels it.
            if (focusState.isFocused) {
                requestAutofillForNode(autofillNode)
            } else {
                cancelAutofillForNode(autofillNode)
            }
        }
    }
}
