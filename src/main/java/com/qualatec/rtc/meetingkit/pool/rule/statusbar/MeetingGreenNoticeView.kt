/*
 * A full-width banner that fills its layout, pads its top by the status bar height, and opens
 * QuataLiaActivity when tapped. All three constructors share initView, so the view is set up the
 * same way however it is created. The width is forced on attach, after the parent has supplied
 * layout params.
 */
package com.qualatec.rtc.meetingkit.pool.rule.statusbar

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.updatePadding

import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity

import app.util5.ClickThrottle
import app.util5.DensityUtils
import navigation.safeStartActivity

class MeetingGreenNoticeView : FrameLayout {

    private lateinit var rootView: View

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        initView(context)
    }

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {
        initView(context)
    }

    private fun initView(context: Context) {
        // The layout is inflated into this FrameLayout, and only its root_view child is kept so
        // its padding can be adjusted.
        rootView = View.inflate(context, R.layout.layout_progress_meeting_notice, this).findViewById(R.id.root_view)
        // 顶部留出状态栏高度
        rootView.updatePadding(top = DensityUtils.getStatusBarHeight())

        setOnClickListener {
            // Taps that ClickThrottle reports as coming within 300 ms are dropped, so a burst of
            // taps starts the activity once.
            if (ClickThrottle.isFastClickWithin(300L)) {
                return@setOnClickListener
            }
            // 跳转到会控
            val intent = Intent(this.context, QuataLiaActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this.context.safeStartActivity(intent)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // layoutParams is non-null once attached, and the width is overridden to MATCH_PARENT
        // whatever the parent set.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Reassigning through the setter makes the view apply the changed params.
        layoutParams = layoutParams
        requestLayout()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
