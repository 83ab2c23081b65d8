/*
 * Shows a two-step screen for listing owned tickets for sale: first the user picks tickets, then
 * sets price, expiry, split rule and an optional message. SellTicketsViewModel holds all of this
 * state; the fragment binds input views to its fields and observes its mode, validity, conversion
 * status and ticket selection. The Next button first asks the model to advance its mode, then
 * validates, then either offers digital conversion or builds Sell.Options and navigates. Back and
 * home step the mode back before leaving the screen. Conversion results come back only through the
 * conversionStatus observer, which navigates with the converted ticket ids.
 */
package com.belrelia.sdk.ui.content.tickets.sell

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelia.sdk.core.models.AXSOfferListing
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.AXSTime
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.adapters.HeaderFooterRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.enableLayoutTransition
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.inflate
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.base.utils.widgets.CurrencyEditText
import com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner
import com.belrelia.sdk.ui.content.tickets.details.listed.ListingDetailsViewModel
import com.belrelia.sdk.ui.content.tickets.sell.cards.ChooseCreditCardViewModel
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.dateFormatter
import com.belrelia.sdk.ui.template.AXSEventView
import kotlinx.android.synthetic.main.axs_template_spinner_list_item_dropdown.view.*
import kotlinx.android.synthetic.main.axs_template_spinner_list_item_no_selection.view.*
import kotlinx.android.synthetic.main.axs_template_spinner_list_item_selected.view.*
import kotlinx.android.synthetic.main.axs_tickets_selectable_ticket_item.view.*
import kotlinx.android.synthetic.main.axs_tickets_sell_tickets_fragment.*
import java.util.Locale

/**
 * Keeps no sell state of its own apart from the fixed option lists and the date formatter;
 * everything the user enters lives in the view model.
 */
internal class SellTicketsFragment : BaseFragment() {
    /**
     * Pairs an expiration option with its label; the spinner title lookup searches the list for
     * the matching pair.
     */
    data class ExpirationFormatInfo(val expirationFormat: AXSOfferListing.ExpirationFormat,
                                    @StringRes val titleRes: Int)
    /**
     * Pairs a split option with its label, looked up the same way as the expiration labels.
     */
    data class SplitFormatInfo(val splitFormat: AXSOfferListing.SplitFormat,
                               @StringRes val titleRes: Int)

    /**
     * Lazy, so the view model is fetched on first use rather than at construction.
     */
    private val model: SellTicketsViewModel by lazy {
        getViewModel(SellTicketsViewModel::class, null)
    }
    /**
     * Scoped to the activity, so it is shared beyond this screen; the first read needs the
     * fragment attached, because activity!! throws otherwise.
     */
    private val appModel: AppViewModel by lazy {
        activity!!.getViewModel(AppViewModel::class, null)
    }

    /**
     * List order sets the order of the spinner entries, and the index found for the model's
     * current value is the spinner's initial selection.
     */
    private val expirationFormats = listOf(
            ExpirationFormatInfo(AXSOfferListing.ExpirationFormat.AtEventStartTime, R.string.axs_sell_expire_option_at_start_event),
            ExpirationFormatInfo(AXSOfferListing.ExpirationFormat.OneDayBeforeEvent, R.string.axs_sell_expire_option_one_day_event),
            ExpirationFormatInfo(AXSOfferListing.ExpirationFormat.OneDayFromNow, R.string.axs_sell_expire_option_one_day_now),
            ExpirationFormatInfo(AXSOfferListing.ExpirationFormat.OneHourAfterEventStart, R.string.axs_sell_expire_option_one_hour_start_event),
            ExpirationFormatInfo(AXSOfferListing.ExpirationFormat.OneHourBeforeEvent, R.string.axs_sell_expire_option_one_hour_event),
            ExpirationFormatInfo(AXSOfferListing.ExpirationFormat.OneWeekFromNow, R.string.axs_sell_expire_option_one_week_now))

    private val splitFormats = listOf(
            SplitFormatInfo(AXSOfferListing.SplitFormat.AllTogether, R.string.axs_sell_split_option_sell_all),
            SplitFormatInfo(AXSOfferListing.SplitFormat.AnyNumber, R.string.axs_sell_split_option_sell_any),
            SplitFormatInfo(AXSOfferListing.SplitFormat.OnlyEven, R.string.axs_sell_split_option_sell_only_even))

    /**
     * Medium-style formatter used only by TicketsHolder for the future listing date.
     */
    private val dateFormatter = Services.dateFormatter(DateFormatStyle.Medium)

