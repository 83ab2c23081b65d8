package com.calreren.sdk.box

import actions.TestScene
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A named text field's typed value is back after going to another scene (a press replacing the root scene) and back (its
 * Back button), and after the activity is recreated, in both main layouts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavedBoxStateTest : SceneScreenTest() {
    override fun writeScenes() {
        // The field's name keys its saved state. "Go" sits where the detail scene's "Back" button is: one tap goes there, the next comes back.
        File(data, "scenes/form.json").writeText("""{"id": "form", "last_modified": 1700000000, "ttl": 600, "root_box":
            {"type": "box", "boxId": "formRoot", "bgColor": "#FFFFFF", "width": "100%", "height": "100%", "children": [
            {"type": "textfield", "boxId": "name", "name": "name", "top": 40, "left": 20, "width": 280, "height": 44, "bgColor": "#EEEEEE",
             "fgColor": "#202020", "placeholder": "Name", "enabled": true},
            {"type": "box", "boxId": "go", "top": 200, "left": 20, "width": 200, "height": 48, "bgColor": "#1565C0",
             "pressable": true, "pressHandler": ["replace_root_scene", "detail"], "children": [
             {"type": "text", "top": 12, "left": 12, "width": 176, "height": 24, "fgColor": "#FFFFFF", "fontSize": 16, "text": "Go"}]}]}}""")
    }

    private fun onForm() = context.sceneRoot.currentScene?.templateId?.id == "form"

    private fun <T> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /** The Compose text field's semantics node, or null in the View layout. */
    private fun composeField(): SemanticsNode? = find(activity.window.decorView, RootForTest::class.java)
        ?.semanticsOwner?.getAllSemanticsNodes(true)?.firstOrNull { SemanticsActions.SetText in it.config }

    /** What the text field shows. */
    private fun shown(): String = composeField()?.config?.getOrNull(SemanticsProperties.EditableText)?.text
        ?: find(activity.window.decorView, EditText::class.java)!!.text.toString()

    private fun type(text: String) {
        composeField()?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text))
            ?: find(activity.window.decorView, EditText::class.java)!!.setText(text)
        frames(2)
    }

    /** A finger's tap at (120, 224) dp of the content. */
    private fun tap() {
        val at = IntArray(2).also { activity.findViewById<View>(android.R.id.content).getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, action, at[0] + 120f, at[1] + 224f, 0))
        }
        frames(2)
    }

    private fun typeGoAndComeBack(compose: Boolean): String {
        val (app, _) = open("form", compose)
        TestScene.waitFor { onForm() && (context.sceneRoot.currentScene?.box?.width ?: 0f) > 0f }
        frames(10)
        type("Ada")
        tap()
        TestScene.waitFor { !onForm() }
        frames(10)
        tap()
        TestScene.waitFor { onForm() }
        val screen = frames(10)
        File("target/saved-box-state-${if (compose) "compose" else "view"}.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val back = shown()
        // A recreated activity draws the same scene's boxes again.
        app.recreate()
        activity = app.get()
        frames(10)
        return "$back, ${shown()}"
    }

    @Test fun typedTextIsBackAfterGoingToAnotherSceneAndBackInTheViewLayout() = assertEquals("Ada, Ada", typeGoAndComeBack(compose = false))

    @Test fun typedTextIsBackAfterGoingToAnotherSceneAndBackInTheComposeLayout() = assertEquals("Ada, Ada", typeGoAndComeBack(compose = true))
}
