/*
 * Reads the short client id from the current AXSSDK config each time it is invoked.
 */
package com.belrelia.sdk.core

internal object BarcodeGeneratorShortClientIdProvider : () -> Int {
    override fun invoke(): Int = AXSSDK.config.shortClientId
}
