package com.calreren.sdk.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import app.layout.ViewBinder

/**
 * Calls [ViewBinder.layout] on the view model when the effect is disposed.
 */
class ViewModelDisposer(private val viewModel: ViewBinder<*>): DisposableEffectResult {
    /**
     * Called once per effect, either when the effect leaves the composition or when its key
     * changes.
     */
    override fun dispose() {
        // Runs on the view model captured at construction, not on any newer one.
        viewModel.layout()
    }
}
