/*
 * Keeps the pager and screen adapter of a meeting activity and, when the configuration changes,
 * rebuilds the pages and repositions user info for the current page. bindViewPager has to run
 * first. Until then onConfigurationChanged returns without doing anything.
 */
package app.quatalia

import android.content.res.Configuration
import androidx.viewpager2.widget.ViewPager2
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenAdapter
import com.qualatec.rtc.meetingkit.pool.rule.UserInfoPositioner

class QuataLiaViewHelper(val activity: QuataLiaActivity) {
    var viewPager: ViewPager2? = null
    var screenAdapter: MeetingScreenAdapter? = null

    fun bindViewPager(viewPager: ViewPager2, viewAdapter: MeetingScreenAdapter) {
        this.viewPager = viewPager
        this.screenAdapter = viewAdapter
    }

    fun reset() {
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        val pager = viewPager ?: return
        val adapter = screenAdapter ?: return
        // In the pool model's system-window mode the pages are left as they are.
        if (activity.poolModel.isSystemWindowMode()) {
            return
        }
        adapter.refreshPages(pager)
        // The page index is read after the refresh, so positioning follows the page shown once the
        // refresh is done.
        UserInfoPositioner.onPageTabSelected(pager.currentItem)
    }
}
