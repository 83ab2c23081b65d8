/*
 * Picks the composable that draws one layout node by testing the node's runtime type, then hands
 * it the same node narrowed to that subtype. Each branch calls exactly one Calreren box composable
 * or render function. Nothing is stored here, so every recomposition repeats the dispatch. Adding
 * a new BoxNode kind means adding a branch, or that kind renders nothing.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable
import com.calreren.sdk.android.ui.compose.CalrerenAnnulusBox
import com.calreren.sdk.android.ui.compose.CalrerenBarcodeBox
import com.calreren.sdk.android.ui.compose.CalrerenImageBox
import com.calreren.sdk.android.ui.compose.CalrerenPagerBox
import com.calreren.sdk.android.ui.compose.renderWebViewBox
import com.calreren.sdk.android.ui.compose.renderZoomableImageBox
import app.layout.BoxNode
import app.layout.ListBox
import app.layout.BarcodeBoxContainer
import app.layout.ScrollBoxView
import app.layout.GradientContainerView
import app.layout.ImageContainerView
import app.layout.SceneView
import app.layout.TrayView
import app.layout.BoxContainer
import app.layout.GradientBoxContainer
import app.layout.SliderContainerView
import app.layout.ButtonContainerView
import app.layout.TextContainerView
import app.layout.TextInputView
import app.layout.IndexedBox
import app.layout.WebviewContainer
import app.layout.ImageBoxContainer
import app.layout.PagerBox
import app.layout.ReplicatorContainer

// Renders the composable that matches the type of the given view model.


@Composable
fun CalrerenBox(viewModel: BoxNode){
    // Branches are tested top to bottom and only the first match runs. So if a node were both a
    // ButtonContainerView and a BoxContainer, it would go to CalrerenSwitchBox. This `when` is a
    // statement with no else, so a node of an unlisted type draws nothing and raises no error.
    when(viewModel){
        is TrayView -> CalrerenLayoutBox(viewModel = viewModel)
        is SceneView -> CalrerenIncludeBox(viewModel = viewModel)
        is TextInputView -> CalrerenTextBox(viewModel = viewModel)
        is ImageContainerView -> CalrerenImageBox(viewModel = viewModel)
        is GradientContainerView -> CalrerenGradientBox(viewModel = viewModel)
        is GradientBoxContainer -> CalrerenRadialGradientBox(viewModel = viewModel)
        is ReplicatorContainer -> CalrerenReplicatorBox(viewModel = viewModel)
        is ScrollBoxView -> CalrerenFlexBox(viewModel = viewModel)
        is WebviewContainer -> renderWebViewBox(viewModel = viewModel)
        is IndexedBox -> CalrerenVideoBox(viewModel = viewModel)
        is TextContainerView -> CalrerenTextFieldBox(viewModel = viewModel)
        is ListBox -> CalrerenAnnulusBox(viewModel = viewModel)
        is BarcodeBoxContainer -> CalrerenBarcodeBox(viewModel = viewModel)
        is PagerBox -> CalrerenPagerBox(viewModel = viewModel)
        is ImageBoxContainer -> renderZoomableImageBox(viewModel = viewModel)
        is SliderContainerView -> CalrerenSliderBox(viewModel = viewModel)
        is ButtonContainerView -> CalrerenSwitchBox(viewModel = viewModel)
        is BoxContainer -> CalrerenLoadingBox(viewModel = viewModel)
    }
}
