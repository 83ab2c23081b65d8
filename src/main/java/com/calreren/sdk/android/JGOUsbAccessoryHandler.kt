/*
 * Keeps a USB accessory connection tied to the app's view lifecycle and writes the current account
 * number to it once per connection. Lifecycle callbacks create the UsbManager and permission
 * intent. On resume they open the first listed accessory if permission is held, or request
 * permission if not, and on pause they close it. A broadcast receiver opens the accessory when a
 * grant arrives and closes it when the held accessory detaches. The write runs on content resume,
 * or on an account number change while paused, and onViewCreated must run before these paths
 * because they dereference usbManager with !!.
 */
package com.calreren.sdk.android

import androidx.core.content.ContextCompat
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbManager
import android.os.ParcelFileDescriptor
import app.bridge.ActivityInteractor
import app.bridge.AppCycleAdapter
import app.bridge.AppCycleEvents
import app.bridge.AppStateHolder
import app.bridge.SessionBus
import app.util.observe
import app.util.observeValue
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import java.io.FileOutputStream
import java.io.IOException

internal class JGOUsbAccessoryHandler(
    lifecycleEvents: AppCycleEvents,
    private val activityHost: ActivityInteractor,
    private val logger: JGOLogger,
    private val propertyManager: JGOPropertyManager,
    private val report: JGOReports,
    private val environment: JGOVariableRepository,
    private val appInteractionState: AppStateHolder,
    variableRepository: JGOVariableRepository,
    session: SessionBus,
) : AppCycleAdapter() {

    companion object {
        const val ACTION_USB_PERMISSION = "com.calreren.cm2.action.USB_PERMISSION"
    }

    private var usbManager: UsbManager? = null
    private var permissionIntent: PendingIntent? = null

    /**
     * Read and written under the usbReceiver monitor in both the receiver and
     * requestUsbPermission, so at most one permission request is pending at a time.
     */
    private var permissionRequested = false

    /**
     * These three fields are set together in openAccessory and cleared together in closeAccessory;
     * outputStream wraps accessoryDescriptor's file descriptor.
     */
    private var accessory: UsbAccessory? = null
    private var accessoryDescriptor: ParcelFileDescriptor? = null
    private var outputStream: FileOutputStream? = null

    /**
     * True after a successful write. closeAccessory, onViewCreated, session events, onClearAppData
     * and onAllViewsStopped clear it, which lets the next writePlayerIdToCard write again.
     */
    private var playerIdWritten = false

    /**
     * Re-entry guard for closeAccessory, reset in its finally block.
     */
    private var closing = false

    init {
        lifecycleEvents.observeValue(this)
    }

    private val usbReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (ACTION_USB_PERMISSION == action) {
                // Locks on the receiver object itself, the same monitor requestUsbPermission uses.
                synchronized(this) {
                    val accessory =
                        intent.getParcelableExtra<UsbAccessory>(UsbManager.EXTRA_ACCESSORY)
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        openAccessory(accessory, "permission_granted")
                    }
                    // Cleared whether permission was granted or refused, so a later resume or
                    // write can ask again.
                    permissionRequested = false
                }
            } else if (UsbManager.ACTION_USB_ACCESSORY_ATTACHED == action) {
                val accessory = intent.getParcelableExtra<UsbAccessory>(UsbManager.EXTRA_ACCESSORY)
                openAccessory(accessory, "receiver_attached")
            } else if (UsbManager.ACTION_USB_ACCESSORY_DETACHED == action) {
                val accessory = intent.getParcelableExtra<UsbAccessory>(UsbManager.EXTRA_ACCESSORY)
                // Only a detach of the accessory currently held closes the connection; other
                // accessories are ignored.
                if (accessory != null && accessory == this@JGOUsbAccessoryHandler.accessory) {
                    closeAccessory()
                }
            }
        }
    }

    init {
        session.events.observe { _ ->
            playerIdWritten = false
            report.logInfo(JGOReportEventType.GT_USB_DIS, "logged out")
        }

        variableRepository.variableChanges.observe { state ->
            if(state.name == "accountnumber") {
                // A change to accountnumber is written at once only while the app is paused;
                // otherwise the write comes from onContentResumed.
                if (appInteractionState.paused) {
                    writePlayerIdToCard()
                }
            }
        }
    }

    override fun onViewCreated() {
        playerIdWritten = false

        val activity = activityHost.mainActivity!!
        usbManager = activity.getSystemService(Context.USB_SERVICE) as UsbManager
        // The explicit package limits delivery to this app, matching the not-exported receiver
        // registered below.
        permissionIntent = PendingIntent.getBroadcast(
            activity,
            0,
            Intent(ACTION_USB_PERMISSION).setPackage(activity.packageName),
            // The USB service adds the accessory and the grant to this intent, so it stays mutable.
            PendingIntent.FLAG_MUTABLE
        )
        val filter = IntentFilter()
        filter.addAction(ACTION_USB_PERMISSION)
        filter.addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED)
        ContextCompat.registerReceiver(activity, usbReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onViewPaused() {
        closeAccessory()
    }

    override fun onViewResumed() {
        val accs = usbManager!!.accessoryList
        // Only the first listed accessory is considered; a null or empty list returns without
        // changing any state.
        val acc = if (accs != null && accs.isNotEmpty()) {
            accs[0]
        } else {
            null
        }

        acc ?: return

        if (usbManager!!.hasPermission(acc)) {
            openAccessory(acc, "onResume()")
        } else {
            requestUsbPermission()
        }
    }

    override fun onViewDestroyed() {
        try {
            activityHost.mainActivity?.unregisterReceiver(usbReceiver)
        } catch(e: IllegalArgumentException) {
            // Ignore this as receiver was already unregistered
            // No need to kill the app
        }
    }

    override fun onContentResumed() {
        writePlayerIdToCard()
    }

    override fun onClearAppData() {
        playerIdWritten = false
    }

    override fun onAllViewsStopped() {
        playerIdWritten = false
    }

    override fun onAppStarted() {}

    private fun requestUsbPermission() {
        // Uses the held accessory, or the first listed one when none is held.
        val acc = accessory ?: usbManager?.accessoryList?.firstOrNull()
        if (acc != null) {
            synchronized(usbReceiver) {
                if (!permissionRequested) {
                    usbManager!!.requestPermission(acc, permissionIntent)
                    permissionRequested = true
                }
            }
        }
    }

    @Synchronized
    private fun closeAccessory() {
        playerIdWritten = false

        // playerIdWritten is cleared before this guard, so even a re-entrant call resets it.
        if (closing) return
        closing = true
        try {
            accessoryDescriptor?.close()
        } catch (e: IOException) {
            logger.error(e)
        } finally {
            // The finally block clears the fields even when close throws, so a later openAccessory
            // can connect again; outputStream is dropped without its own close, since it shares
            // the descriptor.
            outputStream = null
            accessoryDescriptor = null
            accessory = null
            closing = false
        }
    }

    @Synchronized
    fun openAccessory(acc: UsbAccessory?, source: String) {
        // When already connected, repeated grants, attach broadcasts or resumes keep the existing
        // descriptor.
        if (accessoryDescriptor != null && accessory != null) {
            // We are already connected
            return
        }

        try {
            // If this returns null or throws, the connection fields stay unset and a later call
            // can try again.
            accessoryDescriptor = usbManager!!.openAccessory(acc)
        } catch (e: IllegalArgumentException) {
            logger.error(e)
        }

        accessoryDescriptor?.also {
            accessory = acc
            outputStream = FileOutputStream(it.fileDescriptor)
        }
    }

    @Synchronized
    private fun writePlayerIdToCard() {
        // Each guard returns silently; a missing permission only triggers a request, and the flag
        // stays false, so a later call retries.
        accessory ?: return
        accessoryDescriptor ?: return

        if (playerIdWritten) return

        if (!usbManager!!.hasPermission(accessory)) {
            requestUsbPermission()
            return
        }

        outputStream ?: return

        // A missing or empty account number writes nothing.
        val playerId: String = environment.getStringValue("accountnumber") ?: return
        if (playerId.isEmpty()) return

        val propertyCode = propertyManager.activeProperty.propertyCode.value
        val isGrkt = propertyCode == "grkt"
        val isJackpot = propertyCode  == "jack"

        // Some properties expect the player id wrapped in a card track format
        val result = when {
            // For example, id 12345 becomes %901000012345? for grkt and %4001000012345? for jack;
            // padStart only adds zeros, so ids longer than nine characters pass through at full
            // length.
            isGrkt -> "%901${playerId.padStart(9, '0')}?"
            isJackpot -> "%4001${playerId.padStart(9, '0')}?"
            else -> playerId
        }

        try {
            // The string is sent as UTF-8, the default for Kotlin's toByteArray, and is flushed
            // before the flag is set.
            outputStream!!.write(result.toByteArray())
            outputStream!!.flush()
            playerIdWritten = true
            report.logInfo(JGOReportEventType.GT_USB_CON, "written playerID to card successfully")
        } catch (e: IOException) {
            // Write failures are logged; playerIdWritten stays false so a later call tries again
            logger.error(e)
        }
    }
}
