/*
 * Builds an AuthRepository from six property references into AXSSDK modules, so each dependency's
 * value is read only when its reference is invoked.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.user.auth.AuthRepository

internal object AuthRepositoryProvider : () -> AuthRepository {
	override fun invoke(): AuthRepository {
		return AuthRepository(
			AXSSDK.Modules.Api::auth,
			AXSSDK.Modules.Api::token,
			AXSSDK.Modules.Repositories::user,
			AXSSDK.Modules.Repositories::locales,
			AXSSDK.Modules.Repositories::identity,
			AXSSDK.Modules.Managers::bioAuth,
		)
	}
}
