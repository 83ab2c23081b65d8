/*
 * Fills in a BaseFragment.FragmentConfig for the sales balances list: its layout and title, the
 * back toolbar icon, and botBarVisible set to false.
 */
package com.belrelia.sdk.ui.content.account.bank.balances

import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment

internal object SalesBalancesListFragmentConfig : (BaseFragment.FragmentConfig) -> Unit {
    override fun invoke(config: BaseFragment.FragmentConfig) {
        config.layout = R.layout.axs_account_bank_sales_balances_list_fragment
        config.title = R.string.axs_sales_balances_list_title
        config.homeIcon = R.drawable.axs_ic_toolbar_back
        config.botBarVisible = false
    }
}
