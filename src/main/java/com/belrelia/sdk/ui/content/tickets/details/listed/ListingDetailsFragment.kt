/*
 * Shows the details of a ticket listing in one of two modes: Preview, for a listing about to be
 * submitted, or Review, for an existing listing that can be retracted. The seat summary and event
 * header are filled at once from the view model's tickets and order. The price breakdown waits for
 * model.data to arrive through initWithData. model.operationProgress drives the listing or retract
 * result dialogs and which action button is visible. On success, the activity-scoped AppViewModel
 * reloads order history and navigation returns to the order details screen.
 */
package com.belrelia.sdk.ui.content.tickets.details.listed

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.AXSCreditCard
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.utils.sameBy
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.content.tickets.sell.cards.Cards
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.dateFormatter
import com.belrelia.sdk.ui.data.getLocalTimeZone
import com.belrelia.sdk.ui.data.timeFormatter
import com.belrelia.sdk.ui.template.AXSEventView

/**
 * Layout and toolbar are configured in init so they are set before the view is created; the title
 * waits until onViewCreated because it depends on model.mode.
 */
internal class ListingDetailsFragment : BaseFragment() {

    /**
     * Medium date style with day name, shared by the created and expiration lines so both read the
     * same way.
     */
    private val eventDateFormat = dateFormatter(
        Services,
        DateFormatStyle.Medium,
        showDayName = true
    )

    /**
     * Short time style, used alongside eventDateFormat for the same two timestamps.
     */
    private val eventTimeFormat = timeFormatter(
        Services,
        DateFormatStyle.Short,
        showDayName = true
    )

    /**
     * Lazy, so the view model is resolved on first use rather than at construction, before the
     * fragment is attached.
     */
    val model: ListingDetailsViewModel by lazy {
        getViewModel(ListingDetailsViewModel::class, null)
    }
    val appModel: AppViewModel by lazy {
        // Scoped to the activity, so order history reloaded here is seen by other screens;
        // activity!! throws if this is first read while the fragment is detached.
        activity!!.getViewModel(AppViewModel::class, null)
    }

