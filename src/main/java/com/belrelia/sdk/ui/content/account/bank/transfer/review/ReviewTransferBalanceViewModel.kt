/*
 * Holds the inputs of one balance transfer and performs it through the user repository. The result
 * is published through loader, which the review fragment observes to show progress or an error, or
 * to navigate on Success.
 */
package com.belrelia.sdk.ui.content.account.bank.transfer.review

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.api.user.bank.AXSUserBankAccountApiError
import com.belrelia.sdk.core.models.flashseats.User
import com.belrelia.sdk.core.user.bank.UserBankAccount
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.content.account.Account

import kotlinx.coroutines.withContext

class ReviewTransferBalanceViewModel constructor(
        val user: User,
        balance: Double,
        val amount: Double,
        val account: UserBankAccount,
        private val onSuccessAction: (() -> Unit)?,
        private val userRepository: UserRepository = AXSSDK.user
) : BaseViewModel() {

    val loader = LoadableLiveData<Account.SimpleResponse?>(null)
    /**
     * Computed once at construction: a balance of 100.0 and an amount of 40.0 give 60.0. It is not
     * updated after a transfer.
     */
    val remainingBalance: Double = balance - amount

    fun transfer() {
        loader.load(scope) {
            val response = userRepository.bank.transferAccountBalance(
                    user,
                    account,
                    amount
            ).execute()

            // A response without data counts as failure. Its error message, if any, is passed on,
            // and a null message leaves the screen to use its fallback text.
            return@load if (response.data == null) {
                Account.SimpleResponse.Error(
                        (response.error as AXSUserBankAccountApiError?)?.message
                )
            } else {
                // The optional callback runs on the UI context and finishes before Success is
                // returned as the load result.
                withContext(UI) {
                    onSuccessAction?.invoke()
                }
                Account.SimpleResponse.Success
            }
        }
    }
}
