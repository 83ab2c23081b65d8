/*
 * Returns AXSSDK.Modules.Repositories.search each time this object is invoked as a function.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.search.SearchRepository

internal object SearchProvider : () -> SearchRepository {
    override fun invoke() = AXSSDK.Modules.Repositories.search
}
