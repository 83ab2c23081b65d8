/*
 * Creates a LocalesRepository per call, given a reference to the locales API getter.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.managers.locale.LocalesRepository

internal object LocalesRepositoryProvider : () -> LocalesRepository {
    override fun invoke(): LocalesRepository =
        LocalesRepository(localesApiProvider = AXSSDK.Modules.Api::locales)
}
