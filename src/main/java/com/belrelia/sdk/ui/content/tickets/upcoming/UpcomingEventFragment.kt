package com.belrelia.sdk.ui.content.tickets.upcoming

import android.os.Bundle
import android.view.View
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.FragmentNavigationController
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.lazyViewModel
import com.belrelia.sdk.ui.base.utils.navController
import com.belrelia.sdk.ui.content.auth.AuthViewModel
import com.belrelia.sdk.ui.content.tickets.details.OrderDetailsViewModel

/**
 * Resolve upcoming event. Unauthorized users are sent to sign in.
 * Otherwise, depending on upcoming event we will either navigate to
 * the order details screen or to the no upcoming events screen.
 */
internal class UpcomingEventFragment : BaseFragment() {
    private val model: UpcomingEventViewModel by lazyViewModel()

    init {
        // This screen only routes to another one, so the bottom bar and toolbar stay hidden.
        configureFragment {
            botBarVisible = false
            toolbarVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sign-in is checked first, so an order is never looked up for a signed-out user.
        if (model.authorized.not()) {
            navController.navigate(
                R.id.action_axs_upcoming_event_to_auth,
                AuthViewModel(AuthViewModel.Mode.SignIn)
            )
            // Each branch returns after navigating, so exactly one destination is opened.
            return
        }
        model.order?.let {
            navController.navigate(
                R.id.action_axs_upcoming_event_to_order_details,
                OrderDetailsViewModel(it)
            )
            return
        }
        // Reached only when signed in with no order.
        navController.navigate(
            R.id.action_axs_upcoming_event_to_no_upcoming_events
        )
    }

}
