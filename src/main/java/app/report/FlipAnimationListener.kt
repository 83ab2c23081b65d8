package app.report

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.calreren.sdk.android.ui.JGOSceneLayoutSwitchAnimation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Second half of a flip: once the outgoing view has turned away, the incoming one is shown and
 * turned in by [inAnim]; [cont] resumes when that ends.
 */
class FlipAnimationListener(
    private val sceneSwitch: JGOSceneLayoutSwitchAnimation.SceneSwitch,
    private val inAnim: Animator,
    private val cont: Continuation<Unit>,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        sceneSwitch.fromView?.visibility = View.INVISIBLE
        // Turned back once hidden, so the frame shows face-on when a later switch brings it in.
        sceneSwitch.fromView?.run { rotationX = 0f; rotationY = 0f }
        sceneSwitch.toView.visibility = View.VISIBLE
        inAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                cont.resume(Unit)
            }
        })
        inAnim.start()
    }
}
