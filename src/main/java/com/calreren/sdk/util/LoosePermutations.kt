/*
 * Generates variants of a text by replacing characters that are keys of
 * NumberFormatter.confusableCharacters with their mapped counterparts. There is one variant for
 * each subset of the matching positions.
 */
package com.calreren.sdk.util

import app.util.NumberFormatter
import kotlin.math.min
import kotlin.math.pow

public fun loosePermutations(text: String): Sequence<String> = sequence {
    // An insertion-ordered set, so bit i of the counter always refers to the same position.
    val indexes = mutableSetOf<Int>()
    NumberFormatter.confusableCharacters.keys.forEach { digit ->
        var startIndex = 0
        while (startIndex < text.length) {
            val found = text.indexOf(digit, startIndex)
            if (found < 0) break
            indexes += found
            startIndex = found + 1
        }
    }

    // Every subset of the swappable positions yields one variant of the text
    val maxPermutations = 2.0.pow(min(indexes.size, Long.SIZE_BITS)).toLong()
    // The counter's bits choose which positions to swap. For example, two positions give counters
    // 0..3, where 0 yields the text unchanged and 3 swaps both.
    for (index in 0 until maxPermutations) {
        var isTrue = index
        var permutation = text
        for ((i, swapIndex) in indexes.withIndex()) {
            if ((isTrue and 1L.shl(i)) != 0L) {
                permutation = (
                    permutation.substring(0, swapIndex) +
                    NumberFormatter.confusableCharacters[permutation[swapIndex]].toString() +
                    permutation.substring(swapIndex + 1)
                )
            }
        }
        yield(permutation)
    }
}
