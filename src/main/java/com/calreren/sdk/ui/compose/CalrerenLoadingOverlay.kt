/*
 * Draws a blocking loading overlay when the controller's state is the Overlay variant. A
 * full-screen translucent scrim covers the screen, and a rounded, shadowed card in its center
 * shows a spinner and, optionally, a message. Any other state draws nothing.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.layout.LoadingOverlayController

@Composable
internal fun CalrerenLoadingOverlay(loadingIndicator: LoadingOverlayController.OverlayState) {
    // Any state other than Overlay returns before emitting anything, so the overlay leaves the
    // composition entirely rather than leaving an invisible layer behind.
    val state = loadingIndicator as? LoadingOverlayController.OverlayState.Overlay ?: return

    // Full-screen scrim that swallows clicks while loading
    Box(
        modifier = Modifier.fillMaxSize()
            .clickable { }
            .background(Color(0, 0, 0, 85))
    ) {
        // The shadow and the background use the same shape, so the shadow's outline follows the
        // card's rounded corners.
        val shape = RoundedCornerShape(8.dp)
        Column(
            modifier = Modifier.align(Alignment.Center)
                .shadow(elevation = 4.dp, shape = shape)
                .background(MaterialTheme.colors.surface, shape)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.primary
            )
            // A null, empty or whitespace-only message shows the spinner alone, with no spacer, so
            // the card does not grow by an empty gap.
            if (!state.message.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = state.message,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = MaterialTheme.colors.onSurface
                )
            }
        }
    }
}
