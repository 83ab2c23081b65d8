package kotlinx.android.synthetic.main.axs_tickets_e_ticket_content_tickets.view

// Views of layout axs_tickets_e_ticket_content_tickets, looked up by id under the receiver view.
import android.view.View
import com.belrelia.sdk.ui.R

val View.axsETicketBarcodeIndicator: com.belrelia.sdk.ui.base.utils.widgets.RecyclerViewPagerIndicator get() = findViewById<com.belrelia.sdk.ui.base.utils.widgets.RecyclerViewPagerIndicator>(R.id.axsETicketBarcodeIndicator)!!
val View.axsETicketDeliveryDelayExplanation: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketDeliveryDelayExplanation)!!
val View.axsETicketDonationsGroup: androidx.constraintlayout.widget.Group get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.axsETicketDonationsGroup)!!
val View.axsETicketFAQs: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketFAQs)!!
val View.axsETicketIdDonateBtn: android.widget.Button get() = findViewById<android.widget.Button>(R.id.axsETicketIdDonateBtn)!!
val View.axsETicketLastUpdated: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketLastUpdated)!!
val View.axsETicketRefundDeadline: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketRefundDeadline)!!
val View.axsETicketRefundGroup: androidx.constraintlayout.widget.Group get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.axsETicketRefundGroup)!!
val View.axsETicketRefundLoader: android.widget.ProgressBar get() = findViewById<android.widget.ProgressBar>(R.id.axsETicketRefundLoader)!!
val View.axsETicketRefundRequestBtn: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketRefundRequestBtn)!!
val View.axsETicketRevokeBtn: android.widget.Button get() = findViewById<android.widget.Button>(R.id.axsETicketRevokeBtn)!!
val View.axsETicketRevokeProgress: android.widget.ProgressBar get() = findViewById<android.widget.ProgressBar>(R.id.axsETicketRevokeProgress)!!
val View.axsETicketSellBtn: com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout get() = findViewById<com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout>(R.id.axsETicketSellBtn)!!
val View.axsETicketShareBtn: android.widget.Button get() = findViewById<android.widget.Button>(R.id.axsETicketShareBtn)!!
val View.axsETicketTicketDetailPager: androidx.viewpager2.widget.ViewPager2 get() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.axsETicketTicketDetailPager)!!
val View.axsETicketTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketTitle)!!
val View.axsETicketUserName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketUserName)!!
val View.axsETicketsBarcodeList: androidx.viewpager2.widget.ViewPager2 get() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.axsETicketsBarcodeList)!!
