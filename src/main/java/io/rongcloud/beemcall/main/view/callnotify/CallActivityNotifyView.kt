/*
 * Shows an invite banner inside the current layout, driven through a view binding. show measures
 * the root, loads the icon as a circle with Glide and fills one or two text lines. Unless only the
 * contents are being replaced, it also starts a one-second translation along the axis chosen by
 * orientation. The first line starts out filling the leftover space by weight, and after its first
 * layout change it switches to wrapping its content if the text fits. dismiss fades the root out
 * over 300 ms and hides it, and a later show cancels that fade and restores full opacity. The
 * dismiss button clears every notification through CallInviteNotifyManager.dismissAll.
 */
package io.rongcloud.beemcall.main.view.callnotify

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.Property
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback3.ThrowingConsumer
import app.util5.LayoutDirectionUtils
import com.bumptech.glide.Glide
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.databinding.LayoutCallInviteNotifyBinding
import io.rongcloud.beemcall.main.utils.toPx
import com.jakewharton.rxbinding4.view.layoutChanges

internal class CallActivityNotifyView(
    private val binding: LayoutCallInviteNotifyBinding,
    val orientation: Int,
    private val context: Context
) : NotifyView, Taggable {
    /**
     * These hold the root's unconstrained size from the latest show, and configureAnimator adds
     * them to the margin to get the slide distance.
     */
    private var measuredHeight: Int = 0
    private var measuredWidth: Int = 0
    private var animator: ObjectAnimator? = null
    /**
     * This is kept only so that show can cancel a fade that is still running.
     */
    private var fadeAnimator: ObjectAnimator? = null
    private var showing = false

    override val TAG: String = "CallActivityNotifyView"

    init {
        binding.dismiss.setOnClickListener { CallInviteNotifyManager.dismissAll() }
    }

    override val isShowing: Boolean
        get() = showing


    override fun show(
        icon: Bitmap,
        firstDisplay: String,
        appendDisplay: String,
        justReplace: Boolean
    ) {
        logTextWithTag("show: $firstDisplay $appendDisplay $justReplace")
        showing = true
        // UNSPECIFIED specs let the root report the size its content wants, free of any parent
        // limit.
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        measuredHeight = binding.root.measuredHeight
        measuredWidth = binding.root.measuredWidth
        Glide
            .with(context)
            .load(icon)
            .circleCrop()
            .into(binding.icon)

        // Cancel must come before the visibility is set, because a cancelled Animator still calls
        // onAnimationEnd, and that sets the root to GONE.
        fadeAnimator?.cancel()
        binding.root.visibility = View.VISIBLE
        binding.root.alpha = 1.0f
        (binding.firstDisplay as TextView).text = firstDisplay
        // Weight 1 and zero size on the main axis make the line fill the leftover space before the
        // check below reads its width.
        expandFirstDisplay()
        // Once laid out, let the first line wrap its content if the text fits
        binding.firstDisplay.layoutChanges()
            .firstElement()
            .subscribe(
                {
                    val text = (binding.firstDisplay as TextView).text
                    val measureText =
                        (binding.firstDisplay as TextView).paint.measureText(text.toString())

                    // Only the first layout change is handled, because of firstElement. For
                    // example, text measuring 120 px in a line laid out 200 px wide fits, so the
                    // line drops its weight and wraps. At 250 px the line stays expanded.
                    if (measureText < binding.firstDisplay.measuredWidth) {
                        val firstDisplay = binding.firstDisplay
                        val layoutParams: LinearLayout.LayoutParams =
                            firstDisplay.layoutParams as LinearLayout.LayoutParams
                        layoutParams.weight = 0.0f
                        // VERTICAL wraps the width; any other orientation wraps the height.
                        if (this@CallActivityNotifyView.orientation == RecyclerView.VERTICAL) {
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }

                        firstDisplay.layoutParams = layoutParams
                        binding.root.requestLayout()
                    } else {
                        expandFirstDisplay()
                    }
                    this@CallActivityNotifyView.logTextWithTag("callInviteNotifyBinding.firstDisplay width: ${binding.firstDisplay.measuredWidth} measureText:$measureText"
                    )
                },
                ErrorIgnorer::accept
            )
        (binding.firstDisplay as TextView).gravity =
            if (appendDisplay.isNotEmpty()) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.END or Gravity.CENTER_VERTICAL

        (binding.appendDisplay as TextView).text = appendDisplay
        binding.appendDisplay.visibility =
            if (appendDisplay.isNotEmpty()) View.VISIBLE else View.GONE
        // The separator and the second line appear only when there is appended text.
        binding.and.visibility = if (appendDisplay.isNotEmpty()) View.VISIBLE else View.GONE

        // A replacement keeps the banner where it is and only swaps the icon and text.
        if (!justReplace) {
            animator = createAnimator()
            animator?.duration = 1000L
            animator?.start()
        }

    }

    override fun dismiss() {
        showing = false
        // The fade runs from full opacity to transparent.
        val animator = ObjectAnimator.ofFloat(binding.root, "alpha", 1.0f, 0.0f)
        fadeAnimator = animator
        animator.duration = 300L
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // This also runs when show cancels the fade, so show sets VISIBLE only after
            // cancelling.
            override fun onAnimationEnd(animation: Animator) {
                binding.root.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }

    /**
     * The axis follows orientation: VERTICAL moves along Y, anything else along X.
     */
    private fun getTranslationProperty(): Property<View, Float> {
        return if (this.orientation == RecyclerView.VERTICAL) {
            View.TRANSLATION_Y
        } else View.TRANSLATION_X
    }

    /**
     * Errors from the layout-change subscription are dropped.
     */
    private object ErrorIgnorer : ThrowingConsumer<Throwable> {
        override fun accept(throwable: Throwable) {

        }
    }

    /**
     * The animator targets the root, uses the axis from getTranslationProperty, and takes its end
     * value from configureAnimator.
     */
    private fun createAnimator(): ObjectAnimator {
        val animator = ObjectAnimator()
        // 配置
        animator.target = binding.root
        animator.setProperty(getTranslationProperty())
        configureAnimator(animator)
        return animator
    }

    private fun configureAnimator(animator: ObjectAnimator) {
        // The slide runs from 0 to the margin plus the root's size on that axis. For example, if
        // toPx gives 288 and measuredHeight is 200, a VERTICAL slide ends at 488. In an RTL layout
        // the horizontal value is negated, giving -288 - measuredWidth.
        val margin = 96f.toPx().toFloat()
        if (orientation == RecyclerView.VERTICAL) {
            animator.setFloatValues(0f, margin + measuredHeight)
        } else if (LayoutDirectionUtils.isRtlLayout(context)) {
            // rtl
            animator.setFloatValues(0f, -margin - measuredWidth)
        } else {
            animator.setFloatValues(0f, margin + measuredWidth)
        }
    }

    /**
     * This is the expanded state that show sets first and falls back to when the text does not
     * fit.
     */
    private fun expandFirstDisplay() {
        val binding1 = binding.firstDisplay
        val layoutParams: LinearLayout.LayoutParams =
            binding1.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 1.0f
        if (orientation == RecyclerView.VERTICAL) {
            layoutParams.width = 0
        } else {
            layoutParams.height = 0
        }
        binding1.layoutParams = layoutParams
        binding.root.requestLayout()
    }
}
