/*
 * Reports network state to the SDK through NetworkInfoProvider. A connectivity broadcast receiver
 * registered at construction rebuilds a JGONetworkInfo from the active network and Wi-Fi details,
 * stores it and emits it to observers. getNetworkInfo returns the latest stored snapshot, which
 * stays null until the first broadcast arrives. getHost returns a carrier string built once from
 * the telephony service, and getUserAgent returns a Wi-Fi MAC address that is looked up on demand
 * and cached under the instance lock.
 */
package com.calreren.sdk.android

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

import app.imaging2.NetworkInfoProvider
import app.util.ObserverSet

import com.calreren.sdk.network.JGONetworkInfo

import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

class JGOAndroidNetworkConnectivity(private val application: Application) : NetworkInfoProvider {
    /**
     * Written only by the receiver, and compared on each broadcast to skip unchanged updates.
     */
    private var networkInfo: JGONetworkInfo? = null
    /**
     * Cache for getUserAgent; a null or blank value is looked up again on the next call.
     */
    private var macAddress: String? = null
    private val networkInfoPublisher = ObserverSet<JGONetworkInfo>()

    /**
     * Computed on the first getHost call and kept after that. It is empty when there is no
     * telephony service or no operator name, and otherwise joins name, country ISO and operator
     * code with slashes, such as "Operator/us/310260".
     */
    private val carrierInfo by lazy {
        val telephonyManager =
            application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        var carrierInfo = ""
        if (telephonyManager != null) {
            val name = telephonyManager.networkOperatorName
            if (name.isNullOrEmpty() == false) {
                carrierInfo = "${telephonyManager.networkOperatorName}/${telephonyManager.networkCountryIso}/${telephonyManager.networkOperator}"
            }
        }
        carrierInfo
    }

    init {
        application.registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetworkInfo
                    val currentNetworkInfo = networkInfo
                    // An update is published when there is no earlier snapshot, when there is no
                    // active network (so each such broadcast emits again), or when the stored
                    // info's string differs from the active network's string.
                    if (currentNetworkInfo == null ||
                        activeNetwork == null ||
                        currentNetworkInfo.toString() != activeNetwork.toString()) {

                        // Any active network counts as connected, including one still connecting;
                        // with no network the null state falls to UNAVAILABLE below.
                        val isConnected = activeNetwork != null
                        val status = when (activeNetwork?.state) {
                            NetworkInfo.State.CONNECTED -> JGONetworkInfo.WifiStatus.CONNECTED
                            NetworkInfo.State.CONNECTING -> JGONetworkInfo.WifiStatus.CONNECTING
                            NetworkInfo.State.DISCONNECTED -> JGONetworkInfo.WifiStatus.NOT_CONNECTED
                            else -> JGONetworkInfo.WifiStatus.UNAVAILABLE
                        }
                        // Wi-Fi lookups that throw, such as a missing service or a failed cast,
                        // give null instead of aborting the update.
                        val wifiSsid = try {
                            val wifiManager =
                                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                            wifiManager.connectionInfo.ssid
                        } catch (e: Exception) { null }
                        val ipAddress = try {
                            val wifiManager =
                                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                            // The int holds the address lowest byte first, so 0x0100A8C0 formats
                            // as 192.168.0.1.
                            val ipInt = wifiManager.connectionInfo.ipAddress
                            String.format(
                                Locale.US,
                                "%d.%d.%d.%d",
                                ipInt and 0xff,
                                ipInt shr 8 and 0xff,
                                ipInt shr 16 and 0xff,
                                ipInt shr 24 and 0xff)
                        } catch (e: Exception) { null }

                        val newInfo = JGONetworkInfo(isConnected, status, wifiSsid, ipAddress)
                        networkInfo = newInfo
                        // Observers get the same object that getNetworkInfo returns from now on.
                        networkInfoPublisher.emit(newInfo)
                    }
                }
            }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun getNetworkInfo(): JGONetworkInfo? = networkInfo

    override fun getHost(): String = carrierInfo

    /**
     * Locked on the instance so concurrent callers run the lookup once and share the cached
     * result.
     */
    override fun getUserAgent(): String? = synchronized(this) {
            var macAddress = macAddress
            if (macAddress == null || macAddress.isBlank()) {
                val result = getMacAddress(application)
                this@JGOAndroidNetworkConnectivity.macAddress = result
                macAddress = result
            }
            return@synchronized macAddress
        }

    companion object {
        fun getMacAddress(context: Context): String? {
            try {
                val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                    ?: return null
                val wifiMac = wifiManager.connectionInfo.macAddress
                // Placeholder addresses fall through to reading the wlan0 interface directly
                if (!wifiMac.isNullOrEmpty() && !wifiMac.equals(
                        "02:00:00:00:00:00",
                        ignoreCase = true
                    ) && !wifiMac.startsWith(
                        "00:00:00"
                    )) {
                    return wifiMac
                }

                // In the fallback, only an interface named wlan0, matched ignoring case, is used,
                // and the first match ends the search.
                val all = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (nif in all) {
                    if (!nif.name.equals("wlan0", ignoreCase = true)) {
                        continue
                    }
                    // A wlan0 interface without a hardware address gives null rather than checking
                    // further interfaces.
                    val macBytes = nif.hardwareAddress ?: return null
                    val res1 = StringBuilder()
                    // Each byte becomes two lowercase hex digits and a colon, and the last colon
                    // is removed, so the bytes 0x0A and 0xFF give "0a:ff".
                    macBytes.forEach { b: Byte ->
                        res1.append(String.format(Locale.US, "%02x:", b))
                    }
                    if (res1.isNotEmpty()) {
                        res1.deleteCharAt(res1.length - 1)
                    }
                    return res1.toString()
                }
                return null
            } catch (ex: Exception) {
                // An exception in either lookup is reported as no address.
                return null
            }
        }
    }
}
