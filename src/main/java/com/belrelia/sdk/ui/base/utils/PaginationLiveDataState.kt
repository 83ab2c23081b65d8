/*
 * Immutable snapshot of a paged list, with its loading and error flags, page counters and paging
 * flag.
 */
package com.belrelia.sdk.ui.base.utils

data class PaginationLiveDataState<T>(
        val data: ArrayList<T>,
        val isLoading: Boolean,
        val error: Boolean,
        val reset: Boolean,
        val loadedPages: Int,
        val pendingPage: Int,
        val hasMorePages: Boolean
)
