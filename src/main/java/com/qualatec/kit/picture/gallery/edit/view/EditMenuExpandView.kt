/*
 * A ConstraintLayout of five edit icons that slide sideways on expand and slide back to zero
 * translation on collapse. Tapping the first three icons starts an expand animation, and its
 * one-shot end listener reports the chosen type to the host listener. The last two icons report at
 * once. Each animation replaces the shared AnimatorSet field, first cancelling the old set with
 * its listeners removed, so a superseded animation never delivers a selection. The host can veto
 * clicks through shouldInterceptClick and can show or hide the clip and recall icons.
 */
package com.qualatec.kit.picture.gallery.edit.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util5.DensityUtils
import util.ResourceUtils
import com.qualatec.im.conversation.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class EditMenuExpandView : ConstraintLayout, View.OnClickListener {

    private val painView by lazy { findViewById<ImageView>(R.id.iv_edit_pain) }
    private val textView by lazy { findViewById<ImageView>(R.id.iv_edit_text) }
    private val emojiView by lazy { findViewById<ImageView>(R.id.iv_edit_emoji) }
    private val clipView by lazy { findViewById<ImageView>(R.id.iv_edit_clip) }
    private val recallView by lazy { findViewById<ImageView>(R.id.iv_edit_recall) }
    /**
     * List order sets each icon's slide distance: index i moves (i + 1) icon widths.
     */
    private val editViews = mutableListOf<ImageView>()
    private val iconSize = DensityUtils.dpToPx(49f)
    private val animationDuration = 150L
    /**
     * Reassigned before every expand or collapse, so listeners and cancel calls always target the
     * most recent animation.
     */
    private var animationSet = AnimatorSet()
    private var listener: OnEditMenuClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        // Inflation must come before the lazy lookups, which first run in the add calls below.
        inflate(context, R.layout.edit_menu_expand_view, this)
        editViews.add(painView)
        editViews.add(textView)
        editViews.add(emojiView)
        editViews.add(clipView)
        editViews.add(recallView)
        painView.setOnClickListener(this)
        textView.setOnClickListener(this)
        emojiView.setOnClickListener(this)
        clipView.setOnClickListener(this)
        recallView.setOnClickListener(this)
    }

    /**
     * The listener reports a selection only for a finished expand that is not a text re-edit.
     * Collapse passes isCollapsing = true, so its type argument is never reported.
     */
    fun addAnimationEndListener(type: EditType, isCollapsing: Boolean, isEditing: Boolean) {
        animationSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // This is added on every expand or collapse and removes itself to fire only once.
                animationSet.removeListener(this)
                if (!isCollapsing && !isEditing) {
                    listener?.onEditTypeSelected(type)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    private fun resetAnimationSet() {
        // Listeners are removed before cancel, so the cancelled set's end callback is gone when
        // cancel ends it and cannot report the earlier type.
        cancelAnimations()
        animationSet = AnimatorSet()
    }

    fun collapse() {
        resetAnimationSet()
        val animatorList = mutableListOf<Animator>()
        for (i in editViews.size - 1 downTo 0) {
            val view = editViews[i]
            val animator =
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.translationX, 0f)
            animatorList.add(animator)
        }
        animationSet.playTogether(animatorList)
        addAnimationEndListener(EditType.EDIT_TYPE_TEXT, isCollapsing = true, isEditing = false)
        animationSet.interpolator = AccelerateInterpolator()
        animationSet.duration = animationDuration
        animationSet.start()
    }

    fun cancelAnimations() {
        animationSet.removeAllListeners()
        animationSet.cancel()
    }

    fun expand(type: EditType, isReEditText: Boolean) {
        resetAnimationSet()
        val animatorList = mutableListOf<Animator>()
        val size = editViews.size
        for (i in 0 until size) {
            // Example: in LTR the emoji icon at index 2 ends 3 × iconSize px to the right. RTL
            // mirrors this to a negative offset.
            val dstLayoutX = if (ResourceUtils.isRtlLayout()) {
                -1f * (i + 1) * iconSize
            } else {
                1f * (i + 1) * iconSize
            }
            // Unlike collapse, expand always starts from 0f, so an expand that interrupts a
            // collapse snaps the icons back to the origin first.
            val animator = ObjectAnimator.ofFloat(editViews[i], View.TRANSLATION_X, 0f, dstLayoutX)
            animatorList.add(animator)
        }
        animationSet.playTogether(animatorList)
        addAnimationEndListener(type, isCollapsing = false, isReEditText)
        animationSet.interpolator = AccelerateInterpolator()
        animationSet.duration = animationDuration
        animationSet.start()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A vetoed click still records the tracking call before returning, so tracking runs on
        // every path.
        if (listener?.shouldInterceptClick() == true) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        when (v?.id) {
            R.id.iv_edit_pain -> {
                // 涂鸦
                expand(EditType.EDIT_TYPE_PAIN, isReEditText = false)
            }

            R.id.iv_edit_text -> {
                // 文字
                expand(EditType.EDIT_TYPE_TEXT, isReEditText = false)
            }

            R.id.iv_edit_emoji -> {
                // 表情
                expand(EditType.EDIT_TYPE_EMOJI, isReEditText = false)
            }

            R.id.iv_edit_clip -> {
                // 裁剪
                listener?.onEditTypeSelected(EditType.EDIT_TYPE_CLIP)
            }

            R.id.iv_edit_recall -> {
                // 撤回
                listener?.onEditTypeSelected(EditType.EDIT_TYPE_RECALL)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun setClipVisible(isImage: Boolean) {
        // A GONE icon stays in editViews and is still animated, and it still counts toward the
        // offsets of later icons.
        clipView.visibility = if (isImage) VISIBLE else GONE
    }

    fun setRecallVisible(isVisible: Boolean) {
        recallView.visibility = if (isVisible) VISIBLE else GONE
    }

    fun getRecallVisible(): Boolean {
        return recallView.visibility == VISIBLE
    }

    fun setOnEditMenuClickListener(onEditMenuClickListener: OnEditMenuClickListener?) {
        listener = onEditMenuClickListener
    }

    /**
     * shouldInterceptClick is checked before each click is handled. onEditTypeSelected runs either
     * at the end of an expand or directly for clip and recall.
     */
    interface OnEditMenuClickListener {

        /**
         * 返回 true 时忽略点击
         */
        fun shouldInterceptClick(): Boolean

        fun onEditTypeSelected(type: EditType)

    }

}
