/*
 * Reloads the tapped page's account: if the holder has a bound user, asks the view's model to
 * refresh it.
 */
package com.belrelia.sdk.ui.template.mobileid

import android.view.View

internal class BarcodeHolderClickListener(
    private val holder: AXSMobileIdView.BarcodeHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.itemData?.let {
            holder.view.model.refresh(it)
        }
    }

}
