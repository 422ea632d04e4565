/*
 * Declares the control surface of a meeting pool, so session, camera and mic, sharing, recording,
 * chat, waiting room, hand raising and pinning are all driven through one object. The interface
 * also extends EventFlowSource of MeetingEvent and MeetingError and extends RuleCallbacks, so the
 * object that takes commands is also the one callers read events and errors from. Trackable
 * requests, such as share starts and stops, recording steps and getRule, return a RequestHandle.
 * The other methods return nothing or a plain value.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.meeting.application.chat.ChatPageType
import com.qualatec.rtc.meeting.application.pool.module.share.bean.ShareDocNameParams
import com.qualatec.rtc.meeting.application.pool.module.share.bean.ShareDocParams
import com.qualatec.rtc.meeting.application.pool.rule.RequestHandle
import com.qualatec.rtc.meeting.application.pool.rule.RuleCallbacks
import com.qualatec.rtc.meeting.application.pool.state.MeetingUIEventEntry
import com.qualatec.rtc.meeting.application.pool.state.MeetingUIStateEntry
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LockScene
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserController
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import meeting.event.MeetingError
import meeting.event.MeetingEvent

/**
 * V is the one type parameter shared here by MeetingUIStateEntry, MeetingPagerItem and
 * MeetingUserController, so the video state, pager items and user controllers of one pool all use
 * the same V.
 */
interface QuataLia<V : Any> : EventFlowSource<MeetingEvent, MeetingError>, RuleCallbacks {

    fun init()

    fun release2()

    fun isSystemWindowMode(): Boolean

    //开启系统悬浮窗模式
    fun enterSystemWindowMode()

    //关闭系统悬浮窗模式
    fun leaveSystemWindowMode()

    fun confirmCameraPermission()

    /**
     * Unlike getPoolState, this entry is typed by V, which matches the items passed to
     * subscribeOnPreload and subscribeOnRefresh.
     */
    fun getVideoPoolState(): MeetingUIStateEntry<V>

    fun getPoolState(): MeetingUIEventEntry

    //查询本地是否主动开启分享
    fun hasLocalShare(): Boolean

    //查询远端是否有用户开启分享
    fun hasRemoteShare(): Boolean

    //根据用户ID获取用户操作者
    fun getRemoteUser(userId: String): MeetingUserController<V>

    //获取本地摄像头流
    fun getLocalCameraSteam(): Stream?

    //获取本地分享流
    fun getLocalShareSteam(): Stream?

    //静音/取消静音分享流
    fun muteShareStream(mute: Boolean)

    //检查是否跳转到首页
    fun checkJumpDefaultScreen(): Boolean

    //检查通知录制提示
    fun gotRecordTip()

    //点击通知录像
    fun onRecordTipCheck()

    //预加载时订阅视频流
    fun subscribeOnPreload(item: MeetingPagerItem<V>?, preItems: List<MeetingPagerItem<V>>)

    //视频状态刷新
    fun subscribeOnRefresh(item: MeetingPagerItem<V>)

    //开启/关闭用户摄像头
    fun startCamera(isOpen: Boolean)

    //语音激活状态变化
    fun onVoiceActiveChange()

    //设置摄像头权限
    fun setCameraPermission(videoPermission: VideoPermission)

    //拒绝主持人开麦请求
    fun rejectHostOpenMic(userId: String)

    //接受主持人开麦请求
    fun acceptHostOpenMic(userId: String)

    //拒绝主持人开启摄像头请求
    fun rejectHostOpenCamera(userId: String)

    //接受主持人开启摄像头请求
    fun acceptHostOpenCamera(userId: String)

    //结束会议
    fun endMeeting(reason: String)

    //lockMeeting
    fun lockMeeting(isLock: Boolean)

    //开始文档分享
    fun startDocShare(shareDoc: ShareDocParams): RequestHandle

    //按文档名开始文档分享
    fun startDocShareByName(shareDoc: ShareDocNameParams): RequestHandle

    //开启本地分享
    fun startLocalShare(): RequestHandle

    //停止所有分享
    fun stopAllShare(): RequestHandle

    //停止本地文档分享
    fun stopLocalDocShare(): RequestHandle

    //停止远端分享
    fun stopRemoteShare(): RequestHandle

    //结束远端文档分享
    fun stopRemoteDocShare(): RequestHandle

    //停止本地分享流推流
    fun stopLocalSharePublishStream()

    //离开会议
    fun leaveMeeting(reason: String)

    //放下远端用户的举手
    fun handDownRemoteUser(userId: String)

    //会议中所有音频解锁
    fun unlockAllRemoteMic()

    //切换麦克风
    fun switchMic()

    //切换扬声器
    fun switchSpeaker()

    /**
     * Both lockCamera and unlockCamera take a LockScene, so each lock or unlock call names the
     * scene it applies to.
     */
    fun lockCamera(scene: LockScene)

    fun unlockCamera(scene: LockScene)

    fun lockAllRemoteMic()

    fun switchCameraOpenState()

    /**
     * Each recording step returns a RequestHandle rather than a result value, in the same form as
     * the share requests above.
     */
    fun startRecord(): RequestHandle

    fun pauseRecord(): RequestHandle

    fun resumeRecord(): RequestHandle

    fun endRecord(): RequestHandle

    //发送聊天信息
    fun sendMessage(sendMsg: String)

    //设置消息页类型
    fun setMsgPageType(pageType: ChatPageType)

    fun switchFirstAndTinyScreen()

    fun handUp()

    fun handDown()

    fun setLocalPinSpeaker(userId: String)

    /**
     * Answers for one userId, whereas removeLocalPinSpeaker takes no userId and so names no user.
     */
    fun isLocalPinSpeaker(userId: String): Boolean

    fun removeLocalPinSpeaker()

    fun setWaitingEnable(isEnable: Boolean)

    fun admitWaitingUser(userId: String)

    /**
     * Returns a RequestHandle like the share and record requests, alongside the RuleCallbacks this
     * interface extends.
     */
    fun getRule(): RequestHandle

    fun unsubscribeAllStreams()

    fun clear()
}
