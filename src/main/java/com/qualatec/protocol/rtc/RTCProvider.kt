/*
 * Gives the app one entry point for single and group calls, meetings and shared-file web views,
 * and forwards each request to one of four providers. The providers are looked up by route when
 * the object is first initialized and stay null if a lookup yields nothing. Most methods then do
 * nothing, and queries fall back to null, 0 or false. Meeting methods choose between the older and
 * the newer meeting provider: a join is routed by a version flag or by the length of the meeting
 * number, while quitting and status checks ask the newer provider first.
 */
package com.qualatec.protocol.rtc

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.qualatec.common.business.rtc.interf.ICallProvider
import com.qualatec.protocol.rtc.interf.IMeeting2Provider
import com.qualatec.protocol.rtc.interf.IOldMeetingProvider
import com.qualatec.protocol.rtc.interf.MediaParams
import com.qualatec.common.business.rtc.listener.QuitMeetingListener
import com.qualatec.common.business.rtc.model.CallMediaType
import com.qualatec.protocol.rtc.model.JoinMeetingParam
import com.qualatec.common.business.rtc.model.RongCallCommon
import com.qualatec.protocol.rtc.model.ShareBean
import com.qualatec.protocol.rtc.model.StartMeetingParam
import com.qualatec.protocol.ultra.drive.IShareFileWebViewProvider

import callback.ResultCallback

import io.rong.imlib.model.Conversation

import kotlin.jvm.JvmField

import app.share2.ShareFileListener

import router.RouteNavigator

object RTCProvider {

    /**
     * Target of every call-related method below; while it is null those methods do nothing and
     * queries return their fallbacks.
     */
    @Autowired(name = "/call/call_provider")
    @JvmField
    var callProvider: ICallProvider? = null

    /**
     * Older meeting implementation, used for joins with short meeting numbers, for direct joins
     * and share-info copying, and as the fallback in quitMeeting and hasMeeting.
     */
    @Autowired(name = "/meeting/meeting_provider")
    @JvmField
    var meetingProvider: IOldMeetingProvider? = null

    /**
     * Newer meeting implementation, chosen for new-version joins and numbers longer than nine
     * characters, handed to startMeeting, and consulted first when quitting or checking for a
     * meeting.
     */
    @Autowired(name = "/meeting2/meeting_provider")
    @JvmField
    var meeting2Provider: IMeeting2Provider? = null

    /**
     * Supplies the shared-file web view and its fragment; the three share-file methods below do
     * nothing while it is null.
     */
    @Autowired(name = "/cal_shimo/cal_shimo_meeting_share_webview/")
    @JvmField
    var meetingShareFileWebViewProvider: IShareFileWebViewProvider? = null

    init {
        // This block must follow the four property declarations: Kotlin runs initializers in
        // textual order, so placing it first would let their "= null" initializers overwrite the
        // injected providers.
        RouteNavigator.getInstance().inject(this)
    }

    /**
     * 叫起通话页面
     */
    const val EXTRA_OPEN_CALL_ACTIVITY = "openCallActivity"

    /**
     * 主动接听的 callId
     */
    const val EXTRA_ACCEPT_CALL_ID = "callId"


    /**
     * Keys that callers pass as fromPage and initiatingEntry when starting calls, plus the version
     * number that isNewMeeting compares against.
     */
    object Events {
        const val FROM_PAGE_MESSAGE_INFO = "message_info" // 会话信息
        const val FROM_PAGE_DETAILS_INFO = "details_info" // 详细用户信息
        const val FROM_PAGE_MISSED_PUSH = "missed_push" // 未接通话推送
        const val FROM_PAGE_GROUP_DETAILS_INFO = "group_details_info" // 群详情页面
        const val FROM_PAGE_GROUP_MESSAGES_LIST = "group_messages_list" // 群聊消息页面

        const val INITATING_ENTRY_MESSAGE_INFO_CLICK = "message_info_click" // 会话信息
        const val INITATING_ENTRY_DETAILS_CLICK = "details_click" // 详细用户信息
        const val INITATING_ENTRY_POP_UP_WINDOW_CLICK = "pop_up_window_click" // 弹窗
        const val INITATING_ENTRY_GROUP_INFO_CLICK = "group_info_click" // 群详情页面

        const val MEETING_VERSION_NEW = 2
    }

    /**
     * This does nothing itself, but calling it touches the object, which forces its initialization
     * and so runs the provider injection in the init block.
     */
    fun init() {

    }

    /**
     * Only version 2 counts as new: 2 gives true, while 1 or 3 gives false.
     */
    fun isNewMeeting(meetingVer: Int): Boolean {
        return meetingVer == Events.MEETING_VERSION_NEW
    }


