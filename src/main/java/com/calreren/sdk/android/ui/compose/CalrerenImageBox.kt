/*
 * Draws the image held in the view state of an ImageContainerView, and only while that state is
 * visible. It picks a painter from the image target, an alignment from the position and a scale
 * mode from the size setting, then passes all three to one Image. A keyed effect then loads the
 * natural size of any URL image and reports the width and height back to the view model.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import app.bridge.SdkDelegate
import coil.compose.rememberImagePainter
import com.calreren.sdk.box.JGOImageBox
import com.calreren.sdk.box.JGOImageSize
import com.calreren.sdk.ui.compose.rememberViewState
import com.calreren.sdk.ui.compose.commonModifier
import app.core.ShareTarget
import app.layout.ImageContainerView

@Composable
fun CalrerenImageBox(viewModel: ImageContainerView) {
    val state = rememberViewState(viewModel)
    if (state.isVisible) {
        // A QR-code target or null gives a transparent painter, so only a Url target loads a
        // picture through Coil; a value of any other type makes this cast throw.
        val imageUrl = state.image.value as ShareTarget?
        val painter = when (imageUrl) {
            is ShareTarget.QRCode -> ColorPainter(Color.Transparent)
            is ShareTarget.Url -> rememberImagePainter(imageUrl.path)
            null -> ColorPainter(Color.Transparent)
        }

        val modifier = state.commonModifier()

        // The nine positions map onto start/end alignments, so LEFT and RIGHT follow the layout
        // direction in right-to-left layouts.
        val align = when (state.imagePosition.value as JGOImageBox.ImagePosition) {
            JGOImageBox.ImagePosition.TOP_LEFT -> Alignment.TopStart
            JGOImageBox.ImagePosition.TOP -> Alignment.TopCenter
            JGOImageBox.ImagePosition.TOP_RIGHT -> Alignment.TopEnd
            JGOImageBox.ImagePosition.LEFT -> Alignment.CenterStart
            JGOImageBox.ImagePosition.CENTER -> Alignment.Center
            JGOImageBox.ImagePosition.RIGHT -> Alignment.CenterEnd
            JGOImageBox.ImagePosition.BOTTOM_LEFT -> Alignment.BottomStart
            JGOImageBox.ImagePosition.BOTTOM -> Alignment.BottomCenter
            JGOImageBox.ImagePosition.BOTTOM_RIGHT -> Alignment.BottomEnd
        }
        // NATURAL draws at the image's own size without scaling, COVER crops to fill, CONTAIN fits
        // the whole image, and STRETCH fills the bounds and ignores the aspect ratio.
        val contentScale = when (state.imageSize.value as JGOImageSize) {
            JGOImageSize.NATURAL -> ContentScale.None
            JGOImageSize.COVER -> ContentScale.Crop
            JGOImageSize.CONTAIN -> ContentScale.Fit
            JGOImageSize.STRETCH -> ContentScale.FillBounds
        }

        Image(
            painter = painter,
            contentDescription = "",
            modifier = modifier,
            alignment = align,
            contentScale = contentScale
        )

        val src = state.image.value
        if (src is ShareTarget.Url) {
            // Keyed on the path, this lookup runs once per URL and restarts when the URL changes;
            // a null size leaves the view model unchanged.
            LaunchedEffect(src.path) {
                try {
                    val size = SdkDelegate.instance.imageBackend.loadImageSize(src.path, true)
                    if (size != null) viewModel.setNaturalSize(size.width, size.height)
                } catch (e: Throwable) {
                    // Errors while loading are ignored
                }
            }
        }
    }
}
