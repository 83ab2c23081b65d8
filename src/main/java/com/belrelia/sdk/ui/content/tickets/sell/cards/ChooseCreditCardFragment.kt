/*
 * Shows the seller's saved credit cards as a single-choice list, lets them add a card, and then
 * opens a listing preview with the chosen card. The fragment observes ChooseCreditCardViewModel's
 * cards state, switching between progress, error and content views and rebuilding the whole list
 * on each loaded emission. Taps on a row go to model.selectCard, so the radio buttons show only
 * what the state emits. The footer row opens the add-card screen with model::notifyCardAdded as
 * its callback, and a separate observer shows or hides a success banner.
 */
package com.belrelia.sdk.ui.content.tickets.sell.cards

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrelia.sdk.core.models.AXSCreditCard
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.adapters.HeaderFooterRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.content.tickets.details.listed.ListingDetailsViewModel
import com.belrelia.sdk.ui.content.tickets.sell.cards.add.AddCreditCardViewModel
import com.belrelia.sdk.ui.template.AXSBanner

internal class ChooseCreditCardFragment : BaseFragment() {

    /**
     * Pairs a card with its selected flag; the flag is recomputed from the state on every emission
     * rather than toggled by the holder.
     */
    data class CardData(val card: AXSCreditCard, var isSelected: Boolean)

    inner class CardHolder(parent: ViewGroup) :
        SimpleViewHolder<CardData>(R.layout.axs_sell_choose_card_list_item, parent) {

        override fun bind(item: CardData) {
            super.bind(item)

            // The type's title resource and optional icon come from Cards.getCardTypeData, and the
            // title is formatted with the type name and the last four digits.
            val cardTypeData = Cards.getCardTypeData(item.card.type)
            val cardTypeStr = getString(cardTypeData.titleRes)
            containerView.findViewById<TextView>(R.id.axsListItemCreditCardTitle).text =
                getString(R.string.axs_credit_card_title_format, cardTypeStr, item.card.lastFourDigits)

            cardTypeData.iconRes?.let { iconRes ->
                containerView.findViewById<ImageView>(R.id.axsListItemCreditCardTypeImg)
                    .setImageResource(iconRes)
            }
            // Holders are recycled, so visibility is set on every bind; without it a card with no
            // icon would keep the previous card's image.
            containerView.findViewById<ImageView>(R.id.axsListItemCreditCardTypeImg)
                .makeVisibleOrGone(cardTypeData.iconRes != null)

            containerView.findViewById<RadioButton>(R.id.axsListItemCreditCardRadioBtn).isChecked =
                item.isSelected
        }

        init {
            itemView.setOnClickListener {
                // itemData is null before the first bind, so such a tap is ignored; the radio
                // button is never flipped here directly.
                itemData?.let { model.selectCard(it.card) }
            }
        }
    }

    inner class AddCardFooterHolder(parent: ViewGroup) :
        SimpleViewHolder<Unit>(R.layout.axs_sell_choose_card_add_list_item, parent) {

        init {
            itemView.setOnClickListener {
                // The bound notifyCardAdded reference lets the add-card screen report back to this
                // fragment's model, and the order is passed along with it.
                getNavController().navigate(
                    R.id.action_axs_choose_credit_card_to_add_credit_card,
                    AddCreditCardViewModel(model::notifyCardAdded, model.order)
                )
            }
        }

    }

    init {
        configureFragment {
            title = R.string.axs_choose_credit_card_title
            layout = R.layout.axs_sell_choose_card_fragment
            homeIcon = R.drawable.axs_ic_toolbar_back
            isToolbarVisible = true
            isBotBarVisible = false
        }
    }

