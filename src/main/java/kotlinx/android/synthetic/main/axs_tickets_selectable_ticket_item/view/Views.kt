package kotlinx.android.synthetic.main.axs_tickets_selectable_ticket_item.view

// Views of layout axs_tickets_selectable_ticket_item, looked up by id under the receiver view.
import android.view.View
import com.belrelia.sdk.ui.R

val View.axsListItemSelectableSellTransferDate: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsListItemSelectableSellTransferDate)!!
val View.axsListItemSelectableTicketChecked: android.widget.CheckBox get() = findViewById<android.widget.CheckBox>(R.id.axsListItemSelectableTicketChecked)!!
val View.axsListItemSelectableTicketRow: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsListItemSelectableTicketRow)!!
val View.axsListItemSelectableTicketSeat: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsListItemSelectableTicketSeat)!!
val View.axsListItemSelectableTicketSection: com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout get() = findViewById<com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout>(R.id.axsListItemSelectableTicketSection)!!
