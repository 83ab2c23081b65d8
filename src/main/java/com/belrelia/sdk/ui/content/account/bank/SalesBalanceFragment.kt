/*
 * Shows the user's sales balance. When the loaded data is manageable, it also shows a bank-account
 * list that can be edited, selected, deleted from, or used to transfer the balance; otherwise it
 * shows a message whose links open a web page screen. onViewCreated observes model.data, switches
 * between the loading, error and content views, fills in the user info and then picks the
 * manageable or unmanageable layout on each emission. The row and footer view holders read edit
 * mode and selection from the same AccountManager through manageable(), so a state change
 * re-renders them with notifyDataSetChanged. A separate observer turns model notifications into a
 * banner.
 */
package com.belrelia.sdk.ui.content.account.bank

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.flashseats.User
import com.belrelia.sdk.core.user.bank.UserBankAccount
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.adapters.HeaderFooterRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.getRegion
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setWithUrlHandling
import com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout
import com.belrelia.sdk.ui.base.utils.widgets.LinkTextView
import com.belrelia.sdk.ui.content.account.bank.SalesBalanceViewModel.AccountManager
import com.belrelia.sdk.ui.content.account.bank.SalesBalanceViewModel.Notification
import com.belrelia.sdk.ui.content.account.bank.add.AddBankAccountViewModel
import com.belrelia.sdk.ui.content.account.bank.template.BankAccountBaseFragment
import com.belrelia.sdk.ui.content.account.bank.transfer.TransferBalanceViewModel
import com.belrelia.sdk.ui.content.other.WebPageViewModel
import com.belrelia.sdk.ui.template.AXSBanner
import com.google.android.material.button.MaterialButton

class SalesBalanceFragment : BankAccountBaseFragment() {

    /**
     * Resolved lazily, so the view model is first fetched when a lifecycle callback or listener
     * touches it, not when the fragment is constructed.
     */
    private val model: SalesBalanceViewModel by lazy { getViewModel(SalesBalanceViewModel::class, null) }

    /**
     * Holds the manager whose state is already observed, so repeated data emissions do not stack
     * duplicate observers on the same manager.
     */
    private var observedManager: AccountManager? = null

