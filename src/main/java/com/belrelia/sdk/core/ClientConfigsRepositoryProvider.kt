/*
 * Builds a ClientConfigsRepository whose only dependency is a reference to the clientConfigs API,
 * read when invoked.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.configs.ClientConfigsRepository

internal object ClientConfigsRepositoryProvider : () -> ClientConfigsRepository {
	override fun invoke(): ClientConfigsRepository {
		return ClientConfigsRepository(
			AXSSDK.Modules.Api::clientConfigs,
		)
	}
}
