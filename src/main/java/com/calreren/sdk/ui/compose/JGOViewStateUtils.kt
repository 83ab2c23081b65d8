package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import app.layout.BaseBoxProperties
import app.layout.BarcodeBoxContainer
import app.layout.BoxContainer
import app.layout.ButtonContainerView
import app.layout.GradientBoxContainer
import app.layout.GradientContainerView
import app.layout.ImageBoxContainer
import app.layout.ImageContainerView
import app.layout.IndexedBox
import app.layout.ListBox
import app.layout.SceneView
import app.layout.ScrollBoxView
import app.layout.SliderContainerView
import app.layout.TextContainerView
import app.layout.TextInputView
import app.layout.TrayView
import app.layout.WebviewContainer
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

// The state of each kind of box, made by its own factory.
@Composable
fun rememberViewState(viewModel: BarcodeBoxContainer) = rememberViewState(viewModel, BarcodeStateFactory)

@Composable
fun rememberViewState(viewModel: ButtonContainerView) = rememberViewState(viewModel, BorderStyleStateFactory)

@Composable
fun rememberViewState(viewModel: BoxContainer) = rememberViewState(viewModel, ColorStateFactory)

@Composable
fun rememberViewState(viewModel: ImageBoxContainer) = rememberViewState(viewModel, ContentStateFactory)

@Composable
fun rememberViewState(viewModel: ScrollBoxView) = rememberViewState(viewModel, FlexBoxStateFactory)

@Composable
fun rememberViewState(viewModel: TextContainerView) = rememberViewState(viewModel, FontStateFactory)

@Composable
fun rememberViewState(viewModel: ImageContainerView) = rememberViewState(viewModel, ImageBoxStateFactory)

@Composable
fun rememberViewState(viewModel: GradientContainerView) = rememberViewState(viewModel, OptionStateFactory)

@Composable
fun rememberViewState(viewModel: GradientBoxContainer) = rememberViewState(viewModel, PickerStateFactory)

@Composable
fun rememberViewState(viewModel: SceneView) = rememberViewState(viewModel, SelectStateFactory)

@Composable
fun rememberViewState(viewModel: SliderContainerView) = rememberViewState(viewModel, SliderStateFactory)

@Composable
fun rememberViewState(viewModel: TrayView) = rememberViewState(viewModel, SpacerStateFactory)

@Composable
fun rememberViewState(viewModel: TextInputView) = rememberViewState(viewModel, TextBoxStateFactory)

@Composable
fun rememberViewState(viewModel: ListBox) = rememberViewState(viewModel, TextLayoutStateFactory)

@Composable
fun rememberViewState(viewModel: IndexedBox) = rememberViewState(viewModel, VideoStateFactory)

@Composable
fun rememberViewState(viewModel: WebviewContainer) = rememberViewState(viewModel, WebviewStateFactory)
