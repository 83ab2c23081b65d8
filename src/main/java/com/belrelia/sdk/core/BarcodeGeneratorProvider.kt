/*
 * Builds a new BarcodeGenerator on each call and hands it a provider that reads the short client
 * id when asked.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.utils.BarcodeGenerator

internal object BarcodeGeneratorProvider : () -> BarcodeGenerator {
    override fun invoke(): BarcodeGenerator {
        return BarcodeGenerator(BarcodeGeneratorShortClientIdProvider)
    }
}
