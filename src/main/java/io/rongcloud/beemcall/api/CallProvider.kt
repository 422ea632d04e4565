/*
 * Connects the app's call entry points to the call module. It is reached through ICallProvider,
 * and turns requests into StartCallParams, CallState or call-log model calls on CallApi. init must
 * run first: it installs a GroupCallDelegate built on this provider and registers the login and
 * logout hooks. The delegate gives the call module group members, user info, icons, the contact
 * picker and the running-call banner. The delegate and the provider share that banner through
 * getNoticeView and setNoticeView, and destroyViews drops it. The two small adapter classes at the
 * end turn Long counts into Int results for ResultCallback.
 */
package io.rongcloud.beemcall.api

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.call2.CallActionListener
import app.call2.CallData
import app.call2.CallResult
import app.contacts2.ContactClickSource
import call.model.ConversationType
import cn.rongcloud.rtc.base.RCRTCMediaType
import com.qualatec.protocol.common.CommonProvider
import com.qualatec.protocol.config.RtcSysConfigEntity
import com.qualatec.protocol.group.GroupInfoProvider
import com.qualatec.protocol.group.interf.SyncGroupListCallBack
import com.qualatec.protocol.rtc.RTCProvider
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.widget.selectcontact.callback.CallbackData
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo
import com.qualatec.widget.selectcontact.model.PrivateContactInfo
import com.qualatec.widget.selectcontact.params.SelectContactsParams
import com.qualatec.widget.selectcontact.params.call.VoipParams
import com.qualatec.widget.statusbar.TopAreaManager
import io.rong.imlib.model.Conversation
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.RtcLogger
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.calllog.mainlist.view.CallState
import io.rongcloud.beemcall.calllog.mainlist.view.MediaType
import io.rongcloud.beemcall.calllog.mainlist.view.UserType
import io.rongcloud.beemcall.calllog.mainlist.view.listToString
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.StartCallParams
import io.rongcloud.beemcall.main.model.beans.UserInfo2
import io.rongcloud.beemcall.main.view.widget.ProgressGroupCallNoticeView
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import contactselect.SelectContactsLauncher
import toparea.CallTopAreaItem
import voip.CallMediaType2
import voip.CallScene
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.common.business.rtc.interf.ICallProvider
import com.qualatec.common.business.rtc.model.CallMediaType
import com.qualatec.common.business.rtc.model.RongCallCommon
import com.qualatec.protocol.userinfo.interf.IUserDataCallBack
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback
import com.qualatec.im.db.model.User
import contactselect.ArgKeys
import com.qualatec.widget.selectcontact.callback.SelectContactsResult
import com.qualatec.protocol.router.RouterUrl
import router.RouteNavigator
import io.rongcloud.beemcall.calllog.mainlist.model.db.CallDatabaseManager
import io.rongcloud.beemcall.main.view.CallActivity
import callback.ResultCallback
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.calllog.detail.widget.CallLogCardForSingle
import io.rongcloud.beemcall.main.utils.MultiClickUtil
import io.rongcloud.beemcall.main.utils.ShenCeManager
import io.rongcloud.beemcall.main.view.widget.IMProgressGroupCallIcon
import io.rongcloud.beemcall.main.view.widget.IMProgressGroupCallView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Registered with ARouter under this path, so callers reach the call feature through
 * ICallProvider, not through this class.
 */
@Route(path = "/call/call_provider")
internal class CallProvider : ICallProvider, Taggable, CoroutineScope {
    /**
     * Created on first use and then kept, so every read of coroutineContext returns the context of
     * one MainScope. Coroutines launched from this provider share that scope's job and run on the
     * main dispatcher unless they switch.
     */
    private val coroutineContextLazy by lazy { MainScope().coroutineContext }
    override val coroutineContext: CoroutineContext
        get() = coroutineContextLazy

    /**
     * Falls back to an empty string when the user has no default org. This value is used as the
     * org for group member and user lookups and as the channel_id extra.
     */
    val currentOrgCode: String
        get() = UserInfoProvider.getInstance().defaultOrgCode ?: ""

