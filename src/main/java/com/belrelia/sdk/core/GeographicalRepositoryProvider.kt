/*
 * Builds a GeographicalRepository from references to the geo API and the user repository, each
 * read when invoked.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.user.geography.GeographicalRepository

internal object GeographicalRepositoryProvider : () -> GeographicalRepository {
	override fun invoke(): GeographicalRepository {
		return GeographicalRepository(
			AXSSDK.Modules.Api::geo,
			AXSSDK.Modules.Repositories::user,
		)
	}
}
