package com.calreren.sdk.android

import actions.TestScene
import android.content.Context
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbManager
import android.location.Location
import android.os.Looper
import app.bridge.AppCycleEvents
import app.bridge.SdkDelegate
import com.calreren.sdk.android.ui.JGOMainActivity
import com.calreren.sdk.api.JGOAppCycleListener
import com.calreren.sdk.infra.JGOAccessLevel
import com.calreren.sdk.infra.JGOAppPermission
import com.calreren.sdk.monitor.JGOVariableValueType
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import java.io.File
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Device services the SDK starts with the app: location tracking and the USB card writer. */
@RunWith(RobolectricTestRunner::class)
class JGODeviceServicesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sdk = SdkDelegate.instance
    private val component = sdk.component
    private val events = AppCycleEvents()

    private fun emit(event: (JGOAppCycleListener) -> Unit) = events.listeners.emit { listener: JGOAppCycleListener -> event(listener) }

    @Test
    fun locationUpdatesFollowTheAppAndReachTheHandler() {
        // The Play services fused client, recorded: this host has no Play services to deliver fixes, so the test hands one on.
        val client = LocationServices.getFusedLocationProviderClient(app)
        val requests = mutableListOf<LocationRequest>()
        val tasks = mutableListOf<Task<*>>()
        var callback: LocationCallback? = null
        val fused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
            val result = method.invoke(client, *(args ?: emptyArray()))
            if (method.name == "requestLocationUpdates") {
                requests += args[0] as LocationRequest
                callback = args[1] as LocationCallback
                tasks += result as Task<*>
            }
            result
        }
        val monitor = JGOAndroidLocationMonitor(component.logger, events, app, component.permissionPrompter, component.appPermissions, component.locationHandler)
        JGOAndroidLocationMonitor::class.java.getDeclaredField("locationClient").apply { isAccessible = true }.set(monitor, fused)
        component.appPermissions.onPermissionChanged(JGOAppPermission.LOCATION, JGOAccessLevel.ALWAYS)

        emit { it.onContentResumed() }
        assertEquals(90_000L, requests.single().interval)
        // The request gets past the client's manifest check to the connection, which finds no Play services here.
        assertTrue(TestScene.waitFor { tasks.single().isComplete })
        assertEquals(CommonStatusCodes.API_NOT_CONNECTED, (tasks.single().exception as ApiException).statusCode)
        callback!!.onLocationResult(LocationResult.create(listOf(Location("fused").apply {
            latitude = 36.17; longitude = -115.14; time = System.currentTimeMillis()
        })))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(36.17f, (component.variableRepository.findVariable("last_location_fix")!!.value as Map<*, *>)["latitude"])

        emit { it.onAllViewsStopped() }
        assertEquals(300_000L, requests.last().interval)
    }

    @Test
    fun theAccountNumberIsWrittenToTheAttachedCardWriter() {
        sdk.activityInteractor.mainActivity = Robolectric.buildActivity(JGOMainActivity::class.java).get()
        val accessory = UsbAccessory("Maker", "CardWriter", "writer", "1", "https://example.org", "7")
        val usb = shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager)
        usb.setAttachedUsbAccessory(accessory)
        usb.grantPermission(accessory)
        val repository = component.variableRepository
        JGOUsbAccessoryHandler(events, sdk.activityInteractor, component.logger, component.propertyManager, component.reports,
            repository, component.appState, repository, component.variableSync)
        repository.createEnvVariable("accountnumber", JGOVariableValueType.StringValueType.INSTANCE, "").setValue("12345", true)

        emit { it.onViewCreated() }
        emit { it.onViewResumed() }
        emit { it.onContentResumed() }
        val written = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("usb-accessory").toFile(), "usb-accessory-file")
        assertEquals("12345", written.readText())
    }
}