    /**
     * Gives the layout and toolbar settings at construction; the bottom bar is hidden and the back
     * arrow serves as home icon.
     */
    init {
        configureFragment {
            layout = R.layout.axs_tickets_sell_tickets_fragment
            title = R.string.axs_sell_tickets_title
            homeIcon = R.drawable.axs_ic_toolbar_back
            isBotBarVisible = false
            isToolbarVisible = true
        }
    }

    /**
     * When model.prevMode() returns true the screen stays and only the keyboard is hidden;
     * otherwise the default back handling runs.
     */
    override fun onBackPressed(): Boolean =
            if (model.prevMode()) {
                view?.hideKeyboard()
                true
            } else {
                super.onBackPressed()
            }

    /**
     * The home arrow behaves exactly like the back button, including stepping back through modes.
     */
    override fun onHomePressed(): Boolean =
            onBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        axsSellTicketsContent.enableLayoutTransition(0)
        axsSellTicketsContent.enableLayoutTransition(1)
        // Any touch on the content area hides the soft keyboard.
        axsSellTicketsContent.setOnTouchListener { v, _ ->
            v?.hideKeyboard().so(false)
        }

        // Expire time
        axsSellTicketsExpirationTypeSpinner.setup(
                values = expirationFormats.map { it.expirationFormat },
                titleProvider = { expirationFormats.first { e -> e.expirationFormat == it }.titleRes.let { getString(it) } },
                defaultOption = R.string.axs_sell_expire_option_default,
                isSelectedProvider = { it == model.expirationType.value },
                defaultSelection = expirationFormats.indexOfFirst { it.expirationFormat == model.expirationType.value },
                onSelected = { model.expirationType.value = it })
        // Split type
        axsSellTicketsSplitTypeSpinner.setup(
                values = splitFormats.map { it.splitFormat },
                titleProvider = { splitFormats.first { s -> s.splitFormat == it }.titleRes.let { getString(it) } },
                defaultOption = R.string.axs_sell_split_option_default,
                isSelectedProvider = { it == model.splitType.value },
                defaultSelection = splitFormats.indexOfFirst { it.splitFormat == model.splitType.value },
                onSelected = { model.splitType.value = it })
        // Price
        val currencyFormat = model.currentRegion.getCurrencyFormat(model.order.currencyCode)
        // Cast so the currency format and region can be applied to the price field below.
        val priceEditText = axsSellTicketsPrice.editText as CurrencyEditText
        // Two-way binding: values are shown through currencyFormat, and text is parsed back to a
        // Float, giving null when parsing fails. The last lambda maps a validation code to an
        // error text; only code 3 shows the price range error, and every other code shows none.
        model.pricePerTicket.bind(this, axsSellTicketsPrice,
                { currencyFormat.format(it).orEmpty() },
                { currencyFormat.parse(it)?.toFloat() },
                { if (it == 3) getString(R.string.axs_sell_price_range_error) else null })
        // Applies the same format that the binding uses, so typed text and displayed values agree.
        priceEditText.setFormat(currencyFormat, model.currentRegion)
        // Message
        model.message.bind(this, axsSellTicketsMessage) { null }
        // Price range
        val priceRange = model.priceRange
        // Invisible rather than gone, so the layout keeps its space when no range exists.
        axsSellTicketsPriceRange.makeVisibleOrInvisible(priceRange != null)
        // With a range such as 10 to 50, the label shows both formatted bounds and the price hint
        // shows only the minimum.
        if (priceRange != null) {
            axsSellTicketsPriceRange.text = getString(R.string.axs_sell_price_range_format,
                    currencyFormat.format(priceRange.first), currencyFormat.format(priceRange.second))
            axsSellTicketsPrice.hint = getString(R.string.axs_sell_price_per_ticket_range_placeholder_format,
                    currencyFormat.format(priceRange.first))
        }
        // The range label doubles as a link to a screen that explains the range.
        axsSellTicketsPriceRange.setOnClickListener {
            getNavController().navigate(R.id.action_axs_sell_tickets_to_price_range_explanation)
        }
        // Tickets list
        axsSellTicketsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Receives its own mutable copy of the available tickets, a header row built by
        // TicketsHeaderHolder, no footer, and inner TicketsHolder rows that can reach the model.
        val ticketsAdapter = HeaderFooterRecyclerViewAdapter<AXSTicket>(
                model.availableTickets.toMutableList(),
                { id.hashCode().toLong() },
                ::TicketsHeaderHolder,
                null,
                this::TicketsHolder)
        // The adapter is also kept in a local so the selection observer can refresh it.
        axsSellTicketsList.adapter = ticketsAdapter
        // Texts
        axsSellTicketsStepOne.setHtmlText(getString(R.string.axs_sell_step_one_label))
        // The wording differs when model.sellTogether is set.
        axsSellTicketsStepOneDescription.setHtmlText(getString(
                if (model.sellTogether) R.string.axs_sell_step_one_which_seats_contiguous_label
                else R.string.axs_sell_step_one_which_seats_label))
        axsSellTicketsStepTwo.setHtmlText(getString(R.string.axs_sell_step_two_label))
        // Event section
        axsSellTicketsEvent.fromEvent(model.order.event)
        // Next button
        axsSellTicketsNextBtn.setOnClickListener {
            // A true result from nextMode ends the click, so validation and navigation run only
            // when it returns false.
            if (model.nextMode())
                return@setOnClickListener
            // Nothing happens on invalid data, although the button is normally disabled by the
            // isValid observer.
            if (!model.validateData())
                return@setOnClickListener
            // When conversion is needed, navigation waits for the conversionStatus observer
            // instead of happening here.
            if (model.conversionRequired) {
                askForConversion()
            } else {
                // The original selected ticket ids are passed when no conversion took place.
                goNext(R.id.action_axs_sell_tickets_to_choose_credit_card, R.id.action_axs_sell_tickets_to_listing_details,
                        model.selectedTickets.value.map { it.id })
            }
        }

