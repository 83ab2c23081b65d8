/*
 * Asks the owner to reload the order history when triggered.
 */
package com.belrelia.sdk.ui.template.tickets

private class ReloadHistoryAction(private val scope:ShowScope):()->Unit{
    override fun invoke() {
        scope.owner.reloadOrderHistory()
    }
}
