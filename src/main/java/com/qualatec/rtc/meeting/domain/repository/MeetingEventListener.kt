package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingLifeInfoOut
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingResourceStateDown
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingStateDown
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingUserStateDown
import com.qualatec.rtc.meeting.domain.repository.bean.down.PubEventData
import com.qualatec.rtc.meeting.domain.repository.bean.down.PubMeetingAttrsData
import com.qualatec.rtc.meeting.domain.repository.bean.down.PubUserAttrsData

/**
 * 会议事件监听接口
 */
interface MeetingEventListener {

    /** 会议状态更新 */
    fun onMeetingStateChanged(meetingStateDown: MeetingStateDown)
    /** 资源共享/屏幕共享状态变化 */
    fun onResourceStateChanged(stateDown: MeetingResourceStateDown)

    /** 用户状态更新 */
    fun onUserStateChanged(userStateDown: MeetingUserStateDown)

    /** 会议生命周期信息变更 */
    fun onLifeInfoChanged(lifeInfoOut: MeetingLifeInfoOut)

    /** 会议结束回调 */
    fun onMeetingClosed(meetingId: String)

    /** 房间关闭回调 */
    fun onRoomClosed(roomId: String, reasonCode: Int)

    /** 会议属性变更 */
    fun onMeetingAttrsChanged(data: PubMeetingAttrsData)

    /** 用户属性变更 */
    fun onUserAttrsChanged(data: PubUserAttrsData)

    /**
     * 会议事件
     */
    fun onMeetingEvent(data: PubEventData)

}
