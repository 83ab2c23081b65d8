/*
 * Passes the scene's current value and its transition to a transition container, which renders the
 * root box of whichever value it is given.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import app.layout.SceneView

@Composable
fun CalrerenIncludeBox(viewModel: SceneView) {
    val state = rememberViewState(viewModel)
    if (state.isVisible) {
        val values = state.state.value
        val transition = state.state.value?.transition
        CalrerenTransitionContainer(
            targetState = values,
            transition = transition,
            modifier = state.commonModifier()
        ) { include ->
            Box {
                // This list is empty when include or its rootBox is null.
                listOfNotNull(include?.rootBox).forEach { layout ->
                    CalrerenBox(layout)
                }
            }
        }
    }
}