    fun getNewCallNoticeView(context: Context?): View? {
        return callProvider?.getNewCallNoticeView(context)
    }

    fun updateCallLogState(scene: String?) {
        callProvider?.updateCallLogState(scene)
    }

    /**
     * If no call provider is bound, the callback is never invoked; it does not receive a zero.
     */
    fun getMissedCount(callback: ResultCallback<Int, Unit>?) {
        callProvider?.getMissedCount(callback)
    }

    fun clearMissedCount() {
        callProvider?.clearMissedCount()
    }

    fun getProgressCallCount(): Int {
        // Returns 0, like hasCall's false below, when no call provider is bound.
        return callProvider?.getProgressCallCount() ?: 0
    }

    fun setOnMissedCountChangedCallback(callback: ResultCallback<Int, Void>?) {
        callProvider?.setOnMissedCountChangedCallback(callback)
    }

    fun setOnGroupCallRunningCallback(callback: ResultCallback<Int, Void>?) {
        callProvider?.setOnGroupCallRunningCallback(callback)
    }

    fun hasCall(): Boolean {
        return callProvider?.hasCall() ?: false
    }

    fun updateGroupCallState(scene: String?) {
        callProvider?.updateGroupCallState(scene)
    }

    /**
     * 检查会议、正在通话的状态
     */
    fun checkStateForMeetingOrOldCall(context: Activity?, callback: ((Boolean) -> Unit)) {
        // If the call provider is missing, the callback is never invoked, so a caller waiting on
        // it will not proceed.
        callProvider?.checkStateForMeetingOrOldCall(context, callback)
    }

    /**
     * 获取通话日志的UI
     */
    fun getCallLogListView(context: Context?, contentJson: String?): View? {
        return callProvider?.getCallLogListView(context, contentJson)
    }

    /**
     * 获取群聊未结束的通话消息View
     *
     * @param context 上下文
     */
    fun getIMGroupCallNoticeView(context: Context?): View? {
        return callProvider?.getIMGroupCallNoticeView(context)
    }

    /**
     * 获取群聊ICON未结束的通话消息View
     *
     * @param context 上下文
     */
    fun getIMGroupCallNoticeIcon(context: Context?): View? {
        return callProvider?.getIMGroupCallNoticeIcon(context)
    }

    /**
     * 设置未结束通话消息View的群聊相关信息
     *
     * @param noticeView
     * @param conversationType
     * @param targetId
     */
    fun setIMGroupCallNoticeViewInfo(
        noticeView: View?,
        conversationType: Conversation.ConversationType?,
        targetId: String?
    ) {
        callProvider?.setIMGroupCallNoticeViewInfo(noticeView, conversationType, targetId)
    }

    /**
     * 设置未结束通话消息View的群聊图标相关信息
     *
     * @param noticeView
     * @param conversationType
     * @param targetId
     */
    fun setIMGroupCallNoticeIconInfo(
        noticeView: View?,
        conversationType: Conversation.ConversationType?,
        targetId: String?
    ) {
        callProvider?.setIMGroupCallNoticeIconInfo(noticeView, conversationType, targetId)
    }

    /**
     * 开启单聊通话
     *
     * @param context   上下文
     * @param targetId  对方id
     * @param mediaType 音视频类型
     * @param initiatingEntry 发起通话的方式, 填写key
     * @param fromPage 发起通话的页面, 填写key
     * @param isOldSecretChat 是否为旧版密聊
     */
    fun startSingleCall(
        context: Context,
        targetId: String?,
        orgId: String?,
        mediaType: CallMediaType?,
        isEncrypted: Boolean,
        initiatingEntry: String?,
        fromPage: String?,
        isOldSecretChat: Boolean = false
    ) {
        // The arguments are evaluated only when a call provider is bound; the context is then cast
        // to FragmentActivity?, and a non-null context of any other type throws
        // ClassCastException.
        callProvider?.startSingleCall(
            context as FragmentActivity?, targetId, orgId, mediaType, isEncrypted,
            initiatingEntry, fromPage, isOldSecretChat
        )
    }

    /**
     * 发起多人语音，视频的入口
     *
     * @param groupId    群组Id
     * @param mediaType  音视频类型
     * @param initiatingEntry 发起通话的方式, 填写key
     * @param fromPage 发起通话的页面, 填写key
     */
    fun showStartCallFromGroup(
        context: Context, groupId: String?, mediaType: RongCallCommon.CallMediaType?,
        orgCode: String?, initiatingEntry: String?,
        fromPage: String?
    ) {
        // Unlike startSingleCall, this casts to a non-null FragmentActivity, so with a provider
        // bound a context of any other type throws.
        callProvider?.showStartCallFromGroup(
            context as FragmentActivity,
            groupId, mediaType, orgCode, initiatingEntry, fromPage
        )
    }

