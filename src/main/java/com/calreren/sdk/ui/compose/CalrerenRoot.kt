/*
 * Picks the top-level screen from the root state. A RootSceneViewModel draws its root box inside a
 * transition container, a SplashState shows a progress spinner, and null or any other state draws
 * nothing.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.layout.RootSceneViewModel
import app.layout.SplashState
import app.layout.SystemBarsState

@Suppress("FunctionName")
@Composable
internal fun CalrerenRoot(rootViewModel: SystemBarsState?) {
    when(rootViewModel) {
        is RootSceneViewModel -> {
            val transition = rootViewModel.transition
            CalrerenTransitionContainer(rootViewModel, transition, modifier = Modifier.fillMaxSize()) {
                // Keying on the view model means a new root view model drops the old root box's
                // remembered state instead of reusing it for the new scene.
                key(rootViewModel) {
                    // The root box places itself through its own common modifier.
                    CalrerenBox(rootViewModel.rootBox)
                }
            }
        }
        is SplashState -> {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // The weights split the free height 0.8 to 0.165, so the spinner sits low: about
                // 83% of the leftover space is above it and 17% below.
                Spacer(modifier = Modifier.weight(0.8f))
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = rootViewModel.progressBarColor.toColor()
                )
                Spacer(modifier = Modifier.weight(0.165f))
            }
        }
        null -> { /* nothing to render */ }
        else -> { }
    }
}
