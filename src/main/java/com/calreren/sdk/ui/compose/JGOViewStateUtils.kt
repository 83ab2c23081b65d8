package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import app.layout.BaseBoxProperties
import app.layout.ViewBinder

/**
 * Creates and returns an object of type [ViewStateT].
 * The created state is bound to the view model, and the view model is notified when the effect is disposed.
 * @param viewModel: [ViewModelT] to produce a state object from.
 * @param factory: A factory function of type [ViewModelT] to [ViewStateT]
 * to translate the view model to a view state object.
 * @return [ViewStateT] - An object of type [ViewStateT].
 */
@Composable
fun <ViewModelT: ViewBinder<ViewInterfaceT>, ViewInterfaceT:BaseBoxProperties, ViewStateT: ViewInterfaceT> rememberViewState(
    viewModel: ViewModelT,
    factory: (ViewModelT) -> ViewStateT
): ViewStateT {
    // Keyed on the view model, so the state is built and bound once per view model instance rather
    // than on every recomposition. Passing a different instance builds and binds a new state.
    val state = remember(viewModel) {
        factory(viewModel).also(viewModel::bind)
    }
    // Uses the same key as remember, so disposal runs for the old view model when the instance
    // changes and again when this leaves the composition.
    DisposableEffect(key1 = viewModel) {
        ViewModelDisposer(viewModel)
    }
    return state
}