    /**
     * Runs at construction, so the layout, title and toolbar setup are registered before any view
     * exists.
     */
    init {
        configureFragment {
            setLayout(R.layout.axs_account_bank_sales_balance_fragment)
            setTitle(R.string.axs_sales_balance_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setBotBarVisible(false)
        }
    }

    /**
     * Called on every manageable data emission. Click listeners and a fresh adapter are installed
     * each time, but the state observer at the end is added only once per manager instance.
     */
    private fun initManageableAccount(manager: AccountManager) {
        requireView().findViewById<ConstraintLayout>(R.id.axsSalesBalanceManageableAccountsGroup).makeVisible()

        requireView().findViewById<Button>(R.id.axsSalesBalanceAccountsEditBtn)
            .setOnClickListener {
                manager.startEdit()
            }

        requireView().findViewById<Button>(R.id.axsSalesBalanceAccountsCancelBtn)
            .setOnClickListener {
                manager.stopEdit()
            }

        // Rows are keyed by settlementMethodId. There is no header, and the footer row carries the
        // add-account button.
        val adapter = HeaderFooterRecyclerViewAdapter<UserBankAccount>(
            data = mutableListOf(),
            id = { settlementMethodId },
            headerBuilder = null,
            footerBuilder = { BankAccountsFooterViewHolder(it) },
            itemBuilder = { BankAccountsViewHolder(it) }
        ).apply {
            setData(manager.bankAccounts)
        }
        requireView().findViewById<RecyclerView>(R.id.axsSalesBalanceAccountsList)
            .apply {
                layoutManager = LinearLayoutManager(this@SalesBalanceFragment.context, RecyclerView.VERTICAL, false)
            }
            .adapter = adapter

        requireView().findViewById<Button>(R.id.axsSalesBalanceTransferBtn)
            .setOnClickListener {
                // If we reached this state, we'd be sure data is available
                val managerState = model.data.data!!.manager!!
                // Reads the manager from the current model data at click time rather than the
                // captured one. onSuccessAction points back into the view model, so the transfer
                // screen reports success through it.
                getNavController().navigate(
                    R.id.action_axs_sales_balance_to_transfer_balance,
                    TransferBalanceViewModel(
                        user = managerState.user,
                        bankAccounts = managerState.bankAccounts,
                        balance = managerState.balance,
                        onSuccessAction = model::onBalanceTransferredAction
                    )
                )
            }

        requireView().findViewById<Button>(R.id.axsSalesBalanceDeleteAccountsBtn)
            .setOnClickListener {
                // Deletion runs only from the positive button; the negative button has no listener
                // and just dismisses the dialog.
                AlertDialog.Builder(context)
                    .setTitle(R.string.axs_sales_balance_dialog_remove_account_title)
                    .setMessage(getString(R.string.axs_sales_balance_dialog_remove_account_description))
                    .setPositiveButton(R.string.axs_sales_balance_dialog_remove_account_confirm) { _, _ ->
                        manager.deleteSelectedAccounts()
                    }
                    .setNegativeButton(R.string.axs_sales_balance_dialog_remove_account_cancel, null)
                    .show()
            }

        // Uses an identity check, so a different manager instance gets observed even if it is
        // equal to the previous one.
        if (observedManager === manager) return
        observedManager = manager
        // Example: in edit mode, Cancel and Delete show while Edit and Transfer go invisible.
        // Invisible rather than gone keeps the layout space reserved.
        manager.state.observe(viewLifecycleOwner) {
            requireView().findViewById<Button>(R.id.axsSalesBalanceAccountsEditBtn)
                .makeVisibleOrInvisible(!manager.isEditMode() && manager.hasBankAccounts)
            requireView().findViewById<Button>(R.id.axsSalesBalanceAccountsCancelBtn)
                .makeVisibleOrInvisible(manager.isEditMode())
            requireView().findViewById<Button>(R.id.axsSalesBalanceTransferBtn)
                .makeVisibleOrInvisible(!manager.isEditMode() && manager.canTransfer)
            requireView().findViewById<Button>(R.id.axsSalesBalanceDeleteAccountsBtn)
                .makeVisibleOrInvisible(manager.isEditMode())

            // Enabled state is separate from visibility: Transfer can be visible because
            // canTransfer is true yet still disabled when there are no bank accounts.
            requireView().findViewById<Button>(R.id.axsSalesBalanceTransferBtn).isEnabled = manager.hasBankAccounts
            requireView().findViewById<Button>(R.id.axsSalesBalanceDeleteAccountsBtn).isEnabled = manager.canDeleteSelected

            // Rebinds every row and the footer, so each holder re-reads edit mode and selection
            // from the manager.
            requireView().findViewById<RecyclerView>(R.id.axsSalesBalanceAccountsList).adapter?.notifyDataSetChanged()
        }
    }

    private fun initUnmanageableAccount() {
        requireView().findViewById<LinearLayout>(R.id.axsSalesBalanceUnmanageableAccountsGroup).makeVisible()
        // The message text embeds model.axsUrl. Any link tapped inside it opens the in-app web
        // page screen with an empty title.
        requireView().findViewById<LinkTextView>(R.id.axsSalesBalanceUnmanageableMessage)
            .setWithUrlHandling(this, getString(R.string.axs_sales_balance_account_uk_message, model.axsUrl)) {
                getNavController().navigate(
                    R.id.action_axs_sales_balance_to_web_page,
                    WebPageViewModel(
                        url = it,
                        title = "",
                        useAxsClient = true
                    )
                )
            }
    }

    /**
     * Chooses the account label by region: UK and VEGAS each have their own label, and every other
     * region falls back to the US label. The balance is formatted with that region's currency
     * format.
     */
    private fun initUserInfo(user: User, balance: Double) {
        val region = user.getRegion()
        requireView().findViewById<DoubleTextLayout>(R.id.axsSalesBalanceEmail).apply {
            setPrimaryText(
                when (region) {
                    LocalesRepository.RegionData.UK -> getString(R.string.axs_shared_account_sales_balance_account_uk_label)
                    LocalesRepository.RegionData.VEGAS -> getString(R.string.axs_shared_account_sales_balance_account_vegas_label)
                    else -> getString(R.string.axs_shared_account_sales_balance_account_us_label)
                }
            )
        }
        requireView().findViewById<DoubleTextLayout>(R.id.axsSalesBalanceEmail).setSecondaryText(user.email)
        requireView().findViewById<TextView>(R.id.axsSalesBalanceAccountsBalance).text = region.getCurrencyFormat().format(balance)
    }

    /**
     * Returns null both while data is absent and when the loaded data carries no manager.
     */
    private fun manageable(): AccountManager? = model.data.data?.manager

    /**
     * Back and home share one path, so both leave edit mode before leaving the screen.
     */
    override fun onBackPressed(): Boolean = onHomePressed()

    /**
     * Only when a manager exists and is in edit mode is stopEdit called, with its result passed
     * through so(true). Every other case yields false, so the default navigation proceeds.
     */
    override fun onHomePressed(): Boolean =
        manageable()?.takeIf { it.isEditMode() }?.stopEdit()?.so(true) ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.axsLoadableScreenReloadBtn)
            .setOnClickListener {
                model.reload()
            }

