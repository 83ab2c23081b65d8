package com.calreren.sdk.box

import actions.TestScene
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A hidden text field is not shown, and a shown one that is not enabled takes no typing, in both main layouts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FormFieldVisibilityTest : SceneScreenTest() {
    override fun writeScenes() {
        File(data, "scenes/fields.json").writeText("""{"id": "fields", "last_modified": 1700000000, "ttl": 600, "root_box":
            {"type": "box", "boxId": "fieldsRoot", "bgColor": "#FFFFFF", "width": "100%", "height": "100%", "children": [
            {"type": "textfield", "boxId": "hidden", "name": "hidden", "top": 40, "left": 20, "width": 280, "height": 44,
             "placeholder": "Hidden", "enabled": true, "visible": false},
            {"type": "textfield", "boxId": "locked", "name": "locked", "top": 100, "left": 20, "width": 280, "height": 44,
             "placeholder": "Locked", "enabled": false}]}}""")
    }

    private fun <T> all(view: View, type: Class<T>): List<T> = (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList())

    /** For each text field that is shown: whether it takes typing. */
    private fun shownFields(compose: Boolean): List<Boolean> {
        open("fields", compose)
        TestScene.waitFor { context.sceneRoot.currentScene?.templateId?.id == "fields" && (context.sceneRoot.currentScene?.box?.width ?: 0f) > 0f }
        frames(10)
        return if (compose) all(activity.window.decorView, RootForTest::class.java).single().semanticsOwner.getAllSemanticsNodes(true)
            .filter { SemanticsProperties.EditableText in it.config }.map { SemanticsProperties.Disabled !in it.config }
        else all(activity.window.decorView, EditText::class.java).filter { it.isShown }.map { it.isEnabled }
    }

    @Test fun onlyTheDisabledFieldShowsInTheViewLayout() = assertEquals(listOf(false), shownFields(compose = false))

    @Test fun onlyTheDisabledFieldShowsInTheComposeLayout() = assertEquals(listOf(false), shownFields(compose = true))
}
