/*
 * Shows a confirmation screen for sending part of a balance to a bank account and starts the
 * transfer. The view model supplies the amount, remaining balance and destination, and
 * onViewCreated formats them once with the currency format of the user's region. The transfer
 * button calls model.transfer(). The loader observer shows a progress bar in place of the button
 * while loading, then either navigates back on success or shows the error text.
 */
package com.belrelia.sdk.ui.content.account.bank.transfer.review

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import com.belrelia.sdk.core.utils.CurrencyFormat
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.ext.getRegion
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout
import com.belrelia.sdk.ui.content.account.Account
import com.belrelia.sdk.ui.content.account.bank.template.BankAccountBaseFragment

class ReviewTransferBalanceFragment : BankAccountBaseFragment() {

    /**
     * Resolved lazily on first access, which happens in onViewCreated, so the lookup runs only
     * once the fragment has a view.
     */
    private val model by lazy { getViewModel(ReviewTransferBalanceViewModel::class, null) }


    init {
        configureFragment {
            setLayout(R.layout.axs_account_bank_review_transfer_balance_fragment)
            setTitle(R.string.axs_review_transfer_balance_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setBotBarVisible(false)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.axsReviewTransferBalanceTransferBtn).setOnClickListener {
            model.transfer()
        }

        model.loader.observeLater(this) {
            // Invisible rather than gone keeps the button's space in the layout while the progress
            // bar is shown.
            requireView().findViewById<Button>(R.id.axsReviewTransferBalanceTransferBtn).makeVisibleOrInvisible(!it.isLoading)
            requireView().findViewById<ProgressBar>(R.id.axsReviewTransferBalanceProgress).makeVisibleOrInvisible(it.isLoading)
            // The error text appears only after loading ends with an Error result and is gone in
            // every other state.
            requireView().findViewById<TextView>(R.id.axsReviewTransferBalanceError).makeVisibleOrGone(!it.isLoading && it.data is Account.SimpleResponse.Error)
            if (!it.isLoading) {
                when (val data = it.data) {
                    // Null is the loader's starting value before any transfer, so nothing is shown
                    // or navigated.
                    null -> Unit
                    is Account.SimpleResponse.Success -> {
                        getNavController().navigate(R.id.action_axs_review_transfer_balance_back_to_sales_balance)
                    }
                    is Account.SimpleResponse.Error -> {
                        // Falls back to a generic retry message when the error carried no message.
                        requireView().findViewById<TextView>(R.id.axsReviewTransferBalanceError).text = data.message ?: getString(R.string.axs_app_unknown_error_action_retry)
                    }
                }
            }
        }

        val format: CurrencyFormat = model.user.getRegion().getCurrencyFormat()

        requireView().findViewById<DoubleTextLayout>(R.id.axsReviewTransferBalanceAmount).setSecondaryText(format.format(model.amount))
        requireView().findViewById<DoubleTextLayout>(R.id.axsReviewTransferBalanceRemainingBalance).setSecondaryText(format.format(model.remainingBalance))
        // this.format calls the fragment's own format for the account, not the local
        // CurrencyFormat that is also named format.
        requireView().findViewById<DoubleTextLayout>(R.id.axsReviewTransferBalanceDestination).also { view ->
            view.setSecondaryText(this.format(model.account))
        }
    }
}
