package com.belrelia.sdk.ui.base.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Observes every value, the current one included. */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit): AppObserver<T> =
    observeWith(owner, observer = observer)

/** Observes only the values set after this call. */
fun <T> LiveData<T>.observeLater(from: LifecycleOwner, observer: (T) -> Unit): AppObserver<T> =
    observeWith(from, startWhen = null, skipCount = if (isInitialized) 1 else 0, observer = observer)

/** Called with the data each time a load ends. */
fun <T> LiveData<LoadableLiveDataState<T>>.observeLoaded(owner: LifecycleOwner, observer: (T) -> Unit): AppObserver<LoadableLiveDataState<T>> {
    var wasLoading = value?.isLoading ?: false
    return observeWith(owner) {
        if (wasLoading && !it.isLoading) observer(it.data)
        wasLoading = it.isLoading
    }
}

/**
 * Observes with filters: values are skipped until one matches [startWhen], values matching [ignoreWhen]
 * are dropped without being counted, and, when [once] is set, the observer is removed after it
 * ran once; values are passed on only while [observeWhen] holds (or always when it is null). The
 * first [skipCount] values are skipped, and at most [maxCount] values (0 = unlimited) are observed.
 */
fun <T> LiveData<T>.observeWith(
    owner: LifecycleOwner,
    startWhen: ((T) -> Boolean)? = null,
    ignoreWhen: ((T) -> Boolean)? = null,
    once: Boolean = false,
    observeWhen: ((T) -> Boolean)? = null,
    skipCount: Int = 0,
    maxCount: Int = 0,
    tag: String? = null,
    observer: (T) -> Unit
): AppObserver<T> {
    var skipping = true
    val appObserver = AppObserver<T> { obs, value ->
        when {
            !obs.enabled -> AppObserver.State.IGNORED
            ignoreWhen?.invoke(value) == true -> AppObserver.State.IGNORED
            obs.skipped < skipCount -> AppObserver.State.SKIPPED
            skipping && startWhen != null -> { skipping = !startWhen(value); AppObserver.State.SKIPPED }
            observeWhen != null && !observeWhen(value) -> { skipping = false; AppObserver.State.SKIPPED }
            else -> {
                skipping = false
                observer(value)
                if (once || (maxCount > 0 && obs.observed + 1 >= maxCount)) obs.enabled = false
                AppObserver.State.OBSERVED
            }
        }
    }
    appObserver.tag = tag
    observe(owner, appObserver)
    return appObserver
}

/** Sets the current value again so that observers run. */
fun <T> MutableLiveData<T>.notifyObservers() {
    value = value
}

fun <T> MutableLiveData<T>.postNotifyObservers() {
    postValue(value)
}

/** The same as [LiveData.observe] with the data first. */
@JvmName("observeData")
fun <T> observe(data: LiveData<T>, viewOwner: LifecycleOwner, observer: (T) -> Unit): AppObserver<T> =
    data.observeWith(viewOwner, observer = observer)

@JvmName("observeDataLater")
fun <T> observeLater(data: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit): AppObserver<T> =
    data.observeLater(owner, observer)

@JvmName("notifyDataObservers")
fun <T> notifyObservers(data: MutableLiveData<T>) = data.notifyObservers()

/** A live value that always holds one, so readers need no null check. */
class NonNullLiveData<T : Any>(initValue: T) : AppLiveData<T>(initValue) {
    override fun getValue(): T = super.getValue()!!
}
