/*
 * Holds generic search results, top results and their total count.
 */
package com.belrelia.sdk.ui.base.data

data class SearchByCategoryResultItem<T>(
        val results: List<T>?,
        val topResult: List<T>?,
        val totalResults: Int)
