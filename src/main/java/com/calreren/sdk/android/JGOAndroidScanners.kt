/*
 * Launches QR and card scans from the current main activity and suspends until that activity's
 * scan helper delivers a result. Both methods switch to the default dispatcher and return null
 * when there is no main activity, delegate or scan helper. They start the scan on the main thread
 * inside the launcher block passed to awaitScanResult, and return whatever that call yields.
 */
package com.calreren.sdk.android

import android.content.Intent

import app.alarm.ThreadingDispatchers
import app.bridge.ActivityInteractor
import app.bridge.SdkDelegate

import com.google.zxing.integration.android.IntentIntegrator
import com.calreren.sdk.android.ui.JGOCardScannerActivity

import kotlinx.coroutines.withContext

import app.device.Scanners

class JGOAndroidScanners(
    private val activityInteractor: ActivityInteractor,
    private val threads: ThreadingDispatchers
) : Scanners {
    override suspend fun qrScan(): String? {
        return withContext(threads.defaultDispatcher) {
            val scanHelper = activityInteractor.mainActivity?.mainActivityDelegate?.scanHelper
                ?: return@withContext null

            scanHelper.awaitScanResult {
                activityInteractor.runOnMainThread {
                    // Requires SdkDelegate.instance to be set. The flag is raised before the
                    // scanner activity starts.
                    SdkDelegate.instance!!.component.lifecycle.scannerLaunched = true
                    IntentIntegrator(it)
                        .setOrientationLocked(false)
                        .setPrompt(" ")
                        .initiateScan()
                }
            }
        }
    }

    override suspend fun cardScan(regex: Regex?): String? {
        return withContext(threads.defaultDispatcher) {
            val scanHelper = activityInteractor.mainActivity?.mainActivityDelegate?.scanHelper
                ?: return@withContext null

            scanHelper.awaitScanResult {
                activityInteractor.runOnMainThread {
                    // The regex travels to the card scanner as the "regex" extra and may be null.
                    val intent = Intent(it.applicationContext, JGOCardScannerActivity::class.java)
                        .putExtra("regex", regex)
                    SdkDelegate.instance!!.component.lifecycle.scannerLaunched = true
                    // Request code of the card scanner result
                    it.startActivityForResult(intent, 368)
                }
            }
        }
    }
}
