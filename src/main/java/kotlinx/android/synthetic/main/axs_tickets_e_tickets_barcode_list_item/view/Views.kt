package kotlinx.android.synthetic.main.axs_tickets_e_tickets_barcode_list_item.view

// Views of layout axs_tickets_e_tickets_barcode_list_item, looked up by id under the receiver view.
import android.view.View
import com.belrelia.sdk.ui.R

val View.axsETicketListItemBarcode: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.axsETicketListItemBarcode)!!
val View.axsETicketListItemMissingDescription: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketListItemMissingDescription)!!
val View.axsETicketListItemMissingTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketListItemMissingTitle)!!