        // Each mode shows either the ticket list group or the options group, as its flags say.
        model.mode.observe(this) {
            axsSellTicketsListGroup.makeVisibleOrGone(it.ticketsEnabled)
            axsSellTicketsOptionsGroup.makeVisibleOrGone(it.detailsEnabled)
        }
        // Keeps the Next button enabled state in step with the model's validation.
        model.isValid.observe(this) {
            axsSellTicketsNextBtn.isEnabled = it
        }
        // The progress indicator follows isLoading on its own; a null payload means no result has
        // arrived yet.
        model.conversionStatus.observe(this) {
            axsSellTicketsConversionProgress.makeVisibleOrInvisible(it.isLoading)
            when (val data = it.data) {
                null -> Unit
                is SellTicketsViewModel.ConversionStatus.Failed -> {
                    // Clears the status before showing the alert, so the same failure is not
                    // handled again when the observer gets the stored value again.
                    model.clearConversionStatus()
                    AlertDialog.Builder(context)
                            .setMessage(R.string.axs_sell_conversion_alert_failed)
                            .setCancelable(false)
                            .setNeutralButton(R.string.axs_app_ok) { _, _ -> }
                            .show()
                }
                is SellTicketsViewModel.ConversionStatus.Delayed -> {
                    // Status is left uncleared here; the alert's button leaves the screen.
                    showConversionInProgressAlert()
                }
                is SellTicketsViewModel.ConversionStatus.Converted -> {
                    // Clears the status, refreshes order history so the converted tickets show up,
                    // then uses the converted-specific actions with the ids the conversion
                    // returned rather than the original ones.
                    model.clearConversionStatus()
                    appModel.reloadOrderHistory()
                    goNext(R.id.action_axs_sell_tickets_converted_to_choose_credit_card,
                            R.id.action_axs_sell_tickets_converted_to_listing_details,
                            data.convertedTicketsIds)
                }
            }
        }
        // Update checkboxes only
        model.selectedTickets.observe(this) {
            // Rebinds every row, so each holder reads isTicketSelected again; the adapter's list
            // itself does not change.
            ticketsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Needs non-null price, expiration and split values, since !! throws otherwise; both callers
     * reach it only after validateData passed.
     */
    private fun goNext(@IdRes changeCardActionId: Int, @IdRes listingDetailsActionId: Int, selectedTicketsIds: List<String>) {
        val options = Sell.Options(
                model.order,
                model.pricePerTicket.value!!,
                model.expirationType.value!!,
                model.splitType.value!!,
                selectedTicketsIds,
                model.message.value)
        // Regions that support adding cards go to card selection first; all others go straight to
        // a listing preview with no card.
        if (model.order.region.isCreditCardAddingSupported)
            getNavController().navigate(changeCardActionId,
                    ChooseCreditCardViewModel(model.order, options,
                            model.selectedTickets.value.toList(), model.onNotificationAction))
        else {
            // Preview mode takes the options and a null second argument; the same ids are then
            // passed again from mode.options.
            val mode = ListingDetailsViewModel.Mode.Preview(options, null)
            getNavController().navigate(listingDetailsActionId,
                    ListingDetailsViewModel(mode,
                            model.selectedTickets.value.toList(), mode.options.selectedTicketsIds, model.onNotificationAction))
        }
    }

    /**
     * Shared spinner setup for both option lists: an empty-option view with the default text, a
     * selected view and dropdown rows, all titled through titleProvider.
     */
    private fun <T> ExtendSpinner.setup(values: List<T>,
                                         titleProvider: (T) -> String,
                                         @StringRes defaultOption: Int,
                                         isSelectedProvider: (T) -> Boolean,
                                         defaultSelection: Int,
                                        onSelected: (T) -> Unit) {
        setUpSpinner(
                data = values,
                emptyOptionProvider = { parent ->
                    val view = context.inflate(R.layout.axs_template_spinner_list_item_no_selection, parent, false)
                    view.axsListItemNoSelection.text = getString(defaultOption)
                    view
                },
                selectedViewProvider = { parent, value ->
                    val view = context.inflate(R.layout.axs_template_spinner_list_item_selected, parent, false)
                    view.axsListItemSelectedTitle.text = titleProvider(value)
                    view
                },
                holderConstructor = { parent ->
                    SimpleViewHolder<T>(R.layout.axs_template_spinner_list_item_dropdown, parent) { value ->
                        containerView.axsListItemDropdownTitle.text = titleProvider(value)
                        // Only the value that isSelectedProvider reports as current gets a
                        // trailing checkmark; others get no drawable.
                        containerView.axsListItemDropdownTitle.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, if (isSelectedProvider(value)) R.drawable.axs_ic_checkmark else 0, 0)
                    }
                })
        // Unchecked cast; it holds because the spinner data is the values list of type T.
        setOnSelectionChangedListener { item, _ -> onSelected(item as T) }
        // defaultSelection is -1 when the model's current value matches no option.
        setSelection(defaultSelection)
    }

