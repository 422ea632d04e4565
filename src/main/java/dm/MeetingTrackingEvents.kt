/*
 * Supplies the tags that MeetingRelationFactory arranges into its tracking tree. Each function
 * builds a new AnalysisTag or TaskTag with a Chinese suffix text and a snake_case prefix
 * identifier, so callers never share an instance. The functions returning TaskTag are exactly the
 * ones the factory adds through task(...). The AnalysisTag ones serve either as group start and
 * end tags or as state(...) nodes.
 */
package dm

import app.analytics2.AnalysisTag
import app.analytics2.TaskTag

object MeetingTrackingEvents {

//    预览页前置检查开始
    fun previewMeetingCheckStartEvent(): AnalysisTag {
        // Together with previewMeetingCheckEndEvent, this tag brackets the preview group that
        // opens the factory's tree.
        return AnalysisTag()
            .withSuffix("预览页前置检查开始")
            .withPrefix("preview_meeting_check_start")
    }

//    预览页前置检查结束
    fun previewMeetingCheckEndEvent(): AnalysisTag {
        return AnalysisTag()
            .withSuffix("预览页前置检查结束")
            .withPrefix("preview_meeting_check_end")
    }

//    摄像头、音频录制权限检查
    fun previewCheckPermissionStateEvent(): AnalysisTag {
        // The factory adds this as a state node with a must-count of 1 inside the preview group.
        return AnalysisTag()
            .withSuffix("摄像头、音频录制权限检查")
            .withPrefix("preview_check_permission_state")
    }

//    检查设备状态
    fun previewCheckDeviceStateEvent(): AnalysisTag {
        return AnalysisTag()
            .withSuffix("检查设备状态")
            .withPrefix("preview_check_device_state")
    }

//    进入会议页面
    fun startMeetsEvent(): AnalysisTag {
        // The factory places this directly under the root, between the preview group and the
        // meeting group.
        return AnalysisTag()
            .withSuffix("进入会议页面")
            .withPrefix("start_meets_event")
    }

//    调用开始会议接口
    fun startMeetingInterfaceEvent(): TaskTag {
        return TaskTag()
            .withSuffix("调用开始会议接口")
            .withPrefix("start_meeting_interface")
    }

//    加入iml聊天室
    fun startMeetsJoinImChatEvent(): TaskTag {
        // The prefix mixes case ("imChat"), and the tag carries exactly that spelling as its
        // identifier.
        return TaskTag()
            .withSuffix("加入iml聊天室")
            .withPrefix("start_meets_join_imChat")
    }

//    加入rtc房间
    fun startMeetsJoinRtcRoomEvent(): TaskTag {
        // "RTC_Room" keeps its capitals in the identifier, unlike the lowercase prefixes around
        // it.
        return TaskTag()
            .withSuffix("加入rtc房间")
            .withPrefix("start_meets_join_RTC_Room")
    }

//    创建或加入会议
    fun createOrJoinMeetsEvent(): AnalysisTag {
        return AnalysisTag()
            .withSuffix("创建或加入会议")
            .withPrefix("create_or_join_meets")
    }

//    订阅所有人的音频流
    fun subscribeAllAudioStreamEvent(): TaskTag {
        // This prefix starts with "on_" rather than the "start_meets_" of its neighbours. The
        // identifier follows the prefix, not the function name.
        return TaskTag()
            .withSuffix("订阅所有人的音频流")
            .withPrefix("on_subscribe_audio_stream")
    }

//    发布音视频流
    fun startMeetsPublishStreamRequestEvent(): TaskTag {
        return TaskTag()
            .withSuffix("发布音视频流")
            .withPrefix("start_meets_publish_stream_request")
    }

//    开始会议
    fun meetingStartEvent(): AnalysisTag {
        // Start tag of the meeting group; meetingEndEvent closes it.
        return AnalysisTag()
            .withSuffix("开始会议")
            .withPrefix("meeting_start")
    }

//    会议前置检查开始
    fun preMeetingCheckStartEvent(): AnalysisTag {
        // This start tag and preMeetingCheckEndEvent bracket the pre-meeting group inside the
        // meeting group.
        return AnalysisTag()
            .withSuffix("会议前置检查开始")
            .withPrefix("pre_meeting_check_start")
    }

//    会议前置检查结束
    fun preMeetingCheckEndEvent(): AnalysisTag {
        return AnalysisTag()
            .withSuffix("会议前置检查结束")
            .withPrefix("pre_meeting_check_end")
    }

//    会议前置权限检查
    fun preMeetingCheckPermissionEvent(): AnalysisTag {
        return AnalysisTag()
            .withSuffix("会议前置权限检查")
            .withPrefix("pre_meeting_check_permission")
    }

//    会议前置网络检查
    fun preMeetingCheckNetworkEvent(): AnalysisTag {
        return AnalysisTag()
            .withSuffix("会议前置网络检查")
            .withPrefix("pre_meeting_check_network")
    }

//    后踢前检查
    fun preMeetingBeforeKickoffCheckEvent(): TaskTag {
        // It is a TaskTag even though it sits in the pre-meeting group beside two AnalysisTag
        // states.
        return TaskTag()
            .withSuffix("后踢前检查")
            .withPrefix("pre_meeting_before_kickoff_check")
    }
//    点击屏幕共享
    fun screenShareButtonClickEvent(): AnalysisTag {
        return AnalysisTag()
            .withSuffix("点击屏幕共享")
            .withPrefix("meets_screen_share_button_click")
    }

//    发起屏幕共享接口调用
    fun screenShareCallingInterfaceRequestEvent(): TaskTag {
        return TaskTag()
            .withSuffix("发起屏幕共享接口调用")
            .withPrefix("meets_screen_share_calling_interface_request")
    }

//    获取屏幕共享流
    fun getScreenSharedStreamEvent(): TaskTag {
        return TaskTag()
            .withSuffix("获取屏幕共享流")
            .withPrefix("meets_get_screen_shared_stream")
    }

//    发布屏幕共享流
    fun publishScreenSharedStreamEvent(): TaskTag {
        // The capitals in this prefix are part of the identifier as written.
        return TaskTag()
            .withSuffix("发布屏幕共享流")
            .withPrefix("meets_Publish_Screen_Shared_Stream")
    }
//    结束共享屏幕触发
    fun meetsEndScreenSharingEvent(): AnalysisTag {
        return AnalysisTag()
            .withSuffix("结束共享屏幕触发")
            .withPrefix("meets_end_screen_sharing")
    }

//    停止屏幕共享接口调用
    fun stopScreenSharingInterfaceEvent(): TaskTag {
        // The identifier reads "Off_Calling" and does not echo the function name.
        return TaskTag()
            .withSuffix("停止屏幕共享接口调用")
            .withPrefix("meets_Off_Calling_Screen_Shared_Interface")
    }

//    取消发布屏幕共享流
    fun cancelPublishScreenSharedStreamEvent(): TaskTag {
        return TaskTag()
            .withSuffix("取消发布屏幕共享流")
            .withPrefix("meets_Off_Publish_Screen_Shared_Stream")
    }

//    屏幕共享开始
    fun screenShareStartEvent(): AnalysisTag {
        // Opens the screen-share group, which screenShareEndEvent closes.
        return AnalysisTag()
            .withSuffix("屏幕共享开始")
            .withPrefix("screen_share_start")
    }

//    屏幕共享结束
    fun screenShareEndEvent(): AnalysisTag {
        return AnalysisTag()
            .withSuffix("屏幕共享结束")
            .withPrefix("screen_share_end")
    }

//    用户退出
    fun meetingAbnormalExitEvent(): AnalysisTag {
        // The factory adds this as a state with no must-count, after the screen-share group.
        return AnalysisTag()
            .withSuffix("用户退出")
            .withPrefix("meeting_abnormal_exit")
    }

//    结束会议
    fun meetingEndEvent(): AnalysisTag {
        return AnalysisTag()
            .withSuffix("结束会议")
            .withPrefix("meeting_end")
    }

//    退出会议接口调用
    fun endMeetingInterfaceEvent(): TaskTag {
        // Last child of the meeting group.
        return TaskTag()
            .withSuffix("退出会议接口调用")
            .withPrefix("end_meeting_interface")
    }
//    根节点结束（空标签）
    fun rootEndEvent(): AnalysisTag {
        return AnalysisTag()
            .withSuffix("")
            .withPrefix("")
    }
//    根节点开始（空标签）
    fun rootStartEvent(): AnalysisTag {
        // The factory passes rootStartEvent and endOf(rootEndEvent) as the outermost pair of the
        // tree.
        return AnalysisTag()
            .withSuffix("")
            .withPrefix("")
    }
}
