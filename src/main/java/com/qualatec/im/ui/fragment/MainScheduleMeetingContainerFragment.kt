/*
 * Hosts a ScheduleMeetingFragment in the shared container, and it is created on first resume.
 */
package com.qualatec.im.ui.fragment

import androidx.fragment.app.Fragment
import com.qualatec.ultrameeting.main.ScheduleMeetingFragment

class MainScheduleMeetingContainerFragment : MainContainerFragment() {
    override fun createFragment(): Fragment {
        return ScheduleMeetingFragment()
    }
}
