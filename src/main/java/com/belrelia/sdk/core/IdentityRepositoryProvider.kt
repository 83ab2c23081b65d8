/*
 * Builds an IdentityRepository from references to the identity API, the cache and device managers,
 * and the AXSSDK config, each read when invoked.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.identity.IdentityRepository

internal object IdentityRepositoryProvider : () -> IdentityRepository {
	override fun invoke(): IdentityRepository {
		return IdentityRepository(
			AXSSDK.Modules.Api::identity,
			AXSSDK.Modules.Managers::cache,
			AXSSDK.Modules.Managers::device,
			AXSSDK::config
		)
	}
}
