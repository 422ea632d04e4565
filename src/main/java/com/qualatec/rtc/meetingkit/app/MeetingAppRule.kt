/*
 * Holds the process-wide MeetingAppModel and wires startup in a fixed order: check meeting state,
 * register QuataLiaManager, then route lifecycle events to MeetingEventDispatcher.
 */
package com.qualatec.rtc.meetingkit.app

import android.app.Application
import app.util5.AppContext
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meetingkit.pool.QuataLiaManager

object MeetingAppRule {

    val meetingModel by lazy {
        MeetingAppModel(AppContext.getInstance().application)
    }

    fun initialize(application: Application) {
        meetingModel.checkMeetingState()

        QuataLiaManager.register()

        MeetingEventDispatcher.bindViewModel(meetingModel)
    }

    /**
     * 将通话状态转换为会议服务使用的通话状态
     */
    fun updateCallState2(state: Int) {
        LogHelper.logInfo("MeetingAppRule", "updateCallState" to state)
        // Codes are remapped 0 to 0, 1 to 2, 2 to 3 and 3 to 1 before reaching the model; any
        // other value is only logged.
        when (state) {
            0 -> {
                meetingModel.updateCallState(0)
            }
            1 -> {
                meetingModel.updateCallState(2)
            }
            2 -> {
                meetingModel.updateCallState(3)
            }
            3 -> {
                meetingModel.updateCallState(1)
            }
        }
    }

}
