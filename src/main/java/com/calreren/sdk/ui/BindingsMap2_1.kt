/*
 * Hands an included scene to its view and then logs how long the scene took to load. The scene's
 * root box becomes the view's custom node, alongside the template id and the include box's
 * transition. The elapsed time since the scene's start is then reported as a local-navigation
 * debug event. Nothing happens while the box has no scene.
 */
package com.calreren.sdk.ui

import app.box.SceneData
import app.core.IncludeBox
import app.layout.IncludeSceneView
import app.layout.IncludeSceneViewModel
import app.util.NumberFormatter
import com.calreren.sdk.report.JGOReportEventType
import java.util.HashMap

internal object BindingsMap2_1 : Function2<IncludeSceneView, IncludeBox, Unit> {
    override fun invoke(view: IncludeSceneView, linkedBox: IncludeBox) {
        val scene = linkedBox.scene
        if (scene != null) {
            // The !! throws if the scene's box has no custom node, and in that case no load time
            // is logged.
            view.setIncludeModel(
                IncludeSceneViewModel(
                    scene.box.asCustomNode()!!,
                    scene.templateId,
                    linkedBox.transition
                )
            )

            // The clock difference is in milliseconds and is divided by 1000f to give seconds, so
            // a difference of 2500 gives 2.5.
            val duration = (scene.context.clock.now() - scene.startTimeMillis) / 1000f
            val params = HashMap<String, String>()
            params["duration"] = NumberFormatter.instance.formatFixed(duration, 2)
            scene.context.reports.logWithParams(
                JGOReportEventType.DEBUG_LOCAL_SCENE_LOAD,
                "load time for ${SceneData(
                    scene.templateId,
                    scene.contentId,
                    linkedBox.transition
                )}: " +
                        NumberFormatter.instance.formatFixed(duration, 2) +
                        " secs (local_nav)",
                params
            )
        }
    }
}
