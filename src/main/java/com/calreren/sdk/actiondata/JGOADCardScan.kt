/*
 * Action that scans a card against a regex from its first parameter once camera permission is
 * granted, then passes the scan to JGOAbstractScanAction's shared subsequent-action handling.
 */
package com.calreren.sdk.actiondata

import actions.ActionBinding
import actions.ActionContext
import com.calreren.sdk.infra.JGOAppPermission
import app.actiondata.asString
import app.bridge.SdkDelegate

internal class JGOADCardScan(
    private val params: ActionBinding,
) : JGOAbstractScanAction(params) {
    override val placeholder: String = "scan_value"
    /**
     * These overrides are part of the base class contract and are not read in this file.
     */
    override val placeholderIndex: Int = 2
    override fun toString() = JGOActionType.CARD_SCAN.name

    override suspend fun execute(context: ActionContext) {
        // A missing pattern ends the action without scanning.
        // An invalid pattern throws from toRegex instead of returning.
        val regex = params[0].asString()?.toRegex() ?: return
        // The request suspends until resolved; a denial ends the action before any scanner is
        // created.
        if (!context.permissions.awaitPermissionRequest(JGOAppPermission.CAMERA)) {
            context.logger.debug("JGOADQRScan", null) { "Missing camera permission" }
            return
        }
        val scan = SdkDelegate.instance.serviceFactory.createScanners().cardScan(regex)
        doSubsequentAction(context, scan)
    }
}
