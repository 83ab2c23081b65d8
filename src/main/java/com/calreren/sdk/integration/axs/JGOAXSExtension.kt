/*
 * Connects the host app's action system to the AXS ticketing SDK. Construction sets the production
 * environment and subscribes to three streams. Scene globals supply the client ID and secret and
 * trigger SDK setup once. Changes to the session's enabled state sign an authorized AXS user out.
 * Resumed-activity results open the tickets screen after a successful sign-in. getAction handles
 * only AXS_SHOW_TICKETS: it opens tickets when the user is authorized and otherwise starts sign-in
 * with request code 65, whose result the resume listener then picks up. Each path checks
 * isInitialized first, so nothing reaches the SDK before credentials arrive.
 */
package com.calreren.sdk.integration.axs

import android.app.PendingIntent
import android.content.Intent
import androidx.annotation.Keep
import app.bridge.ActionResolver
import app.bridge.ExtensionContext
import actions.Action
import actions.ActionBinding
import actions.suspendAction
import app.util.observe
import com.belrelia.sdk.core.R
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.Settings
import com.belrelia.sdk.core.base.AXSEnvironment
import com.belrelia.sdk.ui.content.auth.AXSSignInActivity
import com.belrelia.sdk.ui.content.tickets.AXSYourTicketsActivity
import com.calreren.sdk.actiondata.JGOActionType
import com.calreren.sdk.infra.JGOLogger

/**
 * Bridge extension to the AXS SDK.
 *
 * This class implements [ActionResolver] to route JGO actions to the AXS SDK.
 *
 * The client ID and secret are read from the `AXS_CLIENT_ID` and `AXS_CLIENT_SECRET` globals.
 */
@Keep
class JGOAXSExtension(private val context: ExtensionContext) : ActionResolver {
    companion object {
        private const val TAG = "JGOAXS"
        private const val AXS_CLIENT_ID_GLOBAL = "AXS_CLIENT_ID"
        private const val AXS_CLIENT_SECRET_GLOBAL = "AXS_CLIENT_SECRET"
        /**
         * Ties the sign-in activity started in getAction to the result the resumed listener
         * checks, so both sides must use this same value.
         */
        private const val AXS_SIGN_IN_REQUEST_CODE = 65
    }

    /**
     * Becomes true once credentials are applied; after that, globals updates are ignored, so the
     * SDK is initialized at most once per instance.
     */
    private var isInitialized: Boolean = false
    private var clientId: String? = null
    private var clientSecret: String? = null

    init {
        // Set before any globals arrive, because the config builder below reads apiEnvironment.
        Settings.getInstance().apiEnvironment = AXSEnvironment.PRODUCTION

        context.base.sceneGlobals.valuesState.observe { map ->
            if (!isInitialized) {
                clientId = map[AXS_CLIENT_ID_GLOBAL]?.toString()
                clientSecret = map[AXS_CLIENT_SECRET_GLOBAL]?.toString()
                // Both values must be non-blank; if either is missing, the flag stays false and
                // the next globals update tries again.
                if (!clientId.isNullOrBlank() && !clientSecret.isNullOrBlank()) {
                    context.base.logger.info(TAG) { "Got client ID and secret, initializing AXS" }
                    Settings.getInstance().setClientProperties(
                        "1",
                        clientId,
                        clientSecret,
                        context.appContext
                    )
                    // The SDK host, unless one was set before: the ticketing backend the
                    // axs_api_host string names.
                    if (Settings.getInstance().apiHost == null) {
                        Settings.getInstance().apiHost = context.appContext.getString(R.string.axs_api_host)
                    }
                    // The non-null assertions hold because the check above covered both fields.
                    // The day-of-event notification opens the tickets screen, and the
                    // PendingIntent is immutable as Android 12 and later require.
                    AXSSDK.init(
                        context.appContext,
                        AXSSDK.Config.Builder(Settings.getInstance().apiEnvironment, clientId!!, clientSecret!!, "1")
                            .setDayOfEventPushNotificationEnabled(PendingIntent.getActivity(context.appContext, 0,
                                Intent(context.appContext, AXSYourTicketsActivity::class.java), PendingIntent.FLAG_IMMUTABLE))
                            .build()
                    )
                    isInitialized = true
                } else {
                    context.base.logger.info(TAG) { "Missing client ID and/or client secret" }
                }
            }
        }

        // Runs on any change of the enabled state, and signs out only when the SDK is ready and a
        // user is authorized.
        context.base.session.enabled.observe {
            if (isInitialized && AXSSDK.user.isAuthorized) {
                context.base.logger.info(TAG) { "Logging out of AXS" }
                AXSSDK.user.signOut()
            }
        }

        // Only results carrying the sign-in request code count; whether sign-in worked is read
        // from the SDK, not from the result.
        context.activityInteractor.resumedListeners.observe { result ->
            if (isInitialized && result.requestCode == AXS_SIGN_IN_REQUEST_CODE) {
                if (AXSSDK.user.isAuthorized) {
                    context.base.logger.info(TAG) { "User signed in, launching tickets" }
                    context.activityInteractor.startIntent(
                        Intent(
                            context.appContext,
                            AXSYourTicketsActivity::class.java
                        )
                    )
                } else {
                    context.base.logger.info(TAG) { "User did not sign in" }
                }
            }
        }
    }

    override fun getAction(params: ActionBinding): Action? {
        return when (params.actionType) {
            // Before credentials arrive, the action only logs a warning.
            JGOActionType.AXS_SHOW_TICKETS -> suspendAction {
                if (isInitialized) {
                    if (AXSSDK.user.isAuthorized) {
                        context.base.logger.info(TAG) { "User is signed in, launching tickets" }
                        context.activityInteractor.startIntent(
                            Intent(
                                context.appContext,
                                AXSYourTicketsActivity::class.java
                            )
                        )
                    } else {
                        context.base.logger.info(TAG) { "User is signed in, launching sign in" }
                        // If there is no current activity, the launch is skipped without any log.
                        context.activityInteractor.currentActivity?.startActivityForResult(
                            Intent(
                                context.appContext,
                                AXSSignInActivity::class.java
                            ), AXS_SIGN_IN_REQUEST_CODE
                        )
                    }
                } else {
                    context.base.logger.warn(TAG) { "Not initialized" }
                }
            }
            else -> null
        }
    }
}
