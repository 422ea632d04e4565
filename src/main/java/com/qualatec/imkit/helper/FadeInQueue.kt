/*
 * Fades hidden views in one after another. enqueue queues a view that is not yet visible and
 * starts the chain if idle. showNext takes the head, makes it visible when its 300 ms linear alpha
 * animation starts, and calls itself when the animation ends. The animating flag keeps a second
 * chain from starting while one runs.
 */
package com.qualatec.imkit.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import java.util.concurrent.CopyOnWriteArrayList

class FadeInQueue {

    private val pendingViews = CopyOnWriteArrayList<View>()
    private var animating = false

    fun showNext() {
        if (pendingViews.isEmpty()) {
            animating = false
            return
        }
        val view = pendingViews[0]
        pendingViews.removeAt(0)
        animating = true
        val ofFloat = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        ofFloat.duration = 300
        ofFloat.interpolator = LinearInterpolator()
        ofFloat.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                showNext()
            }

            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
                super.onAnimationStart(animation)
            }
        })
        ofFloat.start()

    }

    fun enqueue(view: View) {
        //是隐藏状态才会启动动画
        if (view.visibility != View.VISIBLE) {
            pendingViews.add(view)
        }
        // A visible view is not queued, but an idle queue still calls showNext, which then only
        // clears the flag.
        if (!animating) {
            showNext()
        }
    }
}
