/*
 * Returns the path of an image box whose resolved source is a URL; non-image boxes, unresolved
 * sources and non-URL sources all give null.
 */
package com.calreren.sdk.assets

import app.core.ShareTarget
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOImageBox

internal object ImageUrlOfBox : (JGOBox) -> String? {
    override fun invoke(it: JGOBox): String? {
        return (it as? JGOImageBox)?.resolveSource()?.let {
            if (it is ShareTarget.Url) { it.path } else null
        }
    }
}
