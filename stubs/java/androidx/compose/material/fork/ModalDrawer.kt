// Stand-in for the app's forked material ModalDrawer (androidx.compose.material is not served):
// a drawer that wraps its content's width, drawn over the screen with a scrim while open.
package androidx.compose.material.fork

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class DrawerState(initialValue: DrawerValue) {
    var currentValue by mutableStateOf(initialValue)
        private set

    val isOpen: Boolean get() = currentValue == DrawerValue.Open
    val isClosed: Boolean get() = currentValue == DrawerValue.Closed

    suspend fun open() { currentValue = DrawerValue.Open }

    suspend fun close() { currentValue = DrawerValue.Closed }

    internal fun set(value: DrawerValue) { currentValue = value }
}

@Composable
fun ModalDrawerWrapContent(
    drawerContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    drawerState: DrawerState = DrawerState(DrawerValue.Closed),
    gesturesEnabled: Boolean = true,
    scrimColor: Color = Color.Black.copy(alpha = 0.32f),
    content: @Composable () -> Unit
) {
    Box(modifier.fillMaxSize()) {
        content()
        if (drawerState.isOpen) {
            Box(
                Modifier.fillMaxSize().background(scrimColor)
                    .clickable(enabled = gesturesEnabled) { drawerState.set(DrawerValue.Closed) }
            )
            Box(Modifier.fillMaxHeight()) { drawerContent() }
        }
    }
}
