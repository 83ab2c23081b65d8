package com.belrelia.sdk.ui.content.account

import android.graphics.Bitmap
import com.belrelia.sdk.core.models.flashseats.User

/** What the account screens share: their banners, sales balances, the signed-in user and plain answers. */
object Account {

    /** A banner the account screen shows once. */
    sealed class Notification {
        object PasswordUpdated : Notification()
        object LoggedOut : Notification()
        object LoadBalancesError : Notification()
    }

    /** A linked user's sales balance; null until it is loaded. */
    data class SalesBalance(val user: User, var balance: Double? = null)

    /** The signed-in user's name, email and picture. */
    open class GeneralUserInfo(val firstName: String, val lastName: String, val email: String, val image: Bitmap?)

    /** The answer of a call that either worked or failed with a message. */
    sealed class SimpleResponse {
        object Success : SimpleResponse()
        data class Error(val message: String?) : SimpleResponse()
    }
}
