/*
 * Builds a BarcodeRepository from references to the user repository and the covid and
 * barcodeGenerator managers, each read when invoked.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.barcode.BarcodeRepository

internal object BarcodeRepositoryProvider : () -> BarcodeRepository {
	override fun invoke(): BarcodeRepository {
		return BarcodeRepository(
			AXSSDK.Modules.Repositories::user,
			AXSSDK.Modules.Managers::covid,
			AXSSDK.Modules.Managers::barcodeGenerator,
		)
	}
}
