package app.textfield

import android.content.Context
import app.layout.DpConverter
import app.layout.WebviewBox
import app.layout.WebviewContainer
import com.calreren.sdk.android.ui.view.JGOWebView
import com.calreren.sdk.box.JGOWebviewBox

/**
 * View of a web view box: the box listens to the page, and each destination it asks for is loaded
 * once the view is shown.
 */
internal class WebLayout private constructor(view: JGOWebView, viewport: DpConverter, box: WebviewContainer) :
    BaseBoxView<WebviewContainer, JGOWebView>(box, view, view, viewport), WebviewBox {

    constructor(context: Context, viewport: DpConverter, box: WebviewContainer) :
        this(JGOWebView(context).apply { listener = box }, viewport, box)

    override fun loadDestination(p0: JGOWebviewBox.Destination?) {
        view.setDestination(p0)
        view.loadPendingDestination()
    }
}
