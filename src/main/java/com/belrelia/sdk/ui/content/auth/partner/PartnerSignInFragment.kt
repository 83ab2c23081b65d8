/*
 * Shows a partner sign-in screen with no bottom bar and a close icon as home. Back, home and the
 * sign-in button all end the auth flow through finishAuthFlow with this screen's view model.
 */
package com.belrelia.sdk.ui.content.auth.partner

import android.os.Bundle
import android.view.View
import android.widget.Button

import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.content.auth.base.BaseAuthFragment

class PartnerSignInFragment : BaseAuthFragment() {

    /**
     * Lazy, so the view model is first obtained on the first back, home or button press.
     */
    private val model by lazy { getViewModel(PartnerSignInViewModel::class, null) }

    init {
        configureFragment {
            botBarVisible = false
            layout = R.layout.axs_auth_partner_sign_in_fragment
            homeIcon = R.drawable.axs_ic_toolbar_close
        }
    }

    override fun onBackPressed() = finishAuthFlow(model).so(true)

    override fun onHomePressed() = onBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // view is non-null here because onViewCreated runs after onCreateView has returned it.
        this.view!!.let {
            val partnerSignInBtn = it.findViewById<Button>(R.id.axsPartnerSignInBtn)
            partnerSignInBtn.setOnClickListener {
                onBackPressed()
            }
        }
    }
}
