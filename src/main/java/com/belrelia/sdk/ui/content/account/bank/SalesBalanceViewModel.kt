/*
 * Loads a user's bank accounts and sales balance into `data` and exposes one-at-a-time
 * notifications through `notificationData`. reload fetches the accounts first and the balance only
 * if the accounts arrived, then publishes a Data, or null if either fetch gave no data. Data
 * carries an AccountManager only for US-region users. The manager tracks edit mode and a single
 * selected account, posting on `state` so views redraw, and it deletes through reload's preload
 * step so the list is refetched afterwards.
 */
package com.belrelia.sdk.ui.content.account.bank

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.flashseats.User
import com.belrelia.sdk.core.user.bank.UserBankAccount
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.base.utils.postNotifyObservers
import com.belrelia.sdk.ui.base.utils.ext.getRegion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SalesBalanceViewModel(
    val user: User,
    private val userRepository: UserRepository = AXSSDK.user,
    localesRepository: LocalesRepository = AXSSDK.locales
) : BaseViewModel() {

    enum class Notification { AccountAdded, MoneyTransferred, AccountRemovalError }

    val data = LoadableLiveData<Data?>(null)

    val notificationData = AppLiveData<Notification?>(null)

    val axsUrl = localesRepository.region.axsWebUrl

    init {
        reload()
    }

    inner class AccountManager(
        val user: User,
        val balance: Double,
        val bankAccounts: List<UserBankAccount>
    ) {

        val state = AppLiveData(Unit)

        /**
         * Fixed when the manager is built; a balance of 0 or below disables transfer until the
         * next reload builds a new manager.
         */
        val canTransfer = balance > 0
        val hasBankAccounts = bankAccounts.isNotEmpty()

        /**
         * Holds at most one account; selecting another replaces it.
         */
        private var selectedAccount: UserBankAccount? = null
        val canDeleteSelected get() = selectedAccount != null

        fun deleteSelectedAccounts() {
            // The deletion runs as the preload step inside reload, so the accounts and balance are
            // refetched after it. With nothing selected, this only reloads.
            reload {
                selectedAccount?.let { account ->
                    userRepository.bank.deleteBankAccount(fsUser = user, bankAccount = account)
                        .execute()?.takeIf {
                            // Posts the removal error only when the response exists but has null
                            // data; a null response from execute posts nothing.
                            it.data == null
                        }?.also {
                            notificationData.postValue(Notification.AccountRemovalError)
                        }
                }
            }
        }

        private var editMode = false

        fun isEditMode() = editMode

        fun isAccountSelected(account: UserBankAccount): Boolean {
            return selectedAccount == account
        }

        fun selectAccount(account: UserBankAccount) {
            selectedAccount = account
            state.postNotifyObservers()
        }

        fun startEdit() {
            editMode = true
            state.postNotifyObservers()
        }

        fun stopEdit() {
            // Clearing the selection here makes canDeleteSelected false once edit mode ends.
            selectedAccount = null
            editMode = false
            state.postNotifyObservers()
        }

    }

    inner class Data(val user: User, val balance: Double, bankAccounts: List<UserBankAccount>) {
        val isManageable = user.getRegion() == LocalesRepository.RegionData.US

        val manager = if (isManageable) {
            AccountManager(user, balance, bankAccounts)
        } else {
            null
        }
    }

    fun onCardAddedAction() {
        // The notification is set before reload starts, so observers get it while new data loads.
        notificationData.setValue(Notification.AccountAdded)
        reload()
    }

    fun onBalanceTransferredAction() {
        notificationData.setValue(Notification.MoneyTransferred)
        reload()
    }

    fun clearNotification() {
        notificationData.setValue(null)
    }

    fun reload() = reload(null)

    // Runs the optional preload step, then fetches the accounts and the balance
    private fun reload(preload: (suspend CoroutineScope.() -> Unit)?) {
        data.load(getScope()) {
            preload?.invoke(this)
            val bankAccounts = userRepository.bank.getBankAccounts(fsUser = user).data
            // Example: if the accounts call yields null data, the balance is never requested and
            // `data` becomes null.
            val balance = bankAccounts?.let {
                userRepository.bank.getAccountBalance(fsUser = user).data
            }

            if (bankAccounts != null && balance != null) {
                // Data, including its AccountManager and that manager's AppLiveData, is built on
                // the UI dispatcher rather than the loading context.
                withContext(UI) {
                    Data(user, balance, bankAccounts)
                }
            } else {
                null
            }
        }
    }
}
