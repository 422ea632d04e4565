/*
 * Plays one SVGA animation at a time, either behind or in front of the conversation's message
 * list. initViewStubs must run before playAnimation, because playAnimation inflates the back or
 * front ViewStub the first time it needs it and then reuses that container. Each call to
 * playAnimation stops any view still running, empties both containers, adds a new SVGAImageView
 * scaled to the screen width and plays it once. When the view finishes, PlayCallback clears the
 * view model's playing key, empties both containers and drops the view.
 */
package conversation.svga

import android.graphics.Color
import android.view.Gravity
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.util5.DensityUtils
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.restructure.R
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.im.conversation.svga.repository.bean.SVGAData
import com.qualatec.im.conversation.svga.viewmodel.AnimationViewModel
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaAnimationPlayer(
    private val mContext: AppCompatActivity,
    private val viewModel: AnimationViewModel,
    private val viewBinding: ActivityConversationRestructureBinding
) {
    /**
     * 负责执行动画，播放SVGA动画效果等
     */
    private var frontContainer : FrameLayout? = null
    /**
     * Both containers stay null until their stub is inflated. A ViewStub can be inflated only
     * once, so playAnimation checks these for null before it inflates.
     */
    private var backContainer : FrameLayout? = null
    private lateinit var mAnimationContainerFrontStub: ViewStub
    private lateinit var mAnimationContainerBackStub: ViewStub
    /**
     * Holds the view that is playing now. playAnimation replaces it and onFinished sets it back to
     * null.
     */
    private var svgaView: SVGAImageView? = null

    /**
     * Sizes the view so its width matches the screen width and keeps the animation's aspect ratio.
     * For example, a 750x1334 animation on a 1080-wide screen gives scale ≈ 0.694, width ≈ 1080
     * and height 1920, because toInt truncates 1920.96.
     */
    private fun buildLayoutParams(
        valign: String?,
        animationWidth: Double,
        animationHeight: Double
    ): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Scale the animation so that its width matches the screen width
        val scale = animationWidth / DensityUtils.getScreenWidth()
        params.height = (animationHeight / scale).toInt()
        params.width = (animationWidth / scale).toInt()
        // Only "bottom" and "top" change the vertical placement. Null or any other value centres
        // the view.
        if (valign == "bottom") {
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        } else if (valign == "top") {
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        } else {
            params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        }
        return params
    }

    /**
     * Must be called before the first playAnimation, because reading an unset lateinit stub
     * throws.
     */
    fun initViewStubs() {
        mAnimationContainerBackStub = viewBinding.vsAnimationContainerBack
        mAnimationContainerFrontStub = viewBinding.vsAnimationContainerFront
    }

    fun stopAnimation() {
        svgaView?.apply {
            if(this.isAnimating){
                this.stopAnimation(true)
            }
        }
    }

    /**
     * 播放SVGA动画
     * @param svga SVGA数据
     * @param videoItem SVGA视频数据
     */
    fun playAnimation(svga: SVGAData, videoItem: SVGAVideoEntity) {
        // Adding views to an activity that is finishing or destroyed is skipped. The view model's
        // playing key is left unchanged.
        if (mContext.isFinishing || mContext.isDestroyed) {
            Logger.get().d("processAnimation realPlayAnimation but the activity is destroyed")
            return
        }
        // Stops the previous view before its reference is replaced, so it does not keep running
        // with no reference to it.
        svgaView?.apply {
            if(this.isAnimating){
                this.stopAnimation(true)
            }
        }

        svgaView =  SVGAImageView(mContext)
        // Both containers are emptied, so only one animation shows even when the new one uses the
        // other position.
        backContainer?.removeAllViews()
        frontContainer?.removeAllViews()
        // Only "back" plays behind the list. Null and every other value play in front.
        if (svga.position == "back") {
            Logger.get().d("processAnimation play on behind of message list ${svga.key}")
            if (backContainer == null) {
                val inflatedView = mAnimationContainerBackStub.inflate()
                backContainer = inflatedView.findViewById<FrameLayout>(R.id.container)
            }
            backContainer?.addView(svgaView, buildLayoutParams(svga.valign , videoItem.videoSize.width,videoItem.videoSize.height))
        } else {
            Logger.get().d("processAnimation play in front of message list ${svga.key}")
            if (frontContainer == null) {
                val inflatedView = mAnimationContainerFrontStub.inflate()
                frontContainer = inflatedView.findViewById<FrameLayout>(R.id.container)
            }
            frontContainer?.addView(svgaView, buildLayoutParams(svga.valign, videoItem.videoSize.width,videoItem.videoSize.height))
        }



        svgaView?.apply {
            this.setBackgroundColor(Color.TRANSPARENT)
            this.setScaleType(ImageView.ScaleType.CENTER)
            this.isFocusable = false
            this.isFocusableInTouchMode = false
            this.setImageDrawable(SVGADrawable(videoItem))
            // With loops = 1, the view plays one pass and then reaches onFinished. Clear removes
            // the last frame when it ends.
            this.fillMode = SVGAImageView.FillMode.Clear
            this.clearsAfterDetached = true
            this.loops = 1
            this.adjustViewBounds = true
            this.callback = PlayCallback(svga, this@SvgaAnimationPlayer)
        }

        Logger.get().d("processAnimation startAnimation ${svga.key}")
        svgaView?.startAnimation()

    }


    /**
     * Holds the SVGAData so it can log the key, and holds the player so it can reset the player's
     * state when playback finishes.
     */
    private class PlayCallback(
        private val svga: SVGAData,
        private val player : SvgaAnimationPlayer
    ) : SVGACallback {
        override fun onStep(frame: Int, percentage: Double) {

        }

        override fun onPause() {
        }

        override fun onFinished() {
            Logger.get().d("processAnimation play finish ${svga.key}")
            // 释放当前执行动画的svga
            Logger.get().d("processAnimation play finish ${player.svgaView?.height}:${player.svgaView?.width}")
            // Tells the view model that nothing is playing any more.
            player.viewModel.setPlayingAnimationKey(null)
            if (player.frontContainer != null) {
                player.frontContainer!!.removeAllViews()
            }
            if (player.backContainer != null) {
                player.backContainer!!.removeAllViews()
            }
            // The view is cleared and the reference dropped, so the next playAnimation starts from
            // a null svgaView.
            player.svgaView?.clear()
            player.svgaView = null
        }
    }


}
