/*
 * Builds the account screen: it shows signed-out, signed-in-with-FS or signed-in-without-FS
 * headers, menu rows, a biometrics switch, a sales balance row and a notification banner, all
 * driven by MyAccountViewModel. Three observers carry the data. notificationData drives the
 * banner, bioAuthEnabled drives the switch, and data (account state plus a loading flag) drives
 * visibility, enabled state and texts. Click listeners are set once in onViewCreated and read the
 * model again when tapped, so they act on the current state rather than the state at setup.
 * Lifecycle callbacks keep the model in step: the notification is cleared on pause and the auth
 * state is invalidated on resume.
 */
package com.belrelia.sdk.ui.content.account

import android.animation.LayoutTransition
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.belrelia.sdk.core.utils.SpannableBuilder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.ext.enableLayoutTransition
import com.belrelia.sdk.ui.base.utils.ext.getRegion
import com.belrelia.sdk.ui.base.utils.ext.isAXSApp
import com.belrelia.sdk.ui.base.utils.ext.launchInBrowser
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.widgets.ShimmerView
import com.belrelia.sdk.ui.content.account.bank.SalesBalanceViewModel
import com.belrelia.sdk.ui.content.account.bank.balances.SalesBalancesListViewModel
import com.belrelia.sdk.ui.content.account.customize.CustomizeViewModel
import com.belrelia.sdk.ui.content.auth.AuthViewModel
import com.belrelia.sdk.ui.template.AXSBanner

/**
 * Represents fragment with AXS my account page
 */
class MyAccountFragment : BaseFragment() {

    //internal variables
    private val model: MyAccountViewModel by lazy {
        // Resolved lazily on first access, so every listener, observer and lifecycle callback in
        // this fragment shares this one instance.
        getViewModel(MyAccountViewModel::class, null)
    }

    /**
     * Runs at construction, so the toolbar and layout settings are recorded before any lifecycle
     * callback of this fragment runs.
     */
    init {
        configureFragment {
            setToolbarVisible(false)
            setLayout(R.layout.axs_account_my_account_fragment)
        }
    }

    /**
     * Clears notification ([Account.Notification]) data.
     *
     * [@see][MyAccountViewModel.clearNotification]
     */
    override fun onPause() {
        super.onPause()
        // A pending notification is dropped whenever the screen leaves the foreground, so its
        // banner is not rebuilt from stale data when the view is observed again.
        model.clearNotification()
    }

