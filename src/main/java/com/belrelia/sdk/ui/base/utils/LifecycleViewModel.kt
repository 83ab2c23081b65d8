package com.belrelia.sdk.ui.base.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

open class LifecycleViewModel : ViewModel(), LifecycleOwner {
    private val lifecycle = LifecycleRegistry(this)

    /** A [lifecycle] dependent coroutine scope. */
    val scope: CoroutineScope by LifecycleCoroutineScope()

    override fun getLifecycle(): Lifecycle = lifecycle

    override fun onCleared() {
        super.onCleared()
        // Moves this lifecycle, and the scope that depends on it, to destroyed when the view model
        // is cleared.
        lifecycle.currentState = Lifecycle.State.DESTROYED
    }

    init {
        // Starts resumed, so scope is usable from construction.
        lifecycle.currentState = Lifecycle.State.RESUMED
    }
}
