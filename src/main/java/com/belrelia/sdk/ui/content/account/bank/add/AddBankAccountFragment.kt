/*
 * Runs the add-bank-account screen: the init block sets the layout, title and toolbar, and
 * onViewCreated binds the controls to AddBankAccountViewModel. Two spinners write the account type
 * and US state code into the model, and eight text inputs are bound to model fields with messages
 * for numeric validation issue codes. The add button calls model.addAccount; the form's ready flag
 * enables that button, and the loader's state swaps the button for a progress bar, shows an error
 * text or navigates away on success. The model is created lazily on its first use in
 * onViewCreated.
 */
package com.belrelia.sdk.ui.content.account.bank.add

import android.animation.LayoutTransition
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import com.belrelia.sdk.core.user.bank.UserBankAccount
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.enableLayoutTransition
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.registerRequestFocusOnError
import com.belrelia.sdk.ui.base.utils.ext.setOnCompoundDrawableClickListener
import com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner
import com.belrelia.sdk.ui.content.account.Account
import com.belrelia.sdk.ui.content.account.bank.template.BankAccountBaseFragment
import com.google.android.material.textfield.TextInputLayout

class AddBankAccountFragment : BankAccountBaseFragment() {
    /**
     * Hides the keyboard on the current view, if there is one, before the base class handles
     * navigation.
     */
    override fun navigateUp() {
        view?.hideKeyboard()
        super.navigateUp()
    }

    /**
     * Lazy, so the view model is resolved only on first access, which happens after the fragment
     * has a view.
     */
    private val model: AddBankAccountViewModel by lazy { getViewModel(AddBankAccountViewModel::class, null) }

