/*
 * Shows a Material switch for a button-container view model, but only while the state is visible
 * and its border style value is a SwitchBox.Style. Each toggle is kept in local state and then
 * passed to the view model.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.layout.ButtonContainerView
import app.core.SwitchBox

@Composable
fun CalrerenSwitchBox(viewModel: ButtonContainerView) {
    val state = rememberViewState(viewModel)
    // The checked flag lives only in this composition and starts false. It is not read from the
    // view model.
    var value by remember { mutableStateOf(false) }

    if (state.isVisible) {
        val style = state.borderStyle.value as SwitchBox.Style?
        if (style != null) {
            BoxWithConstraints(modifier = state.commonModifier()) {
                val switchColors = SwitchDefaults.colors(
                    checkedThumbColor = style.onThumbColor.toColor(),
                    uncheckedThumbColor = style.offThumbColor.toColor(),
                    checkedTrackColor = style.onTrackColor.toColor(),
                    uncheckedTrackColor = style.offTrackColor.toColor()
                )

                // The enabled flag is cast from the state's untyped value. The colours come from
                // the style's on and off thumb and track colours.
                Switch(
                    checked = value,
                    onCheckedChange = {
                        value = it
                        viewModel.setChecked(it)
                    },
                    enabled = state.enabled.value as Boolean,
                    colors = switchColors
                )
            }
        }
    }
}
