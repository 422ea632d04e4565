/*
 * Plays a looping Lottie animation from a raw resource and starts or stops it on its own as
 * visibility changes. onVisibilityChanged checks both the changed view and this view before
 * playing; startLoading and stopLoading skip calls that would not change the state.
 */
package com.qualatec.im.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.qualatec.im.common.R

class ThreeDotsLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    LottieAnimationView(context, attrs) {

    init {
        repeatCount = LottieDrawable.INFINITE
        setAnimation(R.raw.point_loading_view)
    }
    fun stopLoading() {
        if (isAnimating) {
            cancelAnimation()
        }
    }

    fun startLoading() {
        if (!isAnimating) {
            playAnimation()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The reported visibility may belong to an ancestor, so this view's own visibility is
        // checked too.
        if (visibility == VISIBLE && this.visibility == VISIBLE) {
            startLoading()
        } else {
            stopLoading()
        }
    }
}
