/*
 * Creates a SearchRepository per call from a getter reference to the search API.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.search.SearchRepository

internal object SearchRepositoryProvider : () -> SearchRepository {

    override fun invoke(): SearchRepository =
        SearchRepository(apiProvider = AXSSDK.Modules.Api::search)
}
