// Stand-in for androidx.compose.material, which Maven Central does not serve: only the composables
// this app calls, drawn plainly with compose foundation.
package androidx.compose.material

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

class Colors(val primary: Color, val surface: Color, val onSurface: Color)

private val LocalColors = staticCompositionLocalOf { Colors(Color(0xFF6200EE), Color.White, Color.Black) }

class Shapes(val small: CornerBasedShape = RoundedCornerShape(4.dp))

object MaterialTheme {
    val colors: Colors
        @Composable get() = LocalColors.current
    val shapes: Shapes
        @Composable get() = Shapes()
}

@Composable
fun MaterialTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalColors provides LocalColors.current, content = content)
}

@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: TextStyle = TextStyle.Default) =
    Text(AnnotatedString(text), modifier, color, style)

@Composable
fun Text(text: AnnotatedString, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: TextStyle = TextStyle.Default) {
    BasicText(text, modifier, style.copy(color = color.takeOrElse { style.color.takeOrElse { MaterialTheme.colors.onSurface } }))
}

/** A still arc: the stand-in does not spin, so idle waits in tests end. */
@Composable
fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = MaterialTheme.colors.primary) {
    Canvas(modifier.size(40.dp)) {
        drawArc(color, -90f, 270f, false, style = Stroke(4.dp.toPx()))
    }
}

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    Image(painter, contentDescription, modifier.size(24.dp), colorFilter = if (tint == Color.Unspecified) null else ColorFilter.tint(tint))
}

class SliderColors(val thumbColor: Color, val activeTrackColor: Color, val inactiveTrackColor: Color)

object SliderDefaults {
    fun colors(thumbColor: Color = Color.Black, activeTrackColor: Color = Color.Black, inactiveTrackColor: Color = Color.Gray) =
        SliderColors(thumbColor, activeTrackColor, inactiveTrackColor)
}

@Composable
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    colors: SliderColors = SliderDefaults.colors()
) {
    BoxWithConstraints(modifier.fillMaxWidth().height(24.dp)) {
        val width = constraints.maxWidth.toFloat().coerceAtLeast(1f)
        val span = valueRange.endInclusive - valueRange.start
        fun valueAt(x: Float): Float {
            var v = (x / width).coerceIn(0f, 1f)
            if (steps > 0) v = Math.round(v * (steps + 1)) / (steps + 1f)
            return valueRange.start + v * span
        }
        val input = if (!enabled) Modifier else Modifier
            .pointerInput(width) { detectTapGestures { onValueChange(valueAt(it.x)) } }
            .pointerInput(width) { detectHorizontalDragGestures { change, _ -> onValueChange(valueAt(change.position.x)) } }
        Canvas(Modifier.matchParentSize().then(input)) {
            val fraction = if (span == 0f) 0f else ((value - valueRange.start) / span).coerceIn(0f, 1f)
            val y = size.height / 2
            val x = size.width * fraction
            drawLine(colors.inactiveTrackColor, Offset(0f, y), Offset(size.width, y), 4.dp.toPx())
            drawLine(colors.activeTrackColor, Offset(0f, y), Offset(x, y), 4.dp.toPx())
            drawCircle(colors.thumbColor, 10.dp.toPx(), Offset(x, y))
        }
    }
}

class SwitchColors(val checkedThumbColor: Color, val uncheckedThumbColor: Color, val checkedTrackColor: Color, val uncheckedTrackColor: Color)

object SwitchDefaults {
    fun colors(
        checkedThumbColor: Color = Color.Black,
        uncheckedThumbColor: Color = Color.White,
        checkedTrackColor: Color = Color.Gray,
        uncheckedTrackColor: Color = Color.LightGray
    ) = SwitchColors(checkedThumbColor, uncheckedThumbColor, checkedTrackColor, uncheckedTrackColor)
}

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SwitchColors = SwitchDefaults.colors()
) {
    val toggle = if (onCheckedChange == null) Modifier else Modifier.toggleable(checked, enabled = enabled, onValueChange = onCheckedChange)
    Box(modifier.then(toggle).size(48.dp, 24.dp).padding(2.dp)) {
        Box(Modifier.matchParentSize().background(if (checked) colors.checkedTrackColor else colors.uncheckedTrackColor, CircleShape))
        Box(
            Modifier.size(20.dp).align(if (checked) Alignment.CenterEnd else Alignment.CenterStart)
                .background(if (checked) colors.checkedThumbColor else colors.uncheckedThumbColor, CircleShape)
        )
    }
}

enum class DrawerValue { Closed, Open }
