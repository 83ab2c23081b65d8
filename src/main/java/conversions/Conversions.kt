package conversions

import app.util.ValueConverters

fun Any?.isTruthy(): Boolean = ValueConverters.isTruthy(this)

fun Any?.toIntOrNull(): Int? = ValueConverters.toIntOrNull(this)
