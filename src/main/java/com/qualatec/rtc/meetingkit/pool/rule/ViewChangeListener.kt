/*
 * Callback for a view change; the view may be null.
 */
package com.qualatec.rtc.meetingkit.pool.rule

import android.view.View

/** 视图变更监听 */
interface ViewChangeListener {

    fun onViewChanged(view: View?)

}
