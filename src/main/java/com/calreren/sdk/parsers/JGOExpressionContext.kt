/*
 * Wraps a list of box and attribute-key pairs and treats the first pair as the top entry; EMPTY is
 * a shared context with no pairs.
 */
package com.calreren.sdk.parsers

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

class JGOExpressionContext(
    val stack: List<Pair<JGOBox, JGONodeAttributeKey>>
) {
    val topBox: JGOBox? get() = stack.firstOrNull()?.first
    /**
     * An empty stack gives NONE here rather than null.
     */
    val topAttributeKey: JGONodeAttributeKey get() = stack.firstOrNull()?.second ?: JGONodeAttributeKey.NONE

    override fun toString(): String {
        return "[" + stack.joinToString(",") { "${it.first?.name}.${it.second.jsonName}" } + "]"
    }

    companion object {
        @JvmField
        val EMPTY = JGOExpressionContext(listOf())
    }
}
