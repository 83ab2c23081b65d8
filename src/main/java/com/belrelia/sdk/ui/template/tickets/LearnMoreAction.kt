/*
 * Opens the learn-more page through the owner's web navigation callback.
 */
package com.belrelia.sdk.ui.template.tickets

private class LearnMoreAction(private val scope:ShowScope, private val learnMoreUrl:String?):()->Unit{
    override fun invoke() {
        // A null URL is passed on as an empty string rather than skipping navigation.
        scope.owner.onNavigateToWebPage?.invoke(learnMoreUrl ?:"")
    }
}