    fun meetingCallState(state: Int) {
        meeting2Provider?.meetingCallState(state)
    }

    fun initModelPath(path: String) {
        meeting2Provider?.initModelPath(path)
    }

    fun copyMeetingShareInfo(shareBean: ShareBean) {
        meetingProvider?.copyMeetingShareInfo(shareBean)
    }

    fun joinMeeting(activity: Activity, joinMeetingParam: JoinMeetingParam) {
        // New-version meetings always go to meeting2Provider. Otherwise the length of the meeting
        // number decides: "1234567890" (10 characters) goes to the newer provider and "123456789"
        // (9) to the old one.
        if (joinMeetingParam.isNewMeeting) {
            meeting2Provider?.joinMeeting(activity, joinMeetingParam)
        } else {
            if (joinMeetingParam.meetingNum.length > 9) {
                meeting2Provider?.joinMeeting(activity, joinMeetingParam)
            } else {
                meetingProvider?.joinMeeting(activity, joinMeetingParam)
            }
        }
    }

    fun startMeeting(activity: Activity, param: StartMeetingParam) {
        // Provider choice and start logic live in MeetingManager, which receives the newer
        // provider even when it is null.
        MeetingManager.startMeeting(activity, param, meeting2Provider)
    }

    /**
     * 退出会议
     */
    fun quitMeeting(listener: QuitMeetingListener?) {
        // The newer provider is used only when it reports an active meeting. Otherwise the old
        // provider is asked to quit even if it has no meeting, and if the old provider is missing
        // the listener is never called.
        if (meeting2Provider?.hasMeeting() == true) {
            meeting2Provider?.quitMeeting(listener)
        } else {
            meetingProvider?.quitMeeting(listener)
        }
    }

    /**
     * 是否在会议中
     */
    fun hasMeeting(): Boolean {
        // The "== true" check makes a missing provider count as no meeting; the old provider is
        // asked only when the newer one reports none.
        if (meeting2Provider?.hasMeeting() == true) {
            return true
        }

        if (meetingProvider?.hasMeeting() == true) {
            return true
        }

        return false
    }

    /**
     * 直接加入旧会议
     */
    fun joinOldMeetingDirect(
        activity: AppCompatActivity,
        meetingNumber: String,
        mediaParams: MediaParams,
        errorCallback: (Int) -> Unit,
        successCallback: () -> Unit,
        canceled: () -> Unit
    ) {
        // Goes straight to the old provider and skips the length-based routing in joinMeeting, so
        // the meeting number is not checked here.
        meetingProvider?.joinMeetingDirect(
            activity,
            meetingNumber,
            mediaParams,
            errorCallback,
            successCallback,
            canceled
        )
    }

    fun setBeemServer(beemServer: String?) {
        callProvider?.setBeemServer(beemServer)
    }

    /**
     * 获取共享文件 WebView
     */
    fun getShareFileWebView(context: Context): View? {
        return meetingShareFileWebViewProvider?.getShareFileWebView(context)
    }

    /**
     * 拉起共享文件 Webview
     * */
    fun pushShareFileWebFragment(
        webContainerView: View,
        fragmentManager: FragmentManager,
        path: String?,
        fromSource: Int,
        listener: ShareFileListener
    ) {
        // A null path is passed on as an empty string; when no share-file provider is bound, the
        // whole call, listener included, is skipped.
        meetingShareFileWebViewProvider?.pushShareFileWebFragment(
            webContainerView,
            fragmentManager,
            path.orEmpty(),
            fromSource,
            listener
        )
    }

    /**
     * 关闭共享文件 Webview
     * */
    fun removeShareFileFragment(view: View?) {
        // Nothing happens for a null view or a missing provider.
        view?.let { meetingShareFileWebViewProvider?.removeShareFileFragment(it) }
    }

    /**
     * 叫起通话页面并接听
     */
    fun openCallActivityAndAccept(acceptCallId: String?) {
        callProvider?.openCallActivityAndAccept(acceptCallId)
    }

    /**
     * 取消再返回到通话页面
     */
    fun cancelReturnCallActivity() {
        callProvider?.cancelReturnCallActivity()
    }

    fun destroyViews() {
        callProvider?.destroyViews()
    }

    /**
     * 关闭发起通话的弹窗
     */
    fun closeStartCallDialog() {
        callProvider?.closeStartCallDialog()
    }
}
