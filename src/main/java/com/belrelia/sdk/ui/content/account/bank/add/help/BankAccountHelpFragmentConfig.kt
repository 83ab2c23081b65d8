/*
 * Fills in a BaseFragment.FragmentConfig passed to it: the bank account help layout and title, the
 * close toolbar icon, and botBarVisible set to false.
 */
package com.belrelia.sdk.ui.content.account.bank.add.help

import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment

internal object BankAccountHelpFragmentConfig : (BaseFragment.FragmentConfig) -> Unit {
    override fun invoke(config: BaseFragment.FragmentConfig) {
        config.layout = R.layout.axs_account_bank_add_account_help_fragment
        config.title = R.string.axs_bank_account_help_title
        config.homeIcon = R.drawable.axs_ic_toolbar_close
        config.botBarVisible = false
    }
}
