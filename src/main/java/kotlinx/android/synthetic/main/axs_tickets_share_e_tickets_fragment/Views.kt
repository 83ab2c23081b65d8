package kotlinx.android.synthetic.main.axs_tickets_share_e_tickets_fragment

// Views of layout axs_tickets_share_e_tickets_fragment, looked up by id (the plain form: on a fragment and on a list holder).
import androidx.fragment.app.Fragment
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder

val Fragment.axsShareETicketsContent: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.axsShareETicketsContent)!!
val SimpleViewHolder<*>.axsShareETicketsContent: android.widget.LinearLayout get() = containerView.findViewById<android.widget.LinearLayout>(R.id.axsShareETicketsContent)!!
val Fragment.axsShareETicketsContinueBtn: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.axsShareETicketsContinueBtn)!!
val SimpleViewHolder<*>.axsShareETicketsContinueBtn: android.widget.Button get() = containerView.findViewById<android.widget.Button>(R.id.axsShareETicketsContinueBtn)!!
val Fragment.axsShareETicketsEvent: com.belrelia.sdk.ui.template.AXSEventView get() = requireView().findViewById<com.belrelia.sdk.ui.template.AXSEventView>(R.id.axsShareETicketsEvent)!!
val SimpleViewHolder<*>.axsShareETicketsEvent: com.belrelia.sdk.ui.template.AXSEventView get() = containerView.findViewById<com.belrelia.sdk.ui.template.AXSEventView>(R.id.axsShareETicketsEvent)!!
val Fragment.axsShareETicketsList: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.axsShareETicketsList)!!
val SimpleViewHolder<*>.axsShareETicketsList: androidx.recyclerview.widget.RecyclerView get() = containerView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.axsShareETicketsList)!!
val Fragment.axsShareETicketsRecipientAddFromContactsBtn: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.axsShareETicketsRecipientAddFromContactsBtn)!!
val SimpleViewHolder<*>.axsShareETicketsRecipientAddFromContactsBtn: android.widget.Button get() = containerView.findViewById<android.widget.Button>(R.id.axsShareETicketsRecipientAddFromContactsBtn)!!
val Fragment.axsShareETicketsRecipientEmail: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.axsShareETicketsRecipientEmail)!!
val SimpleViewHolder<*>.axsShareETicketsRecipientEmail: com.google.android.material.textfield.TextInputLayout get() = containerView.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.axsShareETicketsRecipientEmail)!!
val Fragment.axsShareETicketsRecipientFirstName: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.axsShareETicketsRecipientFirstName)!!
val SimpleViewHolder<*>.axsShareETicketsRecipientFirstName: com.google.android.material.textfield.TextInputLayout get() = containerView.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.axsShareETicketsRecipientFirstName)!!
val Fragment.axsShareETicketsRecipientLastName: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.axsShareETicketsRecipientLastName)!!
val SimpleViewHolder<*>.axsShareETicketsRecipientLastName: com.google.android.material.textfield.TextInputLayout get() = containerView.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.axsShareETicketsRecipientLastName)!!
val Fragment.axsShareETicketsStepOne: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.axsShareETicketsStepOne)!!
val SimpleViewHolder<*>.axsShareETicketsStepOne: android.widget.TextView get() = containerView.findViewById<android.widget.TextView>(R.id.axsShareETicketsStepOne)!!
val Fragment.axsShareETicketsStepTwo: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.axsShareETicketsStepTwo)!!
val SimpleViewHolder<*>.axsShareETicketsStepTwo: android.widget.TextView get() = containerView.findViewById<android.widget.TextView>(R.id.axsShareETicketsStepTwo)!!