    /**
     * Runs at construction, before any view exists, so it only records screen configuration for
     * the base class.
     */
    init {
        configureFragment {
            setLayout(R.layout.axs_account_bank_add_account_fragment)
            setTitle(R.string.axs_add_bank_account_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setBotBarVisible(false)
        }
    }

    /**
     * Both lists are lateinit and assigned in onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bankAccountTypes: List<UserBankAccount.Type>
    private lateinit var states: List<State>

    // Parses an entry of the form "code|state"
    class State(raw: String) {
        val code: String
        val state: String

        init {
            // With no "|" in the entry, it[1] throws IndexOutOfBoundsException; any text after a
            // second "|" is dropped, so "AB|Alpha|x" gives code AB and state Alpha.
            raw.split("|").let {
                code = it[0]
                state = it[1]
            }
        }
    }

    /**
     * Fills a spinner from list with separate selected and dropdown row layouts, marks the entry
     * for which isSelectedProvider returns true with a right-hand checkmark, reports picks through
     * onSelected and starts at index i.
     */
    private fun <T> setup(
        spinner: ExtendSpinner,
        list: List<T>,
        titleProvider: ((T) -> String),
        isSelectedProvider: ((T) -> Boolean),
        i: Int,
        onSelected: (T) -> Unit
    ) {
        spinner.setUpSpinner(
            list,
            null,
            selectedLayoutId = R.layout.axs_template_spinner_list_item_selected,
            selectedLayoutBindings = { t: T ->
                findViewById<TextView>(R.id.axsListItemSelectedTitle).text = titleProvider(t)
            },
            dropDownLayoutId = R.layout.axs_template_spinner_list_item_dropdown,
            dropDownLayoutBindings = { t: T ->

                containerView.findViewById<TextView>(R.id.axsListItemDropdownTitle).text =
                    titleProvider(t)

                containerView.findViewById<TextView>(R.id.axsListItemDropdownTitle)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        if (isSelectedProvider(t)) R.drawable.axs_ic_checkmark else 0,
                        0
                    )
            })

        // The listener receives the picked item untyped, so it is cast back to T, relying on the
        // spinner holding only elements of list.
        spinner.setOnSelectionChangedListener { t, _ ->
            onSelected(t as T)
        }

        // A negative index, such as -1 from indexOf when the model holds no matching value, falls
        // back to the first entry.
        spinner.setSelection(if (i < 0) 0 else i)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LinearLayout>(R.id.axsAddBankAccountContentRoot)
            .enableLayoutTransition(LayoutTransition.CHANGING)

        requireView().findViewById<ScrollView>(R.id.axsAddBankAccountContentGroup).setOnTouchListener { v, _ ->
            v.hideKeyboard().so(false)
        }

        // Keeps the resource order; each entry must contain "|" or State's constructor throws.
        states = resources.getStringArray(R.array.axs_us_states).map { State(it) }
        // Sorting by enum name makes the spinner order alphabetical, and the initial index below
        // is looked up in this sorted list.
        bankAccountTypes = UserBankAccount.Type.values().toList().sortedBy { it.name }

        setup(
            requireView().findViewById<ExtendSpinner>(R.id.axsAddBankAccountAccountType),
            bankAccountTypes,
            { format(it) },
            { model.accountType.value == it },
            bankAccountTypes.indexOf(model.accountType.value)
        ) { model.accountType.value = it }

        // The model stores the state code, not the display name, so both the checkmark and the
        // initial index match on code.
        setup(spinner = requireView().findViewById<ExtendSpinner>(R.id.axsAddBankAccountAccountState),
            list = states,
            titleProvider = { s -> s.state },
            isSelectedProvider = { s -> s.code == model.state.value },
            i = states.indexOfFirst { s -> s.code == model.state.value },
            onSelected = { model.state.value = it.code })

        // Kept in a variable because the same layouts, in this order, are later registered for
        // focus on error.
        val fields = listOf(
            model.firstName to requireView().findViewById<TextInputLayout>(R.id.axsAddBankAccountFirstName),
            model.lastName to requireView().findViewById<TextInputLayout>(R.id.axsAddBankAccountLastName),

            model.routingNumber to requireView().findViewById<TextInputLayout>(R.id.axsAddBankAccountRoutingNumber),
            model.accountNumber to requireView().findViewById<TextInputLayout>(R.id.axsAddBankAccountAccountNumber),

            model.address1 to requireView().findViewById<TextInputLayout>(R.id.axsAddBankAccountAddress1),
            model.address2 to requireView().findViewById<TextInputLayout>(R.id.axsAddBankAccountAddress2),
            model.city to requireView().findViewById<TextInputLayout>(R.id.axsAddBankAccountCity),
            model.zipCode to requireView().findViewById<TextInputLayout>(R.id.axsAddBankAccountZipCode)
        ).onEach { (item, view) ->
            // Maps the validation issue code to its error message
            item.bind(this, view) { issue ->
                when (issue) {
                    // Issue 1 means an empty field; the branches below pass 9, and 4 to 17, as
                    // format arguments of the length messages, and any unknown code yields null.
                    1 -> getString(R.string.axs_shared_account_field_validation_error_empty)
                    2 -> getString(
                        R.string.axs_add_bank_account_validation_error_field_length,
                        9
                    )
                    3 -> getString(
                        R.string.axs_add_bank_account_validation_error_field_length_interval,
                        4,
                        17
                    )
                    4 -> getString(R.string.axs_shared_account_add_field_validation_error_zip_code)
                    else -> null
                }
            }
        }

        // Shared by the routing and account number fields; the clicked view and drawable are
        // ignored.
        val openAccountHelp = { _: TextView, _: Drawable ->
            getNavController().navigate(R.id.action_axs_add_bank_account_to_bank_account_help)
        }

        // editText can be null, in which case ?.run skips attaching the listener.
        requireView().findViewById<TextInputLayout>(R.id.axsAddBankAccountRoutingNumber).editText?.run {
            setOnCompoundDrawableClickListener(
                right = openAccountHelp
            )
        }

        requireView().findViewById<TextInputLayout>(R.id.axsAddBankAccountAccountNumber).editText?.run {
            setOnCompoundDrawableClickListener(
                right = openAccountHelp
            )
        }

        requireView().findViewById<Button>(R.id.axsAddBankAccountAddBtn)
            .setOnClickListener { model.addAccount() }

        // The add button is enabled only while the form reports ready.
        model.inputForm.ready.observe(this) {
            requireView().findViewById<Button>(R.id.axsAddBankAccountAddBtn).run {
                isEnabled = it
            }
        }

        model.inputForm.registerRequestFocusOnError(
            this,
            fields.map { it.second },
            requireView().findViewById<ScrollView>(R.id.axsAddBankAccountContentGroup)
        )

        // The button becomes invisible rather than gone while loading, so the progress bar takes
        // its place without shifting the layout; the error text shows only after loading ends with
        // an Error.
        model.loader.observeLater(from = this) {
            requireView().findViewById<Button>(R.id.axsAddBankAccountAddBtn)
                .makeVisibleOrInvisible(!it.isLoading)
            requireView().findViewById<ProgressBar>(R.id.axsAddBankAccountAddProgress)
                .makeVisibleOrInvisible(it.isLoading)
            requireView().findViewById<TextView>(R.id.axsAddBankAccountError).makeVisibleOrGone(
                !it.isLoading && it.data is Account.SimpleResponse.Error
            )

            if (!it.isLoading) {
                // A null result does nothing, Success navigates back to the sales balance screen,
                // and Error shows its message or a generic retry text when the message is null.
                when (val data = it.data) {
                    null -> Unit
                    is Account.SimpleResponse.Success -> getNavController().navigate(R.id.action_axs_add_bank_account_back_to_sales_balance)

                    is Account.SimpleResponse.Error -> requireView().findViewById<TextView>(R.id.axsAddBankAccountError)
                        .run {
                            text = data.message
                                ?: getString(R.string.axs_app_unknown_error_action_retry)
                        }
                }
            }
        }
    }
}
