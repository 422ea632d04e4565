/*
 * Runs a floating call-invite banner whose root view is added directly to a WindowManager, with
 * its position and opacity held in the shared LayoutParams. On each frame the animators change
 * params.y or params.alpha and push them through updateWindowLayout, which does nothing while the
 * root view is detached. showInvite fills in the icon, the names and the separator, then sizes the
 * name field after its first layout. Fade-out ends by removing the view from the window. Tapping
 * the dismiss control or the banner closes every invite through CallInviteNotifyManager, and the
 * banner tap first opens CallActivity.
 */
package callnotify

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import app.callback3.ThrowingConsumer
import com.jakewharton.rxbinding4.view.layoutChanges
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.databinding.LayoutCallInviteNotifyWindowBinding
import io.rongcloud.beemcall.main.utils.toPx
import io.rongcloud.beemcall.main.view.CallActivity
import io.rongcloud.beemcall.main.view.callnotify.CallInviteNotifyManager

class CallInviteNotifyWindow(
    val context: Context,
    val callInviteNotifyBinding: LayoutCallInviteNotifyWindowBinding,
    val windowManager: WindowManager,
    val params: WindowManager.LayoutParams
) : Taggable {

    init {
        callInviteNotifyBinding.dismiss.setOnClickListener {
            CallInviteNotifyManager.dismissAll()
        }

        callInviteNotifyBinding.root.setOnClickListener {
            CallActivity.start(context,fromNotifyIcon = true)
            CallInviteNotifyManager.dismissAll()
        }
    }

    /**
     * Called on each frame by the fade animator. The animated float runs from 1 to 0.
     */
    fun onFadeUpdate(valueAnimator: ValueAnimator) {
        params.alpha = valueAnimator.animatedValue as Float
        updateWindowLayout(windowManager, params)
    }

    /**
     * Called on each frame by the slide animator. It sets the window's y to the animated pixel
     * count.
     */
    fun onSlideUpdate(it: ValueAnimator) {
        params.y = it.animatedValue as Int
        updateWindowLayout(windowManager, params)
    }

    fun createFadeOutAnimator(): ValueAnimator {
        return ValueAnimator.ofFloat(1f, 0f)
            .apply {
                addListener(object : Animator.AnimatorListener{
                    override fun onAnimationEnd(animator: Animator) {
                        params.alpha = 0f
                        updateWindowLayout(windowManager, params)
                        // Only removes the view while it is still attached, so removeView is never
                        // called on a view that has already been taken out of the window.
                        if (callInviteNotifyBinding.root.parent != null) {
                            windowManager.removeView(callInviteNotifyBinding.root)
                        }
                    }
                    override fun onAnimationStart(animator: Animator) {

                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationRepeat(animator: Animator) {

                    }

                })
                addUpdateListener(ValueAnimator.AnimatorUpdateListener { onFadeUpdate(it) })
                // The fade lasts 300 ms. The end listener sets alpha to exactly 0 before the view
                // is removed.
                duration = 300
            }
    }

    fun createSlideInAnimator(): ValueAnimator{
        val to = 96f.toPx()
        // Moves y from 0 to 96 dp, converted to pixels, over one second, starting slowly and
        // speeding up.
        return ValueAnimator.ofInt(0, to).apply {
            duration = 1000
            interpolator = AccelerateInterpolator()
            addUpdateListener(ValueAnimator.AnimatorUpdateListener { onSlideUpdate(it) })
        }
    }

    fun startFadeOut(){
        createFadeOutAnimator().start()
    }

    /**
     * A weight of 1 with zero width makes the first name take all the space left in the row.
     */
    fun expandFirstDisplay() {
        (callInviteNotifyBinding.firstDisplay.layoutParams as LinearLayout.LayoutParams).apply {
            weight = 1f
            width = 0
            callInviteNotifyBinding.firstDisplay.layoutParams = this
        }
        callInviteNotifyBinding.root.requestLayout()
    }

    fun showInvite(bitmap: Bitmap, firstDisplay: String, appendDisplay: String) {
        Glide.with(context)
            .load(bitmap)
            .circleCrop()
            .into(callInviteNotifyBinding.icon)

        callInviteNotifyBinding.root.isVisible = true
        callInviteNotifyBinding.root.alpha = 1f
        callInviteNotifyBinding.firstDisplay.text = firstDisplay

        // Starts the field expanded so the measurement below sees the full available width.
        expandFirstDisplay()

        // Only the first layout pass is handled. It compares the text's drawn width with the
        // field's measured width. For example, text measuring 120 px in a 300 px field switches
        // the field to WRAP_CONTENT so it shrinks to fit, while text measuring 400 px keeps it
        // expanded. Errors from the stream are ignored.
        callInviteNotifyBinding.firstDisplay.layoutChanges().firstElement().subscribe((object : ThrowingConsumer<Unit> {
            override fun accept(it: Unit) {
                var text = callInviteNotifyBinding.firstDisplay.text
                var measureText = callInviteNotifyBinding.firstDisplay.paint.measureText(text.toString())
                if (measureText < callInviteNotifyBinding.firstDisplay.measuredWidth) {
                    (callInviteNotifyBinding.firstDisplay.layoutParams as LinearLayout.LayoutParams).apply {
                        weight = 0f
                        width = LinearLayout.LayoutParams.WRAP_CONTENT
                        callInviteNotifyBinding.firstDisplay.layoutParams = this
                    }
                    callInviteNotifyBinding.root.requestLayout()
                } else {
                    expandFirstDisplay()
                }
                logTextWithTag("callInviteNotifyBinding.firstDisplay width: ${callInviteNotifyBinding.firstDisplay.measuredWidth} measureText:${measureText}")
            }

        })::accept, ErrorIgnoringConsumer.instance::accept)

        // When appended names are present, the first name aligns to the start. On its own, it
        // aligns to the end.
        callInviteNotifyBinding.firstDisplay.gravity = if (appendDisplay.isNotEmpty()) {
            Gravity.START or Gravity.CENTER_VERTICAL
        } else {
            Gravity.END or Gravity.CENTER_VERTICAL
        }
        callInviteNotifyBinding.appendDisplay.text = appendDisplay
        callInviteNotifyBinding.appendDisplay.isVisible = appendDisplay.isNotEmpty()
        callInviteNotifyBinding.and.visibility = if(appendDisplay.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun startSlideIn() {
        createSlideInAnimator().start()
    }

    /**
     * Skips the update while the root view has no parent, because it is not attached to the window
     * then.
     */
    fun updateWindowLayout(windowManager: WindowManager, params: WindowManager.LayoutParams) {
        if (callInviteNotifyBinding.root.parent != null) {
            windowManager.updateViewLayout(callInviteNotifyBinding.root, params)
        }
    }

    override val TAG = "CallInviteNotifyWindowView"

    /**
     * Error sink for the layout subscription. accept casts its argument to Throwable and discards
     * it.
     */
    class ErrorIgnoringConsumer<T> : ThrowingConsumer<T> {
        override fun accept(t: T) = onError(t as Throwable)

        fun onError(it: Throwable) = Unit

        companion object {
            val instance = ErrorIgnoringConsumer<Throwable>()
        }
    }
}
