/*
 * Maps a bare function name to a JsMathFunction for max, min, ceil, floor or round, and throws
 * UnsupportedOperationException for any other name.
 */
package com.calreren.sdk.parsers

import com.calreren.sdk.parsers.JGOTreeObjectLookup.JsMathFunction

public object RootFunctionLookup : (String) -> Any? {
    override fun invoke(token: String): Any = when(token) {
        "max" -> JsMathFunction("max")
        "min" -> JsMathFunction("min")
        "ceil" -> JsMathFunction("ceil")
        "floor" -> JsMathFunction("floor")
        "round" -> JsMathFunction("round")
        else -> throw UnsupportedOperationException(token)
    }
}
