package com.calreren.sdk.box

import app.core.DpOffset
import com.calreren.sdk.parsers.JGOExpressionContext

// Yields the four corners of the node's bounds, clockwise from the top-left.
internal fun provideCorners(
    node: RadialGradientBox,
    context: JGOExpressionContext
): Sequence<DpOffset> = sequence {
    with(node.bounds) {
        // Sizes are evaluated only when iteration starts, and again on each re-iteration, so every
        // pass reads the current context.
        val width = width.evaluate(context).toFloat()
        val height = height.evaluate(context).toFloat()
        yield(DpOffset.ZERO)
        yield(DpOffset(width, 0f))
        yield(DpOffset(width, height))
        yield(DpOffset(0f, height))
    }
}
