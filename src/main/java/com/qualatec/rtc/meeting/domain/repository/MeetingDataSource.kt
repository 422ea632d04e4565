package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetMeetingHistoryInfoResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetMeetingUserLogResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetUserMeetingInfoResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetUserMeetingListResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.SyncMeetingHistoryResp

/**
 * 会议数据源
 */
interface MeetingDataSource {
    /**
     * 查看用户会议日志
     *
     * @param meetingLifeId 会议唯一 ID
     * @param language 语言
     * @param resultCallback 回调
     */
    fun getMeetingUserLog(
        meetingLifeId: String,
        language: String,
        resultCallback: ResultCallback2<GetMeetingUserLogResp>
    )

    /**
     * 会议历史同步
     *
     * @param syncTime 上次同步时间
     * @param callback 回调
     */
    fun syncMeetingHistory(
        syncTime: Long,
        callback: ResultCallback2<SyncMeetingHistoryResp>
    )

    /**
     * 获取用户会议列表
     *
     * @param callback 回调
     */
    fun getUserMeetingList(
        callback: ResultCallback2<GetUserMeetingListResp>
    )

    /**
     * 获取指定会议记录
     *
     * @param seqId 会议记录 ID
     * @param callback 回调
     */
    fun getMeetingHistoryInfo(
        seqId: String,
        callback: ResultCallback2<GetMeetingHistoryInfoResp>
    )

    /**
     * 获取用户会议信息
     *
     * @param meetingCode 会议代码
     * @param callback 回调
     */
    fun getUserMeetingInfo(
        meetingCode: String,
        callback: ResultCallback2<GetUserMeetingInfoResp>
    )
}
