/*
 * Checks and requests runtime permissions for camera, location, Bluetooth (gated on fine location
 * here) and notifications, and reports each as a JGOAccessLevel. checkAccessLevel reads the
 * current level, runs the matching request and then reads the level again. Each request suspends
 * through awaitUiAction, which parks its continuation in pendingRequest until something resumes or
 * cancels it. On Android R and later, location is requested in two steps: foreground first, then
 * background. A dialog explains the background step when the system asks for a rationale.
 */
package com.calreren.sdk.infra

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import app.bridge.ActivityInteractor
import app.bridge.PermissionChecker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calreren.sdk.R
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import android.app.Activity
import app.report.DialogClickHandler

/**
 * A PermissionChecker that manages permission requests, is responsible for managing dependencies
 * between requests (eg you can't get background location without foreground as well)
 */
class JGOAndroidPermissionPrompts(
    val context: Context,
    val activityHolder: ActivityInteractor
) : PermissionChecker {
    /**
     * Continuation of the UI action now being awaited; awaitUiAction cancels any earlier one
     * before storing a new one, so at most one caller waits here at a time.
     */
    var pendingRequest: CancellableContinuation<Unit>? = null

    /**
     * Returns at once when the level is already ALWAYS; otherwise it requests and returns the
     * re-read level. For LOCATION, a result of FOREGROUND is not ALWAYS, so ensurePermissionDenied
     * still runs, though it does nothing for location.
     */
    override suspend fun checkAccessLevel(permission: JGOAppPermission): JGOAccessLevel {
        val currentLevel = getPermissionLevel(permission)
        if (currentLevel == JGOAccessLevel.ALWAYS) {
            return currentLevel
        }

        when (permission) {
            JGOAppPermission.CAMERA -> requestCameraPermission()
            // BLUETOOTH and LOCATION share the same request path and differ only in the request
            // code passed along.
            JGOAppPermission.BLUETOOTH -> requestLocationPermission(REQUEST_CODE_FG_BG_LOCATION)
            JGOAppPermission.LOCATION -> requestLocationPermission(REQUEST_CODE_FG_LOCATION)
            JGOAppPermission.NOTIFICATIONS -> requestNotificationPermission()
        }

        // The level is read again after the request has resumed, so the result reflects whatever
        // the user chose.
        return getPermissionLevel(permission).also { newLevel ->
            if (newLevel != JGOAccessLevel.ALWAYS) ensurePermissionDenied(permission)
        }
    }

    fun getPermissionLevel(perm: JGOAppPermission): JGOAccessLevel {
        return when (perm) {
            JGOAppPermission.CAMERA -> when (hasPermission(Manifest.permission.CAMERA)) {
                true -> JGOAccessLevel.ALWAYS
                false -> JGOAccessLevel.NONE
            }
            JGOAppPermission.BLUETOOTH -> when (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                true -> JGOAccessLevel.ALWAYS
                false -> JGOAccessLevel.NONE
            }
            JGOAppPermission.LOCATION -> {
                if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // The rationale flag is true only after an earlier denial, so this yields
                    // DENIED. A first-time ask, a permanent denial or a null activity all give
                    // NONE.
                    if (activityHolder.currentActivity
                            ?.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) == true
                    ) {
                        JGOAccessLevel.DENIED
                    } else {
                        JGOAccessLevel.NONE
                    }
                } else if (Build.VERSION.SDK_INT >= 29 &&
                    !hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                ) {
                    JGOAccessLevel.FOREGROUND
                } else {
                    JGOAccessLevel.ALWAYS
                }
            }
            JGOAppPermission.NOTIFICATIONS -> {
                // The && short-circuits, so the channel is checked only when notifications are
                // enabled for the whole app. On O and later, a blocked channel (IMPORTANCE_NONE)
                // turns the result into NONE.
                val granted = NotificationManagerCompat.from(context).areNotificationsEnabled() && run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val notificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        val channel = notificationManager.getNotificationChannel("CalrerenChannelId")
                        // If no channel with this id exists, the importance is null, and null !=
                        // IMPORTANCE_NONE counts as granted.
                        channel?.importance != NotificationManager.IMPORTANCE_NONE
                    } else {
                        true
                    }
                }
                if (granted) {
                    JGOAccessLevel.ALWAYS
                } else {
                    JGOAccessLevel.NONE
                }
            }
        }
    }

    /**
     * Below M, permissions are granted at install time, so this always returns true there.
     */
    fun hasPermission(permission: String): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            PackageManager.PERMISSION_GRANTED == context.checkSelfPermission(permission)
    }

    /**
     * Checks whether the manifest declares the permission, not whether it is granted. Location
     * requests use this to decide whether background location can be asked for at all.
     */
    fun hasManifestPermission(permission: String): Boolean {
        return context.packageManager
            .getPackageInfo(
                context.packageName,
                PackageManager.GET_PERMISSIONS
            ).requestedPermissions.contains(permission)
    }

    /**
     * Only CAMERA has follow-up here. If the activity no longer offers a rationale after the
     * request, the settings dialog is posted to the UI thread; with a null activity nothing
     * happens.
     */
    private fun ensurePermissionDenied(permission: JGOAppPermission) {
        when (permission) {
            JGOAppPermission.CAMERA -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val activity = activityHolder.currentActivity
                    if (activity != null &&
                        !activity.shouldShowRequestPermissionRationale(
                            Manifest.permission.CAMERA
                        )
                    ) {
                        // Denied with no rationale left to show
                        activity.runOnUiThread(
                            LaunchCameraOnResume(
                                activity
                            )
                        )
                    }
                }
            }

            JGOAppPermission.NOTIFICATIONS -> {}

            JGOAppPermission.BLUETOOTH,
            JGOAppPermission.LOCATION -> {}
        }
    }

    /**
     * Below M there is no runtime prompt, so nothing is requested and no suspension happens.
     */
    private suspend fun requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            awaitUiAction {
                activityHolder.currentActivity?.requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    REQUEST_CODE_CAMERA
                )
            }
        }
    }

    /**
     * Notifications are not requested through a permission prompt. Instead, the app's notification
     * settings screen is opened and the call waits in awaitUiAction. With no current activity it
     * returns without suspending.
     */
    private suspend fun requestNotificationPermission() {
        activityHolder.currentActivity?.let {
            val intent = Intent()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, it.packageName)
            } else {
                // Before O there is no public constant for this screen, so the raw action string
                // and extras are passed instead.
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", it.packageName)
                intent.putExtra("app_uid", it.applicationInfo.uid)
            }
            awaitUiAction {
                it.startActivity(intent)
            }
        }
    }

    suspend fun requestLocationPermission(requestCode: Int) {
        // This branch covers API levels below R, and any level where background location is not
        // declared in the manifest.
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R ||
                !hasManifestPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) -> {
                // Only on API Q with background location declared are both permissions asked
                // together in one prompt. Example: on API 31 without the declaration, only fine
                // location is requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    hasManifestPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                ) {
                    awaitUiAction {
                        activityHolder.currentActivity?.requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            ),
                            requestCode
                        )
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    awaitUiAction {
                        activityHolder.currentActivity?.requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ),
                            requestCode
                        )
                    }
                }
            }

            // From Android R on, foreground and background permissions are requested separately.
            else -> {
                // firstly we need to make sure that we can get foreground level permissions,
                if (!getPermissionLevel(JGOAppPermission.LOCATION).includesForegroundAccess) {
                    awaitUiAction {
                        activityHolder.currentActivity?.requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            requestCode
                        )
                    }
                }

                // As we cannot get background location without foreground location now
                // we need to be sure that this was successful
                if (getPermissionLevel(JGOAppPermission.LOCATION) != JGOAccessLevel.FOREGROUND) return

                // With a rationale pending, the user first sees BackgroundLocationDialog and its
                // button decides. With no rationale, the request goes straight ahead; with no
                // activity, nothing is requested.
                val shouldRequest = activityHolder.currentActivity?.let { activity ->
                    if (activity.shouldShowRequestPermissionRationale(
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        )
                    ) {
                        suspendCancellableCoroutine { continuation ->
                            val runnable = BackgroundLocationDialog(activity, continuation)
                            activity.runOnUiThread(runnable)
                        }
                    } else {
                        true
                    }
                } ?: false
                if (shouldRequest) {
                    awaitUiAction {
                        activityHolder.currentActivity?.requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            ),
                            requestCode
                        )
                    }
                }
            }
        }
    }

    /**
     * Cancelling the previous continuation makes an earlier waiting caller fail with a
     * cancellation instead of hanging. pendingRequest is set before action runs, so a result that
     * arrives quickly can already find it.
     */
    suspend fun awaitUiAction(action: () -> Unit) {
        pendingRequest?.cancel()
        suspendCancellableCoroutine<Unit> { continuation ->
            pendingRequest = continuation
            action()
        }
    }

    /**
     * Runs on the UI thread and resumes the continuation with true for VIEW SETTINGS or false for
     * CANCEL. That boolean decides whether the background request is made.
     */
    private class BackgroundLocationDialog(
        private val activity: android.app.Activity,
        private val continuation: CancellableContinuation<Boolean>
    ) : Runnable {
        class NeutralClickListener(private val continuation: CancellableContinuation<Boolean>) : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                continuation.resume(false)
            }
        }

        class PositiveClickListener(private val continuation: CancellableContinuation<Boolean>) : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                continuation.resume(true)
            }
        }

        override fun run() {
            MaterialAlertDialogBuilder(activity)
                .setTitle("Allow location access when not using the app?")
                .setMessage(
                    SpannedString(
                        SpannableStringBuilder().apply {
                            append("Please select “")
                            // The system's label for the background option is quoted, so the text
                            // matches the wording on the settings screen. This dialog is reached
                            // only on R and later, where that label is available.
                            append(activity.packageManager.backgroundPermissionOptionLabel)
                            append("” in ")
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold style from spreading into
                            // text appended after the app name.
                            append(activity.getString((R.string.app_name)), StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            append(" app settings.")
                        }
                    )
                )
                .setPositiveButton("VIEW SETTINGS", PositiveClickListener(continuation))
                .setNeutralButton("CANCEL", NeutralClickListener(continuation))
                .setCancelable(false)
                .show()
        }
    }

    companion object {
        /**
         * Separate codes passed to requestPermissions, so results for camera, foreground-only
         * location and foreground-plus-background location can be told apart.
         */
        private const val REQUEST_CODE_CAMERA = 1337
        private const val REQUEST_CODE_FG_BG_LOCATION = 1339
        private const val REQUEST_CODE_FG_LOCATION = 1338
    }
}

/**
 * Shown when camera access was denied for good: the system will not ask again, so the user is
 * offered this app's settings page, where the permission can be turned on.
 */
private class LaunchCameraOnResume(private val activity: Activity) : Runnable {
    override fun run() {
        // CANCEL has a null listener, so it only dismisses the dialog. VIEW SETTINGS hands the
        // click to DialogClickHandler with this activity.
        MaterialAlertDialogBuilder(activity)
            .setTitle("Camera access is off")
            .setMessage("Please allow camera access in the app settings.")
            .setPositiveButton("VIEW SETTINGS", DialogClickHandler(activity))
            .setNeutralButton("CANCEL", null)
            .show()
    }
}
