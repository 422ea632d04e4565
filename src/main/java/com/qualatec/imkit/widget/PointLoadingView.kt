/*
 * Shows a looping Lottie loading animation inside a FrameLayout. The view inflates its own layout,
 * finds the animation view and loads the raw animation once during construction. From then on, the
 * view starts and stops playback by itself as its visibility changes. The start and stop methods
 * check the current animating state, so repeated calls neither restart nor re-cancel the
 * animation.
 */
package com.qualatec.imkit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.qualatec.im.common.R

class PointLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var loadingAnimView: LottieAnimationView

    init {
        initView()
    }

    private fun initView() {
        inflate(getContext(), R.layout.layout_business_card_loading_view, this)
        loadingAnimView = findViewById(R.id.pl_loading)
        loadingAnimView.setAnimation(R.raw.point_loading_view)
    }

    fun startAnimation() {
        // Skipped until initView() has set up the animation view
        if (!::loadingAnimView.isInitialized) return
        if (!loadingAnimView.isAnimating) loadingAnimView.playAnimation()
    }

    fun stopAnimation() {
        // Skipped until initView() has set up the animation view
        if (!::loadingAnimView.isInitialized) return
        if (loadingAnimView.isAnimating) loadingAnimView.cancelAnimation()
    }

    /**
     * Android also calls this when an ancestor's visibility changes, so hiding a parent container
     * stops the animation too.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // INVISIBLE and GONE both cancel playback; becoming VISIBLE again plays the animation from
        // its beginning.
        if (visibility == VISIBLE) startAnimation() else stopAnimation()
    }
}