    /**
     * Only a confirmation starts the conversion; cancelling just closes the dialog.
     */
    private fun askForConversion(): AlertDialog =
            AlertDialog.Builder(context)
                    .setTitle(R.string.axs_sell_conversion_alert_title)
                    .setMessage(R.string.axs_sell_conversion_alert_message)
                    .setPositiveButton(R.string.axs_sell_conversion_alert_contunue) { _, _ ->
                        // The result is handled by the conversionStatus observer
                        model.convertTicketsToDigital()
                    }
                    .setNegativeButton(R.string.axs_sell_conversion_alert_cancel, null)
                    .show()

    /**
     * Shown while conversion is still pending; OK reloads order history and leaves for the order
     * details screen.
     */
    private fun showConversionInProgressAlert(): AlertDialog =
            AlertDialog.Builder(context)
                    .setMessage(R.string.axs_sell_conversion_alert_in_progress)
                    .setNeutralButton(R.string.axs_sell_conversion_alert_ok) { _, _ ->
                        appModel.reloadOrderHistory()
                        // The true flag makes navigateUp include the order details destination
                        // itself.
                        getNavController().navigateUp(R.id.axs_order_details, true)
                    }
                    .show()

    /**
     * Inner class, so rows can read and change the fragment's model selection directly.
     */
    inner class TicketsHolder(parent: ViewGroup) :
            SimpleViewHolder<AXSTicket>(R.layout.axs_tickets_selectable_ticket_item, parent) {

        init {
            // itemData is null until the first bind, so taps before that are ignored.
            containerView.axsListItemSelectableTicketChecked.setOnClickListener {
                itemData?.let {
                    model.changeTicketSelection(it)
                }
            }
        }

        override fun bind(item: AXSTicket) {
            super.bind(item)
            // Non-null only when the ticket has a listing start date later than now; for example,
            // a ticket that becomes listable tomorrow gets an uppercased formatted date and is
            // locked.
            val transferDate = item.listingStartDate
                    .takeIf { it.date != null && it > AXSTime.now }
                    ?.format(dateFormatter)?.uppercase(Locale.getDefault())
            containerView.axsListItemSelectableTicketSection.apply {
                primaryText = item.section
                secondaryText = item.priceCode
            }
            containerView.axsListItemSelectableTicketRow.text = item.row
            containerView.axsListItemSelectableTicketSeat.text = item.seat
            containerView.axsListItemSelectableTicketChecked.apply {
                // Checked state always comes from the model, not from the view, so a rebind
                // restores it.
                isChecked = model.isTicketSelected(item)
                // Tickets that cannot be listed yet cannot be toggled.
                isEnabled = transferDate == null
            }
            containerView.axsListItemSelectableSellTransferDate.makeVisibleOrGone(transferDate != null)
            // The text is set on every bind, including rows where the label is hidden.
            containerView.axsListItemSelectableSellTransferDate.text = this@SellTicketsFragment.context?.getString(R.string.axs_sell_future_sell_date_format, transferDate)
            // Also disables the whole row, not just the checkbox.
            itemView.isEnabled = transferDate == null
        }
    }

    /**
     * Header row with no data binding, hence the Unit item type.
     */
    class TicketsHeaderHolder(parent: ViewGroup) :
            SimpleViewHolder<Unit>(R.layout.axs_tickets_selectable_ticket_header, parent)
}
