/*
 * Builds a decelerating alpha fade on a view: isReverse false fades 1 to 0, true fades 0 to 1.
 */
package com.qualatec.im.feature.sight.record

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class AlphaAnimatorFactory {
    fun createAlphaAnimator(target: View, isReverse: Boolean, duration: Long): Animator {
        val objectAnimator = ObjectAnimator.ofFloat(target, "alpha", if (isReverse) 0f else 1f, if (!isReverse) 0f else 1f)
        objectAnimator.interpolator = DecelerateInterpolator()
        objectAnimator.duration = duration
        return objectAnimator
    }
}