    init {
        configureFragment {
            setLayout(R.layout.axs_tickets_listing_details_fragment)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setToolbarVisible(true)
            setBotBarVisible(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Preview and Review share this screen, so the title is the only header that tells them
        // apart.
        configureFragment {
            setTitle(
                if (model.mode is ListingDetailsViewModel.Mode.Preview) {
                    R.string.axs_listing_details_preview_title
                } else {
                    R.string.axs_listing_details_title
                }
            )
        }

        // The first ticket's section is shown only when every ticket has the same one, otherwise a
        // "multiple sections" text; indexing [0] here and first() below means tickets must not be
        // empty.
        requireView().findViewById<TextView>(R.id.axsListingDetailsSection).text =
            if (!model.tickets.sameBy { it.section }) {
                getString(R.string.axs_mixed_tickets_multiple_sections)
            } else {
                model.tickets[0].section
            }
        requireView().findViewById<TextView>(R.id.axsListingDetailsRow).text =
            if (!model.tickets.sameBy { it.row }) {
                getString(R.string.axs_mixed_tickets_multiple_rows)
            } else {
                model.tickets[0].row
            }
        // Seats are sorted and only the ends are shown, so seats 14, 12, 13 give "12-14"; gaps are
        // not shown, so seats 1 and 5 also give "1-5".
        requireView().findViewById<TextView>(R.id.axsListingDetailsSeat).text =
            model.tickets.sortedBy { it.seat }
                .let {
                    if (it.size > 1) {
                        "${it.first().seat}-${it.last().seat}"
                    } else {
                        it.first().seat
                    }
                }

        requireView().findViewById<AXSEventView>(R.id.axsListingDetailsEventInfo)
            .fromEvent(model.mode.order.event)

        // Three exclusive states: loading shows the spinner only; finished with null data shows
        // the error group and reload button; finished with data shows the content.
        observe(model.data, this) { state ->
            requireView().findViewById<ProgressBar>(R.id.axsLoadableScreenProgress).makeVisibleOrGone(state.isLoading)
            requireView().findViewById<Group>(R.id.axsLoadableScreenErrorGroup).makeVisibleOrGone(!state.isLoading && state.data == null)
            // The listener is set again on every emission; each click asks the model to load
            // again, which emits a new loading state here.
            requireView().findViewById<Button>(R.id.axsLoadableScreenReloadBtn).setOnClickListener {
                model.reload()
            }

            requireView().findViewById<LinearLayout>(R.id.axsListingDetailsContent).makeVisibleOrGone(!state.isLoading && state.data != null)

            // The breakdown is filled only once data exists, so initWithData never sees null.
            if (!state.isLoading && state.data != null) {
                initWithData(state.data!!)
            }
        }

        // Dialogs appear only after the operation finishes; while it runs, only the spinner and
        // buttons below change.
        observe(model.operationProgress, this) { state ->
            if (!state.isLoading) {
                when (val data = state.data) {
                    is ListingDetailsViewModel.OperationResult.Success -> {
                        // Success text follows the mode: Preview means a listing was created,
                        // Review means it was retracted.
                        AlertDialog.Builder(context)
                            .setTitle(R.string.axs_listing_notification_success_title)
                            .setCancelable(false)
                            .setMessage(
                                if (model.mode is ListingDetailsViewModel.Mode.Preview) {
                                    R.string.axs_listing_notification_listing_created
                                } else {
                                    R.string.axs_listing_notification_listing_deleted
                                }
                            )
                            .setNeutralButton(R.string.axs_app_ok) { _, _ ->
                                appModel.reloadOrderHistory()
                                // Order history is reloaded before leaving so the order details
                                // screen reflects the new listing state.
                                getNavController().navigateUp(R.id.axs_order_details, true)
                            }
                            .show()
                    }
                    is ListingDetailsViewModel.OperationResult.Error -> {
                        // A non-blank message from the result wins; otherwise a fallback is picked
                        // by mode, retract error for Review and listing error for Preview.
                        AlertDialog.Builder(context)
                            .setCancelable(false)
                            .setMessage(
                                if (!data.message.isNullOrBlank()) {
                                    data.message
                                } else if (model.mode is ListingDetailsViewModel.Mode.Review) {
                                    getString(R.string.axs_listing_retract_error)
                                } else {
                                    getString(R.string.axs_listing_listing_error)
                                }
                            )
                            .setNeutralButton(R.string.axs_app_ok) { _, _ ->
                            }
                            .show()
                    }
                    else -> {
                    }
                }
            }

            // Invisible rather than gone keeps the layout from shifting while the operation runs;
            // each mode shows only its own action button.
            requireView().findViewById<ProgressBar>(R.id.axsListingDetailsOperationProgress).makeVisibleOrInvisible(state.isLoading)
            requireView().findViewById<Button>(R.id.axsListingDetailsRetractBtn).makeVisibleOrInvisible(!state.isLoading && model.mode is ListingDetailsViewModel.Mode.Review)
            requireView().findViewById<Button>(R.id.axsListingDetailsListBtn).makeVisibleOrInvisible(!state.isLoading && model.mode is ListingDetailsViewModel.Mode.Preview)
        }

        // Retracting needs confirmation in a dialog; the negative button just closes it without
        // calling the model.
        requireView().findViewById<Button>(R.id.axsListingDetailsRetractBtn).setOnClickListener {
            AlertDialog.Builder(context)
                .setTitle(getString(R.string.axs_listing_details_alert_before_title))
                .setMessage(getString(R.string.axs_listing_details_alert_before_message))
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.axs_listing_details_alert_before_continue_btn)) { _, _ ->
                    model.retract()
                }
                .setNegativeButton(getString(R.string.axs_listing_details_alert_before_cancel_btn)) { _, _ ->
                }
                .show()
        }

        // Listing starts immediately with no confirmation dialog.
        requireView().findViewById<Button>(R.id.axsListingDetailsListBtn).setOnClickListener {
            model.listTicketsForSale()
        }

        // The safe cast gives null in Review mode, which hides the card block; only Preview
        // carries a card.
        initCreditCard((model.mode as? ListingDetailsViewModel.Mode.Preview)?.card)
    }

