/*
 * Pulses an avatar between 0.87 and full scale while a wave view plays, looping both together.
 * setPlaying(true) defers startAnimations until after layout. Each animation's end listener calls
 * restartAnimations, which restarts only once both have finished. setPlaying(false) stops both,
 * detaches the listeners, hides the wave and resets the scale.
 */
package io.rongcloud.beemcall.main.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import io.rongcloud.beemcall.databinding.LayoutCustomWaveImageBinding
import io.rongcloud.beemcall.main.model.beans.CallUserInfo

/**
 * 头像缩放动画与波纹动画组合的控件
 */
class WaveImageView(context: Context, attributes: AttributeSet) :
    RelativeLayout(context, attributes) {

    /**
     * Inflated and attached at construction, so ivAvatar and waveView exist before any other
     * member runs.
     */
    val binding: LayoutCustomWaveImageBinding =
        LayoutCustomWaveImageBinding.inflate(
            LayoutInflater
                .from(context), this, true
        )

    private val avatarAnimatorSet: AnimatorSet by lazy {
        AnimatorSet()
    }

    /**
     * anim end
     */
    private val avatarAnimatorListener: AnimatorListenerAdapter by lazy {
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onCycleEnd(this@WaveImageView)
            }
        }
    }

    private val waveAnimatorListener: AnimatorListenerAdapter by lazy {
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onCycleEnd(this@WaveImageView)
            }
        }
    }

    private fun onCycleEnd(view: WaveImageView) {
        view.restartAnimations()
    }

    private fun startAnimations(view: WaveImageView) {
        view.binding.apply {
            // The pivot is set only while unset, from the measured size, so scaling centres on the
            // avatar; a 120 by 120 avatar gets pivot 60, 60.
            if (ivAvatar.pivotX <= 0f) {
                val width = ivAvatar.measuredWidth
                val height = ivAvatar.measuredHeight
                ivAvatar.pivotX = width / 2f
                ivAvatar.pivotY = height / 2f
            }
            avatarAnimatorSet.interpolator = DecelerateInterpolator()
            avatarAnimatorSet.playTogether(
                ObjectAnimator
                    .ofFloat(binding.ivAvatar, "scaleX", 0.87f, 1.0f, 0.87f)
                    .setDuration(1976),
                ObjectAnimator
                    .ofFloat(binding.ivAvatar, "scaleY", 0.87f, 1.0f, 0.87f)
                    .setDuration(1976),
            )
            binding.waveView.visibility = VISIBLE
            // Removing before adding keeps each listener registered once when playback starts
            // again.
            avatarAnimatorSet.removeListener(avatarAnimatorListener)
            avatarAnimatorSet.addListener(avatarAnimatorListener)
            binding.waveView.removeAnimatorListener(waveAnimatorListener)
            binding.waveView.addAnimatorListener(waveAnimatorListener)
            avatarAnimatorSet.start()
            binding.waveView.playAnimation()
        }
    }

    private var clickCount = 0

    /**
     * 头像动画和波纹动画都结束后, 再一起重新开始
     */
    fun restartAnimations() {
        // Each finished animation adds one, and an even count means both have ended. The avatar
        // ending gives 1 and no restart; the wave ending then gives 2 and both restart.
        clickCount++
        if (clickCount % 2 == 0) {
            avatarAnimatorSet.start()
            binding.waveView.playAnimation()
        }
    }

    fun setPlaying(isPlay: Boolean) {
        // A play request while the wave is already running is ignored, so the cycle is not started
        // twice.
        if (isPlay && binding.waveView.isAnimating) {
            return
        }
        if (isPlay) {
            // Posting waits for the pending layout, so startAnimations reads real measured sizes.
            binding.ivAvatar.post { startAnimations(this) }
        } else {
            avatarAnimatorSet.end()
            binding.waveView.cancelAnimation()
            avatarAnimatorSet.removeListener(avatarAnimatorListener)
            binding.waveView.removeAnimatorListener(waveAnimatorListener)
            binding.waveView.visibility = GONE
            // Ending the set leaves the avatar at its final 0.87 scale, so full size is restored
            // here.
            binding.ivAvatar.scaleX = 1f
            binding.ivAvatar.scaleY = 1f
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The avatar takes three quarters of each side, dividing first: 202 gives 202 / 4 * 3 =
        // 150.
        binding.ivAvatar.layoutParams.width = measuredWidth / 4 * 3
        binding.ivAvatar.layoutParams.height = measuredHeight / 4 * 3
    }

    fun setAvatar(callUserInfo: CallUserInfo) {
        binding.ivAvatar.setUsers(arrayListOf(callUserInfo.userId to callUserInfo.baseInfo.profileUrl))
    }

    fun setAvatar(users: List<Pair<String, String>>) {
        binding.ivAvatar.setUsers(users)
    }

}
