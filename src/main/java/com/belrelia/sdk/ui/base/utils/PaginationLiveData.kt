/*
 * Holds a paged list as observable state and adds each page that a caller-supplied loader returns.
 * load sets the loading state at once, runs the loader in a coroutine, then posts the merged list,
 * page counts, error flag and whether more pages remain. Each new load and reset cancels the
 * running job first.
 */
package com.belrelia.sdk.ui.base.utils

import com.belrelia.sdk.core.utils.isNullOrEmpty
import com.belrelia.sdk.core.utils.toArrayList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

open class PaginationLiveData<T>(
        initialValue: List<T>
) : AppLiveData<PaginationLiveDataState<T>>(PaginationLiveDataState(initialValue.toArrayList(), false, false, false, 0, 0, true)) {

    val data: ArrayList<T>
        get() = value!!.data

    val isLoading: Boolean
        get() = value!!.isLoading

    private var task: Job? = null
    var totalResults: Int = 0
    var hasMorePagesMatcher: ((PaginationLiveDataState<T>) -> Boolean)? = null

    fun cancelLoading() {
        task?.cancel()
        task = null
    }

    fun load(
            scope: CoroutineScope,
            force: Boolean = true,
            reset: Boolean = false,
            context: CoroutineContext = IO,
            loader: suspend CoroutineScope.(PaginationLiveDataState<T>) -> List<T>?
    ) {
        // Without force, a call made during a load is dropped.
        if (isLoading && !force) return
        task?.cancel()

        // This is set synchronously, so observers see isLoading before the coroutine runs, and a
        // reset keeps the old items until results arrive.
        setValue(PaginationLiveDataState(
                value!!.data,
                true,
                false,
                reset,
                value!!.loadedPages,
                if (reset) 0 else value!!.pendingPage,
                value!!.hasMorePages)
        )
        task = scope.launch(context) {
            val response: List<T>? = try {
                loader(this, value!!)
            } catch (e: Throwable) {
                // Cancellation leaves isLoading alone, since the load that cancelled this job has
                // already set it.
                if (e !is CancellationException) postValue(value!!.copy(isLoading = false))
                throw e
            }
            val results = ArrayList<T>()
            // A reset replaces the list; otherwise the page is appended, so 20 items plus a page
            // of 10 gives 30.
            if (!reset) results.addAll(data)
            if (response != null) results.addAll(response)

            // a null response counts as an error and keeps the loaded page count
            val loadedPages = when {
                response == null -> value!!.loadedPages
                reset -> 1
                else -> value!!.loadedPages + 1
            }

            val loaded = PaginationLiveDataState(
                    results,
                    false,
                    response == null,
                    false,
                    loadedPages,
                    loadedPages,
                    value!!.hasMorePages)

            // A matcher, if set, decides from the finished state; otherwise the response's
            // null-or-empty check decides.
            val hasMorePages = hasMorePagesMatcher?.invoke(loaded) ?: !response.isNullOrEmpty()

            postValue(loaded.copy(hasMorePages = hasMorePages))
        }
    }

    fun reset() {
        cancelLoading()
        // Unlike load with reset, this empties the list at once.
        setValue(PaginationLiveDataState(ArrayList(), false, false, false, 0, 0, true))
    }
}
