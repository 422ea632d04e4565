/*
 * Builds a fresh trace tag for each step of the call flow, one function per event, and the object
 * itself holds no state. Every function starts from a new AnalysisTag, TaskTag or ReportTag, then
 * chains withSuffix with a free-text description and withPrefix with a snake_case key. The key is
 * what tells events apart, because several descriptions repeat. Nothing is cached, so callers
 * fetch a tag when an event happens and never get back an instance this object reused.
 */
package io.rongcloud.beemcall.base.log.tagflow

import app.analytics2.AnalysisTag
import app.analytics2.ReportTag
import app.analytics2.TaskTag

/**
 * Trace tags for the call flow. Each tag is built from a readable description
 * followed by its key.
 */
object CallTraceTags {
    /**
     * Keys are mostly the function name in lower snake case (callingStart gives calling_start).
     * New tags should follow that pattern so a key can be traced back to its function.
     */
    fun callingStart() = AnalysisTag().withSuffix("呼叫开始").withPrefix("calling_start")
    fun callingMemberCheck() = AnalysisTag().withSuffix("呼叫成员检查").withPrefix("calling_member_check")
    fun callingOpenPage() = AnalysisTag().withSuffix("打开页面").withPrefix("calling_open_page")
    fun checkOtherDeviceHasRtcRoom() = AnalysisTag().withSuffix("检查其他设备是否在RTC通话中")
        .withPrefix("check_other_device_has_rtc_room")
    /**
     * Has the same description text as callingOpenPage, so only the key separates the callee
     * opening the page from the caller doing so.
     */
    fun calleeOpenPage() = AnalysisTag().withSuffix("打开页面").withPrefix("callee_open_page")


    /**
     * This is separate from onCallSetVideoViewOrMoveToOther further down. The two have different
     * keys, so events logged through each land under different names.
     */
    fun callSetVideoViewOrMoveToOther() = AnalysisTag().withSuffix("setVideoView或者滑到了其他页")
        .withPrefix("call_set_video_view_or_move_to_other")


    /**
     * call_start and call_end are separate keys from on_call_start and on_call_end defined later.
     * Moving a caller from one pair to the other changes which key its events are logged under.
     */
    fun callStart() = AnalysisTag().withSuffix("开始通话").withPrefix("call_start")
    fun callEnd() = AnalysisTag().withSuffix("结束通话").withPrefix("call_end")

    /**
     * Built on TaskTag rather than AnalysisTag. The return type is inferred, so changing the class
     * here also changes the type callers receive.
     */
    fun callingAcceptCall() = TaskTag().withSuffix("接听").withPrefix("calling_accept_call")
    fun callingEnd() = AnalysisTag().withSuffix("呼叫结束").withPrefix("calling_end")

    /**
     * The description refers to a 20-second window after the incoming call push. The tag only
     * carries that text and does no timing of its own.
     */
    fun imStatusChange() = AnalysisTag().withSuffix("收到来电push20s内IM状态变化")
        .withPrefix("im_status_change")

    fun myStateChange() = AnalysisTag().withSuffix("当前用户的通话状态发生变化")
        .withPrefix("my_state_change")

    /**
     * emptyTag and blankTag are built identically, with the same description and key. Events
     * logged through the two cannot be told apart by those fields.
     */
    fun emptyTag() = AnalysisTag().withSuffix("").withPrefix("")
    fun blankTag() = AnalysisTag().withSuffix("").withPrefix("")

    /**
     * acceptCallStart, acceptCallRepeat and acceptCallEnd share the accept_call_ stem. The repeat
     * case has its own key, apart from the start and end pair.
     */
    fun acceptCallStart() = AnalysisTag().withSuffix("接听开始").withPrefix("accept_call_start")
    fun acceptCallRepeat() = AnalysisTag().withSuffix("重复接听").withPrefix("accept_call_repeat")

    fun acceptCallEnd() = AnalysisTag().withSuffix("接听结束").withPrefix("accept_call_end")


    /**
     * Each incoming-call tag from here to onNewCallIncoming has its own key. The app notification
     * path and the system path are distinguished only by key and description. The system path is
     * opened by systemIncomingCallStart and closed by systemIncomingCallEnd.
     */
    fun showIncomingCallUi() = AnalysisTag().withSuffix("connection收到新来电")
        .withPrefix("show_incoming_call_ui")


    fun addAppNewIncomingCall() = AnalysisTag().withSuffix("应用通知有新来电")
        .withPrefix("add_app_new_incoming_call")

