/*
 * Animates card views: a title text change and a diagonal sweep across a view. To swap text,
 * fadeOut takes the view to transparent over 100 ms. setTextDelayed then sets the text and
 * restores full opacity after 101 ms, just after the fade ends. fadeInWithText instead sets the
 * text when a 300 ms fade to opaque starts. animateFromCenter shows the view, moves it diagonally
 * for the given duration and hides it when the sweep ends.
 */
package com.qualatec.im.businesscard.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView

class CardViewAnimator {

    companion object {
        /**
         * Kept in the companion so it can be called without an instance; it sets alpha back to 1
         * before changing the text.
         */
        fun resetAndSetText(view: TextView, title: String) {
            view.alpha = 1f
            view.text = title
        }
    }

    fun fadeOut(view: TextView) {
        // The fade starts from the current alpha, so a view that is already partly faded continues
        // from there.
        val fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f).apply {
            duration = 100
        }
        fadeOut.start()
    }

    fun animateFromCenter(view: View, duration: Long) {
        val animatorSet = AnimatorSet()
        // For a 200 by 100 view, X moves from -100 to 100 and Y from -50 to 50, ending offset
        // toward the bottom right; an unmeasured view of size 0 does not move.
        val animatorX =
            ObjectAnimator.ofFloat(
                view, View.TRANSLATION_X, -view.width / 2f, view.width / 2f
            )
        val animatorY =
            ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_Y,
                -view.height / 2f,
                view.height / 2f
            )
        animatorSet.playTogether(animatorX, animatorY)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The view stays gone after the sweep, so callers must make it visible again if it
                // should remain on screen.
                view.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                view.visibility = View.VISIBLE
            }
        })
        animatorSet.duration = duration
        animatorSet.start()
    }

    fun setTextDelayed(view: TextView, title: String) {
        view.postDelayed({
            resetAndSetText(view, title)
        }, 101)
    }

    fun fadeInWithText(view: TextView, title: String) {
        // When alpha is already 1 the fade has no visible effect, but the text still changes when
        // the animation starts.
        val fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 1f).apply {
            duration = 300
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    view.text = title
                }
            })
        }
        fadeIn.start()
    }

}