    override fun onBackPressed(): Boolean {
        // For Veritix orders, back pops inclusively to the order details destination instead of
        // the default single step.
        return if (model.order.system == AXSOrder.System.Veritix) {
            getNavController().navigateUp(R.id.axs_order_details, true)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The toolbar home icon behaves exactly like back.
     */
    override fun onHomePressed(): Boolean {
        return onBackPressed()
    }

    /**
     * Lazy, so the view model is first fetched when a handler or onViewCreated touches it.
     */
    private val model: ChooseCreditCardViewModel by lazy {
        getViewModel(ChooseCreditCardViewModel::class, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.axsChooseCreditCardExplanation).also { tvw ->
            tvw.text = getString(R.string.axs_choose_credit_card_explanation)
        }

        requireView().findViewById<Button>(R.id.axsChooseCreditCardReviewListingBtn).also { btn ->
            btn.setOnClickListener {
                val sellOptions = model.sellOptions
                // Both non-null assertions rely on a loaded state with a selection; the cards
                // observer enables this button only when selectedCard is non-null.
                val layout = ListingDetailsViewModel.Mode.Preview(sellOptions, model.cards.data!!.selectedCard!!)
                this@ChooseCreditCardFragment.getNavController().navigate(
                    R.id.action_axs_choose_credit_card_to_listing_details,
                    ListingDetailsViewModel(
                        layout,
                        model.tickets,
                        layout.options.selectedTicketsIds,
                        model.onNotificationAction
                    )
                )
            }
        }

        // Item IDs come from the card id's hash, the null slot leaves out a header row, and the
        // AddCardFooterHolder factory supplies the add-card row.
        val adapter = HeaderFooterRecyclerViewAdapter<CardData>(
            ArrayList(),
            { card -> card.card.id.hashCode().toLong() },
            null,
            { AddCardFooterHolder(it) },
            { CardHolder(it) }
        )

        requireView().findViewById<RecyclerView>(R.id.axsChooseCreditCardList).also { list ->
            list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            list.adapter = adapter
        }

        requireView().findViewById<Button>(R.id.axsLoadableScreenReloadBtn).also { btn ->
            btn.setOnClickListener {
                // The reload button sits in the error group, so this retries the load after a
                // failure.
                model.reload()
            }
        }

        model.cards.observe(this) { state ->
            requireView().findViewById<ProgressBar>(R.id.axsLoadableScreenProgress).also { pb ->
                pb.makeVisibleOrGone(state.isLoading)
            }
            // At most one view is visible: progress while loading, error when not loading and data
            // is null, content when data exists; for example, isLoading false with null data shows
            // only the error group.
            requireView().findViewById<Group>(R.id.axsLoadableScreenErrorGroup).also { grp ->
                grp.makeVisibleOrGone(!state.isLoading && state.data == null)
            }
            requireView().findViewById<LinearLayout>(R.id.axsChooseCreditCardContent).also { v ->
                v.makeVisibleOrGone(!state.isLoading && state.data != null)
            }

            if (!state.isLoading && state.data != null) {
                val cards = state.data!!.cards
                val selectedCard = state.data!!.selectedCard

                // Selection is matched by equality with selectedCard, and the full list is
                // replaced and redrawn so every radio button reflects the new choice.
                adapter.setData(cards.map { card ->
                    CardData(card, card == selectedCard)
                })
                adapter.notifyDataSetChanged()

                // Continuing is possible only once a card is selected.
                requireView().findViewById<Button>(R.id.axsChooseCreditCardReviewListingBtn).also { btn ->
                    btn.isEnabled = selectedCard != null
                }
            }
        }

        // A non-null notification shows the success banner, whose close icon calls
        // clearNotification; a null value hides the banner.
        model.cardAddedNotification.observe(this) { notification ->
            if (notification != null) {
                requireView().findViewById<AXSBanner>(R.id.axsChooseCreditCardBanner).also { banner ->
                    banner.reset()
                        .icon(R.drawable.axs_ic_close) {
                            model.clearNotification()
                        }
                        .message(AXSBanner.Type.Success, R.string.axs_choose_credit_notification_success)
                        .show()
                }
                // Scrolls the list back to its first row whenever the banner is shown.
                requireView().findViewById<RecyclerView>(R.id.axsChooseCreditCardList).also { list ->
                    list.scrollToPosition(0)
                }
            } else {
                requireView().findViewById<AXSBanner>(R.id.axsChooseCreditCardBanner).also { banner ->
                    banner.hide()
                }
            }
        }
    }
}
