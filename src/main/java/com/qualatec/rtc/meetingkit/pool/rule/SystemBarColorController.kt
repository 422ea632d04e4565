/*
 * Picks the status and navigation bar color from two flags, panel shown and enter mode, and
 * applies it through the host each time either setter runs.
 */
package com.qualatec.rtc.meetingkit.pool.rule

import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity

class SystemBarColorController(
    private val host: QuataLiaActivity
) {
    private var panelShown: Boolean = false
    private var enterMode: Boolean = false

    fun onHostStart() {
    }

    fun onHostStop() {
    }

    fun setPanelShown(isShow: Boolean) {
        panelShown = isShow
        updateSystemBars()
    }

    fun setEnterMode(isEnter: Boolean) {
        enterMode = isEnter
        updateSystemBars()
    }

    fun updateSystemBars() {
        // Either flag true gives color_11232E, and only both false gives color_0F1C24.
        val colorRes = if (enterMode || panelShown) R.color.color_11232E else R.color.color_0F1C24
        host.changeSystemBarAndNavColor(colorRes)
    }
}
