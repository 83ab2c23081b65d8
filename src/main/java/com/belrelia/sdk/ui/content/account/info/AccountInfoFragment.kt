/*
 * Shows and edits the signed-in user's account details by wiring this fragment's views to
 * AccountInfoViewModel. Observers fill the name and email fields from userAccount and bind the
 * zip-code field. The Facebook button's text, progress bar and enabled state follow fbState, and
 * the save button follows inputForm.modified and saveState. Clicks call back into the model to
 * save, sign out, change the password, or connect and disconnect Facebook. Disconnecting an
 * account that is not a native login first goes through a password-creation screen.
 */
package com.belrelia.sdk.ui.content.account.info

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.belrelia.sdk.core.models.UserPreference
import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.enableLayoutTransition
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setText
import com.belrelia.sdk.ui.base.utils.ext.toast
import com.belrelia.sdk.ui.content.account.Account
import com.belrelia.sdk.ui.content.account.MyAccountViewModel
import com.belrelia.sdk.ui.content.account.info.password.create.CreatePasswordViewModel
import com.belrelia.sdk.ui.template.social.FacebookDialog
import com.google.android.material.textfield.TextInputLayout

internal class AccountInfoFragment : BaseFragment() {

    /**
     * Lazy, so the view model is first resolved on first use, in onViewCreated or a menu click,
     * after the fragment is attached.
     */
    val model: AccountInfoViewModel by lazy{ getViewModel(AccountInfoViewModel::class, null) }
    // shared with the hosting activity
    private val appModel: AppViewModel by lazy{ activity!!.getViewModel(AppViewModel::class, null) }

    /**
     * Runs in the constructor, so the title, back icon, menu, layout and hidden bottom bar are
     * configured before any view exists.
     */
    init {
        configureFragment {
            setTitle(R.string.axs_account_info_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setMenu(R.menu.axs_menu_account_info)
            setLayout(R.layout.axs_account_info_fragment)
            setBotBarVisible(false)
        }
    }

    /**
     * The keyboard is hidden before navigating up so it does not stay open after this screen is
     * left.
     */
    override fun navigateUp() {
        view?.hideKeyboard()
        super.navigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // Order matters: log out in the model, cancel the shared app work, then navigate back
            // with a MyAccountViewModel already carrying the LoggedOut notification, so My Account
            // can react to it on arrival.
            R.id.axs_menu_account_info_sign_out -> {
                model.logout()
                appModel.cancelAll()
                getNavController().navigate(R.id.action_axs_global_back_to_my_account, MyAccountViewModel().apply { notify(Account.Notification.LoggedOut) })
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // CHANGING transitions animate the group's size when children such as the save error or
        // the progress bars appear or disappear.
        requireView().findViewById<LinearLayout>(R.id.axsAccountContentGroup).enableLayoutTransition(LayoutTransition.CHANGING)

        // dismiss keyboard on click on content
        requireView().findViewById<LinearLayout>(R.id.axsAccountContentGroup).setOnTouchListener { _, _ ->
            activity?.hideKeyboard().so(false)
        }

        // account
        with(model.userAccount) {
            observe(this@AccountInfoFragment) {
                // With a null account the screen navigates back to My Account, and return@observe
                // skips filling the fields.
                if(it == null) {
                    // cancel
                    getNavController().navigate(R.id.action_axs_global_back_to_my_account)
                    return@observe
                }

                requireView().findViewById<TextInputLayout>(R.id.axsAccountInfoFirstName).setText(it.firstName)
                requireView().findViewById<TextInputLayout>(R.id.axsAccountInfoLastName).setText(it.lastName)
                requireView().findViewById<TextInputLayout>(R.id.axsAccountInfoEmail).setText(it.email)
            }
        }

        // bind fields
        with(model) {
            // The lambda returns the zip-code validation error text that bind uses for this field.
            zipCode.bind(this@AccountInfoFragment, requireView().findViewById(R.id.axsAccountInfoZipCode)){
                getString(R.string.axs_shared_account_add_field_validation_error_zip_code)
            }
        }

        // change password and fb
        requireView().findViewById<TextView>(R.id.axsAccountInfoChangePassword).setOnClickListener {
            getNavController().navigate(R.id.action_axs_account_info_to_change_password)
        }
        requireView().findViewById<TextView>(R.id.axsAccountInfoFacebookBtn).setOnClickListener {
            // Only Connected and Disconnected act on a click; any other state, such as Processing,
            // does nothing. The fbState observer also disables the button while Processing.
            when(model.fbState.value){
                // disconnect
                AccountInfoViewModel.FBState.Connected -> {
                    val user = model.userAccount.value as UserPreference
                    val isLoginNative = user.isNative
                    // A native login can disconnect at once. Other logins pass disconnectFacebook
                    // to CreatePasswordViewModel as the action to run once a password exists.
                    if ( isLoginNative ) {
                        // can ask the disconnect now
                        model.disconnectFacebook()
                    } else {
                        // need to ask password before disconnect
                        getNavController().navigate(
                            R.id.action_axs_account_info_to_create_password,
                            CreatePasswordViewModel(model::disconnectFacebook)
                        )
                    }
                }

                // connect
                AccountInfoViewModel.FBState.Disconnected -> {
                    // The dialog result supplies the Facebook userId to connect; a null result
                    // shows a retry toast instead.
                    FacebookDialog().show(childFragmentManager) { _, data ->
                        data?.also { model.connectFacebook(it.userId) }
                            ?: activity.toast(R.string.axs_app_unknown_error_action_retry)
                    }
                }

                //do nothing
                else -> {}
            }
        }
        with(model.fbState) {
            observe(this@AccountInfoFragment) {
                // Example: Connected shows the disconnect label, with the progress bar gone and
                // the button enabled. Processing shows the connect label, shows the progress bar
                // and disables the button.
                requireView().findViewById<TextView>(R.id.axsAccountInfoFacebookBtn).setText(
                    if(it == AccountInfoViewModel.FBState.Connected) R.string.axs_account_info_disconnect_fb
                    else R.string.axs_account_info_connect_fb
                )
                requireView().findViewById<ProgressBar>(R.id.axsAccountInfoFacebookProgress).makeVisibleOrGone(it == AccountInfoViewModel.FBState.Processing)
                requireView().findViewById<TextView>(R.id.axsAccountInfoFacebookBtn).isEnabled = it != AccountInfoViewModel.FBState.Processing
            }
        }

        // save
        with(model.inputForm.modified){
            observe(this@AccountInfoFragment){
                // Save stays disabled until the form reports a modification.
                requireView().findViewById<Button>(R.id.axsAccountInfoSaveBtn).isEnabled = it
            }
        }
        with(model.saveState){
            observeLater(this@AccountInfoFragment){
                // While loading, the progress bar takes the save button's place; invisible rather
                // than gone keeps the layout from shifting. The error shows only when loading has
                // finished and data is false.
                requireView().findViewById<ProgressBar>(R.id.axsAccountInfoSaveProgress).makeVisibleOrInvisible(it.isLoading)
                requireView().findViewById<Button>(R.id.axsAccountInfoSaveBtn).makeVisibleOrInvisible(!it.isLoading)
                requireView().findViewById<TextView>(R.id.axsAccountInfoSaveError).makeVisibleOrGone(!it.isLoading && !it.data)
            }
        }
        requireView().findViewById<Button>(R.id.axsAccountInfoSaveBtn).setOnClickListener {
            requireView().findViewById<TextInputLayout>(R.id.axsAccountInfoZipCode).clearFocus()
            model.save()
        }
    }
}
