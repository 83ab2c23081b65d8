package kotlinx.android.synthetic.main.axs_auth_gdpr_agreement_fragment

// Views of layout axs_auth_gdpr_agreement_fragment, looked up by id (the plain form: on a fragment and on a list holder).
import androidx.fragment.app.Fragment
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder

val Fragment.axsGdprAcceptedCheckbox: android.widget.CheckBox get() = requireView().findViewById<android.widget.CheckBox>(R.id.axsGdprAcceptedCheckbox)!!
val SimpleViewHolder<*>.axsGdprAcceptedCheckbox: android.widget.CheckBox get() = containerView.findViewById<android.widget.CheckBox>(R.id.axsGdprAcceptedCheckbox)!!
val Fragment.axsGdprAgreementBanner: com.belrelia.sdk.ui.template.AXSBanner get() = requireView().findViewById<com.belrelia.sdk.ui.template.AXSBanner>(R.id.axsGdprAgreementBanner)!!
val SimpleViewHolder<*>.axsGdprAgreementBanner: com.belrelia.sdk.ui.template.AXSBanner get() = containerView.findViewById<com.belrelia.sdk.ui.template.AXSBanner>(R.id.axsGdprAgreementBanner)!!
val Fragment.axsGdprAgreementContent: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.axsGdprAgreementContent)!!
val SimpleViewHolder<*>.axsGdprAgreementContent: android.widget.LinearLayout get() = containerView.findViewById<android.widget.LinearLayout>(R.id.axsGdprAgreementContent)!!
val Fragment.axsGdprAgreementProgress: android.widget.ProgressBar get() = requireView().findViewById<android.widget.ProgressBar>(R.id.axsGdprAgreementProgress)!!
val SimpleViewHolder<*>.axsGdprAgreementProgress: android.widget.ProgressBar get() = containerView.findViewById<android.widget.ProgressBar>(R.id.axsGdprAgreementProgress)!!
val Fragment.axsGdprAgreementSignUpBtn: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.axsGdprAgreementSignUpBtn)!!
val SimpleViewHolder<*>.axsGdprAgreementSignUpBtn: android.widget.Button get() = containerView.findViewById<android.widget.Button>(R.id.axsGdprAgreementSignUpBtn)!!
val Fragment.axsGdprAgreementTouchBlocker: android.view.View get() = requireView().findViewById<android.view.View>(R.id.axsGdprAgreementTouchBlocker)!!
val SimpleViewHolder<*>.axsGdprAgreementTouchBlocker: android.view.View get() = containerView.findViewById<android.view.View>(R.id.axsGdprAgreementTouchBlocker)!!
val Fragment.axsGdprDescription: com.belrelia.sdk.ui.base.utils.widgets.LinkTextView get() = requireView().findViewById<com.belrelia.sdk.ui.base.utils.widgets.LinkTextView>(R.id.axsGdprDescription)!!
val SimpleViewHolder<*>.axsGdprDescription: com.belrelia.sdk.ui.base.utils.widgets.LinkTextView get() = containerView.findViewById<com.belrelia.sdk.ui.base.utils.widgets.LinkTextView>(R.id.axsGdprDescription)!!
val Fragment.axsLoadableScreenErrorGroup: androidx.constraintlayout.widget.Group get() = requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.axsLoadableScreenErrorGroup)!!
val SimpleViewHolder<*>.axsLoadableScreenErrorGroup: androidx.constraintlayout.widget.Group get() = containerView.findViewById<androidx.constraintlayout.widget.Group>(R.id.axsLoadableScreenErrorGroup)!!
val Fragment.axsLoadableScreenProgress: android.widget.ProgressBar get() = requireView().findViewById<android.widget.ProgressBar>(R.id.axsLoadableScreenProgress)!!
val SimpleViewHolder<*>.axsLoadableScreenProgress: android.widget.ProgressBar get() = containerView.findViewById<android.widget.ProgressBar>(R.id.axsLoadableScreenProgress)!!
val Fragment.axsLoadableScreenReloadBtn: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.axsLoadableScreenReloadBtn)!!
val SimpleViewHolder<*>.axsLoadableScreenReloadBtn: android.widget.Button get() = containerView.findViewById<android.widget.Button>(R.id.axsLoadableScreenReloadBtn)!!
