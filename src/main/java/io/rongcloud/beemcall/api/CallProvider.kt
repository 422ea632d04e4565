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
import callstatus.CallStatus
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
import io.rongcloud.beemcall.RtcLog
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdp.SdpSetObserver
import selector.SelectContactsLauncher
import toparea.CallTopAreaItem
import voip.CallMediaType2
import voip.CallScene

class CallProvider {

    internal class GroupCallDelegate(
        private val provider: CallProvider
    ) : CallLauncher.CallManager {
        private val stateHolder = CallLoggerImpl()
        private var noticeUpdated = false
        /**
         * Hanging up only re-syncs the group list, and the outcome is just logged.
         */
        override fun hangUp() {
            //同步群信息
            GroupInfoProvider.getInstance()
                .syncGroupList(object : SyncGroupListCallBack {
                    override fun onFailure() {
                        RtcLog.logTextWithTag(provider, "syncGroupInfos onFailure")
                    }

                    override fun onLoading() {
                        RtcLog.logTextWithTag(provider, "syncGroupInfos onLoading")
                    }

                    override fun onSuccess() {
                        RtcLog.logTextWithTag(provider, "syncGroupInfos onSuccess")
                    }
                })
        }

        override fun getCallStateFlow(): Flow<UserInfo2> {
            return channelFlow(CallStateFlowBlock())
        }

        override fun getGroupCalls(groupid: String): List<UserInfo2> {
            val users = GroupInfoProvider.getInstance()
                .getGroupMembersSync(provider.currentOrgCode, groupid)
            // A local name takes precedence over the member name, and a missing avatar becomes an
            // empty string.
            return users.map { UserInfo2(it.userId, it.localName ?: it.memberName, it.memberAvatar ?: "") }
        }

        override fun saveCallLog(userId: String, callLogJson: String?) {
            // Runs in GlobalScope, so saving is not cancelled when the caller goes away.
            GlobalScope.launch(block = SaveCallLogCoroutine(userId, callLogJson, this))
        }

        override fun isInCall(): Boolean {
            return false
        }

        override fun loadUserIcons(
            uids: MutableList<Pair<String, String>>,
            size: Int,
            failed: () -> Unit,
            callback: (Bitmap) -> Unit
        ) {
            // Portraits are loaded on the IO dispatcher; each Bitmap or the failure is delivered
            // through the given callbacks.
            GlobalScope.launch(
                Dispatchers.IO,
                block = CachedPortraitLoader(uids, size, provider, callback, failed)
            )
        }

        override suspend fun fetchUsers(userId: List<String>): List<UserInfo2> {
            RtcLog.logWithClassTag(
                provider,
                "getUserInfoByUserIds",
                "request userid" to userId.listToString()
            )
            val deferred = CompletableDeferred<List<UserInfo2>>()
            // An empty id list completes at once without querying UserInfoProvider; otherwise this
            // suspends until UserInfoListCallback completes the deferred.
            if (userId.isEmpty()) {
                deferred.complete(emptyList())
            } else {
                UserInfoProvider.getInstance().getUserInfoList(
                    userId, provider.currentOrgCode, UserInfoListCallback(provider, userId, deferred)
                )
            }
            return deferred.await()
        }

        override fun getCallLogger(): CallLauncher.CallManager.CallLogger {
            return stateHolder
        }

        override suspend fun getMemberIds(): List<String> {
            return withContext(Dispatchers.IO, FetchBlockListCoroutine())
        }

        override fun setCurrentCall(currentCallInfo: CallInfo) {

            // While CallStatus reports a connected call, the notice view and the top area are left
            // untouched.
            if (CallStatus.getInstance().isConnected) {
                RtcLog.logWithClassTag(provider, "showCurrCallNotifyView call in call return")
                return
            }

            // The notice view is created only for an established call; once it exists it is reused
            // for later calls until cleanup drops it.
            if (provider.getNoticeView() == null && currentCallInfo.isEstablished) {
                provider.setNoticeView(
                    ProgressGroupCallNoticeView(
                        CallApi.instance.appContext
                    )
                )
                // The top area shows the same view instance that is stored on the provider.
                TopAreaManager.getInstance().setTopAreaCall(
                    CallTopAreaItem(provider.getNoticeView(), R.color.bg_group_call_notice)
                )
            }
            // Only a call whose id differs from the one already shown is passed to showCall, so
            // repeated updates for the same call do not redraw the notice.
            if (currentCallInfo.callId != provider.getNoticeView()?.getCurrentCallInfo()?.callId) {
                provider.getNoticeView()?.showCall(currentCallInfo)
                noticeUpdated = true
            }
        }

        override fun resetState() {
            SelectContactsLauncher.reset()
        }

        override fun hasMeeting(): Boolean {
            return RTCProvider.hasMeeting()
        }

        override fun getUserIconFlow(uids: MutableList<Pair<String, String>>, size: Int): Flow<Bitmap> {
            return flow(PortraitFlowBlock(this, uids, size, provider))
        }

        override fun showCallSelector(
            activity: FragmentActivity,
            state: CallState,
            selectCallback: (List<UserInfo2>) -> Unit
        ) {
            GlobalScope.launch(
                block = CallSelectorCoroutine(
                    this, state, activity, selectCallback
                )
            )
        }

        /**
         * Returns whether a call was handed to the notice view since the last cleanup, not the
         * media type; only setCurrentCall sets it and only cleanup clears it.
         */
        override fun isAudioMode(): Boolean = noticeUpdated

        override suspend fun getUserInfo(userId: String): UserInfo2 {
            val result = fetchUsers(listOf(userId))
            // When no user comes back, a placeholder with the given id and empty name and portrait
            // is returned instead of failing.
            return if (result.isNotEmpty()) result[0] else UserInfo2(userId, "", "")
        }

        override suspend fun isFriend(userId: String): Boolean {
            // Each check loads the full member id list again on the IO dispatcher.
            return getMemberIds().contains(userId)
        }

        override fun getRtcConfig(): RtcSysConfigEntity {
            return CommonProvider.getInstance().rtcSysConfig
        }

        /**
         * Does nothing when no notice view exists; otherwise clears the top area and drops the
         * view, so the next established call builds a fresh one.
         */
        override fun cleanup() {
            if (provider.getNoticeView() != null) {
                provider.getNoticeView()?.clearCall()
                TopAreaManager.getInstance().clearTopAreaCall()
                noticeUpdated = false
                // Clearing the stored view is done last so that getNoticeView still returns it for
                // the calls above.
                provider.setNoticeView(null)
            }
        }

        override fun isInGroup(groupId: String): Boolean {
            return GroupInfoProvider.getInstance().isInGroup(groupId)
        }

        private fun buildVoipParamsFor(
            state: CallState, selected: ArrayList<BaseSelectContactInfo>
        ): VoipParams {
            return VoipParams.Builder().setCallFrom(
                if (state.isInvite) {
                    CallScene.Calling
                } else {
                    when (state.userType) {
                        UserType.CALL_LOG -> CallScene.CallLog
                        UserType.CONTACT -> CallScene.MainPage
                        UserType.GROUP -> CallScene.GroupChat
                    }
                }
            ).setGroupId(state.groupId).setGroupOrgCode(UserInfoProvider.getInstance().defaultOrgCode)
                .setAlreadySelectedList(selected)
                .setIncludeUsers(ArrayList(state.groupUserList.map { u ->
                    PrivateContactInfo().apply {
                        userId = u.userId
                        portraitUri = u.profileUrl
                        displayName = u.userName
                    }
                })).setCallType(
                    when (state.mediaType) {
                        MediaType.AUDIO -> CallMediaType2.Audio
                        MediaType.VIDEO -> CallMediaType2.Video
                        MediaType.AUDIO_VIDEO -> CallMediaType2.AudioAndVideo
                    }
                ).setTotalMembers(31).build()
        }

        // Invited users while inviting, otherwise the already selected users
        private fun buildSelectedList(state: CallState): ArrayList<BaseSelectContactInfo> {
            return (if (state.isInvite) state.invitedUserList else state.selectedUserList).map { u ->
                PrivateContactInfo().apply {
                    userId = u.userId
                    portraitUri = u.profileUrl
                    displayName = u.userName
                }
            }.toCollection(ArrayList<BaseSelectContactInfo>())
        }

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
            // Only private conversations are offered when inviting into a call with no group id;
            // every other case also offers group and encrypted conversations.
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

            return SelectContactsParams.Builder().setTitle(
                CallApi.instance.appContext.getString(R.string.title_new_group_call)
            ).setFrom(ContactClickSource.VOIP).setCanSelectDepartmentAllMembers(false)
                .setCanSelectExternalAllMembers(false).setIncludePrivateContacts(true)
                .setIncludeRecentChats(true).setVoipParams(voipParams).setConversationTypes(
                    *conversationTypes
                ).setSelectLimit(1).build()
        }

