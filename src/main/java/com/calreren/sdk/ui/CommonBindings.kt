/*
 * Builds the binding table shared by every box. Each on call registers one handler under several
 * attribute keys, and each handler passes the receiver and the linked box to a named binding
 * function. Some keys appear in two groups and so hold two handlers, such as the rounded-corner
 * keys and USERINTERACTION_PRESSABLE.
 */
package com.calreren.sdk.ui

import app.layout.BaseBoxProperties
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

internal val CommonBindings = JGOViewBindings<JGOBox, BaseBoxProperties> {
    // Every key that can change layout or borders leads to LayoutAndBorderBinding: borders, border
    // colors, corners, intrinsic bounds, margins, paddings, and the flex child align-self and grow
    // keys.
    on(
        JGONodeAttributeKey.BOX_BORDERS,
        JGONodeAttributeKey.BOX_BORDER_BOTTOM,
        JGONodeAttributeKey.BOX_BORDER_LEFT,
        JGONodeAttributeKey.BOX_BORDER_RIGHT,
        JGONodeAttributeKey.BOX_BORDER_TOP,
        JGONodeAttributeKey.BOX_BORDER_COLORS,
        JGONodeAttributeKey.BOX_BORDER_COLOR_BOTTOM,
        JGONodeAttributeKey.BOX_BORDER_COLOR_LEFT,
        JGONodeAttributeKey.BOX_BORDER_COLOR_RIGHT,
        JGONodeAttributeKey.BOX_BORDER_COLOR_TOP,
        JGONodeAttributeKey.BOX_ROUNDED_CORNERS,
        JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMLEFT,
        JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMRIGHT,
        JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPLEFT,
        JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPRIGHT,
        JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH,
        JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT,
        JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT,
        JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP,
        JGONodeAttributeKey.BOX_MARGINS,
        JGONodeAttributeKey.BOX_MARGIN_BOTTOM,
        JGONodeAttributeKey.BOX_MARGIN_LEFT,
        JGONodeAttributeKey.BOX_MARGIN_RIGHT,
        JGONodeAttributeKey.BOX_MARGIN_TOP,
        JGONodeAttributeKey.BOX_PADDINGS,
        JGONodeAttributeKey.BOX_PADDING_BOTTOM,
        JGONodeAttributeKey.BOX_PADDING_LEFT,
        JGONodeAttributeKey.BOX_PADDING_RIGHT,
        JGONodeAttributeKey.BOX_PADDING_TOP,
        JGONodeAttributeKey.FLEXBOX_CHILD_ATTR_ALIGN_SELF,
        JGONodeAttributeKey.FLEXBOX_CHILD_ATTR_GROW
    ) { linkedBox ->
        LayoutAndBorderBinding(this, linkedBox)
    }
    // The two maximum child extent keys share ScrollSizeBinding.
    on(
        JGONodeAttributeKey.BOX_CONSTRAINTS_MAX_CHILD_EXTENT_X,
        JGONodeAttributeKey.BOX_CONSTRAINTS_MAX_CHILD_EXTENT_Y
    ) { linkedBox ->
        ScrollSizeBinding(this, linkedBox)
    }
    // The scroll X and Y keys share one handler, PositionBinding.
    on(
        JGONodeAttributeKey.BOX_SCROLL_X,
        JGONodeAttributeKey.BOX_SCROLL_Y,
    ) { linkedBox ->
        PositionBinding(this, linkedBox)
    }
    // These corner keys were already registered above, so this separate lambda is added to their
    // existing sets after LayoutAndBorderBinding, and each set keeps insertion order.
    on(
        JGONodeAttributeKey.BOX_ROUNDED_CORNERS,
        JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMLEFT,
        JGONodeAttributeKey.BOX_ROUNDED_CORNER_BOTTOMRIGHT,
        JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPLEFT,
        JGONodeAttributeKey.BOX_ROUNDED_CORNER_TOPRIGHT
    ) { linkedBox ->
        CornerRadiiBinding(this, linkedBox)
    }
    on(
        JGONodeAttributeKey.BOX_BG_COLOR
    ) { linkedBox ->
        BackgroundBinding(this, linkedBox)
    }
    // USERINTERACTION_PRESSABLE also gets FlagsBinding below, which gives that key two handlers.
    on(
        JGONodeAttributeKey.BOX_OVERLAY_COLOR,
        JGONodeAttributeKey.USERINTERACTION_PRESSABLE
    ) { linkedBox ->
        OverlayBinding(this, linkedBox)
    }
    on(
        JGONodeAttributeKey.BOX_OPACITY
    ) { linkedBox ->
        RotationBinding(this, linkedBox)
    }
    on(
        JGONodeAttributeKey.BOX_ELEVATION
    ) { linkedBox ->
        OpacityBinding(this, linkedBox)
    }
    on(
        JGONodeAttributeKey.BOX_VISIBLE
    ) { linkedBox ->
        EnabledBinding(this, linkedBox)
    }
    // Here "it" is the linked box, the same value that the named parameter holds in the handlers
    // above.
    on(JGONodeAttributeKey.USERINTERACTION_PRESSABLE) {
        FlagsBinding(this, it)
    }
    on(JGONodeAttributeKey.BOX_ACCESSIBILITY_LABEL) {
        NameBinding(this, it)
    }
}
