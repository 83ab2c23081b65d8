package com.belrelia.sdk.ui.template

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** A one-off tip drawn from a layout next to a view; a tap on it closes it. */
class AXSTipsPopup private constructor(private val popup: PopupWindow) {

    fun close() = popup.dismiss()

    companion object {
        fun show(fragment: Fragment, @LayoutRes layout: Int, anchor: View, gravity: Int): AXSTipsPopup {
            val content = LayoutInflater.from(fragment.requireContext()).inflate(layout, null, false)
            val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            content.setOnClickListener { popup.dismiss() }
            // The anchor is laid out only after the screen's first pass.
            anchor.post { if (anchor.isAttachedToWindow) popup.showAtLocation(anchor, gravity, 0, 0) }
            return AXSTipsPopup(popup)
        }
    }
}
