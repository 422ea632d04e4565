/*
 * Declares recording control: startRecord returns StartRecordResp, while stop, pause and resume
 * each return BaseRecordResp, all through asynchronous callbacks.
 */
package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.domain.repository.bean.BaseRecordResp
import com.qualatec.rtc.meeting.domain.repository.bean.StartRecordResp

interface RecordRepository {
    fun startRecord(callback: ResultCallback2<StartRecordResp>)

    fun stopRecord(callback: ResultCallback2<BaseRecordResp>)

    fun pauseRecord(callback: ResultCallback2<BaseRecordResp>)

    fun resumeRecord(callback: ResultCallback2<BaseRecordResp>)
}
