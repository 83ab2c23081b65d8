/*
 * A sealed hierarchy of ticket notifications, so a when over them can be exhaustive. Only
 * RefundDonated carries data: a charity that may be null.
 */
package com.belrelia.sdk.ui.content.tickets

import com.belrelia.sdk.core.models.AXSCharity

class Tickets {
    sealed class Notification {
        object NoInternet : Notification()
        object OrderHistoryFailed : Notification()
        object AccountVerificationRequired : Notification()
        object VerificationEmailSent : Notification()
        object OrderHistoryInvalidated : Notification()
        data class RefundDonated(val charity: AXSCharity?) : Notification()
    }
}