    /**
     * Invalidates auth state.
     *
     * [@see][MyAccountViewModel.invalidateAuthState]
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the auth, customize and other
        // destinations this fragment navigates to.
        model.invalidateAuthState()
    }

    /**
     * Obtains access to widgets and sets listeners and observers that allow to handle user interactions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val contentGroup = requireView().findViewById<LinearLayout>(R.id.axsMyAccountContentGroupRoot)
        // The CHANGING transition animates the size and position changes caused by the many
        // makeVisibleOrGone calls on this group's children.
        contentGroup.enableLayoutTransition(LayoutTransition.CHANGING)

        // In the AXS app the flag equals isCustomizationSupported; elsewhere it is the inverse of
        // isSpecialThemeCustomized. For example, a host that is not the AXS app and has a
        // customized special theme gets false, so the label reads the "view id" text.
        val isContentOnly = (context?.isAXSApp() == true).let { isAXSApp ->
            if (isAXSApp)
                model.isCustomizationSupported
            else
                !model.isSpecialThemeCustomized
        }

        requireView().findViewById<TextView>(R.id.axsMyAccountCustomizeLabel).setText(
            getString(if (isContentOnly) R.string.axs_my_account_customize else R.string.axs_my_account_view_id)
        )

        //setting click listeners
        requireView().findViewById<TextView>(R.id.axsMyAccountInfo).setOnClickListener {
            getNavController().navigate(R.id.action_axs_my_account_to_account_info)
        }
        requireView().findViewById<TextView>(R.id.axsMyAccountOrderHistory).setOnClickListener {
            getNavController().navigate(R.id.action_axs_my_account_to_order_history)
        }
        requireView().findViewById<TextView>(R.id.axsMyAccountSupport).setOnClickListener {
            // If the fragment is detached, context is null and the tap does nothing.
            context?.launchInBrowser(Uri.parse(model.helpUrl))
        }
        requireView().findViewById<TextView>(R.id.axsMyAccountAbout).setOnClickListener {
            getNavController().navigate(R.id.action_axs_my_account_to_account_about)
        }
        requireView().findViewById<Button>(R.id.axsMyAccountSignInBtn).setOnClickListener {
            // The current authState from the model is passed into the auth destination together
            // with the chosen mode; the sign-up button below differs only in its mode.
            getNavController().navigate(R.id.action_axs_my_account_to_auth, AuthViewModel(AuthViewModel.Mode.SignIn, model.authState))
        }
        requireView().findViewById<Button>(R.id.axsMyAccountSignUpBtn).setOnClickListener {
            getNavController().navigate(R.id.action_axs_my_account_to_auth, AuthViewModel(AuthViewModel.Mode.SignUp, model.authState))
        }
        requireView().findViewById<LinearLayout>(R.id.axsMyAccountCustomize).setOnClickListener {
            // Navigation happens only once user data has loaded; a tap while data or userData is
            // null is silently ignored.
            model.data.data?.userData?.let {
                getNavController().navigate(R.id.action_axs_my_account_to_customize, CustomizeViewModel(it))
            }
        }

        //appearance customization applicable only in AXS app
        val appearanceVisible = context?.isAXSApp() == true
        // appearanceVisible is reused later to decide whether the app settings label is shown.
        val axsMyAccountAppearance = requireView().findViewById<TextView>(R.id.axsMyAccountAppearance)
        axsMyAccountAppearance.makeVisibleOrGone(appearanceVisible)
        axsMyAccountAppearance.setOnClickListener {
            getNavController().navigate(R.id.action_axs_my_account_to_appearance)
        }

        //used biometrics switcher
        requireView().findViewById<SwitchCompat>(R.id.axsMyAccountBiometrics).setOnClickListener {
            // A click listener is used rather than a checked-change listener, so the observer
            // below can set isChecked without calling back into the model.
            model.changeBioAuthEnabledState(this)
        }

        // The banner is reset before each notification is applied, so a button or click handler
        // configured for one type does not carry over to the next.
        observe(model.notificationData, this) { notification ->

            //resets banner visibility
            requireView().findViewById<AXSBanner>(R.id.axsMyAccountBanner).reset()

            when (notification) {
                Account.Notification.PasswordUpdated -> {

                    //shows password updated success banner
                    val spans = listOf(
                        SpannableBuilder.SpanData(
                            context?.getString(R.string.axs_auth_notification_success_header),
                            R.font.axs_sdk_font_bold
                        ),
                        SpannableBuilder.SpanData(context?.getString(R.string.axs_auth_notification_password_updated_message))
                    )
                    // Tapping this banner clears the notification in the model instead of hiding
                    // the view directly.
                    requireView().findViewById<AXSBanner>(R.id.axsMyAccountBanner)
                        .message(
                            AXSBanner.Type.Success,
                            SpannableBuilder.buildSpannable(context!!, spans)
                        )
                        .icon(R.drawable.axs_ic_toolbar_close)
                        .onClick {
                            model.clearNotification()
                        }
                        .show()
                }
                // onClick(null) drops any previous click handler, and autoHide lets the banner
                // dismiss itself.
                Account.Notification.LoggedOut -> {

                    //shows sign out info banner
                    requireView().findViewById<AXSBanner>(R.id.axsMyAccountBanner)
                        .message(AXSBanner.Type.Info, R.string.axs_my_account_sing_out_info_text)
                        .autoHide()
                        .onClick(null)
                        .show()
                }
                // Tapping the banner body only hides the view; the notification stays set in the
                // model until clearNotification runs, and the refresh button asks the model to
                // reload the balance.
                Account.Notification.LoadBalancesError -> {

                    //shows balance loading warning banner
                    requireView().findViewById<AXSBanner>(R.id.axsMyAccountBanner)
                        .button(R.string.axs_my_account_balance_warning_refresh) {
                            model.reloadBalance()
                        }
                        .message(AXSBanner.Type.Warning, R.string.axs_shared_account_balance_warning_text)
                        .onClick { banner -> banner.hide() }
                        .show()
                }
                else -> {
                    // Any other notification value hides the banner.
                    requireView().findViewById<AXSBanner>(R.id.axsMyAccountBanner).hide()
                }
            }
        }
        observe(model.bioAuthEnabled, this) { enabled ->

            //reflects "Biometric" switcher state
            requireView().findViewById<SwitchCompat>(R.id.axsMyAccountBiometrics).isChecked = enabled
        }
        // While state.data is null the whole content group is gone, and the rest of this block is
        // skipped because accountData?.run does not execute.
        observe(model.data, this) { state ->
            val accountData = state.data
            requireView().findViewById<NestedScrollView>(R.id.axsMyAccountContentGroup)
                .makeVisibleOrGone(accountData != null)
            // The two flags can differ. hasFSUser comes from the user's own linkedUsers list,
            // while linkedUsers is true only when the model allows at least one of them. A user
            // with two linked users and none allowed gets the FS header, but the balance row is
            // disabled and its value hidden.
            var hasFSUser = false
            var linkedUsers = false
            accountData?.run {

                //main部分
                hasFSUser = userData?.linkedUsers?.isEmpty()?.not() == true
                linkedUsers = model.getAllowedFSUsers().isEmpty().not()

                //未登录状态
                requireView().findViewById<LinearLayout>(R.id.axsMyAccountUnauthorizedHeader)
                    .makeVisibleOrGone(!authorized)

                //登录状态且绑定FS
                requireView().findViewById<ConstraintLayout>(R.id.axsMyAccountAuthorizedHeader)
                    .makeVisibleOrGone(authorized && hasFSUser)


                //登录状态但是未绑定FS
                requireView().findViewById<LinearLayout>(R.id.axsMyAccountNoFsAuthorizedHeader)
                    .makeVisibleOrGone(authorized && !hasFSUser)

                //「用户信息」子项
                requireView().findViewById<TextView>(R.id.axsMyAccountInfo).run {
                    // Signed-out users still see this row, but it is disabled rather than hidden;
                    // order history below follows the same rule.
                    isEnabled = authorized
                }

                // Biometrics
                val bioAuthVisible = authorized && model.isBioAuthSupported
                // Both sign-in and device support are required; otherwise the switch is gone.
                requireView().findViewById<SwitchCompat>(R.id.axsMyAccountBiometrics)
                    .makeVisibleOrGone(bioAuthVisible)

                // App settings
                requireView().findViewById<TextView>(R.id.axsMyAccountAppSettingsLabel)
                    .makeVisibleOrGone(appearanceVisible || bioAuthVisible)

                requireView().findViewById<TextView>(R.id.axsMyAccountOrderHistory).run {
                    isEnabled = authorized
                }

                //销售余额部分
                requireView().findViewById<LinearLayout>(R.id.axsMyAccountSalesBalance)
                    .makeVisibleOrGone(authorized)
                // When signed out none of these views are rewritten, so earlier name and image
                // values stay in views whose headers are already gone.
                if (authorized) {
                    userData?.let { userData ->

                        // Main
                        requireView().findViewById<TextView>(R.id.axsMyAccountUserName).setText(
                            getString(R.string.axs_my_account_user_name_format, userData.firstName)
                        )
                        // The same bitmap goes into both authorized headers because only one of
                        // them is visible at a time.
                        requireView().findViewById<ImageView>(R.id.axsMyAccountProfileIcon)
                            .setImageBitmap(userData.image)

                        // No FSU
                        requireView().findViewById<ImageView>(R.id.axsMyAccountNoFsProfileIcon)
                            .setImageBitmap(userData.image)
                        requireView().findViewById<TextView>(R.id.axsMyAccountNoFsProfileName)
                            .setText(
                                getString(R.string.axs_my_account_user_name_format, userData.firstName)
                            )
                        requireView().findViewById<TextView>(R.id.axsMyAccountNoFsProfileEmail)
                            .setText(userData.email)

                        // Sales balance
                        requireView().findViewById<LinearLayout>(R.id.axsMyAccountSalesBalance)
                            .isEnabled = linkedUsers
                        // The balance block exists only when at least one linked user is allowed,
                        // and the shimmer animates while state.isLoading is true.
                        requireView().findViewById<ShimmerView>(R.id.axsMyAccountBalanceRoot)
                            .makeVisibleOrGone(linkedUsers)
                        if (linkedUsers) {
                            requireView().findViewById<ShimmerView>(R.id.axsMyAccountBalanceRoot)
                                .setEffectEnabled(state.isLoading)
                            // With more than one linked user, the text is a count, for example 3
                            // gives the multiple-balance string formatted with 3. With one or
                            // zero, the single balance amount is formatted in the currency format
                            // of its user's region. The result is null when there is no balance or
                            // no amount.
                            val balance = userData.linkedUsers.size.let { size ->
                                @StringRes val textRes = if (size > 1) R.string.axs_my_account_multiple_sales_balance else null
                                if (textRes != null)
                                    getString(textRes, userData.linkedUsers.size)
                                else
                                    userData.balance?.let { salesBalance ->
                                        salesBalance.balance?.let { salesBalance.user.getRegion().getCurrencyFormat().format(it) }
                                    }
                            }
                            requireView().findViewById<TextView>(R.id.axsMyAccountSalesBalanceValue)
                                .setText(balance)
                            // The value stays visible while loading even when it is null, so the
                            // shimmer has a view to animate.
                            requireView().findViewById<TextView>(R.id.axsMyAccountSalesBalanceValue)
                                .makeVisibleOrGone(balance != null || state.isLoading)
                            requireView().findViewById<LinearLayout>(R.id.axsMyAccountSalesBalance)
                                .setOnClickListener {
                                    // The allowed list is read again at tap time. One user opens
                                    // that user's balance page, several open the list page, and an
                                    // empty list navigates nowhere.
                                    val allowedFSUsers = model.getAllowedFSUsers()
                                    when {
                                        //如果只有一个FS账户,导航至销售余额页面
                                        allowedFSUsers.size == 1 -> getNavController().navigate(
                                            R.id.action_axs_my_account_to_sales_balance,
                                            SalesBalanceViewModel(allowedFSUsers[0])
                                        )
                                        //如果有多个FS账户,导航至销售余额列表页面
                                        allowedFSUsers.size > 1 -> getNavController().navigate(
                                            R.id.action_axs_my_account_to_sales_balances_list,
                                            SalesBalancesListViewModel(allowedFSUsers)
                                        )
                                    }
                                }
                        }
                    }
                }
            }
        }
    }
}
