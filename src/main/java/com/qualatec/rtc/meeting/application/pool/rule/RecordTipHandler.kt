/*
 * Decides whether to show a one-time notice that the meeting is being recorded. showTipIfNeeded
 * checks the recording state, the user's control rights, an in-memory flag and a stored key, in
 * that order. rememberTip writes the stored key, so a tip is suppressed for later instances only
 * once rememberTip has been called.
 */
package com.qualatec.rtc.meeting.application.pool.rule

import com.qualatec.rtc.common.domain.system.PlatformServices
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.repository.bean.up.RecordState
import kotlinx.coroutines.CoroutineScope
import meeting.record.MeetingRecordInfo

class RecordTipHandler(val scope: CoroutineScope, val systemService: PlatformServices) {
    /**
     * Once true, this instance never tips again.
     */
    private var tipped: Boolean = false

    fun rememberTip(
        meetingInfo: MeetingSessionBasicInfo,
        localInfo: MeetingUserInfo
    ) {
        val tipKey = tipKey(meetingInfo, localInfo)
        systemService.putString("tip_record_mid_uid", tipKey)
    }

    fun showTipIfNeeded(
        systemService: PlatformServices,
        recordInfo: MeetingRecordInfo,
        meetingInfo: MeetingSessionBasicInfo,
        localInfo: MeetingUserInfo,
        tipHandle: () -> Unit
    ) {
        if (recordInfo.taskState != RecordState.RECORDING) {
            // 没有正在录制的任务
            return
        }
        // Users with control rights are marked as done, so later calls stay silent even if they
        // lose those rights.
        if (recordInfo.controlEnable || meetingInfo.hostUid == localInfo.userId) {
            // host可以控制录制、被允许的用户也可以控制录制时，不提示
            tipped = true
            return
        }
        if (tipped) {
            return
        }
        //tip 未显示过
        val tipKey = tipKey(meetingInfo, localInfo)
        // Only one key is stored, so the last remembered meeting and user wins; on a match tipped
        // stays false and this check repeats on every call.
        val origin = systemService.getString("tip_record_mid_uid", "")
        if (origin != tipKey) {
            tipHandle()
            tipped = true
        }
    }

    companion object {
        /**
         * For meeting 100 and user 7 the key is tip_record_100_7.
         */
        fun tipKey(meetingInfo: MeetingSessionBasicInfo, localInfo: MeetingUserInfo): String {
            return "tip_record_${meetingInfo.meetingId}_${localInfo.userId}"
        }
    }
}
