package kotlinx.android.synthetic.main.axs_tickets_e_ticket_fragment.view

// Views of layout axs_tickets_e_ticket_fragment, looked up by id under the receiver view.
import android.view.View
import com.belrelia.sdk.ui.R

val View.axsETicketBanner: com.belrelia.sdk.ui.template.AXSBanner get() = findViewById<com.belrelia.sdk.ui.template.AXSBanner>(R.id.axsETicketBanner)!!
val View.axsETicketBottomSheet: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketBottomSheet)!!
val View.axsETicketDeliveryDelayExplanation: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketDeliveryDelayExplanation)!!
val View.axsETicketDetailTouchBlocker: android.view.View get() = findViewById<android.view.View>(R.id.axsETicketDetailTouchBlocker)!!
val View.axsETicketDonationsGroup: androidx.constraintlayout.widget.Group get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.axsETicketDonationsGroup)!!
val View.axsETicketFAQs: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketFAQs)!!
val View.axsETicketIdDonateBtn: android.widget.Button get() = findViewById<android.widget.Button>(R.id.axsETicketIdDonateBtn)!!
val View.axsETicketLastUpdated: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketLastUpdated)!!
val View.axsETicketListItemMissingDescription: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketListItemMissingDescription)!!
val View.axsETicketListItemMissingTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketListItemMissingTitle)!!
val View.axsETicketOrderStatusBanner: com.belrelia.sdk.ui.template.AXSBanner get() = findViewById<com.belrelia.sdk.ui.template.AXSBanner>(R.id.axsETicketOrderStatusBanner)!!
val View.axsETicketRefundDeadline: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketRefundDeadline)!!
val View.axsETicketRefundGroup: androidx.constraintlayout.widget.Group get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.axsETicketRefundGroup)!!
val View.axsETicketRefundLoader: android.widget.ProgressBar get() = findViewById<android.widget.ProgressBar>(R.id.axsETicketRefundLoader)!!
val View.axsETicketRefundRequestBtn: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketRefundRequestBtn)!!
val View.axsETicketRevokeBtn: android.widget.Button get() = findViewById<android.widget.Button>(R.id.axsETicketRevokeBtn)!!
val View.axsETicketRevokeProgress: android.widget.ProgressBar get() = findViewById<android.widget.ProgressBar>(R.id.axsETicketRevokeProgress)!!
val View.axsETicketSellBtn: android.widget.Button get() = findViewById<android.widget.Button>(R.id.axsETicketSellBtn)!!
val View.axsETicketShareBtn: android.widget.Button get() = findViewById<android.widget.Button>(R.id.axsETicketShareBtn)!!
val View.axsETicketTicketDetailPager: androidx.viewpager2.widget.ViewPager2 get() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.axsETicketTicketDetailPager)!!
val View.axsETicketTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketTitle)!!
val View.axsETicketUserName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketUserName)!!
