/*
 * Shows ticket orders in an AXSYourTicketsView and turns that view's callbacks into navigation to
 * web page, auth, order details and transfer details destinations. The fragment's layout, title
 * and bars are set at construction, and the options menu is added in onViewCreated only when the
 * context is not the AXS app. Menu items either open terms or privacy pages or sign out. After the
 * view is wired and shown, appModel.orderHistoryTask feeds each emitted loading flag and data into
 * it, and reloads the view asks for go to appModel.reloadOrderHistory.
 */
package com.belrelia.sdk.ui.content.tickets

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.InAppBroadcast
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.ext.isAXSApp
import com.belrelia.sdk.ui.content.auth.AuthViewModel
import com.belrelia.sdk.ui.content.other.WebPageViewModel
import com.belrelia.sdk.ui.content.tickets.details.OrderDetailsViewModel
import com.belrelia.sdk.ui.content.tickets.details.transferred.TransferDetailsViewModel
import com.belrelia.sdk.ui.template.tickets.AXSYourTicketsView

class YourTicketsFragment : BaseFragment() {

    /**
     * Runs at construction, so these settings exist before any view is inflated. The menu waits
     * for onViewCreated because it needs a context.
     */
    init {
        configureFragment {
            layout = R.layout.axs_tickets_your_tickets_fragment
            title = R.string.axs_your_tickets_title
            toolbarVisible = true
            botBarVisible = true
            toolbarElevation = R.dimen.axsToolbarElevationNone
        }
    }

    /**
     * Built lazily on first use, with no key passed.
     */
    private val model by lazy { getViewModel(YourTicketsViewModel::class, null) }
    /**
     * Obtained from the activity rather than the fragment. Because it is lazy, activity!! is only
     * evaluated on first access and throws if the fragment is detached then.
     */
    private val appModel by lazy { activity!!.getViewModel(AppViewModel::class, null) }

    // **********************************************************************************************************************************
    // region Navigation Menu
    // **********************************************************************************************************************************

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // The URL is passed as a function reference, so the web page model loads it later
            // instead of this handler.
            R.id.axs_menu_your_tickets_terms_conditions -> getNavController().navigate(
                action = R.id.action_axs_your_tickets_to_web_page,
                data = WebPageViewModel(
                    title = getString(R.string.axs_account_about_terms_and_conditions_title),
                    useAxsClient = true,
                    urlProvider = model::loadTermsUrl
                )
            ).so(true)
            R.id.axs_menu_your_tickets_privacy_policy -> getNavController().navigate(
                action = R.id.action_axs_your_tickets_to_web_page,
                data = WebPageViewModel(
                    title = getString(R.string.axs_account_about_privacy_policy_title),
                    useAxsClient = true,
                    urlProvider = model::loadPrivacyUrl
                )
            ).so(true)
            // Order of steps: log out through the fragment model, then call cancelAll on the app
            // model, then broadcast NavigateToMyAccount. context!! throws if the fragment is
            // detached when the item is picked.
            R.id.axs_menu_your_tickets_sign_out -> {
                model.logout()
                appModel.cancelAll()
                InAppBroadcast.NavigateToMyAccount.send(context!!)
                // Returning true marks the item as handled, so super is not called.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureFragment {
            // With a null context no menu is set, and the fragment shows no options menu.
            context?.let { context ->
                if (!context.isAXSApp()) {
                    menu = R.menu.axs_menu_your_tickets
                }
            }
        }

        // Each setter returns the view, so the chain registers every callback before show() runs
        // last. The reload provider passes its first argument as force and its second as
        // showLoading.
        requireView().findViewById<AXSYourTicketsView>(R.id.axsYourTicketsView)
            .init(this)
            .showBarcodeOnFail(context?.isAXSApp() == true)
            .onSignedOut {
                // The auth state is read from the view when the callback fires, not when the chain
                // is built. Order callbacks likewise pass the view's notify so the details screen
                // can call back into it.
                getNavController().navigate(
                    action = R.id.action_axs_your_tickets_to_auth,
                    data = AuthViewModel(AuthViewModel.Mode.SignIn, requireView().findViewById<AXSYourTicketsView>(R.id.axsYourTicketsView).getAuthState())
                )
            }
            .onNavigateUp { navigateUp() }
            .onNavigateToWebPage { title -> getNavController().navigate(R.id.action_axs_your_tickets_to_web_page, WebPageViewModel(title, "", true)) }
            .onAvailableOrderClicked { order ->
                getNavController().navigate(
                    action = R.id.action_axs_your_tickets_to_order_details,
                    data = OrderDetailsViewModel(order, requireView().findViewById<AXSYourTicketsView>(R.id.axsYourTicketsView)::notify)
                )
            }
            .onSharedOrderClicked { order ->
                getNavController().navigate(
                    action = R.id.action_axs_your_tickets_to_order_details,
                    data = OrderDetailsViewModel(order, requireView().findViewById<AXSYourTicketsView>(R.id.axsYourTicketsView)::notify)
                )
            }.onTransferredOrderClicked { order, forceOffline, tickets, selectedRecipient ->
                getNavController().navigate(
                    action = R.id.action_axs_your_tickets_to_transfer_details,
                    data = TransferDetailsViewModel(
                        mode = TransferDetailsViewModel.Mode.Review(pending = forceOffline),
                        order = order,
                        tickets = tickets,
                        recipient = selectedRecipient
                    )
                )
            }.setOrderHistoryReloadProvider { fullBarcode, fullCodes ->
                appModel.reloadOrderHistory(force = fullBarcode, showLoading = fullCodes)
            }
            .show()

        // Bound to this fragment as view owner. Each emission pushes isLoading and data into the
        // view, including emissions made while a reload is in progress.
        observe(appModel.orderHistoryTask, viewOwner = this) {
            requireView().findViewById<AXSYourTicketsView>(R.id.axsYourTicketsView).updateOrderHistoryState(it.isLoading, it.data)
        }

    }
}