    fun systemIncomingCallStart() = AnalysisTag().withSuffix("开始系统新来电流程")
        .withPrefix("system_incoming_call_start")

    fun addSystemNewIncomingCall() = AnalysisTag().withSuffix("系统通知有新来电")
        .withPrefix("add_system_new_incoming_call")

    fun createIncomingConnection() = AnalysisTag().withSuffix("创建Connection")
        .withPrefix("create_incoming_connection")

    fun callApiAddNewIncomingCall() = AnalysisTag().withSuffix("CallAPI接收到新来电")
        .withPrefix("call_api_add_new_incoming_call")

    fun systemIncomingCallEnd() = AnalysisTag().withSuffix("系统新来电流程结束")
        .withPrefix("system_incoming_call_end")

    fun onNewCallIncoming() = AnalysisTag().withSuffix("新通话检查")
        .withPrefix("on_new_call_incoming")


    /**
     * A TaskTag, while callingStart above is an AnalysisTag. Both describe a call starting but use
     * different keys (calling_start_call versus calling_start).
     */
    fun callingStartCall() =
        TaskTag().withSuffix("呼叫开始").withPrefix("calling_start_call")

    /**
     * The only function here with an explicit AnalysisTag return type whose body also builds a
     * plain AnalysisTag. The annotation pins the public type even if the body changes.
     */
    fun callingToUsersCheck(): AnalysisTag = AnalysisTag().withSuffix("呼叫目标检查")
        .withPrefix("calling_to_users_check")


    fun onCallStart() = AnalysisTag().withSuffix("开始通话中").withPrefix("on_call_start")


    fun onCallUserInvite() = AnalysisTag().withSuffix("对方邀请").withPrefix("on_call_user_invite")

    /**
     * Local publish steps use TaskTag, while the remote-publish tags below use AnalysisTag. Audio
     * plus video has its own key rather than logging the two single-media tags.
     */
    fun onCallPublishVideo() = TaskTag().withSuffix("发布视频").withPrefix("on_call_publish_video")
    fun onCallPublishAudio() = TaskTag().withSuffix("发布音频").withPrefix("on_call_publish_audio")
    fun onCallPublishAudioAndVideo() = TaskTag().withSuffix("发布音视频")
        .withPrefix("on_call_publish_audio_and_video")

    fun onCallRemotePublishVideo() = AnalysisTag().withSuffix("对方发布视频")
        .withPrefix("on_call_remote_publish_video")

    fun onCallRemotePublishAudio() = AnalysisTag().withSuffix("对方发布音频")
        .withPrefix("on_call_remote_publish_audio")

    fun onCallSubscribeVideo() = TaskTag().withSuffix("订阅对方视频")
        .withPrefix("on_call_subscribe_video")

    fun onCallSubscribeAudio() = TaskTag().withSuffix("订阅对方音频")
        .withPrefix("on_call_subscribe_audio")

    /**
     * First-frame tags cover local video, remote video and remote audio. This object has no tag
     * for a local audio first frame.
     */
    fun onCallReceiveLocalFirstFrameVideo() = AnalysisTag().withSuffix("收到本端视频第一帧")
        .withPrefix("on_call_receive_local_first_frame_video")

    fun onCallReceiveFirstFrameVideo() = AnalysisTag().withSuffix("收到对方视频第一帧")
        .withPrefix("on_call_receive_first_frame_video")

    fun onCallReceiveFirstFrameAudio() = AnalysisTag().withSuffix("收到对方音频第一帧")
        .withPrefix("on_call_receive_first_frame_audio")

    /**
     * The start and end render tags share the on_call_start_render_video_ stem, so the end key
     * still contains start_render.
     */
    fun onCallStartRenderVideoStart() = AnalysisTag().withSuffix("开始渲染视频")
        .withPrefix("on_call_start_render_video_start")

    fun onCallStartRenderVideoEnd() = AnalysisTag().withSuffix("渲染视频结束")
        .withPrefix("on_call_start_render_video_end")


    fun onCallMuteSpeaker() = AnalysisTag().withSuffix("扬声器状态").withPrefix("on_call_mute_speaker")
    fun onCallMuteMic() = AnalysisTag().withSuffix("mic状态").withPrefix("on_call_mute_mic")

    fun onCallMuteCamera() = AnalysisTag().withSuffix("摄像头状态").withPrefix("on_call_mute_camera")
    fun onCallEnd() = AnalysisTag().withSuffix("结束通话中").withPrefix("on_call_end")


