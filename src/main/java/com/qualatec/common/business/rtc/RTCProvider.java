/*
 * Gives the app one entry point for calls, meetings and old-style calls by forwarding each method
 * to a provider found through the router. The single instance is built on the first getInstance
 * call, and its constructor asks RouteNavigator to inject the three provider fields from the
 * routes named in their @Autowired annotations. Every forwarding method first checks its provider,
 * and if it is null returns a fallback instead of calling: nothing for void methods, false for the
 * has checks, null for views and -1 for the progress count. Events holds the string keys callers
 * pass as initiatingEntry and fromPage.
 */
package com.qualatec.common.business.rtc;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import callback.ResultCallback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.common.business.rtc.interf.ICallProvider;
import com.qualatec.common.business.rtc.interf.IMeetingProvider;
import com.qualatec.common.business.rtc.interf.IOldCallProvider;
import com.qualatec.common.business.rtc.listener.QuitMeetingListener;
import com.qualatec.common.business.rtc.model.CallMediaType;
import com.qualatec.common.business.rtc.model.RongCallCommon;
import com.qualatec.common.business.rtc.model.ShareBean;

import router.RouteNavigator;

import io.rong.imlib.model.Conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RTCProvider {

    /**
     * Assigned during RouteNavigator.inject from this route; it is null when the lookup returns
     * null, which every call method here checks for.
     */
    @Autowired(name = "/call/call_provider")
    public ICallProvider mCallProvider;
    @Autowired(name = "/meeting/meeting_provider")
    public IMeetingProvider mMeetingProvider;
    @Autowired(name = "/old_call/old_call_provider")
    public IOldCallProvider mOldCallProvider;

    /**
     * The first call loads Holder, whose static initialiser builds the only instance; JVM class
     * initialisation makes this lazy and runs the constructor once even when several threads call
     * at the same time.
     */
    public static RTCProvider getInstance() {
        return RTCProvider.Holder.INSTANCE;
    }


    public static class Holder {
        public static final RTCProvider INSTANCE = new RTCProvider();

        /**
         * Private so Holder is used only for its static field.
         */
        private Holder() {
        }
    }

    private RTCProvider() {
        // Nothing in this class repeats the lookup, so a provider that was null when the singleton
        // was built stays null for all of this class's calls.
        RouteNavigator.getInstance().inject(this);
    }

    //---------------------------------- 邀请页面(入会页面) ----------------------------------

    /**
     * 发起会议
     *
     * @param activity             Activity，用于打开会议界面
     * @param calTargetId          单聊 userId；群聊 groupId
     * @param calConversationType  Conversion type，PRIVATE 或者 DISCUSSION GROUP
     * @param callTitle            会议主题
     * @param invitationSender     邀请者 userId
     * @param invitationSenderName 邀请者姓名
     * @param meetingMode          会议模式
     * @param initiatingEntry      发起入口：会议消息
     *                             <p>
     *                             group_messages_list：群聊的聊天界面的按钮开始
     *                             pop_up_window_click：群聊的聊天界面的底部弹窗开始
     *                             group_info_click: 群聊的设置界面开始
     *                             message_info_click: 单聊的聊天界面的按钮开始
     *                             details_click: 单聊的设置界面开始
     * @param fromPage             FROM_PAGE_DETAILS_INFO：群聊详情
     *                             FROM_PAGE_GROUP_DETAILS_INFO：群聊里点击添加成员
     *                             FROM_PAGE_GROUP_MESSAGES_LIST：发起群视频聊天入口
     *                             FROM_PAGE_MESSAGE_INFO：点击聊天信息
     *                             FROM_PAGE_MISSED_PUSH：未读消息横幅
     */
    public void startMeeting(final Activity activity,
                             final String calTargetId,
                             final Conversation.ConversationType calConversationType,
                             final String callTitle,
                             final String invitationSender,
                             final String invitationSenderName,
                             final int meetingMode,
                             final String initiatingEntry,
                             final String fromPage) {
        // Without a meeting provider the request is dropped silently: no meeting page opens and
        // the caller gets no error.
        if (mMeetingProvider == null) return;

        mMeetingProvider.startMeeting(activity, calTargetId, calConversationType, callTitle, invitationSender, invitationSenderName, meetingMode, initiatingEntry, fromPage);

    }

    /**
     * 打开会议的邀请页面（入会页面）
     *
     * @param activity   Activity，用于打开会议界面
     * @param meetingNo  会议号
     * @param meetingPwd 会议密码
     */
    public void joinCalenderMeeting(final Activity activity,
                                    final String meetingTitle,
                                    final String meetingNo,
                                    final boolean isRes,
                                    final String meetingPwd) {
        if (mMeetingProvider == null) return;
        mMeetingProvider.joinCalenderMeeting(activity, meetingTitle, meetingNo, isRes, meetingPwd);
    }

    /**
     * 退出会议
     */
    public void quitMeeting(final QuitMeetingListener listener) {
        // With no provider the listener is never called, so code that waits on it to continue is
        // not notified.
        if (mMeetingProvider == null) return;
        mMeetingProvider.quitMeeting(listener);
    }

    /**
     * 查询会议是否已经结束
     *
     * @param meetingId  会议id
     * @param statusCode 返回状态
     */
    public void getMeetingEndStatus(String meetingId, MutableLiveData<String> statusCode) {
        // The answer arrives through statusCode rather than a return value; with no provider
        // nothing is posted, so observers keep its current value.
        if (mMeetingProvider == null) return;
        mMeetingProvider.getMeetingEndStatus(meetingId, statusCode);
    }

    /**
     * 分享会议
     */
    public void copyMeetingShareInfo(ShareBean shareBean) {
        if (mMeetingProvider == null) return;
        mMeetingProvider.copyMeetingShareInfo(shareBean);
    }

    /**
     * 判断是否有会议
     */
    public boolean hasMeeting() {
        // A missing provider reports false, the same as having no meeting.
        if (mMeetingProvider == null) return false;
        return mMeetingProvider.hasMeeting();
    }

    /**
     * The meeting id is an int here, while getMeetingEndStatus takes a String id.
     */
    public void meetingCallState(int meetingId) {
        if (mMeetingProvider == null) return;
        mMeetingProvider.meetingCallState(meetingId);
    }

    /**
     * 判断是否有通话
     */
    public boolean hasCall() throws InterruptedException {
        // InterruptedException is declared because ICallProvider.hasCall declares it; callers must
        // handle it even though the null path returns false at once.
        if (mCallProvider == null) return false;
        return mCallProvider.hasCall();
    }

    //callId 的 extra key
    public static final String EXTRA_ACCEPT_CALL_ID = "callId";
    public static final String EXTRA_OPEN_CALL_ACTIVITY = "openCallActivity";

    /**
     * 打开通话的页面，且进入后要进行自动接听
     *
     * @param callId 通话 id
     */
    public void openCallActivityAndAccept(String callId) {
        if (mCallProvider == null) return;
        // With no call provider no page opens and callId is discarded.
        mCallProvider.openCallActivityAndAccept(callId);
    }

    /**
     * 发起通话
     *
     * @param context      Context
     * @param targetId     String，目标 Id
     * @param channelId    String，频道 Id
     * @param mediaType    音视频通话类型，音频或者视频
     */
    public void startSingleCall(Context context, String targetId, String channelId, CallMediaType mediaType,
                                boolean isCallSponsor,
                                String title,
                                String groupId) {
        // Parameter order differs from the deprecated overload: here channelId is third and
        // groupId last, there channelId is last and no groupId is taken.
        if (mCallProvider == null) return;
        mCallProvider.startSingleCall(context, targetId, channelId, mediaType, isCallSponsor, title, groupId);
    }


    /**
     * 发起通话
     *
     * @param context      Context
     * @param targetId     String，目标 Id
     * @param mediaType    音视频通话类型，音频或者视频
     */
    @Deprecated
    public void startSingleCall(Context context, String targetId, CallMediaType mediaType,
                                boolean isCallSponsor,
                                String title,
                                String channelId) {
        if (mCallProvider == null) return;
        mCallProvider.startSingleCall(context, targetId, mediaType, isCallSponsor, title, channelId);
    }

    /**
     * 查询未接来电数量
     */
    public void getMissedCount(ResultCallback<Integer, Unit> missedCount) {
        // The callback is not invoked when the call provider is missing, so a caller that waits
        // for the count gets no answer.
        if (mCallProvider == null) return;
        mCallProvider.getMissedCount(missedCount);
    }

    /**
     * 关闭语音视频选择弹窗
     */
    public void closeStartCallDialog() {
        if (mCallProvider == null) return;
        mCallProvider.closeStartCallDialog();
    }

    /**
     * 判断当前是否有会议或者旧版通话
     */
    public void checkStateForMeetingOrOldCall(final Activity activity, Function1<Boolean, Unit> checkState) {

        // The check is handed to the call provider, not the meeting provider; without a call
        // provider checkState is never invoked.
        if (mCallProvider != null) {
            mCallProvider.checkStateForMeetingOrOldCall(activity, checkState);
        }
    }

    /**
     * 设置onGroupCallRunningCallback监听
     */
    public void setOnGroupCallRunningCallback(ResultCallback<Integer, Void> callback) {
        // Only forwards the registration; keeping and invoking the callback is left to the call
        // provider.
        if (mCallProvider == null) return;
        mCallProvider.setOnGroupCallRunningCallback(callback);
    }

    public void setOnMissedCountChangedCallback(ResultCallback<Integer, Void> callback) {
        if (mCallProvider == null) return;
        mCallProvider.setOnMissedCountChangedCallback(callback);
    }

    public void setBeemServer(String beemServer) {
        if (mCallProvider == null) return;
        mCallProvider.setBeemServer(beemServer);
    }

    public View getCallLogListView(Context context, String titleString) {
        // Returns null when the call provider is missing, so callers must check before adding the
        // view to a layout.
        if (mCallProvider == null) return null;
        return mCallProvider.getCallLogListView(context, titleString);
    }

    public View getIMGroupCallNoticeIcon(Context context) {
        if (mCallProvider == null) return null;
        return mCallProvider.getIMGroupCallNoticeIcon(context);
    }

    public void setIMGroupCallNoticeIconInfo(View view, Conversation.ConversationType conversationType, String targetId) {
        // The view and target are handed over unchanged; with no provider the view is left as it
        // is.
        if (mCallProvider == null) return;
        mCallProvider.setIMGroupCallNoticeIconInfo(view, conversationType, targetId);
    }


    public void updateGroupCallState(String targetId) {
        if (mCallProvider == null) return;
        mCallProvider.updateGroupCallState(targetId);

    }

    public View getIMGroupCallNoticeView(Context context) {
        if (mCallProvider == null) return null;
        return mCallProvider.getIMGroupCallNoticeView(context);
    }

    public View getNewCallNoticeView(Context context) {
        if (mCallProvider == null) return null;
        return mCallProvider.getNewCallNoticeView(context);
    }

    public void setIMGroupCallNoticeViewInfo(View view, Conversation.ConversationType conversationType, String targetId) {
        if (mCallProvider == null) return;
        mCallProvider.setIMGroupCallNoticeViewInfo(view, conversationType, targetId);
    }

    public void updateCallLogState(String uniqueId) {
        if (mCallProvider == null) return;
        mCallProvider.updateCallLogState(uniqueId);
    }

    public void clearMissedCount() {
        if (mCallProvider == null) return;
        mCallProvider.clearMissedCount();
    }

    public int getProgressCallCount() {
        // -1 marks a missing provider and can be told apart from a real count of zero.
        if (mCallProvider == null) return -1;
        return mCallProvider.getProgressCallCount();
    }

    public void destroyViews() {
        if (mCallProvider == null) return;
        mCallProvider.destroyViews();
    }

    public void cancelReturnCallActivity() {
        if (mCallProvider == null) return;
        mCallProvider.cancelReturnCallActivity();
    }

    /**
     * Takes RongCallCommon.CallMediaType, a different type from the CallMediaType used by
     * startSingleCall.
     */
    public void showStartCallFromGroup(Context context, String userId, RongCallCommon.CallMediaType callMediaType, String callId, String title, String groupAvatar) {
        if (mCallProvider == null) return;
        mCallProvider.showStartCallFromGroup (context, userId, callMediaType, callId, title, groupAvatar);
    }

    //---------------------------------- 老版本 ----------------------------------

    /**
     * 开启老版本音视频通话
     */
    public void startOldSingleCall(Context context, String targetId, CallMediaType mediaType, boolean isOldMeeting) {
        // Old-style calls go to mOldCallProvider, so they run or are skipped independently of
        // mCallProvider.
        if (mOldCallProvider == null) return;
        mOldCallProvider.startSingleCall(context, targetId, mediaType, isOldMeeting);
    }

    /**
     * 判断是否有老版本音视频通话
     */
    public boolean hasOldCall() {
        // A missing old-call provider reports false, matching the other has-check fallbacks above.
        if (mOldCallProvider == null) return false;
        return mOldCallProvider.hasCall();
    }

    //---------------------------------- 终端流水 ----------------------------------

    public static class Events {

        /**
         * Values for startMeeting's initiatingEntry argument; the javadoc's group_messages_list
         * entry has no constant here and shares its text with FROM_PAGE_GROUP_MESSAGES_LIST.
         */
        public static final String INITATING_ENTRY_POP_UP_WINDOW_CLICK = "pop_up_window_click";
        public static final String INITATING_ENTRY_GROUP_INFO_CLICK = "group_info_click";
        public static final String INITATING_ENTRY_MESSAGE_INFO_CLICK = "message_info_click";
        public static final String INITATING_ENTRY_DETAILS_CLICK = "details_click";

        /**
         * Values for startMeeting's fromPage argument, one per page listed in its javadoc.
         */
        public static final String FROM_PAGE_DETAILS_INFO = "details_info";
        public static final String FROM_PAGE_GROUP_DETAILS_INFO = "group_details_info";
        public static final String FROM_PAGE_GROUP_MESSAGES_LIST = "group_messages_list";
        public static final String FROM_PAGE_MESSAGE_INFO = "message_info";
        public static final String FROM_PAGE_MISSED_PUSH = "missed_push";
    }

}
