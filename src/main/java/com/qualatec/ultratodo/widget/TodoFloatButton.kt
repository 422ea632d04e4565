package com.qualatec.ultratodo.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.qualatec.ultratodo.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import listener.TodoFloatButtonClickListener

@StabilityInferred(parameters = 0)
class TodoFloatButton : FrameLayout, View.OnClickListener {
    /**
     * The toggle; its measured height sets how far the other two buttons slide in
     * createTranslationAnimator.
     */
    private lateinit var btnSwitch: TodoMenuView
    private lateinit var btnAdd: ImageView
    private lateinit var btnCheckMode: ImageView
    /**
     * Set true when an AnimatorSet starts and false when it ends; onClick uses it to drop clicks
     * while the buttons are moving.
     */
    var animRunning = false
    /**
     * Duration in milliseconds, shared by the button animations and the toggle's own animation so
     * they run in step.
     */
    private val animDuration = 500L

    companion object {}


    /**
     * Being lateinit, reading it before assignment throws, so an add or batch click before setup
     * fails.
     */
    lateinit var clickListener: TodoFloatButtonClickListener

    /**
     * 0 关闭
     * 1 打开
     */
    var buttonStatus = 0

    /**
     * When false, toggleMenu leaves btnCheckMode out of its animations.
     */
    private var batchModeEnabled = true

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Any view other than the three children matches no branch, but it is still passed to the
        // tracking call below.
        when (v) {
            btnSwitch -> {
                if (!animRunning) {
                    toggleMenu()
                }
            }

            btnAdd -> {
                if (!animRunning) {
                    clickListener.onAddTodoClicked()
                }
            }

            btnCheckMode -> {
                if (!animRunning) {
                    clickListener.onBatchModeClicked()
                }
            }
        }

        // The analytics call runs for every click, including clicks ignored because an animation
        // is running.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.todo_float_button, this)
            .run {
                btnSwitch = findViewById(R.id.btn_switch)
                btnAdd = findViewById(R.id.btn_add)
                btnCheckMode = findViewById(R.id.btn_check)
            }
        // All three children share this as their listener and are told apart in onClick.
        btnSwitch.setOnClickListener(this)
        btnAdd.setOnClickListener(this)
        btnCheckMode.setOnClickListener(this)
    }

    /**
     * Example with btnSwitch 150 px tall: btnAdd targets -150 and btnCheckMode targets -300,
     * stacking them above the toggle.
     */
    private fun createTranslationAnimator(view: View): ObjectAnimator {
        val viewTranslationY: Float
        val translationPropertyY: Property<View, Float>
        // Matched by view id; any other view gets a zero offset and does not move.
        when (view.id) {
            btnAdd.id -> {
                viewTranslationY = (-btnSwitch.getHeight()).toFloat()
                translationPropertyY = View.TRANSLATION_Y
            }

            btnCheckMode.id -> {
                viewTranslationY = (-btnSwitch.getHeight() * 2).toFloat()
                translationPropertyY = View.TRANSLATION_Y
            }

            else -> {
                viewTranslationY = 0f
                translationPropertyY = View.TRANSLATION_Y
            }
        }
        // Opening runs from the resting spot (0) to the offset; closing runs from the offset back
        // to 0.
        val startValueY = if (1 == buttonStatus) 0f else viewTranslationY
        val endValueY = if (1 == buttonStatus) viewTranslationY else 0f

        return ObjectAnimator.ofFloat(
            view,
            translationPropertyY,
            startValueY,
            endValueY
        )
    }

    /**
     * Opening fades from 0 to 1 and closing from 1 to 0, in step with the slide.
     */
    private fun createAlphaAnimator(view: View): ObjectAnimator {
        val startValueAlpha = if (1 == buttonStatus) 0f else 1f
        val endValueAlpha = if (1 == buttonStatus) 1f else 0f

        return ObjectAnimator.ofFloat(
            view,
            View.ALPHA,
            startValueAlpha,
            endValueAlpha
        )
    }

    private fun animateButton(view: View) {
        val set = AnimatorSet()
        set.duration = animDuration
        set.interpolator = DecelerateInterpolator()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                animRunning = true
                // On open, the view becomes VISIBLE at the start so the fade-in can be seen.
                if (1 == buttonStatus) {
                    view.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animRunning = false
                // On close, the view becomes GONE only at the end so the fade-out plays first;
                // once GONE, it takes no touches.
                if (0 == buttonStatus) {
                    view.visibility = View.GONE
                }
            }
        })
        // The slide and the fade share the set's duration and decelerating interpolator.
        set.playTogether(
            createTranslationAnimator(view), createAlphaAnimator(view)
        )
        set.start()
    }

    /**
     * buttonStatus must change before animateButton runs; swapping the order would run each
     * animation in the wrong direction. A buttonStatus other than 0 or 1 matches no branch, so
     * nothing happens.
     */
    private fun toggleMenu() {
        when (buttonStatus) {
            0 -> {
                buttonStatus = 1
                animateButton(btnAdd)
                if (batchModeEnabled) {
                    animateButton(btnCheckMode)
                }
                // The toggle's icon animation runs for the same duration as the buttons.
                btnSwitch.startOpenAnimation(animDuration)
            }

            1 -> {
                buttonStatus = 0
                animateButton(btnAdd)
                if (batchModeEnabled) {
                    animateButton(btnCheckMode)
                }
                btnSwitch.startCloseAnimation(animDuration)
            }
        }
    }

    /**
     * Visibility is set at once, with no animation and without checking buttonStatus.
     */
    fun setBatchModeBtnShow(show: Boolean) {
        batchModeEnabled = show
        btnCheckMode.visibility = if (batchModeEnabled) View.VISIBLE else View.GONE
    }
}
