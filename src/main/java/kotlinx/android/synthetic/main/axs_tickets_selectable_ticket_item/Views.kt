package kotlinx.android.synthetic.main.axs_tickets_selectable_ticket_item

// Views of layout axs_tickets_selectable_ticket_item, looked up by id (the plain form: on a fragment and on a list holder).
import androidx.fragment.app.Fragment
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder

val Fragment.axsListItemSelectableSellTransferDate: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.axsListItemSelectableSellTransferDate)!!
val SimpleViewHolder<*>.axsListItemSelectableSellTransferDate: android.widget.TextView get() = containerView.findViewById<android.widget.TextView>(R.id.axsListItemSelectableSellTransferDate)!!
val Fragment.axsListItemSelectableTicketChecked: android.widget.CheckBox get() = requireView().findViewById<android.widget.CheckBox>(R.id.axsListItemSelectableTicketChecked)!!
val SimpleViewHolder<*>.axsListItemSelectableTicketChecked: android.widget.CheckBox get() = containerView.findViewById<android.widget.CheckBox>(R.id.axsListItemSelectableTicketChecked)!!
val Fragment.axsListItemSelectableTicketRow: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.axsListItemSelectableTicketRow)!!
val SimpleViewHolder<*>.axsListItemSelectableTicketRow: android.widget.TextView get() = containerView.findViewById<android.widget.TextView>(R.id.axsListItemSelectableTicketRow)!!
val Fragment.axsListItemSelectableTicketSeat: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.axsListItemSelectableTicketSeat)!!
val SimpleViewHolder<*>.axsListItemSelectableTicketSeat: android.widget.TextView get() = containerView.findViewById<android.widget.TextView>(R.id.axsListItemSelectableTicketSeat)!!
val Fragment.axsListItemSelectableTicketSection: com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout get() = requireView().findViewById<com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout>(R.id.axsListItemSelectableTicketSection)!!
val SimpleViewHolder<*>.axsListItemSelectableTicketSection: com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout get() = containerView.findViewById<com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout>(R.id.axsListItemSelectableTicketSection)!!
