// Stand-in for androidx.compose.material (not served), as Material.kt: the content colour that
// accompanist's swipe-refresh indicator asks for.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

@Composable
fun contentColorFor(backgroundColor: Color): Color = if (backgroundColor.luminance() > 0.5f) Color.Black else Color.White
