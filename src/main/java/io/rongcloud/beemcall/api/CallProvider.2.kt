package io.rongcloud.beemcall.api

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentActivity

import cn.rongcloud.rtc.base.RCRTCMediaType

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.common.business.rtc.interf.ICallProvider
import com.qualatec.common.business.rtc.model.CallMediaType
import com.qualatec.common.business.rtc.model.RongCallCommon
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback

import observer.SdpSetObserver

import io.rong.imlib.model.Conversation
import io.rongcloud.beemcall.RtcLog
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.calllog.detail.widget.CallLogCardForSingle
import io.rongcloud.beemcall.calllog.mainlist.view.CallState
import io.rongcloud.beemcall.calllog.mainlist.view.MediaType
import io.rongcloud.beemcall.calllog.mainlist.view.UserType
import io.rongcloud.beemcall.main.model.beans.StartCallParams
import io.rongcloud.beemcall.main.utils.MultiClickUtil
import io.rongcloud.beemcall.main.utils.ShenCeManager
import io.rongcloud.beemcall.main.view.widget.IMProgressGroupCallIcon
import io.rongcloud.beemcall.main.view.widget.IMProgressGroupCallView
import io.rongcloud.beemcall.main.view.widget.ProgressGroupCallNoticeView

import call.model.ConversationType

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registered with ARouter under this path, so callers reach the call feature through the
 * ICallProvider interface rather than this class.
 */
@Route(path = "/call/call_provider")
internal class CallProvider : ICallProvider, Taggable, CoroutineScope {
    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, so one failing child does not
     * cancel the others. It is created on first use, and the shown code never cancels it.
     */
    private val coroutineContextLazy by lazy { MainScope().coroutineContext }
    override val coroutineContext: CoroutineContext
        get() = coroutineContextLazy

    private val orgCode: String
        get() = UserInfoProvider.getInstance().defaultOrgCode ?: ""

    private var noticeView: ProgressGroupCallNoticeView? = null

    override fun init(context: Context) {
        RtcLog.logTextWithTag(this, "init")
        setupBlockCheck()

        // setup logout listener

        UserInfoProvider.getInstance().registerLoginStatusCallback(object : LoginStatusCallback {
            override fun onLogin(isLogin: Boolean) {
            }

            // Wipes the call logs of the user still signed in, so this has to run before that
            // user's data is gone.
            override fun clearLocalData(): Boolean {
                CallApi.store().clearLocalCallLogs(CurrentUserLoader.getUserSync().userId())
                return true
            }

            // The logout callback is handed on to logoutLiveKit, which is responsible for
            // completing it.
            override fun preLogout(callback: LoginStatusCallback.LogoutCallback) {
                CallApi.service().logoutLiveKit(callback)
            }
        })
    }

    fun setupBlockCheck() {
        CallApi.setMemberBlockCheck(GroupCallDelegate(this))
    }

    override fun startSingleCall(
        activity: FragmentActivity,
        targetId: String,
        orgId: String,
        mediaType: CallMediaType,
        secret: Boolean,
        initiatingEntry: String,
        fromPage: String,
        secretChat: Boolean
    ) {
        startSingleCallInternal(activity,
            targetId,
            orgId,
            mediaType,
            secret,
            initiatingEntry,
            fromPage,
            secretChat)
    }

    fun startSingleCallInternal(
        context: FragmentActivity,
        targetId: String,
        orgId: String,
        mediaType: CallMediaType,
        secret: Boolean,
        initiatingEntry: String,
        fromPage: String,
        isOldSecretChat: Boolean
    ) {
        // Repeated taps within the rapid-click window are dropped silently. Each action has its
        // own key, so a tap on another action is not blocked.
        if (MultiClickUtil.isRapidClick("startSingleCall")) {
            return
        }

        val targetIds = listOf(targetId)
        // Only the audio type maps to AUDIO. Every other media type starts a video call.
        val callMediaType =
            if (mediaType == CallMediaType.CALL_MEDIA_TYPE_AUDIO) RCRTCMediaType.AUDIO else RCRTCMediaType.VIDEO
        val callType = ConversationType.PRIVATE
        val callParams = StartCallParams(targetIds = targetIds,
            secret = secret,
            mediaType = callMediaType,
            callType = callType,
            orgId = orgId,
            initiatingEntry = initiatingEntry,
            fromPage = fromPage,
            secretChat = isOldSecretChat)
        CallApi.startCall(context, callParams)
    }

    override fun openCallActivityAndAccept(acceptCallId: String?) {
        CallApi.acceptCallByClick(acceptCallId)
    }

    override fun getCallLogListView(context: Context, json: String): View {
        val callLogCard = CallLogCardForSingle(context)
        callLogCard.bindJson(json)
        return callLogCard
    }

