package com.calreren.sdk.integration.mts

import actions.Action
import actions.ActionBinding
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.Handler
import android.os.IBinder
import androidx.annotation.Keep
import bluetooth.BluetoothEventHandler
import com.calreren.sdk.actiondata.JGOActionType
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.monitor.JGOVariableValueType
import com.mts.mts.MTSService
import app.core.GlobalVariables
import app.bridge.ActionResolver
import app.bridge.ActivityInteractor
import app.bridge.ExtensionContext
import app.bridge.SessionBus
import java.nio.charset.Charset
import kotlin.math.min
import mtsactions.MTSDisconnectAction
import app.util.ValueConverters
import app.util.observe
import app.util.observeOnce

/**
 * Bridges the MTS service to scene variables and actions. The service is started and bound after
 * the first activity emission, and its broadcasts update the "mts_status" variable.
 */
@Keep
class JGOMTSExtension(
    private val appContext: Application,
    variableRepository: JGOVariableRepository,
    private val sceneGlobals: GlobalVariables,
    private val logger: JGOLogger,
    session: SessionBus,
    activityInteractor: ActivityInteractor
) : ActionResolver {

    constructor(context: ExtensionContext) : this(
        context.appContext,
        context.base.variableRepository,
        context.base.sceneGlobals,
        context.base.logger,
        context.base.session,
        context.activityInteractor
    )

    private val statusVar = variableRepository.createInstanceVariable(
        MTS_STATUS_ENV_VAR,
        JGOVariableValueType.StringValueType.INSTANCE,
        "inactive"
    )

    private var mtsService: MTSService? = null
    private var lastCardData: String? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            // The cast throws if the binder is of any other type, so the service must run in this
            // process.
            val mtsService = (service as MTSService.e_2).`this$0`
            this@JGOMTSExtension.mtsService = mtsService

            // because they may have been set before the service was created
            setThresholds(sceneGlobals.values)

            // Handler() takes the current thread's looper. onServiceConnected runs on the main
            // thread.
            mtsService.f0 = BluetoothEventHandler(
                appContext,
                mtsService.l0,
                Handler()
            )

            logger.error(TAG) { "Initialized mtsService..." }

            val editor = mtsService.getApplicationContext()
                .getSharedPreferences("com.mts.service", 0).edit()
            editor.putInt("kAutoDisconnectIntervalKey", 3)
            editor.commit()

            updateEnvVars()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            mtsService = null
        }
    }

    private val mtsServiceUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Broadcasts that arrive before the service is bound are dropped, and the status is
            // not refreshed for them.
            val mtsService = mtsService ?: return
            val action = intent.action
            if ("com.mts.BluetoothConnectionStateChanged" == action) {
                updateEnvVars()
                if (mtsService.a_6 == MTSService.BluetoothConnectionState.connected) {
                    if (mtsService.b != null) {
                        mtsService.f(mtsService.c0)
                    }
                    if (mtsService.b != null) {
                        mtsService.f(mtsService.d0)
                    }
                    lastCardData?.let { cardData ->
                        if (mtsService.b != null) {
                            // Card data is sent framed as "%...?" and at most Y characters long.
                            // For example, with Y = 6, "ABCDEFG" becomes "%" + "ABCD" + "?" =
                            // "%ABCD?". Input that already starts with "%" and ends with "?" is
                            // only cut to Y characters.
                            var cd = if (cardData.startsWith("%") && cardData.endsWith("?")) {
                                cardData.substring(0, min(cardData.length, mtsService.Y))
                            } else {
                                "%" + cardData.substring(0, min(cardData.length, mtsService.Y - 2)) + "?"
                            }
                            mtsService.m(mtsService.b0, cd.toByteArray(Charset.forName("UTF-8")), 2)
                        }
                    }
                }
            } else if ("com.mts.DidReceiveTerminalKind" == action) {
                val kind = intent.extras?.getString("terminalKind")
                logger.debug(TAG) { "Terminal Kind: $kind" }
            } else if ("com.mts.DidReceiveStickyConnectionState" == action) {
                val sticky = intent.extras?.getBoolean("stickyConnectionState")
                logger.debug(TAG) {
                    "Device wants sticky connection: ${if (sticky == true) {
                        "Yes"
                    } else {
                        "No"
                    }}"
                }
            } else if ("com.mts.UpdateOnConnectedRSSIReceipt" == action) {
                val value = intent.extras?.getString("connectedRSSIValue")
                logger.debug(TAG) { "Connected RSSI: $value" }
            } else if ("com.mts.DidReceiveCardData" == action) {
                val cardData = intent.extras?.getString("cardData")
                // the card data itself is not logged
                logger.debug(TAG) { "DidReceiveCardData(${cardData?.let { "<${it.length} chars>" }})" }
            } else if ("com.mts.DidWriteCardDataToBluetooth " == action) {
                val result = intent.extras
                if (result != null && result.getBoolean("DidWriteCardDataToBluetooth")) {
                    logger.debug(TAG) { "DidWriteCardDataToBluetooth" }
                    if (mtsService.b != null) {
                        mtsService.f(mtsService.b0)
                    }
                } else {
                    logger.debug(TAG) { "Failed to write cardData to Bluetooth." }
                }
            }
            updateEnvVars()
        }
    }

    init {
        // The service is started and bound only once, on the first activity emission.
        activityInteractor.activityStream.observeOnce {
            initService()
        }
        // The exported-flag overload exists from API 33. RECEIVER_NOT_EXPORTED keeps broadcasts
        // from other apps out of this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(
                mtsServiceUpdateReceiver,
                mtsServiceUpdateIntentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            appContext.registerReceiver(
                mtsServiceUpdateReceiver,
                mtsServiceUpdateIntentFilter
            )
        }
        // This does nothing until the service is bound. onServiceConnected applies the current
        // values again.
        sceneGlobals.valuesState.observe { values ->
            setThresholds(values)
        }
        updateEnvVars()

        // The emitted value is ignored, so every emission, whether the session becomes active or
        // inactive, disconnects.
        session.enabled.observe {
            disconnect()
        }
    }

    private fun initService() {
        logger.debug(TAG) { "Creating & binding service..." }
        val intent = Intent(appContext, MTSService::class.java)
        appContext.startService(intent)
        appContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        // mtsService is still null here because binding is asynchronous, so this call has no
        // effect.
        setThresholds(sceneGlobals.values)
    }

    private fun setThresholds(sceneValues: Map<String, Any?>) {
        mtsService?.also {
            // A missing global, or one that gives no Int, falls back to the default of -45.
            var threshold = ValueConverters.toIntOrNull(sceneValues[MTS_CONNECT_THRESHOLD_ANDROID_GLOBAL])
                ?: defaultAutoConnectDefaultRSSIThreshold

            val editor = it.applicationContext
                .getSharedPreferences("com.mts.service", 0).edit()
            editor.putInt("kAutoConnectRSSIThresholdPreferenceKey", threshold)
            editor.commit()
        }

        mtsService?.also {
            // The default here is -80.
            var threshold = ValueConverters.toIntOrNull(sceneValues[MTS_DISCONNECT_THRESHOLD_ANDROID_GLOBAL])
                ?: defaultAutoDisconnectDefaultRSSIThreshold

            val editor = it.applicationContext
                .getSharedPreferences("com.mts.service", 0).edit()
            editor.putInt("kAutoDisconnectRSSIThresholdPreferenceKey", threshold)
            editor.commit()
        }
    }

    /**
     * Only three status strings are ever published. attemptingToReconnect is reported as
     * "scanning", and notReady or an unbound service as "inactive".
     */
    private fun updateEnvVars() {
        statusVar.setValue(
            when (mtsService?.a_6) {
                null -> "inactive"
                MTSService.BluetoothConnectionState.scanning -> "scanning"
                MTSService.BluetoothConnectionState.connected -> "connected"
                MTSService.BluetoothConnectionState.notReady -> "inactive"
                MTSService.BluetoothConnectionState.attemptingToReconnect -> "scanning"
                MTSService.BluetoothConnectionState.inactive -> "inactive"
            },
            true
        )
    }

    /**
     * Any current scan or connection is ended first. The card data is kept even when the service
     * is not bound, and it is written only once the connected-state broadcast arrives.
     */
    fun connect(cardData: String) {
        disconnect()
        lastCardData = cardData
        mtsService?.also {
            logger.debug(TAG) { "Start scanning..." }
            it.d(MTSService.BluetoothConnectionState.scanning)
        }
    }

    /**
     * A scan is stopped by setting the state to inactive. A connection gets m(e0) with a single
     * zero byte. Other states, and an unbound service, are left untouched.
     */
    fun disconnect() {
        mtsService?.also {
            when (it.a_6) {
                MTSService.BluetoothConnectionState.scanning ->
                    it.d(MTSService.BluetoothConnectionState.inactive)
                MTSService.BluetoothConnectionState.connected ->
                    it.m(it.e0,ByteArray(1),2)
                else -> {
                    // nop
                }
            }
        }
    }

    /**
     * Returns null for action types this extension does not handle.
     */
    override fun getAction(params: ActionBinding): Action? {
        return when (params.actionType) {
            JGOActionType.MTS_CONNECT -> JGOADMTSConnect(
                binding = params,
                mtsExtension = this
            )
            JGOActionType.MTS_DISCONNECT -> MTSDisconnectAction(this)
            else -> null
        }
    }

    companion object {
        const val TAG = "JGOMTS"
        private val mtsServiceUpdateIntentFilter = IntentFilter().apply {
            addAction("com.mts.BluetoothConnectionStateChanged")
            addAction("com.mts.DidReceiveTerminalKind")
            addAction("com.mts.DidReceiveStickyConnectionState")
            addAction("com.mts.UpdateOnConnectedRSSIReceipt")
            addAction("com.mts.DidReceiveCardData")
            addAction("com.mts.DidWriteCardDataToBluetooth ")
        }
        private const val defaultAutoConnectDefaultRSSIThreshold = -45
        private const val defaultAutoDisconnectDefaultRSSIThreshold = -80
        private const val MTS_STATUS_ENV_VAR = "mts_status"
        private const val MTS_CONNECT_THRESHOLD_ANDROID_GLOBAL = "MTS_CONNECT_THRESHOLD_ANDROID"
        private const val MTS_DISCONNECT_THRESHOLD_ANDROID_GLOBAL = "MTS_DISCONNECT_THRESHOLD_ANDROID"
    }
}
