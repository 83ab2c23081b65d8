package kotlinx.android.synthetic.main.axs_account_bank_sales_balances_list_fragment

// Views of layout axs_account_bank_sales_balances_list_fragment, looked up by id (the plain form: on a fragment and on a list holder).
import androidx.fragment.app.Fragment
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder

val Fragment.axsSalesBalancesBanner: com.belrelia.sdk.ui.template.AXSBanner get() = requireView().findViewById<com.belrelia.sdk.ui.template.AXSBanner>(R.id.axsSalesBalancesBanner)!!
val SimpleViewHolder<*>.axsSalesBalancesBanner: com.belrelia.sdk.ui.template.AXSBanner get() = containerView.findViewById<com.belrelia.sdk.ui.template.AXSBanner>(R.id.axsSalesBalancesBanner)!!
val Fragment.axsSalesBalancesList: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.axsSalesBalancesList)!!
val SimpleViewHolder<*>.axsSalesBalancesList: androidx.recyclerview.widget.RecyclerView get() = containerView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.axsSalesBalancesList)!!
