/*
 * Hosts a CalendarMainFragment inside the shared container and passes layout height changes down
 * to it.
 */
package com.qualatec.im.ui.fragment

import androidx.fragment.app.Fragment
import com.qualatec.ultracalendar.main.CalendarMainFragment

class MainCalendarContainerFragment : MainContainerFragment() {
    override fun createFragment(): Fragment {
        return CalendarMainFragment()
    }

    /**
     * If no child is attached yet, or the child is of another type, the call does nothing.
     */
    fun setCalendarHeight(height: Int) {
        val calendarFragment = findChildFragment()
        if (calendarFragment is CalendarMainFragment) {
            calendarFragment.setFlowButtonBottomMargin(height)
        }
    }
}
