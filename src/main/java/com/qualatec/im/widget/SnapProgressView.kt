/*
 * Shows a Lottie fire animation with a circular progress ring centred over it, both built in code
 * rather than inflated. Each constructor adds the two children through setupLayout. Callers then
 * drive them with startFireAnimation, setSnapProgress and setProgressVisibility.
 */
package com.qualatec.im.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.qualatec.im.conversation.R
import com.qualatec.kit.widget.CircularProgressView

import app.util5.DensityUtils

class SnapProgressView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        setupLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupLayout()
    }

    /**
     * Lazy, so each child is created on first access, which is setupLayout during construction.
     */
    private val snapIconView: LottieAnimationView by lazy { LottieAnimationView(context) }
    private val snapProgressView: CircularProgressView by lazy {
        CircularProgressView(context).apply {
            setVisibility(View.VISIBLE)
            setBackColor(R.color.transparent)
            setProgWidth(DensityUtils.dp2px(2f))
            setProgColor(R.color.baselib_white)
            setClockwise(true)
        }
    }

    private fun setupLayout() {
        // The width fills the parent, and a height of 0 lets "h,4:3" derive the height from the
        // width, so 120 px wide gives 90 px tall. A bias of 0.2 keeps the animation nearer the top
        // when there is spare height.
        addView(snapIconView, createLayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0).apply {
            dimensionRatio = "h,4:3"
            verticalBias = 0.2f
        })
        addView(
            snapProgressView,
            createLayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        )
        val padding = DensityUtils.dp2px(2f)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Pins all four sides to the parent, which centres a wrap-content child.
     */
    fun createLayoutParams(width: Int, height: Int) = ConstraintLayout.LayoutParams(width, height).apply {
        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    }

    fun startFireAnimation() {
        snapIconView.apply {
            // Sets the raw animation again on each call, then plays it.
            setAnimation(R.raw.self_destruct_fire)
            playAnimation()
        }
    }

    fun setSnapProgress(progress: Float) {
        snapProgressView.setProgress(progress)
    }

    fun setProgressVisibility(visibility: Int) {
        snapProgressView.visibility = visibility
    }
}
