package kotlinx.android.synthetic.main.axs_tickets_e_tickets_barcode_list_item.view

// Views of layout axs_tickets_e_tickets_barcode_list_item, looked up by id under the receiver view.
import android.view.View
import com.belrelia.sdk.ui.R

val View.axsETicketBarcodeIndicator: com.belrelia.sdk.ui.base.utils.widgets.RecyclerViewPagerIndicator get() = findViewById<com.belrelia.sdk.ui.base.utils.widgets.RecyclerViewPagerIndicator>(R.id.axsETicketBarcodeIndicator)!!
val View.axsETicketListItemBarcode: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.axsETicketListItemBarcode)!!
val View.axsETicketsBarcodeList: androidx.viewpager2.widget.ViewPager2 get() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.axsETicketsBarcodeList)!!
