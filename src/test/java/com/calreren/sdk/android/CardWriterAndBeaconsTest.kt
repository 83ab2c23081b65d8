package com.calreren.sdk.android

import actions.TestScene
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.beacons.BeaconRepository
import app.bridge.SdkDelegate
import com.calreren.app.MainActivity
import com.calreren.sdk.location.fences.JGOGeofences
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.scene.SceneBackend

/** Jobs the app's property turns on, on the started app: the USB card writer and the fences' beacons. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardWriterAndBeaconsTest {
    private val data = Files.createTempDirectory("scenes").toFile().also { File("stubs/data/scenes").copyRecursively(it) }
    private var backend: SceneBackend? = null

    @After fun stop() {
        backend?.stop()
        data.deleteRecursively()
    }

    private fun launch(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && text == view.text.toString() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aSceneButtonWritesTheAccountNumberToTheAttachedCardWriter() {
        File(data, "scenes/card.json").writeText("""{"id": "card", "last_modified": 1700000000, "ttl": 600,
            "root_box": {"type": "box", "boxId": "cardRoot", "bgColor": "#FFFFFF", "width": "100%", "height": "100%", "children": [
              {"type": "box", "boxId": "writeButton", "top": 40, "left": 20, "width": 200, "height": 48, "bgColor": "#1565C0",
               "pressable": true, "pressHandler": ["set_variable", "environment", "accountnumber", "12345"], "children": [
                {"type": "text", "boxId": "writeLabel", "top": 12, "left": 12, "width": 176, "height": 24,
                 "fgColor": "#FFFFFF", "fontSize": 16, "text": "Write card"}]}]}}""")
        backend = SceneBackend.start(0, data)
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("calreren://open?sceneId=card")))
        val decor = activity.get().window.decorView
        assertTrue(TestScene.waitFor { find(decor, "Write card") != null })

        // The card writer is plugged in: Android lists it, grants the app the user picks, and hands that app the accessory.
        val accessory = UsbAccessory("Maker", "CardWriter", "writer", "1", "https://example.org", "7")
        val usb = shadowOf(activity.get().getSystemService(UsbManager::class.java))
        usb.setAttachedUsbAccessory(accessory)
        usb.grantPermission(accessory)
        activity.newIntent(Intent(UsbManager.ACTION_USB_ACCESSORY_ATTACHED).putExtra(UsbManager.EXTRA_ACCESSORY, accessory))

        var target = find(decor, "Write card")
        while (target != null && !target.isClickable) target = target.parent as? View
        target!!.performClick()
        val written = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("usb-accessory").toFile(), "usb-accessory-file")
        assertTrue(TestScene.waitFor { written.exists() && written.readText() == "12345" })

        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/card-writer-scene.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun aFencesAnswerWithBeaconsFillsTheBeaconRepository() {
        val fences = File(data, "fences.json")
        fences.writeText(fences.readText().replace(""""beacons": []""", """"beacons": [{"id": 201, "label": "Bar", "url": "bar", "ttl": 3600,
            "uuid": "F7826DA6-4FA2-4E98-8024-BC5B71E0893E", "major": 1, "minor": 2, "position": {"latitude": 36.1150, "longitude": -115.1730}}]"""))
        backend = SceneBackend.start(0, data)
        launch(Intent(Intent.ACTION_MAIN))
        val geofences = SdkDelegate.instance.component.geofences
        val beacons = JGOGeofences::class.java.getDeclaredField("beaconRepository").apply { isAccessible = true }.get(geofences) as BeaconRepository

        assertTrue(TestScene.waitFor { beacons.beaconsById.isNotEmpty() })
        val beacon = beacons.beaconsById["f7826da6-4fa2-4e98-8024-bc5b71e0893e12"]!!
        assertEquals(201, beacon.fenceId)
        assertEquals("Bar", beacon.label)
    }
}
