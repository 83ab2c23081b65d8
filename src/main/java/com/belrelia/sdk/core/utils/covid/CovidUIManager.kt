/*
 * Shows a non-cancelable agreement dialog whose message mixes plain text with links whose URLs are
 * loaded through CovidManager, and records the agreement through UserRepository when its button is
 * pressed. Every public showAlert overload funnels into the last private showAlert. The lambda
 * variants first pass through an adapter that wraps them as Listener and SourceListener objects.
 * Each public overload also supplies a closure that saves the click time against either an order
 * or a user. A link click hands the shown dialog and the URL to the caller, and a button click
 * saves the time and then notifies onAgree.
 */
package com.belrelia.sdk.core.utils.covid

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.belrelia.sdk.core.R
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.flashseats.User
import com.belrelia.sdk.core.utils.Listener
import com.belrelia.sdk.core.utils.SourceListener
import com.belrelia.sdk.core.utils.SpannableBuilder

/**
 * Both dependencies are provider functions invoked at each use, so every call works with whatever
 * instance the provider returns at that moment.
 */
class CovidUIManager internal constructor(
    internal val covidManagerProvider: () -> CovidManager,
    private val userRepositoryProvider: () -> UserRepository
) {

    /**
     * Makes the spans in the message TextView react to taps. It is called after show(), when the
     * dialog's views exist. If no message view is found, the assignment is skipped and links stay
     * inert.
     */
    private fun enableHyperlinks(alert: AlertDialog): AlertDialog {
        alert.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
        return alert
    }

    /**
     * The decision is made entirely by CovidManager for this order.
     */
    fun shouldShowCovidAgreement(order: AXSOrder) = covidManagerProvider().shouldShowCovidAgreement(order)

    /**
     * Passing a null dialogStyle makes the builder use the context's default dialog theme.
     */
    fun showAlert(context: Context,
                  order: AXSOrder,
                  onAgree: (() -> Unit)? = null,
                  onNavigateToWebPage:  (AlertDialog, String) -> Unit)
            = showAlert(context, order, null, onAgree, onNavigateToWebPage)

    /**
     * The closure ties the save to this order; it receives the click time in milliseconds from the
     * button handler.
     */
    fun showAlert(context: Context,
                  order: AXSOrder,
                  @StyleRes dialogStyle: Int?,
                  onAgree: (() -> Unit)? = null,
                  onNavigateToWebPage:  (AlertDialog, String) -> Unit) {
        showAlert(context, dialogStyle, onAgree, onNavigateToWebPage) {
            userRepositoryProvider().scheduleCovidAgreementSave(order, it)
        }
    }

    /**
     * Same decision as the order variant, made for a user instead.
     */
    fun shouldShowCovidAgreement(user: User) = covidManagerProvider().shouldShowCovidAgreement(user)

    fun showAlert(context: Context,
                  user: User,
                  onAgree: (() -> Unit)? = null,
                  onNavigateToWebPage:  (AlertDialog, String) -> Unit)
            = showAlert(context, user, null, onAgree, onNavigateToWebPage)

    /**
     * Identical to the order variant except that the save is recorded against the user.
     */
    fun showAlert(context: Context,
                  user: User,
                  @StyleRes dialogStyle: Int?,
                  onAgree: (() -> Unit)? = null,
                  onNavigateToWebPage:  (AlertDialog, String) -> Unit) {
        showAlert(context, dialogStyle, onAgree, onNavigateToWebPage) {
            userRepositoryProvider().scheduleCovidAgreementSave(user, it)
        }
    }

    /**
     * Listener-typed counterpart of the lambda overloads; it skips the lambda adapter and goes
     * straight to the final showAlert.
     */
    fun showAlert(context: Context,
                  order: AXSOrder,
                  onAgree: Listener<Unit>? = null,
                  onNavigateToWebPage: SourceListener<AlertDialog, String>)
            = showAlert(context, order, null, onAgree, onNavigateToWebPage)

    fun showAlert(context: Context,
                                   order: AXSOrder,
                                   @StyleRes dialogStyle: Int?,
                                   onAgree: Listener<Unit>? = null,
                                   onNavigateToWebPage: SourceListener<AlertDialog, String>) {
        showAlert(context, dialogStyle, onAgree, onNavigateToWebPage) {
            userRepositoryProvider().scheduleCovidAgreementSave(order, it)
        }
    }

    fun showAlert(context: Context,
                  user: User,
                  onAgree: Listener<Unit>? = null,
                  onNavigateToWebPage: SourceListener<AlertDialog, String>) = showAlert(context, user, null, onAgree, onNavigateToWebPage)

    fun showAlert(context: Context,
                  user: User,
                  @StyleRes dialogStyle: Int?,
                  onAgree: Listener<Unit>? = null,
                  onNavigateToWebPage: SourceListener<AlertDialog, String>) {
        showAlert(context, dialogStyle, onAgree, onNavigateToWebPage) {
            userRepositoryProvider().scheduleCovidAgreementSave(user, it)
        }
    }

    /**
     * Adapts lambdas to the listener interfaces so one implementation serves both styles; a null
     * onAgree becomes a listener that does nothing.
     */
    private fun showAlert(context: Context,
                          @StyleRes dialogStyle: Int?,
                          onAgree: (() -> Unit)?,
                          onNavigateToWebPage:  (AlertDialog, String) -> Unit,
                          saveCovidPrompt: ((timeMillis: Long) -> Unit)) {
        val navListener = object : SourceListener<AlertDialog, String> {
            override fun invoke(source: AlertDialog, data: String) {
                onNavigateToWebPage(source, data)
            }
        }
        val agreeListener = object : Listener<Unit> {
            override fun invoke(data: Unit) {
                onAgree?.invoke()
            }
        }
        showAlert(context, dialogStyle, agreeListener, navListener, saveCovidPrompt)
    }

    /**
     * Builds the linked message, shows the dialog, and wires the button to save first and notify
     * second.
     */
    private fun showAlert(context: Context,
                          @StyleRes dialogStyle: Int? = null,
                          onAgree: Listener<Unit>?,
                          onNavigateToWebPage: SourceListener<AlertDialog, String>,
                          saveCovidPrompt: ((timeMillis: Long) -> Unit)) {
        // Set once the dialog is shown; link clicks pass it on as their source.
        var alert: AlertDialog? = null
        // Each link pairs a string resource with a function that delivers its URL through a
        // callback. The click handler ignores a null URL.
        val message =
                SpannableBuilder.newBuilder(context, linkColor = ContextCompat.getColor(context, R.color.axsAlertLinkColor)) { onLinkClick ->
                    onLinkClick { url ->
                        url?.let {
                            // alert is assigned from show() below, and link clicks can only arrive
                            // once the dialog is on screen.
                            onNavigateToWebPage(alert!!, it)
                        }
                    }
                }
                        .text(R.string.axs_shared_covid_alert_message_start)
                        .link(R.string.axs_shared_covid_alert_message_terms, covidManagerProvider()::loadTermsUrl)
                        .text(R.string.axs_shared_covid_alert_message_separator_1)
                        .link(R.string.axs_shared_covid_alert_message_purchase, covidManagerProvider()::loadPurchaseAgreementUrl)
                        .text(R.string.axs_shared_covid_alert_message_separator_2)
                        .link(R.string.axs_shared_covid_alert_message_liability, { callback ->
                            covidManagerProvider().loadPurchaseAgreementUrl {
                                // The liability link reuses the purchase-agreement URL, formatted
                                // into the risk-assumption string. If that URL is null the
                                // callback never fires, so this link gets no target.
                                it?.let {
                                    context.getString(R.string.axs_shared_covid_alert_message_risk_assumption_format, it)
                                }?.let { callback(it) }
                            }
                        })
                        .text(R.string.axs_shared_covid_alert_message_end)
                        .build()

        // A non-null dialogStyle is used as the theme resource; otherwise the builder's default
        // theme applies.
        val dlg = (if (dialogStyle != null)  AlertDialog.Builder(context, dialogStyle) else AlertDialog.Builder(context))
                .setTitle(R.string.axs_shared_covid_alert_title)
                .setCancelable(false)
                .setMessage(message)

        // With setCancelable(false), back presses and outside taps leave the dialog open, so this
        // button is how the user closes it.
        alert = dlg.setNeutralButton(R.string.axs_shared_covid_alert_btn,
                { dialogInterface, i ->
                    saveCovidPrompt(System.currentTimeMillis())

                    // onAgree runs only after the save has been scheduled with the click time.
                    onAgree?.invoke(Unit)
                }).show()

        // Must follow show(), since the message view is created when the dialog is shown.
        enableHyperlinks(alert)
    }
}
