/*
 * Forwards the action to the owner so it opens the mobile ID screen.
 */
package com.belrelia.sdk.ui.template.tickets

private class MobileIdAction(private val scope:ShowScope):()->Unit{
    override fun invoke() {
        scope.owner.openMobileId()
    }

}
