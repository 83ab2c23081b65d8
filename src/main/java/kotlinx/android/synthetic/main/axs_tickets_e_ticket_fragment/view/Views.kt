package kotlinx.android.synthetic.main.axs_tickets_e_ticket_fragment.view

// Views of layout axs_tickets_e_ticket_fragment, looked up by id under the receiver view.
import android.view.View
import com.belrelia.sdk.ui.R

val View.axsETicketBanner: com.belrelia.sdk.ui.template.AXSBanner get() = findViewById<com.belrelia.sdk.ui.template.AXSBanner>(R.id.axsETicketBanner)!!
val View.axsETicketBottomSheet: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.axsETicketBottomSheet)!!
val View.axsETicketContent: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.axsETicketContent)!!
val View.axsETicketContentBack: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.axsETicketContentBack)!!
val View.axsETicketContentBackContent: com.belrelia.sdk.ui.base.utils.widgets.LinkTextView get() = findViewById<com.belrelia.sdk.ui.base.utils.widgets.LinkTextView>(R.id.axsETicketContentBackContent)!!
val View.axsETicketContentContainer: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.axsETicketContentContainer)!!
val View.axsETicketContentFlipBack: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.axsETicketContentFlipBack)!!
val View.axsETicketDetailTouchBlocker: android.view.View get() = findViewById<android.view.View>(R.id.axsETicketDetailTouchBlocker)!!
val View.axsETicketOrderStatusBanner: com.belrelia.sdk.ui.template.AXSBanner get() = findViewById<com.belrelia.sdk.ui.template.AXSBanner>(R.id.axsETicketOrderStatusBanner)!!
