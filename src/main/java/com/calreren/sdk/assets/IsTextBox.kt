/*
 * Predicate that accepts boxes of type TEXT, TEXTFIELD or TEXTAREA and rejects every other box
 * type.
 */
package com.calreren.sdk.assets

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGOBoxType

internal object IsTextBox : (JGOBox) -> Boolean {
    override fun invoke(it: JGOBox): Boolean {
        return it.boxType == JGOBoxType.TEXT || it.boxType == JGOBoxType.TEXTFIELD || it.boxType == JGOBoxType.TEXTAREA
    }
}
