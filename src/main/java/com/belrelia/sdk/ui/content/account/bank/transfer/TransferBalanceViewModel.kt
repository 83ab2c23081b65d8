/*
 * Holds the transfer form state: an amount that must be set and no greater than balance, and a
 * required destination account, both registered in one InputForm whose ready state drives the
 * screen.
 */
package com.belrelia.sdk.ui.content.account.bank.transfer

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.flashseats.User
import com.belrelia.sdk.core.user.bank.UserBankAccount
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.InputForm

class TransferBalanceViewModel(
    val user: User,
    val bankAccounts: List<UserBankAccount>,
    val balance: Double,
    private val localesRepository: LocalesRepository = AXSSDK.locales,
    val onSuccessAction: (() -> Unit)?
) : BaseViewModel() {
    val inputForm = InputForm()

    val amount = inputForm.register<Double?>(null)
        .require {
            and(
                notNull(),
                check { (it ?: Double.MAX_VALUE) <= balance }
            )
        }

    // Preselect the checking account only when there is exactly one
    val destination = inputForm.register<UserBankAccount?>(bankAccounts
        .singleOrNull { it.accountType == UserBankAccount.Type.Checking })
        .require {
            notNull()
        }

    /**
     * Read from the repository on each access.
     */
    val currentRegion: LocalesRepository.RegionData
        get() = localesRepository.region
}
