/*
 * Shows one row per sales balance from the balances stream of SalesBalancesListViewModel.
 * onViewCreated sets up the RecyclerView with an empty adapter, and each emission from the stream
 * replaces the adapter's data. Once loading finishes, any row still without a balance shows a
 * retry banner, and its button hides the banner and calls reload. Tapping a row navigates to the
 * single-balance screen with a SalesBalanceViewModel for that row's user.
 */
package com.belrelia.sdk.ui.content.account.bank.balances

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.adapters.SimpleRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.getRegion
import com.belrelia.sdk.ui.content.account.Account
import com.belrelia.sdk.ui.content.account.bank.template.BankAccountBaseFragment
import com.belrelia.sdk.ui.template.AXSBanner

import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.content.account.bank.SalesBalanceViewModel

import kotlinx.android.synthetic.main.axs_account_bank_sales_balances_list_fragment.*
import kotlinx.android.synthetic.main.axs_account_bank_sales_balances_list_item.*

class SalesBalancesListFragment : BankAccountBaseFragment() {

    // Inner class, so rows can use the fragment's model, getString and getNavController.
    inner class BalanceViewHolder(parent: ViewGroup) : SimpleViewHolder<Account.SalesBalance>(R.layout.axs_account_bank_sales_balances_list_item, parent) {

        init {
            axsListItemSaleBalancesRoot.setOnClickListener {
                // Reads itemData when the click happens, so it uses the item bound last; with
                // nothing bound, the click does nothing.
                itemData?.let {
                    getNavController().navigate(
                            R.id.action_axs_sales_balances_list_to_sales_balance,
                            SalesBalanceViewModel(it.user)
                    )
                }
            }
        }

        override fun bind(item: Account.SalesBalance) {
            // Shimmer runs only while this row's balance is null and the list is still loading; a
            // balance that is still null after loading shows no shimmer.
            axsListItemSaleBalancesShimmer.setEffectEnabled(item.balance == null && model.balances.isLoading)
            axsListItemSaleBalancesTitle
                    .setText(when (item.user.getRegion()) {
                        LocalesRepository.RegionData.US -> getString(R.string.axs_shared_account_sales_balance_account_us_label)
                        LocalesRepository.RegionData.UK -> getString(R.string.axs_shared_account_sales_balance_account_uk_label)
                        else -> null
                    })
            item.balance?.let {
                // Formats the amount with the currency format of the user's region.
                axsListItemSaleBalancesAmount.setText(item.user.getRegion().getCurrencyFormat().format(it))
            }
        }
    }


    // Created on first access rather than when the fragment is constructed.
    private val model by lazy { getViewModel(SalesBalancesListViewModel::class, null) }

    init {
        configureFragment(SalesBalancesListFragmentConfig)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts empty; the observer below supplies the rows.
        val adapter = SimpleRecyclerViewAdapter(listOf<Account.SalesBalance>(), null) { parent -> BalanceViewHolder(parent) }
        axsSalesBalancesList.adapter = adapter
        axsSalesBalancesList.layoutManager = LinearLayoutManager(context)
        axsSalesBalancesList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // Set up here but shown only by the observer; hiding it before reloading means it comes
        // back only if the next finished load still has gaps.
        axsSalesBalancesBanner
                .message(AXSBanner.Type.Warning, getString(R.string.axs_app_unknown_error_action_retry))
                .button(R.string.axs_app_error_reload) {
                    axsSalesBalancesBanner.hide()
                    model.reload()
                }
        model.balances.observe(this) {
            adapter.setData(it.data)
            // A full refresh also rebinds every row, so the shimmer switches off when isLoading
            // turns false.
            adapter.notifyDataSetChanged()
            // For example, two rows with one balance still null after loading show the banner;
            // with both filled, the banner is left as it is.
            if (!it.isLoading) {
                // A balance still missing after loading means it failed to load
                if (it.data.any { it.balance == null }) {
                    axsSalesBalancesBanner.show()
                }
            }
        }
    }
}
