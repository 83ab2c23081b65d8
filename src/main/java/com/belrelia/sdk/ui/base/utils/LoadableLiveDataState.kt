/*
 * An immutable snapshot of data, its loading flag and whether setting it cancels the running load.
 */
package com.belrelia.sdk.ui.base.utils

data class LoadableLiveDataState<T>(
    val data: T,
    val isLoading: Boolean,
    internal val shouldCancelTask: Boolean = true
)
