/*
 * Pairs data with a loading flag and fills it from coroutine loaders. Each load marks the state as
 * loading, replaces any earlier job, then posts either the result or, on failure, the old data
 * with the flag cleared. A state that reaches setValue with shouldCancelTask true stops the job,
 * while updates from the loader carry false.
 */
package com.belrelia.sdk.ui.base.utils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlin.coroutines.CoroutineContext

open class LoadableLiveData<T>(data: T) : AppLiveData<LoadableLiveDataState<T>>(LoadableLiveDataState(data, false)) {

    val data: T get() = value!!.data
    val isLoading: Boolean get() = value!!.isLoading

    /**
     * Job of the latest load; null after cancel.
     */
    private var task: Job? = null

    /** Always set: the state starts with the data given at construction. */
    override fun getValue(): LoadableLiveDataState<T> = super.getValue()!!

    fun cancel() {
        task?.cancel()
        task = null
    }

    fun load(
        scope: CoroutineScope,
        force: Boolean = true,
        context: CoroutineContext = IO,
        loader: suspend LoadableLiveDataScope.() -> T
    ) {
        // Without force, a load that is already running is kept and this call does nothing.
        if (value!!.isLoading && !force)
            return
        task?.cancel()
        // Runs before task is reassigned, because this setValue cancels the current task; doing it
        // afterwards would stop the new job.
        setValue(LoadableLiveDataState(value!!.data, isLoading = true))
        task = scope.launch(context) {
            val loadableScope = LoadableLiveDataScope(this)
            val result = try {
                loadableScope.loader()
            } catch (e: Throwable) {
                // Keeps the old data and only clears the flag; cancellation leaves the state
                // untouched.
                if (e !is CancellationException) postValue(value.data, isLoading = false)
                throw e
            }
            // Suspends so that a cancelled job stops here instead of posting a stale result.
            yield()
            postValue(result, isLoading = false)
        }
    }

    fun postValue(data: T, isLoading: Boolean = false) {
        postValue(LoadableLiveDataState(data = data, isLoading = isLoading))
    }

    fun setValue(data: T, isLoading: Boolean = false) {
        setValue(LoadableLiveDataState(data = data, isLoading = isLoading))
    }

    fun cancel(data: T, isLoading: Boolean = false) {
        cancel()
        postValue(data, isLoading)
    }

    override fun setValue(value: LoadableLiveDataState<T>) {
        // Loader updates set shouldCancelTask false so that they do not stop their own job.
        if (value.shouldCancelTask) {
            cancel()
        }
        super.setValue(value)
    }

    inner class LoadableLiveDataScope(scope: CoroutineScope) : CoroutineScope by scope {

        fun update(data: T) {
            postValue(
                LoadableLiveDataState(
                    data,
                    isLoading = true,
                    shouldCancelTask = false
                )
            )
        }
    }
}
