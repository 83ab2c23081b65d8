/*
 * Turns expression evaluation failures into either logged reports or thrown exceptions, depending
 * on logErrors. When the expression context has a top box and an attribute key other than NONE,
 * both methods prefix the message with the box name and the key's json name. handleError reports
 * or rethrows; fail warns, or with logging off passes a new exception to handleError, which then
 * throws.
 */
package com.calreren.sdk.telvivia

import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.parsers.JGOExpressionContext
import com.calreren.sdk.parsers.JGOJsFunctions
import com.calreren.sdk.parsers.JGOTreeObjectLookup
import expr.eval.ValueOps

class JGOTelviViaVisitorDelegate(
        val expressionContext: JGOExpressionContext,
        private val logErrors: Boolean,
        private val logger: JGOLogger,
        val treeObjectLookup: JGOTreeObjectLookup,
        val jsOperators: ValueOps,
        val jsFunctions: JGOJsFunctions
) {
    fun handleError(t: RuntimeException): Any? {
        var adjustedError = t
        val box = expressionContext.topBox
        val attrKey = expressionContext.topAttributeKey
        if (box != null && attrKey != JGONodeAttributeKey.NONE) {
            // The wrapper keeps the original exception as its cause, so its stack trace stays
            // reachable.
            adjustedError = RuntimeException(
                "Error evaluating ${box.name}.${attrKey.jsonName}: ${adjustedError.message}",
                adjustedError
            )
        }

        if (logErrors) {
            logger.report(adjustedError, JGOLogger.ReportedError.Severity.CONTENT)
        } else {
            throw adjustedError
        }
        // Null is reached only after a report; with logErrors false the throw ends the call.
        return null
    }

    fun fail(message: String): Any? {
        var adjustedMsg = message
        val box = expressionContext.topBox
        val attrKey = expressionContext.topAttributeKey
        if (box != null && attrKey != JGONodeAttributeKey.NONE) {
            adjustedMsg = "Error evaluating ${box.name}.${attrKey.jsonName}: $adjustedMsg"
        }

        if (logErrors) {
            logger.warn("JGOTelviVia") { adjustedMsg }
        } else {
            handleError(RuntimeException(adjustedMsg))
        }

        return null
    }

    companion object
}