    override fun hasCall(): Boolean {
        // Counts either a created call service or a running meeting as "in a call".
        return CallApi.service().isCreated() || CallApi.isMeetingRunning()
    }

    override fun updateCallLogState(scene: String?) {
        CallApi.progressCallTracker()
            .updateProgressCallState(scene)
    }

    override fun updateGroupCallState(scene: String?) {
        CallApi.progressCallTracker()
            .updateProgressGroupCallState(scene)
    }

    override fun setOnMissedCountChangedCallback(callback: SdpSetObserver<Int, Void>) {
        CallApi.store()
            .setUnreadCountListener(IntCallbackConsumer(callback))
    }

    override fun clearMissedCount() {
        CallApi.store()
            .syncMissedCountAndNotify()
    }

    override fun refreshCallLogToTop() {
        CallApi.store()
            .notifyLoadingStart()
    }

    override fun checkStateForMeetingOrOldCall(
        context: Activity, callback: (Boolean) -> Unit
    ) {
        if (MultiClickUtil.isRapidClick("checkStateForMeetingOrOldCall")) {
            return
        }

        CallApi.progressCallTracker()
            .checkCallingState(context, callback)
    }

    override fun showStartCallFromGroup(
        context: FragmentActivity, groupid: String,
        mediaType: RongCallCommon.CallMediaType, orgCode: String?,
        initiatingEntry: String,
        fromPage: String
    ) {
        if (MultiClickUtil.isRapidClick("showStartCallFromGroup")) {
            return
        }

        // For a group start, both audio and video are offered, and the member list is read from
        // the group at tap time.
        val callState = CallState.Builder(initiatingEntry, fromPage)
        callState.callType(ConversationType.GROUP)
        callState.userType(UserType.GROUP)
        callState.groupId(groupid)
        callState.groupUserList(CallApi.groupInfo().getGroupMembers(groupid))
        callState.mediaType(MediaType.AUDIO_VIDEO)
        CallApi.showStartCall(context, callState)
        // The click is reported only after the start screen has been requested, and only when the
        // rapid-click guard let it through.
        ShenCeManager.reportConnectionRequestClick(initiatingEntry, fromPage)
    }

    override fun getProgressCallCount(): Int {
        // A null list counts as zero calls in progress.
        return CallApi.progressCallTracker().dataList()?.size ?: 0
    }

    override fun getNewCallNoticeView(context: Context): View? {
        return null
    }

    override fun setBeemServer(url: String?) {
        CallApi.saveStartServerEntity(url)
    }

    override fun getIMGroupCallNoticeIcon(context: Context): View {
        return IMProgressGroupCallIcon(context)
    }

    override fun setIMGroupCallNoticeIconInfo(
        noticeView: View?,
        conversationType: Conversation.ConversationType?,
        targetId: String?
    ) {
        // Views of any other type are ignored without error.
        if (noticeView is IMProgressGroupCallIcon) {
            // TextUtils.isEmpty is true for null, so targetId cannot be null in the else branch. A
            // missing type or id unbinds the view.
            if (conversationType == null || TextUtils.isEmpty(targetId)) {
                noticeView.bindConversation(null, null)
            } else {
                noticeView.bindConversation(conversationType, targetId!!)
            }
        }
    }

    override fun getIMGroupCallNoticeView(context: Context): View {
        return IMProgressGroupCallView(context)
    }

    override fun setIMGroupCallNoticeViewInfo(
        noticeView: View?, conversationType: Conversation.ConversationType?, targetId: String?
    ) {
        if (noticeView is IMProgressGroupCallView) {
            if (conversationType == null || TextUtils.isEmpty(targetId)) {
                noticeView.bindConversation(null, null)
            } else {
                noticeView.bindConversation(conversationType, targetId!!)
            }
        }
    }

    override fun setOnGroupCallRunningCallback(callback: SdpSetObserver<Int, Void>?) {
        CallApi.store().setMissedCountListener(IntCallbackAdapter(callback))
    }

    override fun getMissedCount(callback: SdpSetObserver<Int, Unit>?) {
        // Runs in GlobalScope, so the load is not tied to this provider. The count is still loaded
        // when the callback is null, and it is delivered on the main thread.
        GlobalScope.launch {
            val missedCount = CallApi.store().loadMissedCount()
            withContext(Dispatchers.Main) {
                callback?.apply(missedCount.toInt())
            }
        }
    }

    override fun cancelReturnCallActivity() {
        CallApi.cancelReturnCallActivity()
    }

    /**
     * Detaches the unread listener so the store stops calling back into views that are being
     * destroyed.
     */
    override fun destroyViews() {
        noticeView = null
        CallApi.store().setUnreadCountListener(null)
    }

    override fun getTAG() = "RtcService"
}