    /**
     * The banner for the current group call, or null when none is shown.
     * GroupCallDelegate.setCurrentCall creates and fills it, and GroupCallDelegate.cleanup and
     * destroyViews clear it.
     */
    private var noticeView: ProgressGroupCallNoticeView? = null

    fun getNoticeView(): ProgressGroupCallNoticeView? = noticeView

    fun setNoticeView(view: ProgressGroupCallNoticeView?) {
        noticeView = view
    }

    override fun init(context: Context) {
        logTextWithTag("init")
        // The block check is installed before the login callback is registered.
        setupBlockCheck()

        // setup logout listener

        UserInfoProvider.getInstance().registerLoginStatusCallback(object : LoginStatusCallback {
            override fun onLogin(isLogin: Boolean) {
                // Call receivers are registered only on a successful login; a false login status
                // does nothing here.
                if (isLogin) CallApi.getCallBusinessModel().registerCallReceivers()
            }

            // A call does not hold up the logout; preLogout hangs it up.
            override fun isCanLogout(normal: Boolean): Boolean = true

            override fun postLogout() {
            }

            override fun clearLocalData(): Boolean {
                // The user id is read when the callback runs, before the IO coroutine starts, so
                // the database that gets cleared belongs to the user being logged out at that
                // moment.
                val userId = CurrentUserLoader.getUserSync().userId
                GlobalScope.launch(Dispatchers.IO) {
                    // Clearing runs on IO, and the method returns true at once without waiting for
                    // it to finish.
                    CallDatabaseManager.getDatabase(CallApi.context, userId).clearAllTables()
                }
                return true
            }

            // A running call is hung up before the logout goes on.
            override fun preLogout(callback: LoginStatusCallback.LogoutCallback) {
                CallApi.getCallBusinessModel().hangUpIfNeeded()
                // hangUpIfNeeded is called synchronously, so onFinish is reported only after it
                // returns.
                callback.onFinish()
            }
        })
    }

    fun setupBlockCheck() {
        // The delegate holds this provider, so it reads this instance's currentOrgCode and shares
        // its noticeView.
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
        // Passes every argument through unchanged; secretChat becomes the isOldSecretChat flag.
        startSingleCallInternal(activity,
            targetId,
            orgId,
            mediaType,
            secret,
            initiatingEntry,
            fromPage,
            secretChat)
    }

    @Deprecated("use the 8-argument startSingleCall")
    override fun startSingleCall(
        context: Context, targetId: String, mediaType: CallMediaType, isCallSponsor: Boolean,
        title: String?, channelId: String?
    ) {
        // Passes the channel id into the seven-argument overload with a null group id. That
        // overload ignores isCallSponsor, title and groupId.
        startSingleCall(context, targetId, channelId, mediaType, isCallSponsor, title, null)
    }

    /**
     * The older entry: the channel id stands for the org, and the call is neither secret nor
     * from a tracked entry.
     */
    override fun startSingleCall(
        context: Context, targetId: String, channelId: String?, mediaType: CallMediaType,
        isCallSponsor: Boolean, title: String?, groupId: String?
    ) {
        // The context must be a FragmentActivity, or the cast throws. A null channel id becomes an
        // empty org id.
        startSingleCallInternal(
            context as FragmentActivity, targetId, channelId ?: "", mediaType, false, "", "", false
        )
    }

    // The start screen is a page of its own here; there is no dialog to close.
    override fun closeStartCallDialog() {
    }

    /**
     * Builds a one-person private call and passes it to CallApi.startCall. A repeated tap that
     * MultiClickUtil reports as rapid starts nothing.
     */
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
        if (MultiClickUtil.isRapidClick("startSingleCall")) {
            return
        }

