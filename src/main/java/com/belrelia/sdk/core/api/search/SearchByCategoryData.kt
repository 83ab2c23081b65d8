/*
 * Generic holder for a list of search items, its top matches and a total count.
 */
package com.belrelia.sdk.core.api.search

data class SearchByCategoryData<T>(
        val items: List<T>?,
        val topMatch: List<T>?,
        val total: Int
)
