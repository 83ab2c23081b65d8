package kotlinx.android.synthetic.main.axs_tickets_e_ticket_content_livestream.view

// Views of layout axs_tickets_e_ticket_content_livestream, looked up by id under the receiver view.
import android.view.View
import com.belrelia.sdk.ui.R

val View.axsETicketLivestreamDescription: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketLivestreamDescription)!!
val View.axsETicketLivestreamEnterBtn: android.widget.Button get() = findViewById<android.widget.Button>(R.id.axsETicketLivestreamEnterBtn)!!
val View.axsETicketLivestreamShareBtn: android.widget.Button get() = findViewById<android.widget.Button>(R.id.axsETicketLivestreamShareBtn)!!
val View.axsETicketLivestreamShareDescription: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketLivestreamShareDescription)!!
val View.axsETicketLivestreamTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketLivestreamTitle)!!
val View.axsETicketLivestreamUserName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsETicketLivestreamUserName)!!
