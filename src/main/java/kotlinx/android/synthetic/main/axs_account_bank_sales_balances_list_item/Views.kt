package kotlinx.android.synthetic.main.axs_account_bank_sales_balances_list_item

// Views of layout axs_account_bank_sales_balances_list_item, looked up by id (the plain form: on a fragment and on a list holder).
import androidx.fragment.app.Fragment
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder

val Fragment.axsListItemSaleBalancesAmount: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.axsListItemSaleBalancesAmount)!!
val SimpleViewHolder<*>.axsListItemSaleBalancesAmount: android.widget.TextView get() = containerView.findViewById<android.widget.TextView>(R.id.axsListItemSaleBalancesAmount)!!
val Fragment.axsListItemSaleBalancesRoot: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.axsListItemSaleBalancesRoot)!!
val SimpleViewHolder<*>.axsListItemSaleBalancesRoot: android.widget.LinearLayout get() = containerView.findViewById<android.widget.LinearLayout>(R.id.axsListItemSaleBalancesRoot)!!
val Fragment.axsListItemSaleBalancesShimmer: com.belrelia.sdk.ui.base.utils.widgets.ShimmerView get() = requireView().findViewById<com.belrelia.sdk.ui.base.utils.widgets.ShimmerView>(R.id.axsListItemSaleBalancesShimmer)!!
val SimpleViewHolder<*>.axsListItemSaleBalancesShimmer: com.belrelia.sdk.ui.base.utils.widgets.ShimmerView get() = containerView.findViewById<com.belrelia.sdk.ui.base.utils.widgets.ShimmerView>(R.id.axsListItemSaleBalancesShimmer)!!
val Fragment.axsListItemSaleBalancesTitle: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.axsListItemSaleBalancesTitle)!!
val SimpleViewHolder<*>.axsListItemSaleBalancesTitle: android.widget.TextView get() = containerView.findViewById<android.widget.TextView>(R.id.axsListItemSaleBalancesTitle)!!
