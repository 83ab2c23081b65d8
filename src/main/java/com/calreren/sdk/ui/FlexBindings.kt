/*
 * Registers the flex appliers on FlexBoxView. FlexJustifyBinding sits under both the
 * justify-content and the max-child-grow keys because it reads both values.
 */
package com.calreren.sdk.ui

import app.layout.FlexBoxView
import com.calreren.sdk.box.JGOFlexBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

internal val FlexBindings = JGOViewBindings<JGOFlexBox, FlexBoxView> {
    on(JGONodeAttributeKey.FLEXBOX_DIRECTION, applier = FlexDirectionBinding)
    on(
        JGONodeAttributeKey.FLEXBOX_JUSTIFY_CONTENT,
        JGONodeAttributeKey.FLEXBOX_MAX_CHILD_GROW,
        applier = FlexJustifyBinding
    )
    on(JGONodeAttributeKey.FLEXBOX_ALIGN_ITEMS, applier = FlexAlignBinding)
}
