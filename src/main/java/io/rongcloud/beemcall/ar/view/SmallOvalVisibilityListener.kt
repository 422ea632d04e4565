/*
 * Ties the small oval's visibility to its animator: VISIBLE on start and GONE on end, so
 * cancelling the download animation also hides it.
 */
package io.rongcloud.beemcall.ar.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class SmallOvalVisibilityListener(private val oval: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        oval.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        oval.visibility = View.VISIBLE
    }
}
