/*
 * Resolves the image box's source and hands it to whichever of the two image view types the view
 * is. Any other view type is ignored.
 */
package com.calreren.sdk.ui

import app.layout.BaseBoxProperties
import app.layout.ImageBox
import app.layout.ImageView2
import com.calreren.sdk.box.JGOImageBox

internal object BindingsMap4_2 : Function2<BaseBoxProperties, JGOImageBox, Unit> {
    override fun invoke(view: BaseBoxProperties, linkedBox: JGOImageBox) {
        when (view) {
            is ImageView2 -> view.setImageSource(linkedBox.resolveSource())
            is ImageBox -> view.setImage(linkedBox.resolveSource())
        }
    }
}
