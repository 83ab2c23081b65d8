/*
 * Wires an IncludeBox's included-scene-instance attribute to its IncludeSceneView, so each change
 * of that attribute rebuilds the view model through BindingsMap2_1.
 */
package com.calreren.sdk.ui

import app.core.IncludeBox
import app.layout.IncludeSceneView
import com.calreren.sdk.box.params.JGONodeAttributeKey

internal object BindingsMap2 : Function1<JGOViewBindings.BindingScope<IncludeBox, IncludeSceneView>, Unit> {
    override fun invoke(p1: JGOViewBindings.BindingScope<IncludeBox, IncludeSceneView>) {
        p1.on(JGONodeAttributeKey.BOX_INCLUDED_SCENE_INSTANCE) { view, linkedBox ->
            BindingsMap2_1(view, linkedBox)
        }
    }
}