    fun onCallRemoteRinging() = AnalysisTag().withSuffix("对方响铃").withPrefix("on_call_remote_ringing")
    fun onCallRemoteUserConnecting() = AnalysisTag().withSuffix("对方加入房间中")
        .withPrefix("on_call_remote_user_connecting")

    fun onCallRemoteUserJoin() = AnalysisTag().withSuffix("对方加入通话")
        .withPrefix("on_call_remote_user_join")

    fun onCallRemoteLeave() =
        AnalysisTag().withSuffix("对方离开").withPrefix("on_call_remote_leave")


    /**
     * Hangup is a TaskTag, unlike onCallEnd and onCallRemoteLeave, which are AnalysisTag.
     */
    fun onCallHangup() = TaskTag().withSuffix("挂断").withPrefix("on_call_hangup")


    /**
     * The four audio-to-video upgrade tags are all TaskTag and split by role. The caller side has
     * request and cancel; the receiving side has accept and refuse.
     */
    fun onAudioCallUpgradeVideoCallCallerRequest() =
        TaskTag().withSuffix("音频升视频发起方发起操作")
            .withPrefix("on_audio_call_upgrade_video_call_caller_request")

    fun onAudioCallUpgradeVideoCallCallerCancel() =
        TaskTag().withSuffix("音频升视频发起方取消操作")
            .withPrefix("on_audio_call_upgrade_video_call_caller_cancel")

    fun onAudioCallUpgradeVideoCallCalledAccept() =
        TaskTag().withSuffix("音频升视频接收方点击接收按钮")
            .withPrefix("on_audio_call_upgrade_video_call_called_accept")

    fun onAudioCallUpgradeVideoCallCalledRefuse() =
        TaskTag().withSuffix("音频升视频接收方拒绝操作")
            .withPrefix("on_audio_call_upgrade_video_call_called_refuse")

    fun onSingleCallUpgradeGroupCallCaller() = TaskTag().withSuffix("单聊升群聊发起方")
        .withPrefix("on_single_call_upgrade_group_call_caller")

    /**
     * Keyed apart from onCallRemoteUserJoin above, so the start and end pair and that tag log as
     * distinct events.
     */
    fun onRemoteUserJoinStart() = AnalysisTag().withSuffix("远端用户加入通话")
        .withPrefix("on_remote_user_join_start")

    fun onRemoteUserJoinEnd() = AnalysisTag().withSuffix("远端用户加入通话结束")
        .withPrefix("on_remote_user_join_end")


    /**
     * Pre-check tags follow. Start and end pairs cover the whole check and its UI part, and each
     * state check between them has its own key.
     */
    fun preCheckStart() = AnalysisTag().withSuffix("开始预检").withPrefix("pre_check_start")
    fun preCheckEnd() = AnalysisTag().withSuffix("结束预检").withPrefix("pre_check_end")
    fun preCheckOnUiStart() = AnalysisTag().withSuffix("UI预检开始").withPrefix("pre_check_on_ui_start")
    fun preCheckOnUiEnd() = AnalysisTag().withSuffix("UI预检结束").withPrefix("pre_check_on_ui_end")
    /**
     * Kick keys insert do_ or check_ or show_ after pre_check_on_ui_state_, so these keys differ
     * from their function names; preCheckOnUiStateKick maps to pre_check_on_ui_state_do_kick.
     */
    fun preCheckOnUiStateKick() = AnalysisTag().withSuffix("踢人操作").withPrefix("pre_check_on_ui_state_do_kick")
    fun preCheckOnUiStateCancelKick() = AnalysisTag().withSuffix("取消踢人操作").withPrefix("pre_check_on_ui_state_do_cancel_kick")
    fun preCheckOnUiStateCheckKick() = AnalysisTag().withSuffix("检查踢人").withPrefix("pre_check_on_ui_state_check_kick")
    fun preCheckOnUiStateShowKick() = AnalysisTag().withSuffix("显示踢人提示").withPrefix("pre_check_on_ui_state_show_kick")
    fun preCheckOnUiStateBlackList() = AnalysisTag().withSuffix("黑名单检查").withPrefix("pre_check_on_ui_state_black_list")
    fun preCheckOnUiStateLocalBeemCall() = AnalysisTag().withSuffix("本地BeemCall状态检查").withPrefix("pre_check_on_ui_state_local_beem_call")
    /**
     * preCheckOnUiStateRemoteBeemCall and preCheckStateUseNewCall are the only TaskTag entries
     * among the pre-check tags. The rest are AnalysisTag.
     */
    fun preCheckOnUiStateRemoteBeemCall() = TaskTag().withSuffix("远端BeemCall状态检查").withPrefix("pre_check_on_ui_state_remote_beem_call")
    fun preCheckOnUiStateRemoteRtcRoom() = AnalysisTag().withSuffix("远端RtcRoom状态检查").withPrefix("pre_check_on_ui_state_remote_rtc_room")
    fun preCheckVersion() = AnalysisTag().withSuffix("检查系统版本").withPrefix("pre_check_version")
    fun preCheckStatePermission() = AnalysisTag().withSuffix("权限状态检查").withPrefix("pre_check_state_permission")
    fun preCheckStateNetwork() = AnalysisTag().withSuffix("网络状态检查").withPrefix("pre_check_state_network")
    fun preCheckStateCarrier() = AnalysisTag().withSuffix("运营商电话状态检查").withPrefix("pre_check_state_carrier")
    /**
     * Separate from preCheckOnUiStateLocalBeemCall, which has the pre_check_on_ui_state_ key stem
     * instead of pre_check_state_.
     */
    fun preCheckStateLocalBeemcall() = AnalysisTag().withSuffix("本地beemCall状态检查").withPrefix("pre_check_state_local_beemcall")
    fun preCheckStateMeeting() = AnalysisTag().withSuffix("会议状态检查").withPrefix("pre_check_state_meeting")
    fun preCheckStateUseNewCall() = TaskTag().withSuffix("是否使用新通话").withPrefix("pre_check_state_use_new_call")
    fun preCheckAppIsForeground() = AnalysisTag().withSuffix("检查app是否在前台").withPrefix("pre_check_app_is_foreground")


