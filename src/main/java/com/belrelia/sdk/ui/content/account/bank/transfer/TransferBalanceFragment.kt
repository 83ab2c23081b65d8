/*
 * Shows the user's balance, takes a transfer amount and a destination bank account, then opens the
 * review screen. Views are wired to TransferBalanceViewModel fields: the amount field is bound
 * both ways using the region's currency format, the spinner writes the picked account into
 * destination, and the Next button follows the form's ready state. Pressing Next packs user,
 * balance, amount, destination and the success callback into a ReviewTransferBalanceViewModel for
 * navigation.
 */
package com.belrelia.sdk.ui.content.account.bank.transfer

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.belrelia.sdk.core.user.bank.UserBankAccount
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.getRegion
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.widgets.CurrencyEditText
import com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner
import com.belrelia.sdk.ui.content.account.bank.template.BankAccountBaseFragment
import com.belrelia.sdk.ui.content.account.bank.transfer.review.ReviewTransferBalanceViewModel
import com.google.android.material.textfield.TextInputLayout

class TransferBalanceFragment : BankAccountBaseFragment() {
    private val model: TransferBalanceViewModel by lazy {
        getViewModel(TransferBalanceViewModel::class, null)
    }

    init {
        configureFragment {
            layout = R.layout.axs_account_bank_transfer_balance_fragment
            title = R.string.axs_transfer_balance_title
            homeIcon = R.drawable.axs_ic_toolbar_back
            botBarVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The balance field only displays model.balance, formatted with the user's region currency
        // format after narrowing it to Float.
        requireView().findViewById<TextInputLayout>(R.id.axsTransferBalanceSalesBalance).editText?.setText(
            model.user.getRegion().getCurrencyFormat().format(model.balance.toFloat())
        )

        // The amount binding and currency formatting are applied only when the field's editText is
        // a CurrencyEditText; otherwise the field stays unbound.
        requireView()
            .findViewById<TextInputLayout>(R.id.axsTransferBalanceAmount)
            .editText
            ?.let { it as? CurrencyEditText }
            ?.let { editText ->
                val numFmt = model.user.getRegion().getCurrencyFormat()

                // Bind the ViewModel and View
                model.amount.bind(this, requireView().findViewById<TextInputLayout>(R.id.axsTransferBalanceAmount),
                    { amount: Double? -> numFmt.format(amount) ?: "" },
                    { value: String -> numFmt.parse(value)?.toDouble() },
                    { _: Int -> null }
                )

                // The field gets the same number format used by the bind converters, so typed text
                // and the parsed Double agree.
                editText.setFormat(numFmt, model.currentRegion)
            }

        requireView().findViewById<ExtendSpinner>(R.id.axsTransferBalanceAccount).setUpSpinner(
            model.bankAccounts,
            R.layout.axs_account_bank_transfer_balance_no_selection_item,
            R.layout.axs_template_spinner_list_item_selected,
            { item ->
                findViewById<TextView>(R.id.axsListItemSelectedTitle).text =
                    format(item)
            },
            R.layout.axs_template_spinner_list_item_dropdown,
            { item ->
                containerView.findViewById<TextView>(R.id.axsListItemDropdownTitle).text =
                    format(item)
                // A dropdown row shows a checkmark only when its account equals the current
                // destination, so the mark follows each selection change.
                containerView.findViewById<TextView>(R.id.axsListItemDropdownTitle)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, if (item == model.destination.value) R.drawable.axs_ic_checkmark else 0, 0
                    )
            }
        )
        requireView()
            .findViewById<ExtendSpinner>(R.id.axsTransferBalanceAccount)
            .setOnSelectionChangedListener { item, _ ->
                requireView().findViewById<TextView>(R.id.axsTransferBalanceAccountLabel)
                    .makeVisible()
                // Writing destination updates the form's required check for the account.
                model.destination.value = item as UserBankAccount
            }
        // Restores the spinner to the destination already held by the model, such as the
        // preselected single checking account.
        requireView()
            .findViewById<ExtendSpinner>(R.id.axsTransferBalanceAccount)
            .setSelection(model.bankAccounts.indexOf(model.destination.value))

        // The Next button stays disabled until every registered field in inputForm satisfies its
        // rule.
        model.inputForm.ready.observe(this) {
            requireView()
                .findViewById<Button>(R.id.axsTransferBalanceNextBtn).isEnabled = it
        }
        requireView()
            .findViewById<Button>(R.id.axsTransferBalanceNextBtn)
            .setOnClickListener {
                // The non-null assertions depend on the button being enabled only while the form
                // is ready, which requires both amount and destination to be non-null.
                getNavController().navigate(
                    R.id.action_axs_transfer_balance_to_review_transfer_balance,
                    ReviewTransferBalanceViewModel(
                        model.user,
                        model.balance,
                        model.amount.value!!,
                        model.destination.value!!,
                        model.onSuccessAction
                    )
                )
            }
    }

    override fun navigateUp() {
        // Hides the keyboard before leaving so it doesn't stay open over the previous screen.
        view?.hideKeyboard()
        super.navigateUp()
    }
}