        // A recreated view has a new viewLifecycleOwner and the old observers are gone. Clearing
        // this makes the identity check re-observe the manager even if it is the same instance.
        observedManager = null
        // Exactly one area shows: the progress bar while loading, the error group when loading
        // finished without data, and the content when data exists. During a reload the content is
        // hidden even if old data is still present.
        model.data.observe(viewLifecycleOwner) { state ->
            requireView().findViewById<ProgressBar>(R.id.axsLoadableScreenProgress).makeVisibleOrGone(state.isLoading)
            requireView().findViewById<Group>(R.id.axsLoadableScreenErrorGroup).makeVisibleOrGone(!state.isLoading && state.data == null)
            requireView().findViewById<LinearLayout>(R.id.axsSalesBalanceContent).makeVisibleOrGone(!state.isLoading && state.data != null)

            state.data?.let { data ->
                initUserInfo(
                    user = data.user,
                    balance = data.balance
                )

                when {
                    // Relies on manager being non-null whenever isManageable is true.
                    data.isManageable -> initManageableAccount(data.manager!!)
                    else -> initUnmanageableAccount()
                }
            }
        }

        // AccountAdded, MoneyTransferred and AccountRemovalError each map to a string and a banner
        // type. Any other value, including null, hides the banner.
        model.notificationData.observe(viewLifecycleOwner) {
            when (it) {
                Notification.AccountAdded -> R.string.axs_sales_balance_notification_account_added to AXSBanner.Type.Info
                Notification.MoneyTransferred -> R.string.axs_sales_balance_notification_money_transferred to AXSBanner.Type.Success
                Notification.AccountRemovalError -> R.string.axs_app_unknown_error_action_close to AXSBanner.Type.Warning
                else -> null
            }.let { content ->
                if (content == null) {
                    requireView().findViewById<AXSBanner>(R.id.axsSalesBalanceBanner).hide()
                } else {
                    // The banner is reset before every show, so no icon or message from a previous
                    // notification carries over. The close icon asks the model to clear the
                    // notification.
                    requireView().findViewById<AXSBanner>(R.id.axsSalesBalanceBanner)
                        .reset()
                        .icon(R.drawable.axs_ic_toolbar_close) { model.clearNotification() }
                        .message(
                            content.second,
                            content.first
                        )
                        .show()
                }
            }
        }

    }

    /**
     * Tapping anywhere on the footer opens the add-account screen for the current user. Nothing
     * happens if the data or user is missing, and the view model's callback receives the result.
     */
    inner class BankAccountsFooterViewHolder(parent: ViewGroup) : SimpleViewHolder<Unit>(R.layout.axs_account_bank_sales_balance_bank_account_list_footer, parent) {

        init {
            itemView.setOnClickListener {
                // if list is shown - data is available
                model.data.data?.user?.let {
                    getNavController().navigate(
                        R.id.action_axs_sales_balance_to_add_bank_account,
                        AddBankAccountViewModel(
                            user = it,
                            onAddedAction = model::onCardAddedAction
                        )
                    )
                }
            }
        }

        override fun bind(item: Unit) {
            super.bind(item)

            // Adding is blocked while in edit mode. With no manager, the button stays enabled.
            containerView.findViewById<MaterialButton>(R.id.axsListItemSalesBalanceAddAccountBtn).isEnabled = !(manageable()?.isEditMode() ?: false)
        }

    }

    /**
     * Shows one bank account. The selection radio is shown only in edit mode, and its checked
     * state always comes from the manager rather than the view.
     */
    inner class BankAccountsViewHolder(parent: ViewGroup) : SimpleViewHolder<UserBankAccount>(R.layout.axs_account_bank_sales_balance_bank_account_list_item, parent) {

        init {
            // Acts only on becoming checked, and only when an item is bound. Unchecking forwards
            // nothing, so the manager alone decides what stays selected.
            containerView.findViewById<RadioButton>(R.id.axsListItemBankAccountSelection)
                .setOnCheckedChangeListener { _, isChecked ->
                    itemData?.let { account ->
                        if (isChecked) {
                            manageable()?.selectAccount(account)
                        }
                    }
                }

            // The row is enabled only in edit mode, so row clicks toggle the radio there and are
            // ignored otherwise.
            containerView.findViewById<LinearLayout>(R.id.axsListItemBankAccountGroup)
                .setOnClickListener {
                    containerView.findViewById<RadioButton>(R.id.axsListItemBankAccountSelection).toggle()
                }
        }

        override fun bind(item: UserBankAccount) {
            super.bind(item)

            val isEditMode = manageable()?.isEditMode() ?: false

            containerView.findViewById<LinearLayout>(R.id.axsListItemBankAccountGroup).isEnabled = isEditMode

            containerView.findViewById<DoubleTextLayout>(R.id.axsListItemBankAccountDescription)
                .setPrimaryText(format(item))

            containerView.findViewById<RadioButton>(R.id.axsListItemBankAccountSelection)
                .makeVisibleOrGone(isEditMode)
            // Restored on every bind because views are recycled; without it, a recycled row would
            // keep the previous account's check state.
            containerView.findViewById<RadioButton>(R.id.axsListItemBankAccountSelection)
                .isChecked = manageable()?.isAccountSelected(item) ?: false
        }

    }

}
