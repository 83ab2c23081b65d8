package com.calreren.sdk.android.ui

import android.Manifest
import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The card scanner screen opens on the back camera with its text recognizer (ML Kit set up by its init provider in the manifest, as the app starts). */
@RunWith(RobolectricTestRunner::class)
class JGOCardScannerActivityTest {
    @Test
    fun opensOnTheCamera() {
        val intent = Intent(RuntimeEnvironment.getApplication(), JGOCardScannerActivity::class.java)
            .putExtra(JGOCardScannerActivity.SHOW_SCANNER_INTENT_FILTER_ARG, Regex("\\d{4}"))
        val activity = Robolectric.buildActivity(JGOCardScannerActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CAMERA))
    }
}