        val targetIds = listOf(targetId)
        // Only CALL_MEDIA_TYPE_AUDIO maps to AUDIO; every other media type starts a video call.
        val callMediaType =
            if (mediaType == CallMediaType.CALL_MEDIA_TYPE_AUDIO) RCRTCMediaType.AUDIO else RCRTCMediaType.VIDEO
        val callType = ConversationType.PRIVATE
        val callParams = StartCallParams(inviteUserList = targetIds,
            isSecretCall = secret,
            mediaType = callMediaType,
            callType = callType,
            orgId = orgId,
            initiatingEntry = initiatingEntry,
            fromPage = fromPage,
            isOldSecretChat = isOldSecretChat)
        CallApi.startCall(context, callParams)
    }

    override fun openCallActivityAndAccept(acceptCallId: String?) {
        // The call page answers the ringing call; the id only names it in the log.
        logTextWithTag("openCallActivityAndAccept $acceptCallId")
        // Uses CallApi.context rather than a caller's activity, so this method needs no activity
        // argument.
        CallActivity.start(CallApi.context)
    }

    override fun getCallLogListView(context: Context, json: String): View {
        // The card is built fresh on each call and filled from the given json before it is
        // returned.
        val callLogCard = CallLogCardForSingle(context)
        callLogCard.bindJson(json)
        return callLogCard
    }

    override fun hasCall(): Boolean {
        // True while a call module call is running or while the RTC provider reports a meeting.
        return CallApi.isCalling() || CallApi.getRtcProvider().hasMeeting()
    }

    override fun updateCallLogState(scene: String?) {
        // Runs on CallApi's coroutine scope; a null scene is passed on as an empty string.
        CallApi.launch {
            CallApi.getCallLogModel().updateProgressCall(scene ?: "")
        }
    }

    override fun updateGroupCallState(scene: String?) {
        // Same work as updateCallLogState: both refresh the running calls for the scene.
        CallApi.launch {
            CallApi.getCallLogModel().updateProgressCall(scene ?: "")
        }
    }

    override fun setOnMissedCountChangedCallback(callback: ResultCallback<Int, Void>?) {
        // The latest registration replaces the model's loading callback, so only one missed-count
        // callback is live at a time, and a null callback makes the consumer a no-op.
        val consumer = IntCallbackConsumer(callback)
        CallApi.getCallLogModel().setLoadingCallback { unreadCountChanged ->
            if (unreadCountChanged) {
                // The loading callback can suspend, so the count is delivered on the main thread.
                // It is delivered only when the load reports that the unread count changed.
                withContext(Dispatchers.Main) {
                    consumer(CallApi.getCallLogModel().missedCount)
                }
            }
        }
    }

    override fun clearMissedCount() {
        // Runs on CallApi's scope and reports nothing back to the caller.
        CallApi.launch {
            CallApi.getCallLogModel().syncMissedCountAndNotify()
        }
    }

    fun refreshCallLogToTop() {
        CallApi.callModel.refreshCallLogs("refreshCallLogToTop")
    }

    override fun checkStateForMeetingOrOldCall(
        context: Activity, callback: (Boolean) -> Unit
    ) {
        // A rapid repeat tap returns without calling the callback at all.
        if (MultiClickUtil.isRapidClick("checkStateForMeetingOrOldCall")) {
            return
        }

        CallApi.callModel.checkNetworkAndCheckState(context, callback)
    }

    override fun showStartCallFromGroup(
        context: Context, groupid: String,
        mediaType: RongCallCommon.CallMediaType?, orgCode: String?,
        initiatingEntry: String,
        fromPage: String
    ) {
        if (MultiClickUtil.isRapidClick("showStartCallFromGroup")) {
            return
        }

        // The group picker state sets group call type, group user type, the group id, the group's
        // member list and a choice of audio or video.
        val callState = CallState.Builder(initiatingEntry, fromPage)
        callState.callType(ConversationType.GROUP)
        callState.userType(UserType.GROUP)
        callState.groupId(groupid)
        // The member list is read synchronously on the calling thread before the selector opens.
        callState.groupUserList(CallApi.callManager.getGroupCalls(groupid))
        callState.mediaType(MediaType.AUDIO_VIDEO)
        // The context is cast to FragmentActivity and must be one.
        CallApi.openCallSelector(context as FragmentActivity, callState)
        // The click is reported only after the selector opens, and not at all when the tap was
        // rejected as rapid.
        ShenCeManager.reportConnectionRequestClick(initiatingEntry, fromPage)
    }

    override fun getProgressCallCount(): Int {
        // The count is the size of the model's current list of running calls.
        return CallApi.getCallLogModel().progressCalls.size
    }

    override fun getNewCallNoticeView(context: Context): View? {
        // This provider supplies no new-call notice view, so callers always get null.
        return null
    }

    override fun setBeemServer(url: String?) {
        // The call module takes its server from the app's config; the address is only logged.
        logTextWithTag("setBeemServer $url")
    }

    override fun getIMGroupCallNoticeIcon(context: Context): View {
        // A new icon is made on each call; setIMGroupCallNoticeIconInfo binds it to a conversation
        // later.
        return IMProgressGroupCallIcon(context)
    }

    override fun setIMGroupCallNoticeIconInfo(
        noticeView: View?,
        conversationType: Conversation.ConversationType?,
        targetId: String?
    ) {
        // Views of any other type are ignored.
        if (noticeView is IMProgressGroupCallIcon) {
            // TextUtils.isEmpty is true for null, so the else branch runs only with a non-empty
            // targetId, and the !! there cannot meet null. A missing type or id unbinds the view.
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
        // Same binding rule as for the icon: other view types are ignored, and a missing type or
        // id unbinds the view.
        if (noticeView is IMProgressGroupCallView) {
            if (conversationType == null || TextUtils.isEmpty(targetId)) {
                noticeView.bindConversation(null, null)
            } else {
                noticeView.bindConversation(conversationType, targetId!!)
            }
        }
    }

    override fun setOnGroupCallRunningCallback(callback: ResultCallback<Int, Void>?) {
        // Reports how many calls are running, each time the progress list is loaded.
        CallApi.getCallLogModel().setCallLogListListener { list ->
            callback?.apply(list.size)
        }
    }

    override fun getMissedCount(callback: ResultCallback<Int, Unit>?) {
        // Runs in GlobalScope on the default dispatcher. The count is synced first, so the value
        // read afterwards reflects the sync.
        GlobalScope.launch {
            CallApi.getCallLogModel().syncMissedCountAndNotify()
            val missedCount = CallApi.getCallLogModel().missedCount
            withContext(Dispatchers.Main) {
                // Converts the count with toInt and delivers it on the main thread; a null
                // callback is skipped.
                callback?.apply(missedCount.toInt())
            }
        }
    }

    override fun cancelReturnCallActivity() {
        // Opened from the call notification: the background call service is no longer needed.
        CallApi.callModel.stopBackgroundServiceDelayed()
    }

    override fun destroyViews() {
        // Only the reference is dropped here; the top area item and the banner's call are not
        // touched.
        noticeView = null
        // Installs an empty loading callback, so a consumer registered through
        // setOnMissedCountChangedCallback stops getting counts.
        CallApi.getCallLogModel().setLoadingCallback { }
    }

    override val TAG: String = "RtcService"

    /**
     * Supplies the call module with app data and UI. It provides group members, user info and
     * icons, the block list, the contact picker and the running-call banner. It keeps one flag,
     * noticeUpdated, and shares the banner with its provider.
     */
    internal class GroupCallDelegate(
        private val provider: CallProvider
    ) : CallLauncher.CallManager {
        /**
         * A single logger instance that forwards to RtcLogger; getCallLogger returns this same
         * object every time.
         */
        private val stateHolder = object : CallLauncher.CallManager.CallLogger {
            override fun log(tag: String, msg: String) {
                RtcLogger.log(tag, msg)
            }
        }
        /**
         * Set when the banner is given a new call and reset by cleanup; isAudioMode returns this
         * value.
         */
        private var noticeUpdated = false
        /**
         * Only asks GroupInfoProvider to sync the group list and logs the outcome; nothing here
         * ends a call.
         */
        override fun hangUp() {
            //同步群信息
            GroupInfoProvider.getInstance()
                .syncGroupList(object : SyncGroupListCallBack {
                    override fun onFailure() {
                        provider.logTextWithTag("syncGroupInfos onFailure")
                    }

                    override fun onLoading() {
                        provider.logTextWithTag("syncGroupInfos onLoading")
                    }

                    override fun onSuccess() {
                        provider.logTextWithTag("syncGroupInfos onSuccess")
                    }
                })
        }

        override fun getCallStateFlow(): Flow<UserInfo2> {
            return currentUserInfoFlow()
        }

        override fun getGroupCalls(groupid: String): List<UserInfo2> {
            // Reads the members synchronously for the current org, so calling this blocks the
            // calling thread.
            val users = GroupInfoProvider.getInstance()
                .getGroupMembersSync(provider.currentOrgCode, groupid)
            // The display name is the member's local name when present, otherwise the member name.
            // A missing avatar becomes an empty string.
            return users.map { UserInfo2(it.userId, it.localName ?: it.memberName, it.memberAvatar ?: "") }
        }

        override fun saveCallLog(userId: String, callLogJson: String?) {
            // Runs in GlobalScope, so saving is not cancelled when the caller goes away.
            // Opens the user's detail page, which shows the call log cards of the json.
            GlobalScope.launch(Dispatchers.Main) {
                // The page gets the user id, the current org as channel_id, the private
                // conversation type and the raw json. NEW_TASK is set because navigation starts
                // from the application context.
                RouteNavigator.getInstance().build(RouterUrl.BEEM_CONVERSATION.ACTIVITY_PRIVATE_CHAT_SETTING)
                    .withString("target_id", userId)
                    .withString("channel_id", provider.currentOrgCode)
                    .withInt("conversation_type", Conversation.ConversationType.PRIVATE.value)
                    .withString("call_log_list", callLogJson)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(CallApi.context)
            }
        }

        override fun isInCall(): Boolean {
            // Always reports false, whatever the call state.
            return false
        }

        override fun loadUserIcons(
            uids: List<Pair<String, String>>,
            size: Int,
            failed: () -> Unit,
            callback: (Bitmap) -> Unit
        ) {
            // Loading runs on IO. The loader is given the coroutine's own scope, along with the
            // success and failure callbacks.
            GlobalScope.launch(Dispatchers.IO) {
                CachedPortraitLoader(uids, size, provider, callback, failed)(this)
            }
        }

        /**
         * Turns the callback-based user lookup into a suspend call through a CompletableDeferred.
         * An empty id list returns an empty list without any request. An error also gives an empty
         * list, so callers cannot tell a failure from no users.
         */
        override suspend fun fetchUsers(userId: List<String>): List<UserInfo2> {
            provider.logWithClassTag(
                "getUserInfoByUserIds",
                "request userid" to userId.listToString()
            )
            val deferred = CompletableDeferred<List<UserInfo2>>()
            if (userId.isEmpty()) {
                deferred.complete(emptyList())
            } else {
                UserInfoProvider.getInstance().getUserInfoList(
                    userId, provider.currentOrgCode, object : IUserDataCallBack<List<User>> {
                        override fun onSuccess(data: List<User>?, dataFrom: IUserDataCallBack.DataFrom?) {
                            // A local name takes precedence over the user's own name (an empty one does not: User.getDisplayName).
                            deferred.complete(data.orEmpty().map {
                                // Missing display names and portrait URLs become empty strings,
                                // and the order of the provider's result is kept.
                                UserInfo2(it.userId, it.displayName ?: "", it.portraitUrl ?: "")
                            })
                        }

                        override fun onError() {
                            provider.logTextWithTag("getUserInfoByUserIds onError $userId")
                            deferred.complete(emptyList())
                        }
                    }
                )
            }
            // Suspends until onSuccess or onError completes the deferred; the empty-input branch
            // has already completed it.
            return deferred.await()
        }

        override fun getCallLogger(): CallLauncher.CallManager.CallLogger {
            return stateHolder
        }

        override suspend fun getMemberIds(): List<String> {
            // fetchBlockList runs on IO so the caller's thread is not blocked.
            return withContext(Dispatchers.IO) { fetchBlockList() }
        }

        /**
         * Shows a running call in the top banner. When CallApi.isCalling() is true, nothing
         * changes. The banner is created only when none exists and the call is established. It is
         * refreshed only when the call id differs from the one shown, so passing the same call
         * twice updates it once.
         */
        override fun setCurrentCall(currentCallInfo: CallInfo) {

            if (CallApi.isCalling()) {
                provider.logWithClassTag(
                "showCurrCallNotifyView call in call return")
                return
            }

            if (provider.getNoticeView() == null && currentCallInfo.isEstablished()) {
                provider.setNoticeView(
                    ProgressGroupCallNoticeView(
                        CallApi.instance.appContext
                    )
                )
                // The new banner is placed in the app's top area with the group call notice
                // background.
                TopAreaManager.getInstance().setTopAreaCall(
                    CallTopAreaItem(provider.getNoticeView(), R.color.bg_group_call_notice)
                )
            }
            if (provider.getNoticeView() != null &&
                currentCallInfo.callId != provider.getNoticeView()?.getCurrentCallInfo()?.callId) {
                provider.getNoticeView()?.showCall(currentCallInfo)
                // Set only when a different call is actually shown, so isAudioMode turns true
                // after the first shown call.
                noticeUpdated = true
            }
        }

        override fun resetState() {
            // Drops the selection rules of the last picker.
            SelectContactsResult.getInstance().setCallback(null)
        }

        override fun hasMeeting(): Boolean {
            return RTCProvider.hasMeeting()
        }

        /**
         * Delivers the first user icon as a one-shot flow. The channel stays open until the
         * failure callback or the bitmap sender ends it, and awaitClose keeps the producer
         * suspended until then.
         */
        override fun getUserIconFlow(uids: List<Pair<String, String>>, size: Int): Flow<Bitmap> {
            return channelFlow {
                // The first bitmap closes the channel; a failure closes it without a value.
                loadUserIcons(uids, size, IconFailureCallback(provider, this)) { bitmap ->
                    launch { ChannelBitmapSender(this@channelFlow, bitmap)(this) }
                }
                awaitClose()
            }
        }

        override fun showCallSelector(
            activity: FragmentActivity,
            state: CallState,
            selectCallback: (List<UserInfo2>) -> Unit
        ) {
            // Runs on the main thread in GlobalScope, so the picker still launches after the
            // caller's scope ends. Only the block list fetch moves to IO.
            GlobalScope.launch(Dispatchers.Main) {
                // Blocked users are loaded first so the picker can refuse them.
                val blackList = withContext(Dispatchers.IO) { fetchBlockList() }
                // Already-chosen users and the scene come from the CallState before the picker
                // arguments are built.
                val voipParams = buildVoipParamsFor(state, buildSelectedList(state))
                val args = Bundle().apply {
                    putParcelable(ArgKeys.KEY_PARAMS, createSelectParams(voipParams))
                }
                SelectContactsLauncher.launch(
                    activity, args, newSelectCallback(state, selectCallback),
                    newBlackListState(state, blackList)
                )
            }
        }

        /**
         * Returns the banner flag, not the media type of any call.
         */
        override fun isAudioMode(): Boolean = noticeUpdated

        override suspend fun getUserInfo(userId: String): UserInfo2 {
            val result = fetchUsers(listOf(userId))
            // When no user info comes back, a placeholder with the id and empty name and avatar is
            // returned, so this never fails for an unknown id.
            return if (result.isNotEmpty()) result[0] else UserInfo2(userId, "", "")
        }

        override suspend fun isFriend(userId: String): Boolean {
            // True only when the id is in the list that getMemberIds returns, which is the block
            // list from fetchBlockList.
            return getMemberIds().contains(userId)
        }

        override fun getRtcConfig(): RtcSysConfigEntity {
            // Returns the RTC config object that CommonProvider holds.
            return CommonProvider.getInstance().rtcSysConfig
        }

        /**
         * Works only when a banner exists. It clears the banner's call, removes the top area item,
         * resets the flag and drops the reference, so the next established call creates a new
         * banner.
         */
        override fun cleanup() {
            if (provider.getNoticeView() != null) {
                provider.getNoticeView()?.clearCall()
                TopAreaManager.getInstance().clearTopAreaCall()
                noticeUpdated = false
                provider.setNoticeView(null)
            }
        }

        override fun isInGroup(groupId: String): Boolean {
            return GroupInfoProvider.getInstance().isInGroup(groupId)
        }

        /**
         * Picks the scene: inviting always gives Calling, otherwise the user type decides. For
         * example, a group start that is not an invite gives GroupChat, and a start from the call
         * log gives CallLog. The group's members become the included users, and the media type
         * maps one to one onto CallMediaType2.
         */
        private fun buildVoipParamsFor(
            state: CallState, selected: ArrayList<BaseSelectContactInfo>
        ): VoipParams {
            return VoipParams.Builder().callFrom(
                if (state.isInvite) {
                    CallScene.Calling
                } else {
                    when (state.userType) {
                        UserType.CALL_LOG -> CallScene.CallLog
                        UserType.CONTACT -> CallScene.MainPage
                        UserType.GROUP -> CallScene.GroupChat
                    }
                }
            ).groupId(state.groupId).groupOrgCode(UserInfoProvider.getInstance().defaultOrgCode)
                .alreadySelectedList(selected)
                .includeUsers(ArrayList(state.groupUserList.map { u ->
                    PrivateContactInfo().apply {
                        userId = u.userId
                        portraitUri = u.profileUrl
                        displayName = u.userName
                    }
                })).callType(
                    when (state.mediaType) {
                        MediaType.AUDIO -> CallMediaType2.Audio
                        MediaType.VIDEO -> CallMediaType2.Video
                        MediaType.AUDIO_VIDEO -> CallMediaType2.AudioAndVideo
                    }
                ).totalMembers(31).build()
        }

        // Invited users while inviting, otherwise the already selected users
        private fun buildSelectedList(state: CallState): ArrayList<BaseSelectContactInfo> {
            // Each user becomes a PrivateContactInfo with the same id, portrait and name,
            // collected into the ArrayList that VoipParams takes.
            return (if (state.isInvite) state.inCallUsers else state.selectedUsers).map { u ->
                PrivateContactInfo().apply {
                    userId = u.userId
                    portraitUri = u.profileUrl
                    displayName = u.userName
                }
            }.toCollection(ArrayList<BaseSelectContactInfo>())
        }

        /**
         * Declared as a member extension, so it can be called only inside a scope that has this
         * delegate as receiver, as ContactSelectCallback does with with(delegate).
         */
        private fun CallState.startCallActivity(
            context: FragmentActivity, startParams: StartCallParams
        ) {
            CallApi.instance.startCall(context, startParams, true)
        }

        private fun newSelectCallback(
            state: CallState, selectCallback: (List<UserInfo2>) -> Unit
        ): ContactSelectCallback {
            return ContactSelectCallback(provider, state, selectCallback, this)
        }

        private fun createSelectParams(voipParams: VoipParams): SelectContactsParams {
            // Only private chats are offered when inviting with no group id. Any other case also
            // offers group and encrypted conversations.
            val conversationTypes =
                if (TextUtils.isEmpty(voipParams.groupId) && CallScene.Calling == voipParams.callFrom) {
                    intArrayOf(Conversation.ConversationType.PRIVATE.value)
                } else {
                    intArrayOf(
                        Conversation.ConversationType.PRIVATE.value,
                        Conversation.ConversationType.GROUP.value,
                        Conversation.ConversationType.ENCRYPTED.value
                    )
                }

            // The title comes from the app's resources; department-wide and external-wide
            // selection are turned off.
            return SelectContactsParams.Builder().setTitle(
                CallApi.instance.appContext.getString(R.string.title_new_group_call)
            ).setFrom(ContactClickSource.VOIP).setCanSelectDepartmentAllMembers(false)
                .setCanSelectExternalAllMembers(false).setIncludePrivateContacts(true)
                .setIncludeRecentChats(true).setVoipParams(voipParams).setConversationTypes(
                    *conversationTypes
                ).setSelectLimit(1).build()
        }

        /**
         * Wraps the CallState and the block list fetched just before, for the picker to check
         * selections against.
         */
        private fun newBlackListState(state: CallState, blackList: List<String>): MemberSelectFilter {
            return MemberSelectFilter(state, blackList)
        }

        /**
         * Receives the picker's result. Back and Cancel hand an empty list to selectCallback.
         * Confirm either returns the chosen users, when inviting, or starts a new call.
         */
        private class ContactSelectCallback(
            private val provider: CallProvider,
            private val state: CallState,
            private val selectCallback: (List<UserInfo2>) -> Unit,
            private val delegate: GroupCallDelegate
        ) : CallActionListener {
            /**
             * Results arrive through onAction; this callback does nothing.
             */
            override fun onCallback(activity: AppCompatActivity?, data: CallbackData?) {
            }

            override fun onAction(activity: AppCompatActivity?, data: CallResult<*>?) {
                when (data?.action) {
                    // Both actions report an empty selection and close the picker; a null activity
                    // is skipped.
                    CallResult.CallAction.Back, CallResult.CallAction.Cancel -> {
                        selectCallback.invoke(emptyList())
                        activity?.finish()
                    }

                    CallResult.CallAction.Confirm -> {
                        // A Confirm result must carry CallData, or the cast throws.
                        val callData = data?.value as CallData

                        // The ids are collected only for the log line.
                        val selectedUsers = callData.selectedMembers.map { it.userId }
                        provider.logTextWithTag("onSelectedCallback: $selectedUsers"
                        )
                        // When inviting, the chosen members go back through selectCallback and the
                        // picker closes. Otherwise a call starts and selectCallback is not
                        // invoked.
                        if (state.isInvite) {
                            selectCallback.invoke(
                                callData.selectedMembers.map { user ->
                                    UserInfo2(
                                        user.userId, user.displayName ?: "",
                                        user.portraitUri ?: ""
                                    )
                                }
                            )
                            activity?.finish()
                        } else {
                            with(delegate) {
                                // Needs a non-null activity, because of the !!. A missing group id
                                // becomes an empty string, and these calls are never secret.
                                state.startCallActivity(
                                    activity!!, StartCallParams.Builder()
                                        .setFromPage(state.fromPage)
                                        .setInitiatingEntry(state.initiatingEntry).setGroupId(state.groupId ?: "")
                                        .setSecretCall(false).setMediaType(
                                            if (callData.isAudio) {
                                                RCRTCMediaType.AUDIO
                                            } else {
                                                RCRTCMediaType.VIDEO
                                            }
                                        )
                                        .setInviteUserList(callData.selectedMembers.map { it.userId })
                                        .setCallType(if (callData.isSingleCall) ConversationType.PRIVATE else ConversationType.GROUP)
                                        .build()
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Adapts a Long count to a nullable ResultCallback by narrowing with toInt; for example, 3L is
 * delivered as 3. A null callback makes every invocation a no-op.
 */
class IntCallbackConsumer(private val callback: ResultCallback<Int, Void>?) :
    (Long) -> Unit {
    override fun invoke(value: Long) {
        callback?.apply(value.toInt())
    }
}
/**
 * Same narrowing as IntCallbackConsumer, but the callback cannot be null, so every invocation
 * reaches it.
 */
class IntCallbackAdapter(private val callback: ResultCallback<Int, Void>) :
    (Long) -> Unit {
    override fun invoke(value: Long) {
        callback.apply(value.toInt())
    }
}
