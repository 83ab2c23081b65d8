package com.belrelia.sdk.ui.content.tickets.sell.cards

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.api.user.bank.UserBankAccountRepository
import com.belrelia.sdk.core.models.AXSCreditCard
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.tickets.Tickets
import com.belrelia.sdk.ui.content.tickets.sell.Sell

/**
 * The seller's cards for a listing: loads them for the order's member and region, keeps the chosen
 * one (the first card until another is picked, a newly added card once it is added).
 */
internal class ChooseCreditCardViewModel(
    val order: AXSOrder,
    val sellOptions: Sell.Options,
    val tickets: List<AXSTicket>,
    val onNotificationAction: ((Tickets.Notification) -> Unit)? = null,
    private val userRepository: UserRepository = AXSSDK.user,
    private val bankAccountRepository: UserBankAccountRepository = AXSSDK.user.bank
) : BaseViewModel() {

    class CardsData(val cards: List<AXSCreditCard>, val selectedCard: AXSCreditCard?)

    val cards = LoadableLiveData<CardsData?>(null)

    /** The id of the card just added, until the notice is closed. */
    val cardAddedNotification = AppLiveData<Long?>(null)

    private var selectedCardId: String? = null

    init {
        reload()
    }

    fun reload() = cards.load(scope) {
        val memberId = order.memberId ?: userRepository.defaultFlashUser?.memberId
        val list = memberId?.let {
            bankAccountRepository.getCreditCards(it, order.region.regionId).executeAsync().data
        }
        list?.let { found ->
            val selected = found.firstOrNull { it.id == selectedCardId } ?: found.firstOrNull()
            selectedCardId = selected?.id
            CardsData(found, selected)
        }
    }

    fun selectCard(card: AXSCreditCard) {
        selectedCardId = card.id
        cards.data?.let { cards.setValue(CardsData(it.cards, card)) }
    }

    fun notifyCardAdded(settlementId: Long) {
        selectedCardId = settlementId.toString()
        cardAddedNotification.postValue(settlementId)
        reload()
    }

    fun clearNotification() {
        cardAddedNotification.value = null
    }
}
