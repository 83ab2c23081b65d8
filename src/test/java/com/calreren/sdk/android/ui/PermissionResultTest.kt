package com.calreren.sdk.android.ui

import android.Manifest
import android.content.pm.PackageManager
import app.bridge.SdkDelegate
import com.calreren.sdk.infra.JGOAccessLevel
import com.calreren.sdk.infra.JGOAppPermission
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen routes a permission result on: the app's permission levels are read again. */
@RunWith(RobolectricTestRunner::class)
class PermissionResultTest {
    @Test
    fun aGrantedPermissionResultRaisesTheAppsLevel() {
        val activity = Robolectric.buildActivity(JGOMainActivity::class.java).setup().get()
        val permissions = SdkDelegate.instance.component.appPermissions
        assertEquals(JGOAccessLevel.NONE, permissions.currentAccessLevel(JGOAppPermission.CAMERA))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(JGOAccessLevel.ALWAYS, permissions.currentAccessLevel(JGOAppPermission.CAMERA))
    }
}
