/*
 * Receives the charity chosen in the donations page as JSON and passes it to the fragment's view
 * model.
 */
package com.belrelia.sdk.ui.content.tickets.details.donations

import android.webkit.JavascriptInterface
import com.belrelia.sdk.core.models.AXSCharity
import com.belrelia.sdk.core.utils.tryOrNull
import com.google.gson.Gson

class DonationsJsBridge(private val fragment: DonationsFragment) {

    @JavascriptInterface
    fun setSelectedCharity(charityStr: String) {
        tryOrNull {
            // A null result clears the selection, which disables the confirm button.
            Gson().fromJson(charityStr, AXSCharity::class.java)
        }.let { charity ->
            fragment.model.selectCharity(charity)
        }
    }
}
