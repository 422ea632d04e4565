/*
 * Makes the big oval visible when its animator starts and GONE when it ends; the rotation repeats
 * endlessly, so it ends only through cancel.
 */
package io.rongcloud.beemcall.ar.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class BigOvalVisibilityListener(private val oval: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        oval.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        oval.visibility = View.VISIBLE
    }
}
