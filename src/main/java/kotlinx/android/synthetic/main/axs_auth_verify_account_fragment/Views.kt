package kotlinx.android.synthetic.main.axs_auth_verify_account_fragment

// Views of layout axs_auth_verify_account_fragment, looked up by id (the plain form: on a fragment and on a list holder).
import androidx.fragment.app.Fragment
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder

val Fragment.axsVerifyAccountBanner: com.belrelia.sdk.ui.template.AXSBanner get() = requireView().findViewById<com.belrelia.sdk.ui.template.AXSBanner>(R.id.axsVerifyAccountBanner)!!
val SimpleViewHolder<*>.axsVerifyAccountBanner: com.belrelia.sdk.ui.template.AXSBanner get() = containerView.findViewById<com.belrelia.sdk.ui.template.AXSBanner>(R.id.axsVerifyAccountBanner)!!
val Fragment.axsVerifyAccountCloseBtn: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.axsVerifyAccountCloseBtn)!!
val SimpleViewHolder<*>.axsVerifyAccountCloseBtn: android.widget.Button get() = containerView.findViewById<android.widget.Button>(R.id.axsVerifyAccountCloseBtn)!!
val Fragment.axsVerifyAccountProgress: android.widget.ProgressBar get() = requireView().findViewById<android.widget.ProgressBar>(R.id.axsVerifyAccountProgress)!!
val SimpleViewHolder<*>.axsVerifyAccountProgress: android.widget.ProgressBar get() = containerView.findViewById<android.widget.ProgressBar>(R.id.axsVerifyAccountProgress)!!
val Fragment.axsVerifyAccountSendEmail: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.axsVerifyAccountSendEmail)!!
val SimpleViewHolder<*>.axsVerifyAccountSendEmail: com.google.android.material.textfield.TextInputLayout get() = containerView.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.axsVerifyAccountSendEmail)!!
