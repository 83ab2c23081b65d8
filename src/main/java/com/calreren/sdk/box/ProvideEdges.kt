package com.calreren.sdk.box

import app.core.DpOffset
import com.calreren.sdk.parsers.JGOExpressionContext

// Yields the midpoints of the four edges of the node's bounds, clockwise from the top.
internal fun provideEdges(
    node: RadialGradientBox,
    context: JGOExpressionContext
): Sequence<DpOffset> = sequence {
    with(node.bounds) {
        val width = width.evaluate(context).toFloat()
        val height = height.evaluate(context).toFloat()
        // Halving after toFloat keeps fractions: width 101, height 40 gives (50.5,0), (101,20),
        // (50.5,40), (0,20).
        yield(DpOffset(width / 2, 0f))
        yield(DpOffset(width, height / 2))
        yield(DpOffset(width / 2, height))
        yield(DpOffset(0f, height / 2))
    }
}
