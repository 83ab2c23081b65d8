package com.calreren.sdk.ui

import app.layout.BaseBoxProperties
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGONodeAttributeKey
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The attribute-to-view bindings shared by every box: each key leads to the binding object that
 * sets the view, and the pressable flag drives both the overlay and the flags.
 */
class JGOViewBindingsTest {
    private fun common(): Map<JGONodeAttributeKey, Set<(BaseBoxProperties, JGOBox) -> Unit>> {
        JGOViewBindings.hashCode() // the app loads the bindings through JGOViewBindings first
        val map = mutableMapOf<JGONodeAttributeKey, MutableSet<(BaseBoxProperties, JGOBox) -> Unit>>()
        CommonBindings(ApplierCollector(map))
        return map
    }

    @Test
    fun pressableIsBoundTwiceAndOpacityOnce() {
        val bindings = common()
        assertEquals(2, bindings.getValue(JGONodeAttributeKey.USERINTERACTION_PRESSABLE).size)
        assertEquals(1, bindings.getValue(JGONodeAttributeKey.BOX_OPACITY).size)
    }

    @Test
    fun aCornerKeyRefreshesLayoutAndRadii() {
        assertEquals(2, common().getValue(JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPLEFT).size)
    }
}
