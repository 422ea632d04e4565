/*
 * Adapts the success and failure lambdas of a meeting-detail request to the ResultCallback2
 * interface that the repository calls back on.
 */
package com.qualatec.rtc.meeting.domain.service.history

import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetUserMeetingInfoResp

/**
 * Forwards results and errors to the lambdas.
 */
class MeetingDetailCallback(
        private val success: (GetUserMeetingInfoResp) -> Unit,
        private val fail: (Int, String) -> Unit,
): ResultCallback2<GetUserMeetingInfoResp> {
    override fun onSuccess(result: GetUserMeetingInfoResp) {
        success(result)
    }

    override fun onError(code: Int, message: String?) {
        // A null message becomes an empty string, so fail always receives non-null text.
        fail(code, message.orEmpty())
    }
}
