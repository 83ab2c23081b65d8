package kotlinx.android.synthetic.main.axs_tickets_sell_tickets_fragment

// Views of layout axs_tickets_sell_tickets_fragment, looked up by id (the plain form: on a fragment and on a list holder).
import androidx.fragment.app.Fragment
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder

val Fragment.axsListItemSelectableSellTransferDate: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.axsListItemSelectableSellTransferDate)!!
val SimpleViewHolder<*>.axsListItemSelectableSellTransferDate: android.widget.TextView get() = containerView.findViewById<android.widget.TextView>(R.id.axsListItemSelectableSellTransferDate)!!
val Fragment.axsSellTicketsContent: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.axsSellTicketsContent)!!
val SimpleViewHolder<*>.axsSellTicketsContent: android.widget.LinearLayout get() = containerView.findViewById<android.widget.LinearLayout>(R.id.axsSellTicketsContent)!!
val Fragment.axsSellTicketsConversionProgress: android.widget.ProgressBar get() = requireView().findViewById<android.widget.ProgressBar>(R.id.axsSellTicketsConversionProgress)!!
val SimpleViewHolder<*>.axsSellTicketsConversionProgress: android.widget.ProgressBar get() = containerView.findViewById<android.widget.ProgressBar>(R.id.axsSellTicketsConversionProgress)!!
val Fragment.axsSellTicketsEvent: com.belrelia.sdk.ui.template.AXSEventView get() = requireView().findViewById<com.belrelia.sdk.ui.template.AXSEventView>(R.id.axsSellTicketsEvent)!!
val SimpleViewHolder<*>.axsSellTicketsEvent: com.belrelia.sdk.ui.template.AXSEventView get() = containerView.findViewById<com.belrelia.sdk.ui.template.AXSEventView>(R.id.axsSellTicketsEvent)!!
val Fragment.axsSellTicketsExpirationTypeSpinner: com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner get() = requireView().findViewById<com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner>(R.id.axsSellTicketsExpirationTypeSpinner)!!
val SimpleViewHolder<*>.axsSellTicketsExpirationTypeSpinner: com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner get() = containerView.findViewById<com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner>(R.id.axsSellTicketsExpirationTypeSpinner)!!
val Fragment.axsSellTicketsList: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.axsSellTicketsList)!!
val SimpleViewHolder<*>.axsSellTicketsList: androidx.recyclerview.widget.RecyclerView get() = containerView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.axsSellTicketsList)!!
val Fragment.axsSellTicketsListGroup: androidx.constraintlayout.widget.Group get() = requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.axsSellTicketsListGroup)!!
val SimpleViewHolder<*>.axsSellTicketsListGroup: androidx.constraintlayout.widget.Group get() = containerView.findViewById<androidx.constraintlayout.widget.Group>(R.id.axsSellTicketsListGroup)!!
val Fragment.axsSellTicketsMessage: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.axsSellTicketsMessage)!!
val SimpleViewHolder<*>.axsSellTicketsMessage: com.google.android.material.textfield.TextInputLayout get() = containerView.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.axsSellTicketsMessage)!!
val Fragment.axsSellTicketsNextBtn: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.axsSellTicketsNextBtn)!!
val SimpleViewHolder<*>.axsSellTicketsNextBtn: android.widget.Button get() = containerView.findViewById<android.widget.Button>(R.id.axsSellTicketsNextBtn)!!
val Fragment.axsSellTicketsOptionsGroup: androidx.constraintlayout.widget.Group get() = requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.axsSellTicketsOptionsGroup)!!
val SimpleViewHolder<*>.axsSellTicketsOptionsGroup: androidx.constraintlayout.widget.Group get() = containerView.findViewById<androidx.constraintlayout.widget.Group>(R.id.axsSellTicketsOptionsGroup)!!
val Fragment.axsSellTicketsPrice: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.axsSellTicketsPrice)!!
val SimpleViewHolder<*>.axsSellTicketsPrice: com.google.android.material.textfield.TextInputLayout get() = containerView.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.axsSellTicketsPrice)!!
val Fragment.axsSellTicketsPriceRange: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.axsSellTicketsPriceRange)!!
val SimpleViewHolder<*>.axsSellTicketsPriceRange: android.widget.TextView get() = containerView.findViewById<android.widget.TextView>(R.id.axsSellTicketsPriceRange)!!
val Fragment.axsSellTicketsSplitTypeSpinner: com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner get() = requireView().findViewById<com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner>(R.id.axsSellTicketsSplitTypeSpinner)!!
val SimpleViewHolder<*>.axsSellTicketsSplitTypeSpinner: com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner get() = containerView.findViewById<com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner>(R.id.axsSellTicketsSplitTypeSpinner)!!
val Fragment.axsSellTicketsStepOne: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.axsSellTicketsStepOne)!!
val SimpleViewHolder<*>.axsSellTicketsStepOne: android.widget.TextView get() = containerView.findViewById<android.widget.TextView>(R.id.axsSellTicketsStepOne)!!
val Fragment.axsSellTicketsStepOneDescription: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.axsSellTicketsStepOneDescription)!!
val SimpleViewHolder<*>.axsSellTicketsStepOneDescription: android.widget.TextView get() = containerView.findViewById<android.widget.TextView>(R.id.axsSellTicketsStepOneDescription)!!
val Fragment.axsSellTicketsStepTwo: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.axsSellTicketsStepTwo)!!
val SimpleViewHolder<*>.axsSellTicketsStepTwo: android.widget.TextView get() = containerView.findViewById<android.widget.TextView>(R.id.axsSellTicketsStepTwo)!!
