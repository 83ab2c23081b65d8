/*
 * Asks the owner's model to send a verification email.
 */
package com.belrelia.sdk.ui.template.tickets

private class VerificationEmailAction(private val scope:ShowScope):()->Unit{
    override fun invoke() {
        scope.owner.model.sendVerificationEmail()
    }
}
