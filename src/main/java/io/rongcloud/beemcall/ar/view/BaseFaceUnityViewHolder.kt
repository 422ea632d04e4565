package io.rongcloud.beemcall.ar.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.recyclerview.widget.RecyclerView

open class BaseFaceUnityViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var bigOvalAnimator: ObjectAnimator? = null
    var smallOvalAnimator: ObjectAnimator? = null

    // Endless rotation of the two download ovals; each oval is only visible while its animation runs
    fun initAnimators(bigOval: View, smallOval: View) {
        // One full turn every 3000 ms. An INFINITE repeatCount means the
        // rotation never ends by itself and onAnimationEnd fires only after cancel.
        bigOvalAnimator = ObjectAnimator.ofFloat(bigOval, "rotation", 0F, 360F).also {
            it.addListener(BigOvalVisibilityListener(bigOval))
            it.duration = 3000
            it.repeatCount = ValueAnimator.INFINITE
            it.interpolator = LinearInterpolator()
        }
        smallOvalAnimator = ObjectAnimator.ofFloat(smallOval, "rotation", 0F, 360F).also {
            it.addListener(SmallOvalVisibilityListener(smallOval))
            it.duration = 3000
            it.repeatCount = ValueAnimator.INFINITE
            it.interpolator = LinearInterpolator()
        }
    }

    fun startDownloadAnimator() {
        smallOvalAnimator?.also {
            // The isStarted guard stops a rebind from restarting a spinning oval at 0 degrees.
            if (!it.isStarted) {
                it.start()
            }
        }
        bigOvalAnimator?.also {
            if (!it.isStarted) {
                it.start()
            }
        }
    }

    fun stopDownloadAnimator() {
        smallOvalAnimator?.also {
            // cancel also fires onAnimationEnd, which hides the oval through its listener.
            if (it.isRunning) {
                it.cancel()
            }
        }
        bigOvalAnimator?.also {
            if (it.isRunning) {
                it.cancel()
            }
        }
    }

}
