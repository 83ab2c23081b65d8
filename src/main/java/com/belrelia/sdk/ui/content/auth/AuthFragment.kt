package com.belrelia.sdk.ui.content.auth

import android.os.Bundle
import android.view.View

import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.content.auth.base.BaseAuthFragment
import com.belrelia.sdk.ui.content.auth.signin.SignInViewModel
import com.belrelia.sdk.ui.content.auth.signup.SignUpViewModel

/**
 * Entry point of the authentication flow, embeds [AuthViewModel].
 * Redirects to the sign in or sign up screen depending on [AuthViewModel.Mode].
 */
internal class AuthFragment : BaseAuthFragment() {
    /**
     * Resolved on first use, so the mode and state are read only once the view exists.
     */
    private val model: AuthViewModel by lazy { getViewModel(AuthViewModel::class, null) }

    init {
        configureFragment {
            toolbarVisible = false
            botBarVisible = false
        }
    }

    override fun onBackPressed(): Boolean {
        // Back press ends the whole authentication flow rather than stepping back one screen.
        return finishAuthFlow(model).so(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This fragment shows nothing itself: it forwards its auth state to the next screen's view
        // model, so both share the same state.
        when (model.mode) {
            AuthViewModel.Mode.SignUp ->
                // Skip AuthFragment fragment into SignUpFragment
                getNavController().navigate(R.id.action_axs_auth_to_sign_up, SignUpViewModel(authorizationState = model.state))
            AuthViewModel.Mode.SignIn ->
                // Skip AuthFragment fragment into SignInFragment
                getNavController().navigate(R.id.action_axs_auth_to_sign_in, SignInViewModel(state = model.state))
        }
    }
}
