/*
 * Drives one Lottie view, letting callers size it, load an animation resource, play it with
 * optional start and finish callbacks, and stop or hide it. Each play first calls cancel, so a
 * running animation is stopped and its listeners are removed before the new listener is added.
 */
package animation2

import android.animation.Animator
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.qualatec.baselib.common.log.Logger
import anim.hideView

class AnimationWrapper(private val animView: LottieAnimationView) {
    fun defineSize(width: Int, height: Int, gravity: Int) {
        Logger.get().d(TAG, "Define animation with size ${width}x$height")
        // Only LinearLayout params carry gravity, so under any other parent the call changes
        // nothing; assigning the params back to the view makes the new size take effect.
        if (animView.layoutParams !is LinearLayout.LayoutParams) return
        (animView.layoutParams as LinearLayout.LayoutParams).apply {
            this.width = width
            this.height = height
            this.gravity = gravity
        }.also { animView.layoutParams = it }
    }

    fun isRunning() = animView.isAnimating

    fun cancel() {
        // Cancelling fires onAnimationCancel on listeners added by play, so a pending finish
        // callback still runs before the listeners are removed.
        if (animView.isAnimating) animView.cancelAnimation()
        animView.removeAllAnimatorListeners()
    }

    fun release() {
        cancel()
        animView.hideView()
    }

    fun loadAnimation(resId: Int) {
        // Lottie looks up images referenced by the animation in this assets folder, so it is set
        // before the animation is loaded.
        animView.imageAssetsFolder = "images"
        animView.setAnimation(resId)
    }

    fun play(isStart: (() -> Unit)? = null, isFinish: (() -> Unit)? = null) {
        animView.also {
            cancel()
            it.visibility = View.VISIBLE
            val params = it.layoutParams
            // Read only for the log; these can be negative layout constants, for example -1 for
            // MATCH_PARENT or -2 for WRAP_CONTENT.
            val (width, height) = params.width to params.height
            Logger.get().d(TAG, "Start animation with size ${width}x$height")
            it.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    Logger.get().d(TAG, "Animation is started")
                    isStart?.invoke()
                }

                override fun onAnimationEnd(animation: Animator) {
                    Logger.get().d(TAG, "Animation is finished")
                    // Returns the view to its first frame after a full run, while a cancel leaves
                    // the current frame in place.
                    animView.frame = 0
                    isFinish?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                    Logger.get().d(TAG, "Animation is canceled")
                    isFinish?.invoke()
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            // A view that is not shown would never play, so report completion right away
            if (!it.isShown) {
                isFinish?.invoke()
                return
            }
            // Reached only when the view is shown, so the finish callback here comes from the
            // animator.
            animView.playAnimation()
        }
    }

    companion object {
        private const val TAG = "AnimationWrapper"
    }
}
