package app.report

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.calreren.sdk.android.ui.JGOSceneLayoutSwitchAnimation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes [cont] once the incoming view of [sceneSwitch] has faded in.
 */
class FadeAnimationListener(
    private val cont: Continuation<Unit>,
    private val sceneSwitch: JGOSceneLayoutSwitchAnimation.SceneSwitch,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        sceneSwitch.toView.alpha = 1f
        cont.resume(Unit)
    }
}
