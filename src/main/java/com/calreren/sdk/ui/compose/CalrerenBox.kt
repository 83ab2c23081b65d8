package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable
import com.calreren.sdk.android.ui.compose.CalrerenAnnulusBox
import com.calreren.sdk.android.ui.compose.CalrerenBarcodeBox
import com.calreren.sdk.android.ui.compose.CalrerenImageBox
import com.calreren.sdk.android.ui.compose.CalrerenPagerBox
import com.calreren.sdk.android.ui.compose.renderWebViewBox
import com.calreren.sdk.android.ui.compose.renderZoomableImageBox
import app.layout.BoxNode
import com.calreren.sdk.ui.JGOAnnulusViewModel
import com.calreren.sdk.ui.JGOBarcodeViewModel
import com.calreren.sdk.ui.JGOFlexViewModel
import com.calreren.sdk.ui.JGOGradientViewModel
import com.calreren.sdk.ui.JGOImageViewModel
import com.calreren.sdk.ui.JGOIncludeBoxViewModel
import com.calreren.sdk.ui.JGOLayoutBoxViewModel
import com.calreren.sdk.ui.JGOLoadingViewModel
import com.calreren.sdk.ui.JGORadialGradientViewModel
import com.calreren.sdk.ui.JGOSliderViewModel
import com.calreren.sdk.ui.JGOSwitchViewModel
import com.calreren.sdk.ui.JGOTextFieldViewModel
import com.calreren.sdk.ui.JGOTextViewModel
import com.calreren.sdk.ui.JGOVideoViewModel
import com.calreren.sdk.ui.JGOWebViewModel
import com.calreren.sdk.ui.JGOZoomableImageViewModel
import app.layout.PagerBox
import app.layout.ReplicatorContainer

// Renders the composable that matches the type of the given view model.


@Composable
fun CalrerenBox(viewModel: BoxNode){
    // Branches are checked top to bottom, and only the first matching type renders. A view model
    // that fits several of these types, such as a ReplicatorContainer or PagerBox that also
    // extends another case, goes to the earliest one. Reordering can therefore change which
    // composable runs. This when is a statement with no else, so a BoxNode matching no branch
    // renders nothing and raises no error.
    when(viewModel){
        is JGOLayoutBoxViewModel -> LayoutBox(viewModel = viewModel)
        is JGOIncludeBoxViewModel -> IncludeBox(viewModel = viewModel)
        is JGOTextViewModel -> CalrerenTextBox(viewModel = viewModel)
        is JGOImageViewModel -> CalrerenImageBox(viewModel = viewModel)
        is JGOGradientViewModel -> GradientBox(viewModel = viewModel)
        is JGORadialGradientViewModel -> CalrerenRadialGradientBox(viewModel = viewModel)
        is ReplicatorContainer -> CalrerenReplicatorBox(viewModel = viewModel)
        is JGOFlexViewModel -> CalrerenFlexBox(viewModel = viewModel)
        is JGOWebViewModel -> renderWebViewBox(viewModel = viewModel)
        is JGOVideoViewModel -> CalrerenVideoBox(viewModel = viewModel)
        is JGOTextFieldViewModel -> CalrerenTextFieldBox(viewModel = viewModel)
        is JGOAnnulusViewModel -> CalrerenAnnulusBox(viewModel = viewModel)
        is JGOBarcodeViewModel -> CalrerenBarcodeBox(viewModel = viewModel)
        is PagerBox -> CalrerenPagerBox(viewModel = viewModel)
        is JGOZoomableImageViewModel -> renderZoomableImageBox(viewModel = viewModel)
        is JGOSliderViewModel -> CalrerenSliderBox(viewModel = viewModel)
        is JGOSwitchViewModel -> CalrerenSwitchBox(viewModel = viewModel)
        is JGOLoadingViewModel -> LoadingBox(viewModel = viewModel)
    }
}
