/*
 * Gives auth entry screens a shared way to fill an AXSBanner with a warning: a regular-font
 * message followed by a bold action span that opens the view model's help URL in a browser.
 */
package com.belrelia.sdk.ui.content.auth.base.entrypoint

import android.net.Uri
import com.belrelia.sdk.core.utils.SpannableBuilder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.launchInBrowser
import com.belrelia.sdk.ui.content.auth.base.BaseAuthFragment
import com.belrelia.sdk.ui.template.AXSBanner

abstract class AuthEntryPointFragment : BaseAuthFragment() {

    abstract val model: AuthEntryPointViewModel

    fun showDistilError(banner: AXSBanner) {
        val spanData = listOf(
                SpannableBuilder.SpanData(getString(R.string.axs_app_distil_blocked_error_msg), R.font.axs_sdk_font_regular),
                SpannableBuilder.SpanData(getString(R.string.axs_app_distil_blocked_error_action), R.font.axs_sdk_font_bold) {
                    // If the fragment has no context when the span is tapped, nothing is opened.
                    context?.let { it.launchInBrowser(Uri.parse(model.distilHelpUrl)) }
                },
        )
        banner.reset().message(AXSBanner.Type.Warning, SpannableBuilder.buildSpannable(context!!, spanData)).icon(R.drawable.axs_ic_close).show()
    }
}
