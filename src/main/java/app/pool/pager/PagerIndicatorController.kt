/*
 * Presenter that looks up the meeting ViewPager2 and its dot indicator in the host activity,
 * styles the indicator and attaches it to the pager. Both views are lateinit, so initViews must
 * run before releaseIndicator; onDestroy does not release the indicator.
 */
package app.pool.pager

import android.graphics.Color
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.widget.indicator.IndefinitePagerIndicator
import io.BasePresenter2

/**
 * 分页点指示条控制器，和 ViewPager 绑定
 */
class PagerIndicatorController(override val host: QuataLiaActivity) : BasePresenter2(host) {

    private lateinit var viewPager: ViewPager2
    private lateinit var indicator: IndefinitePagerIndicator

    /**
     * 初始化分页指示条
     */
    override fun initViews() {
        viewPager = host.findViewById(R.id.meeting_view_pager)
        indicator = host.findViewById(R.id.pager_indicator)

        // 初始化时先设置颜色和尺寸，然后绑定 ViewPager
        indicator.setDotColor(Color.parseColor("#66FFFFFF"))
        indicator.setSelectedDotColor(Color.parseColor("#FFFFFF"))
        indicator.setDotSeparationDistance(8f)
        indicator.setDotRadius(3f)

        indicator.setSelectedDotRadius(4f)
        // Shows up to three regular dots plus two fading edge dots, per the indicator's dot and
        // fading counts.
        indicator.setDotCount(3)
        indicator.setFadingDotCount(2)


        indicator.attachViewPager(viewPager)
        indicator.visibility = View.VISIBLE
    }

    /**
     * 释放分页指示条
     */
    fun releaseIndicator() {
        // Throws if initViews has not run yet, because indicator is lateinit.
        indicator.release()

    }

    override fun onDestroy() {
    }
}
