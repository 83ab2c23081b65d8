package com.belrelia.sdk.ui.content.tickets.sell.cards

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belrelia.sdk.core.models.AXSCreditCard
import com.belrelia.sdk.ui.R

/** How each card brand is shown: its name and, where there is one, its logo. */
object Cards {

    data class CardTypeData(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int?)

    fun getCardTypeData(type: AXSCreditCard.Type): CardTypeData = when (type) {
        AXSCreditCard.Type.Visa -> CardTypeData(R.string.axs_credit_card_type_visa, null)
        AXSCreditCard.Type.MasterCard -> CardTypeData(R.string.axs_credit_card_type_master_card, null)
        AXSCreditCard.Type.AmericanExpress -> CardTypeData(R.string.axs_credit_card_type_american_express, null)
        AXSCreditCard.Type.Discover -> CardTypeData(R.string.axs_credit_card_type_discover, null)
        AXSCreditCard.Type.Unknown -> CardTypeData(R.string.axs_credit_card_type_unknown, null)
    }
}