    /**
     * Fills the price breakdown and dates from loaded listing info; called from the data observer
     * on each successful emission.
     */
    fun initWithData(info: ListingDetailsViewModel.ListingInfo) {
        // The formatter comes from the model's region with the order's currency code, so every
        // amount below uses the same currency.
        val currency = model.region.getCurrencyFormat(model.mode.order.currencyCode)
        // The status line is hidden when no created date exists, but its text is still set.
        requireView().findViewById<TextView>(R.id.axsListingDetailsStatus).makeVisibleOrGone(info.created.date != null)
        requireView().findViewById<TextView>(R.id.axsListingDetailsStatus).text = getString(
            R.string.axs_listing_details_created_date_format,
            info.created.format(eventDateFormat),
            info.created.format(eventTimeFormat),
            getLocalTimeZone(Services)
        )

        requireView().findViewById<TextView>(R.id.axsListingDetailsExpiration).text = getString(
            R.string.axs_listing_details_expiration_date_format,
            info.expires.format(eventDateFormat),
            info.expires.format(eventTimeFormat),
            getLocalTimeZone(Services)
        )

        // Quantity comes from the ticket count, not from info, so it always matches the seat
        // summary above.
        requireView().findViewById<TextView>(R.id.axsListingDetailsMyPrice).text = currency.format(info.pricePerTicket)
        requireView().findViewById<TextView>(R.id.axsListingDetailsQuantity).text = model.tickets.size.toString()
        requireView().findViewById<TextView>(R.id.axsListingDetailsSubtotal).text = currency.format(info.purchasePrice)
        requireView().findViewById<TextView>(R.id.axsListingDetailsTaxOnFeeLabel).makeVisibleOrGone(model.mode.order.region != LocalesRepository.RegionData.UK)
        // Deductions are negated for display, so a connectionFee of 5 is formatted as -5; the
        // connection fee row is shown in every region.
        requireView().findViewById<TextView>(R.id.axsListingDetailsConnectionFee).text = currency.format(-info.connectionFee)
        // For UK orders the tax-on-fee and admission tax rows and their labels are hidden, though
        // their text is still set.
        requireView().findViewById<TextView>(R.id.axsListingDetailsTaxOnFee).makeVisibleOrGone(model.mode.order.region != LocalesRepository.RegionData.UK)
        requireView().findViewById<TextView>(R.id.axsListingDetailsTaxOnFee).text = currency.format(-info.taxOnFee)
        requireView().findViewById<TextView>(R.id.axsListingDetailsAdmissionTaxLabel).makeVisibleOrGone(model.mode.order.region != LocalesRepository.RegionData.UK)
        requireView().findViewById<TextView>(R.id.axsListingDetailsAdmissionTax).makeVisibleOrGone(model.mode.order.region != LocalesRepository.RegionData.UK)
        requireView().findViewById<TextView>(R.id.axsListingDetailsAdmissionTax).text = currency.format(-info.admissionTax)
        requireView().findViewById<TextView>(R.id.axsListingDetailsTotalPrice).text = currency.format(info.totalPrice)

        requireView().findViewById<TextView>(R.id.axsListingDetailsNotes).text = info.notes
        // The transferring note is shown only for UK and SE orders.
        requireView().findViewById<TextView>(R.id.axsListingDetailsTransferringNote).makeVisibleOrGone(
            model.mode.order.region in listOf(LocalesRepository.RegionData.UK, LocalesRepository.RegionData.SE)
        )
    }

    /**
     * Shows the payout card when one is given and hides the whole card block when it is null.
     */
    private fun initCreditCard(card: AXSCreditCard?) {
        if (card != null) {
            requireView().findViewById<ConstraintLayout>(R.id.axsListingDetailsCardInfo).makeVisible()
            // expYear % 100 keeps two digits, so a year of 2027 is passed as 27.
            requireView().findViewById<TextView>(R.id.axsListingDetailsCreditCardExpiration).text = getString(
                R.string.axs_credit_card_expiration_date_format,
                card.expMonth,
                card.expYear % 100
            )

            val cardInfo = Cards.getCardTypeData(card.type)
            val cardTypeTitle = getString(cardInfo.titleRes)
            requireView().findViewById<TextView>(R.id.axsListingDetailsCreditCardName).text = getString(R.string.axs_credit_card_title_format, cardTypeTitle, card.lastFourDigits)
            // Card types without an icon leave the image unset and hidden.
            cardInfo.iconRes?.let {
                requireView().findViewById<ImageView>(R.id.axsListingDetailsCreditCardImg).setImageResource(it)
            }
            requireView().findViewById<ImageView>(R.id.axsListingDetailsCreditCardImg).makeVisibleOrGone(cardInfo.iconRes != null)
            // Changing the card simply goes back one screen.
            requireView().findViewById<Button>(R.id.axsListingDetailsCreditCardChangeBtn).setOnClickListener {
                navigateUp()
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.axsListingDetailsCardInfo).makeGone()
        }
    }

    /**
     * The toolbar back icon behaves exactly like the system back button.
     */
    override fun onHomePressed(): Boolean {
        return onBackPressed()
    }

    override fun onBackPressed(): Boolean {
        // Veritix orders return straight to the order details screen; all others use the default
        // back handling.
        return if (model.mode.order.system == AXSOrder.System.Veritix) {
            getNavController().navigateUp(R.id.axs_order_details, true)
        } else {
            super.onBackPressed()
        }
    }
}
