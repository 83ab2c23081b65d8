/*
 * Predicate that accepts a box only when its box type is IMAGE.
 */
package com.calreren.sdk.assets

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGOBoxType

internal object IsImageBox : (JGOBox) -> Boolean {
    override fun invoke(it: JGOBox): Boolean {
        return it.boxType == JGOBoxType.IMAGE
    }
}
