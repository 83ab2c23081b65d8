package app.textfield

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * A link of a text box: a tap hands the link's URL to [onClickLink] in place of opening it.
 */
class UrlClickableSpan(
    private val onClickLink: (String) -> Unit,
    private val span: URLSpan,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClickLink(span.url)
    }
}
