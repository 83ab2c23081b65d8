/*
 * Renders a ScrollBoxView as a flex container in Compose. The view state decides whether anything
 * is drawn; inside a scroll container it picks a Column or Row from the direction. The extension
 * functions below map justifyContent and alignItems onto Compose arrangements and alignments.
 * Reversed directions do two things: they reverse the child list, and they swap start and end
 * packing. Each child box is drawn inside CalrerenBoxParentScope.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment

import com.calreren.sdk.box.JGOFlexBox

import app.layout.ScrollBoxView

@Composable
public fun CalrerenFlexBox(viewModel: ScrollBoxView) {
    val state = rememberViewState(viewModel)
    // When the state is not visible, neither the scroll container nor any child is composed.
    if (state.isVisible) {
        CalrerenScrollContainer(viewModel, state.commonModifier()) {
            // Direction and alignItems are read once here and shared by the when branch and the
            // composition local below.
            val direction = state.direction.value
            val alignItems = state.alignItems.value
            // Children can read the parent's alignItems through CalrerenFlexParentAlign.
            CompositionLocalProvider(CalrerenFlexParentAlign provides alignItems) {
                // Every branch passes the same scrolling modifier to its Column or Row, so only
                // the axis, arrangement and child order differ.
                when (direction) {
                    JGOFlexBox.Direction.COLUMN -> Column(
                        modifier = state.scrollingModifier(),
                        verticalArrangement = state.justifyContent.value.toVerticalArrangement(reversed = false),
                        horizontalAlignment = alignItems.toHorizontalAlignment(),
                    ) {
                        CalrerenBoxParentScope {
                            // Children are drawn in list order, so the first child sits at the
                            // top.
                            viewModel.childBoxes.forEach {
                                CalrerenBox(it)
                            }
                        }
                    }
                    // With children A, B, C and FLEX_START, the list is drawn as C, B, A and
                    // packed at the bottom. A ends up lowest, as with a CSS column-reverse.
                    JGOFlexBox.Direction.COLUMN_REVERSE -> Column(
                        modifier = state.scrollingModifier(),
                        verticalArrangement = state.justifyContent.value.toVerticalArrangement(reversed = true),
                        horizontalAlignment = alignItems.toHorizontalAlignment(),
                    ) {
                        CalrerenBoxParentScope {
                            // asReversed is a reversed view over childBoxes, so the order follows
                            // the current list.
                            viewModel.childBoxes.asReversed().forEach {
                                CalrerenBox(it)
                            }
                        }
                    }
                    JGOFlexBox.Direction.ROW -> Row(
                        modifier = state.scrollingModifier(),
                        horizontalArrangement = state.justifyContent.value.toHorizontalArrangement(reversed = false),
                        verticalAlignment = alignItems.toVerticalAlignment(),
                    ) {
                        CalrerenBoxParentScope {
                            viewModel.childBoxes.forEach {
                                CalrerenBox(it)
                            }
                        }
                    }
                    // This branch mirrors COLUMN_REVERSE horizontally: reversed children are
                    // packed at the end, so the first child ends up rightmost.
                    JGOFlexBox.Direction.ROW_REVERSE -> Row(
                        modifier = state.scrollingModifier(),
                        horizontalArrangement = state.justifyContent.value.toHorizontalArrangement(reversed = true),
                        verticalAlignment = alignItems.toVerticalAlignment(),
                    ) {
                        CalrerenBoxParentScope {
                            viewModel.childBoxes.asReversed().forEach {
                                CalrerenBox(it)
                            }
                        }
                    }
                    // With no direction the scroll container is still composed, but it gets no
                    // content.
                    null -> Unit
                }
            }
        }
    }
}

// BASELINE and STRETCH fall back to the start alignment.
fun JGOFlexBox.AlignItems.toHorizontalAlignment() = when (this) {
    JGOFlexBox.AlignItems.FLEX_START -> Alignment.Start
    JGOFlexBox.AlignItems.CENTER -> Alignment.CenterHorizontally
    JGOFlexBox.AlignItems.FLEX_END -> Alignment.End
    JGOFlexBox.AlignItems.BASELINE -> Alignment.Start
    JGOFlexBox.AlignItems.STRETCH -> Alignment.Start
}

/**
 * This is the cross-axis alignment for rows. It uses the same fallbacks as the horizontal mapping,
 * with Top as the start.
 */
fun JGOFlexBox.AlignItems.toVerticalAlignment() = when (this) {
    JGOFlexBox.AlignItems.FLEX_START -> Alignment.Top
    JGOFlexBox.AlignItems.CENTER -> Alignment.CenterVertically
    JGOFlexBox.AlignItems.FLEX_END -> Alignment.Bottom
    JGOFlexBox.AlignItems.BASELINE -> Alignment.Top
    JGOFlexBox.AlignItems.STRETCH -> Alignment.Top
}

/**
 * reversed only swaps FLEX_START and FLEX_END. For example, FLEX_END with reversed=true gives
 * Arrangement.Start, while center and spacing arrangements are symmetric and stay the same.
 */
fun JGOFlexBox.JustifyContent.toHorizontalArrangement(reversed: Boolean) =
    when (this) {
        JGOFlexBox.JustifyContent.FLEX_START -> if (reversed) Arrangement.End else Arrangement.Start
        JGOFlexBox.JustifyContent.CENTER -> Arrangement.Center
        JGOFlexBox.JustifyContent.FLEX_END -> if (reversed) Arrangement.Start else Arrangement.End
        JGOFlexBox.JustifyContent.SPACE_AROUND -> Arrangement.SpaceAround
        JGOFlexBox.JustifyContent.SPACE_BETWEEN -> Arrangement.SpaceBetween
        JGOFlexBox.JustifyContent.SPACE_EVENLY -> Arrangement.SpaceEvenly
    }

/**
 * This is the main-axis mapping for columns, with Top and Bottom playing the roles of Start and
 * End in the row version.
 */
fun JGOFlexBox.JustifyContent.toVerticalArrangement(reversed: Boolean) =
    when (this) {
        JGOFlexBox.JustifyContent.FLEX_START -> if (reversed) Arrangement.Bottom else Arrangement.Top
        JGOFlexBox.JustifyContent.CENTER -> Arrangement.Center
        JGOFlexBox.JustifyContent.FLEX_END -> if (reversed) Arrangement.Top else Arrangement.Bottom
        JGOFlexBox.JustifyContent.SPACE_AROUND -> Arrangement.SpaceAround
        JGOFlexBox.JustifyContent.SPACE_BETWEEN -> Arrangement.SpaceBetween
        JGOFlexBox.JustifyContent.SPACE_EVENLY -> Arrangement.SpaceEvenly
    }
