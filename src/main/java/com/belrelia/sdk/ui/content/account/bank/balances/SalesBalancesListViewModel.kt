/*
 * Builds per-user sales balance entries for display. The list starts with amount-less entries and
 * is replaced when reload finishes fetching each eligible user's account balance concurrently.
 * Construction runs the first load.
 */
package com.belrelia.sdk.ui.content.account.bank.balances

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.flashseats.User
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.base.utils.ext.region
import com.belrelia.sdk.ui.content.account.Account
import kotlinx.coroutines.async

class SalesBalancesListViewModel(
    private val users: List<User>,
    private val userRepository: UserRepository = AXSSDK.user
) : BaseViewModel() {

    companion object {
        private val ALLOWED_REGIONS = listOf(LocalesRepository.RegionData.US, LocalesRepository.RegionData.UK)
    }

    /**
     * The initial value holds one entry per user, including users whose region is later filtered
     * out.
     */
    val balances = LoadableLiveData<List<Account.SalesBalance>>(users.map { Account.SalesBalance(it) })

    init {
        reload()
    }

    fun reload() {
        balances.load(scope) {
            val filteredUsers = users.filter { it.region in ALLOWED_REGIONS }
            val balances = filteredUsers.map {
                // Every lookup is started before any await, so the requests run in parallel.
                Account.SalesBalance(it) to async { userRepository.bank.getAccountBalance(it).data }
            }.mapNotNull { (salesBalance, balance) ->
                balance.await()?.let {
                    salesBalance.balance = it
                    salesBalance
                }
            }

            // Fall back to balances without amounts when any lookup returned nothing
            balances.takeIf { it.size == filteredUsers.size } ?: filteredUsers.map { Account.SalesBalance(it) }
        }
    }
}