    fun videoStreamSetVideoView() = AnalysisTag().withSuffix("视频流设置videoView")
        .withPrefix("video_stream_set_video_view")

    fun onCallSetVideoViewOrMoveToOther() = AnalysisTag().withSuffix("设置videoView或移到其他视图")
        .withPrefix("on_call_set_video_view_or_move_to_other")

    /**
     * Stream lookups come in pairs for local and remote, a plain tag and an Empty tag. Each Empty
     * key is the plain key plus _empty.
     */
    fun getLocalVideoStream() = AnalysisTag().withSuffix("获取本端视频流")
        .withPrefix("get_local_video_stream")

    fun getLocalVideoStreamEmpty() = AnalysisTag().withSuffix("获取本端视频流为空")
        .withPrefix("get_local_video_stream_empty")

    fun getRemoteVideoStream() = AnalysisTag().withSuffix("获取对端视频流")
        .withPrefix("get_remote_video_stream")

    fun getRemoteVideoStreamEmpty() = AnalysisTag().withSuffix("获取对端视频流为空")
        .withPrefix("get_remote_video_stream_empty")

    fun getVideoStreamWithCache() = AnalysisTag().withSuffix("通过缓存获取视频流")
        .withPrefix("get_video_stream_with_cache")

    /**
     * Bind tags follow the same scheme, with Request and Missing variants for the self and remote
     * streams.
     */
    fun selfStreamBindRequest() = AnalysisTag().withSuffix("绑定本端视频流")
        .withPrefix("self_stream_bind_request")

    fun selfStreamBindMissing() = AnalysisTag().withSuffix("绑定本端视频流为空")
        .withPrefix("self_stream_bind_missing")

    fun remoteStreamBindRequest() = AnalysisTag().withSuffix("绑定对端视频流")
        .withPrefix("remote_stream_bind_request")

    fun remoteStreamBindMissing() = AnalysisTag().withSuffix("绑定对端视频流为空")
        .withPrefix("remote_stream_bind_missing")


    /**
     * The description speaks only of subscribing, while the key names the cache-or-subscribe step.
     * The key is what separates this from getVideoStreamWithCache.
     */
    fun getStreamWithCacheOrSubscribe() = AnalysisTag().withSuffix("订阅对方视频流")
        .withPrefix("get_stream_with_cache_or_subscribe")


    fun showLocalVideoStart() = AnalysisTag().withSuffix("开始展示本端成员视频")
        .withPrefix("show_local_video_start")


    fun showLocalVideoEnd() = AnalysisTag().withSuffix("展示本端成员视频结束")
        .withPrefix("show_local_video_end")


    fun showRemoteVideoStart() = AnalysisTag().withSuffix("开始展示对端成员视频")
        .withPrefix("show_remote_video_start")


    fun showRemoteVideoEnd() = AnalysisTag().withSuffix("展示对端成员视频结束")
        .withPrefix("show_remote_video_end")


