package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

//获取会议信息
@Serializable
data class GetUserMeetingInfoResp(
    val meetingId: String = "",                                     //会议ID
    val meetingCode: String = "",                                   //会议号码
    val meetingSubject: String = "",                                //会议主题
    val meetingType: Int = 0,                                       //会议类型
    val instanceType: Int = 0,                                      //即时会/预约会
    val orderStartTime: Long? = 0,                                  //预约开始时间
    val orderEndTime: Long? = 0,                                    //预约结束时间
    val startTime: Long = 0,                                        //实际开始时间
    val endTime: Long? = 0,                                         //实际结束时间
    val shareStartTime: Long = 0,                                   //分享开始时间
    val shareEndTime: Long? = 0,                                    //分享结束时间
    val meetingState: Int = 0,                                      //会议状态
    val shareUrl: String = "",                                      //分享Url
    val publicPassword: String = "",                                //公开密码
    val joinTicket: String = "",                                    //参加票号
    val crtUserId: String = "",                                     //创建者ID
    val crtTime: Long? = 0,                                         //创建时间
    val eventId: String? = "",                                      //事件ID
    val meetingMemberList: List<MeetingMemberOut> = emptyList(),    //会议成员
    val viewCalenderDetail: Int = 0,                                //是否有权限查看详细内容
    val orgId: String = "",                                         //组织ID
    val crtUserName: String = "",                                   //创建者姓名
)
