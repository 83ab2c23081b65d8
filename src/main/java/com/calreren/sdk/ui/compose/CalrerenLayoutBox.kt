package com.calreren.sdk.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import app.layout.TrayView

@Composable
fun CalrerenLayoutBox(
    viewModel: TrayView
) {
    val state = rememberViewState(viewModel)
    if (state.isVisible) {
        // commonModifier goes on the scroll container and scrollingModifier on the inner Box that
        // holds the children.
        CalrerenScrollContainer(viewModel, state.commonModifier()) {
            Box(
                modifier = state.scrollingModifier()
            ) {
                CalrerenBoxParentScope {
                    // Children come from viewModel directly, not from the remembered state.
                    viewModel.childBoxes.forEach { layout ->
                        CalrerenBox(layout)
                    }
                }
            }
        }
    }
}
