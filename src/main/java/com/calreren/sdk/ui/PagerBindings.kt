/*
 * Keeps a pager item on the box's page by passing currentPageIndex to setPageIndex in the handler
 * registered for the current page index attribute.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOPagerBox
import com.calreren.sdk.box.params.JGONodeAttributeKey
import app.layout.PagerItem

internal object PagerBindings : (JGOViewBindings.BindingScope<JGOPagerBox, PagerItem>) -> Unit {

    override fun invoke(binder: JGOViewBindings.BindingScope<JGOPagerBox, PagerItem>) {
        binder.on(JGONodeAttributeKey.PAGERBOX_CURRENT_PAGE_INDEX) { bind, linkedBox ->
            bind.setPageIndex(linkedBox.currentPageIndex)
        }
    }
}
