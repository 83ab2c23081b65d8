/*
 * Returns AXSSDK.Modules.Repositories.locales each time this object is invoked as a function.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.managers.locale.LocalesRepository

internal object LocalesProvider : () -> LocalesRepository {
    override fun invoke() = AXSSDK.Modules.Repositories.locales
}