        private fun newBlackListState(state: CallState, blackList: List<String>): MemberSelectFilter {
            return MemberSelectFilter(state, blackList)
        }

        private class ContactSelectCallback(
            private val provider: CallProvider,
            private val state: CallState,
            private val selectCallback: (List<UserInfo2>) -> Unit,
            private val delegate: GroupCallDelegate
        ) : CallActionListener {
            override fun onCallback(activity: AppCompatActivity?, data: CallbackData?) {
            }

            override fun onAction(activity: AppCompatActivity?, data: CallResult<*>?) {
                when (data?.action) {
                    // Back and Cancel report an empty selection, so the caller always gets a
                    // result before the selector closes.
                    CallResult.CallAction.Back, CallResult.CallAction.Cancel -> {
                        selectCallback.invoke(emptyList())
                        activity?.finish()
                    }

                    CallResult.CallAction.Confirm -> {
                        // Confirm is expected to carry CallData; any other value makes this cast
                        // throw.
                        val callData = data?.value as CallData

                        val selectedUsers = callData.selectedMembers.map { it.userId }
                        RtcLog.logTextWithTag(
                            provider, "onSelectedCallback: $selectedUsers"
                        )
                        // When inviting, the picked users go back to the caller. Otherwise a new
                        // call is started directly, selectCallback is not invoked, and activity
                        // must be non-null.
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
 * Narrows the Long with toInt, which keeps only the low 32 bits, so values outside the Int range
 * wrap. A null callback makes this a no-op.
 */
class IntCallbackConsumer(private val callback: SdpSetObserver<Int, Void>?) :
    (Long) -> Unit {
    override fun invoke(value: Long) {
        callback?.apply(value.toInt())
    }
}
/**
 * Same narrowing as IntCallbackConsumer, but the callback must be non-null.
 */
class IntCallbackAdapter(private val callback: SdpSetObserver<Int, Void>) :
    (Long) -> Unit {
    override fun invoke(value: Long) {
        callback.apply(value.toInt())
    }
}
