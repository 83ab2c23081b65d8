/*
 * Returns AXSSDK.Modules.Repositories.barcode each time this object is invoked as a function.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.barcode.BarcodeRepository

internal object BarcodeProvider : () -> BarcodeRepository {
    override fun invoke() = AXSSDK.Modules.Repositories.barcode
}