    fun viewPageMoveToOtherPage() = AnalysisTag().withSuffix("滑到了其他页面")
        .withPrefix("view_page_move_to_other_page")


    /**
     * Builds a ReportTag but declares AnalysisTag, so ReportTag must be a subtype of it and
     * callers see only the AnalysisTag type. Every ReportTag function in this object is declared
     * this way.
     */
    fun onCallDurationStart(): AnalysisTag = ReportTag().withSuffix("电话计时开始")
        .withPrefix("on_call_duration_start")


    fun onCallCameraStatusAtypism(): AnalysisTag = ReportTag().withSuffix("call摄像头状态跟流数据的摄像头状态不一致")
        .withPrefix("on_call_camera_status_atypism")


    fun onCallActivityCreate(): AnalysisTag = ReportTag().withSuffix("call页面开启")
        .withPrefix("on_call_activity_create")


    fun onCallActivityDestroy(): AnalysisTag = ReportTag().withSuffix("call页面销毁")
        .withPrefix("on_call_activity_destory")


    /**
     * Group presenter tags, one for a member joining the room and one for an error in the
     * joined-member list.
     */
    fun onGroupPresenterUserJoined() = AnalysisTag().withSuffix("群聊P层收到对方加入房间")
        .withPrefix("on_group_presenter_user_joined")


    fun onGroupPresenterJoinedListError() = AnalysisTag().withSuffix("群聊P层加入成员列表异常")
        .withPrefix("on_group_presenter_joined_list_error")


    fun onCallOverviewReceived() = AnalysisTag().withSuffix("通话概览获取")
        .withPrefix("on_call_overview_received")

    fun onCallConnected() = AnalysisTag().withSuffix("通话连接成功")
        .withPrefix("on_call_connected")


    fun receiveCall() = AnalysisTag().withSuffix("IncomingCallListener收到呼叫")
        .withPrefix("receive_call")

    /**
     * A plain push tag plus a start and end pair, each with its own key under the
     * received_call_push stem.
     */
    fun receivedCallPush() = AnalysisTag().withSuffix("收到来电push")
        .withPrefix("received_call_push")

    fun receivedCallPushStart() = AnalysisTag().withSuffix("收到来电push开始")
        .withPrefix("received_call_push_start")

    fun receivedCallPushEnd() = AnalysisTag().withSuffix("收到来电push结束")
        .withPrefix("received_call_push_end")


    /**
     * The two possible outcomes of a group member's connection, each under its own key, followed
     * by the tag for refreshing the video pool after a join.
     */
    fun onGroupUserConnected() = AnalysisTag().withSuffix("群通话用户已连接").withPrefix("on_group_user_connected")
    fun onGroupUserConnectSkipped() = AnalysisTag().withSuffix("群通话用户连接跳过").withPrefix("on_group_user_connect_skipped")
    fun onVideoGroupRefreshViewpager() = AnalysisTag().withSuffix("有人加入房间后刷新视频池")
        .withPrefix("on_video_group_refresh_viewpager")


    /**
     * Carrier call state for the other side and for the own side are separate ReportTag keys.
     */
    fun onOtherSideTelephonyCall(): AnalysisTag = ReportTag().withSuffix("对方运营商电话状态")
        .withPrefix("on_other_side_telephony_call")


    fun onOwnSideTelephonyCall(): AnalysisTag = ReportTag().withSuffix("己方运营商电话状态")
        .withPrefix("on_own_side_telephony_call")


    fun onGroupCallShowInMessageTab(): AnalysisTag =
        ReportTag().withSuffix("当前正在进行的groupCall").withPrefix("on_group_call_show_in_message_tab")

    /**
     * startCall, startCallFailed and startCallParams share the start_call stem. That stem is
     * distinct from call_start and calling_start_call above.
     */
    fun callFlowStep() = AnalysisTag().withSuffix("通话流程步骤").withPrefix("call_flow_step")
    fun callPageOpen() = AnalysisTag().withSuffix("打开通话页面").withPrefix("call_page_open")
    fun startCall() = AnalysisTag().withSuffix("发起通话").withPrefix("start_call")
    fun startCallFailed() = AnalysisTag().withSuffix("发起通话失败").withPrefix("start_call_failed")
    fun startCallParams() = AnalysisTag().withSuffix("发起通话参数").withPrefix("start_call_params")
    fun userInfo() = AnalysisTag().withSuffix("当前用户信息").withPrefix("user_info")
    fun voipInvite() = AnalysisTag().withSuffix("VoIP来电邀请").withPrefix("voip_invite")

}
