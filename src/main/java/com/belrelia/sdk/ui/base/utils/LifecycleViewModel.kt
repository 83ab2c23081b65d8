/*
 * A ViewModel that is its own LifecycleOwner: RESUMED from construction and DESTROYED in
 * onCleared, so lifecycle-aware observers stop when it is cleared.
 */
package com.belrelia.sdk.ui.base.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

open class LifecycleViewModel : ViewModel(), LifecycleOwner {
    private val registry = LifecycleRegistry(this)

    /** A [lifecycle] dependent coroutine scope. */
    val scope: CoroutineScope by LifecycleCoroutineScope()

    override val lifecycle: Lifecycle get() = registry

    override fun onCleared() {
        super.onCleared()
        registry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Runs after registry exists, since initializers run in declaration order.
     */
    init {
        registry.currentState = Lifecycle.State.RESUMED
    }
}
