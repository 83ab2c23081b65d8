/*
 * Scans a QR code and hands the result to doSubsequentAction from the base scan action. The scan
 * only runs after the camera permission request has been granted; otherwise the action logs at
 * debug level and stops.
 */
package com.calreren.sdk.actiondata

import actions.ActionBinding
import actions.ActionContext
import com.calreren.sdk.infra.JGOAppPermission
import app.bridge.SdkDelegate

internal class JGOADQRScan(action: ActionBinding) : JGOAbstractScanAction(action) {
    override val placeholder: String = "qr_scan_value"
    override val placeholderIndex: Int = 1

    override suspend fun execute(w: ActionContext) {
        val granted = w.permissions.awaitPermissionRequest(JGOAppPermission.CAMERA)

        if (!granted) {
            w.logger.debug("JGOADQRScan") { "Missing camera permission" }
            return
        }

        // A new scanner set is created on each execution, and qrScan is called on it.
        val scanValue = SdkDelegate.instance.serviceFactory.createScanners().qrScan()
        doSubsequentAction(w, scanValue)
    }

    override fun toString(): String = "QR_SCAN"
}
