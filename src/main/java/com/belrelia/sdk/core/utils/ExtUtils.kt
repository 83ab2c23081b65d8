package com.belrelia.sdk.core.utils

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/** The block's value, or null when it throws. */
inline fun <T> tryOrNull(block: () -> T?): T? = try {
    block()
} catch (e: Exception) {
    null
}

/** The block's value run on the receiver, or null when it throws. */
inline fun <R, T> R.tryOrNull(block: R.() -> T?): T? = try {
    block()
} catch (e: Exception) {
    null
}

/** The block's value, or [fallback] when it throws. */
inline fun <T> tryOrElse(block: () -> T, fallback: T): T = try {
    block()
} catch (e: Exception) {
    fallback
}

/** Runs for the receiver's side effect, then gives [value]. */
infix fun <T> Any?.so(value: T): T = value

fun Date.secondsAgo(): Int = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - time).toInt()

/** For a moment given in milliseconds since the epoch. */
fun Long.secondsAgo(): Int = Date(this).secondsAgo()

fun Date.daysAgo(): Long = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - time)

fun <T : Comparable<T>> T.clamp(min: T, max: T): T = if (this < min) min else if (this > max) max else this

@JvmName("clampValue")
fun <T : Comparable<T>> clamp(value: T, min: T, max: T): T = value.clamp(min, max)

/** True when every element gives the same key (and for an empty list). */
inline fun <T, K> Iterable<T>.sameBy(key: (T) -> K): Boolean = map(key).distinct().size <= 1

fun Calendar.set(year: Int = get(Calendar.YEAR), month: Int = get(Calendar.MONTH), dayOfMonth: Int = get(Calendar.DAY_OF_MONTH),
                 hour: Int = get(Calendar.HOUR_OF_DAY), minute: Int = get(Calendar.MINUTE), sec: Int = get(Calendar.SECOND),
                 milis: Int = get(Calendar.MILLISECOND), dayOfWeek: Int? = null): Calendar =
    apply { set(year, month, dayOfMonth, hour, minute, sec); set(Calendar.MILLISECOND, milis); dayOfWeek?.let { set(Calendar.DAY_OF_WEEK, it) } }

fun <T> Iterable<T>?.toArrayList(): ArrayList<T> = if (this == null) ArrayList() else ArrayList(toList())

fun <T> Collection<T>?.isNullOrEmpty(): Boolean = this == null || isEmpty()

/** Rounded half up to [decimals] places. */
fun Double.round(decimals: Int): Double =
    java.math.BigDecimal.valueOf(this).setScale(decimals, java.math.RoundingMode.HALF_UP).toDouble()
