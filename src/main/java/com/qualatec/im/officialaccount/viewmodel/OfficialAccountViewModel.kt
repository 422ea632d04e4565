/*
 * ViewModel behind an official-account conversation screen, holding its ids, follow and validity
 * flags, text fields, and LiveData for top, mute, follow and account state. loadConversation
 * stores the two ids, registers a conversation status listener and reads the current top and mute
 * state. loadAccount fetches the account through the topic manager, then subscribes to its
 * broadcasts so every later change goes through updateAccountState. setTop, setMuted, toggleFollow
 * and clearChatHistory send requests that use the stored ids, so loadConversation has to run
 * first. onCleared removes both listeners.
 */
package com.qualatec.im.officialaccount.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.qualatec.baselib.common.log.LogTag
import com.qualatec.baselib.common.log.UmbrellaLog
import com.qualatec.im.conversation.R
import com.qualatec.imkit.manager.IMCenter

import app.broadcast2.Broadcast
import app.broadcast2.BroadcastListener
import app.broadcast2.ContactInfo

import app.model.OfficialAccountItemReq

import imservice.ImManagerProvider

import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationStatus

import kotlinx.coroutines.launch

import app.util5.AppInfo
import app.util5.NetworkUtils
import util.ToastUtils

class OfficialAccountViewModel : ViewModel() {

    /**
     * officialId and id stay empty until loadConversation sets them, and every request in this
     * class passes them as target and channel.
     */
    var officialId = ""
        private set
    var id = ""
        private set
    var accountName = ""
        private set
    var description = ""
        private set
    var menuInfo = ""
        private set
    /**
     * followed and valid are publicly writable and are also overwritten by updateAccountState and
     * by the follow callback.
     */
    var followed = false
    var valid = false
    val conversationType = Conversation.ConversationType.OFFICIAL_ACCOUNT
    /**
     * Assigned only by a successful loadAccount, which is why onCleared checks isInitialized
     * before touching it.
     */
    private lateinit var officialAccount: ContactInfo
    /**
     * accountLiveData receives each Broadcast that is not a ContactInfo, and the failure result
     * from loadAccount; detailLiveData receives only ContactInfo values.
     */
    val accountLiveData = MutableLiveData<Result<Broadcast>>()
    val detailLiveData = MutableLiveData<Result<ContactInfo>>()
    val followLiveData = MutableLiveData<Boolean>()
    val topLiveData = MutableLiveData<Boolean>()
    val muteLiveData = MutableLiveData<Boolean>()
    val validLiveData = MutableLiveData<Boolean>()

    /**
     * Forwards status arrays pushed by the IM client to handleConversationStatus.
     */
    private val conversationStatusListener = RongIMClient.ConversationStatusListener { statuss ->
        handleConversationStatus(statuss)
    }

    /**
     * A null array does nothing, and entries for other conversations are skipped. Top is posted
     * only when the status map has a non-empty value under key "2", and mute only under key "1",
     * so one entry can post one, both or neither.
     */
    private fun handleConversationStatus(status: Array<ConversationStatus>?) {
        status?.forEach { st ->
            if (st.conversationType == conversationType && st.targetId == id) {
                if (st.status != null && !st.status["2"].isNullOrEmpty()) {
                    topLiveData.postValue(st.isTop)
                }
                if (st.status != null && !st.status["1"].isNullOrEmpty()) {
                    // Mute is true only for DO_NOT_DISTURB; any other notify status posts false.
                    muteLiveData.postValue(st.notifyStatus.equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB))
                }
            }
        }
    }

    private val accountListener = object : BroadcastListener {
        override fun onBroadcast(officialAccount: Broadcast) {
            updateAccountState(officialAccount)
        }
    }

    /**
     * Runs after each successful loadAccount and on each broadcast. Null title and name become
     * empty strings, and valid becomes false only when type equals 2. A ContactInfo goes to
     * detailLiveData and any other Broadcast to accountLiveData.
     */
    private fun updateAccountState(officialAccount: Broadcast) {
        followed = officialAccount.isEnabled
        valid = officialAccount.type != 2
        description = officialAccount.title ?: ""
        menuInfo = officialAccount.avatar
        accountName = officialAccount.name ?: ""
        if (officialAccount is ContactInfo) {
            detailLiveData.postValue(Result.success(officialAccount))
        } else {
            accountLiveData.postValue(Result.success(officialAccount))
        }
    }

    /**
     * No callback is given, so topLiveData changes only when the status listener reports the new
     * state.
     */
    fun setTop(pin2Top: Boolean) {
        IMCenter.getInstance().setConversationToTop(
            conversationType,
            id, officialId, pin2Top, true, null
        )
    }

    /**
     * true asks for DO_NOT_DISTURB, false for NOTIFY; nothing is posted until the callback or the
     * status listener reports.
     */
    fun setMuted(notifyStatus: Boolean) {
        IMCenter.getInstance().setConversationNotificationStatus(
            conversationType,
            id,
            officialId,
            if (notifyStatus) Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
            else Conversation.ConversationNotificationStatus.NOTIFY,
            MuteStatusCallback(notifyStatus)
        )
    }

    /**
     * Success posts nothing. On error it posts the opposite of the request, so observers return to
     * the earlier value: a failed request for true posts false.
     */
    private inner class MuteStatusCallback(private val requested: Boolean) : IRongCoreCallback.ResultCallback<Conversation.ConversationNotificationStatus>() {

        override fun onSuccess(t: Conversation.ConversationNotificationStatus?) {
        }

        override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
            muteLiveData.postValue(!requested)
            ToastUtils.toastShort(R.string.baselib_request_failed)
        }
    }

    /**
     * followed is read twice when the call is made, and both reads give the same value, so the
     * request and the callback agree on the target state.
     */
    fun toggleFollow() {
        viewModelScope.launch {
            RongIMClient.getInstance().setOfficialAccountFollow(
                id,
                officialId,
                !followed,
                ToggleFollowCallback(this@OfficialAccountViewModel, !followed)
            )
        }
    }

    /**
     * Nested rather than inner, so it reaches the ViewModel through the model it is given;
     * requested is fixed when toggleFollow runs.
     */
    private class ToggleFollowCallback(private val model: OfficialAccountViewModel, private val requested: Boolean) :
        IRongCoreCallback.ResultCallback<Int>() {

        /**
         * followed is set only here, after success, to the value toggleFollow
         * requested.
         */
        override fun onSuccess(t: Int?) {
            // Example: followed is false, toggleFollow requests true, and success sets followed to
            // true and posts true before the topic manager call.
            model.followed = requested
            model.followLiveData.postValue(model.followed)
            model.viewModelScope.launch {
                if (model.followed) {
                    ImManagerProvider.getTopicManager()
                        .checkPermission(
                            OfficialAccountItemReq(
                                model.officialId,
                                model.id
                            )
                        )
                        .await()
                } else {
                    ImManagerProvider.getTopicManager()
                        .checkStatus(
                            OfficialAccountItemReq(
                                model.officialId,
                                model.id
                            )
                        )
                        .await()
                }
                // Reloads only after the awaited permission or status call returns, so the
                // refreshed account reflects it.
                model.loadAccount()
            }
        }

        /**
         * Server codes that report the current membership bring followed and followLiveData into
         * line with it instead of treating the call as failed.
         */
        override fun onError(e: IRongCoreEnum.CoreErrorCode) {
            when (e) {
                // 已关注
                IRongCoreEnum.CoreErrorCode.RC_OFFICIAL_MEMBER_ALREADY -> {
                    model.followed = true
                    model.followLiveData.postValue(true)
                    model.viewModelScope.launch {
                        ImManagerProvider.getTopicManager()
                            .checkPermission(
                                OfficialAccountItemReq(
                                    model.officialId,
                                    model.id
                                )
                            )
                            .await()
                    }
                    // The toast is shown at once and does not wait for the launched permission
                    // check.
                    ToastUtils.toastShort(R.string.beem_official_account_have_followed)
                }
                // 未关注
                IRongCoreEnum.CoreErrorCode.RC_NOT_OFFICIAL_MEMBER -> {
                    model.followed = false
                    model.followLiveData.postValue(false)
                    model.viewModelScope.launch {
                        ImManagerProvider.getTopicManager()
                            .checkStatus(
                                OfficialAccountItemReq(
                                    model.officialId,
                                    model.id
                                )
                            )
                            .await()
                    }
                    ToastUtils.toastShort(R.string.beem_official_account_have_unfollowed)
                }
                // 公众号已被删除/封停
                IRongCoreEnum.CoreErrorCode.RC_OFFICIAL_STATUS_NO_VALID -> {
                    // Only valid and validLiveData change here; followed keeps its old value.
                    model.valid = false
                    model.validLiveData.postValue(false)
                    ToastUtils.toastShort(R.string.beem_official_account_has_been_deactivated)
                }
                else -> {
                    // Any other error reloads the account to restore the server state, shows a
                    // generic toast and logs the error code with the fields named in the format
                    // string.
                    model.loadAccount()
                    ToastUtils.toastShort(R.string.baselib_system_error)
                    UmbrellaLog.d(
                        4,
                        LogTag.BEEM_START_D,
                        "ver|className|methodName|time|code",
                        AppInfo.getAppVersionName(),
                        OfficialAccountViewModel::class.java.simpleName,
                        "toggleFollow",
                        System.currentTimeMillis(),
                        e.code
                    )
                }
            }
        }
    }

    /**
     * Local history is cleaned through IMCenter. Only on success does it clear unread status again
     * and post id on the "clear_chat_history" bus; errors are ignored.
     */
    fun clearChatHistory(recordTime: Long, clearRemote: Boolean) {
        IMCenter.getInstance().cleanHistoryMessages(
            conversationType, id,
            officialId, recordTime, clearRemote,
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    IMCenter.getInstance().clearMessagesUnreadStatus(
                        conversationType,
                        id, officialId, null
                    )
                    bus.LiveDataBus.get()
                        .with("clear_chat_history", String::class.java)
                        .post(id)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                }
            }
        )
        // Runs right after the clean request is sent, without waiting for its result, so unread
        // status is cleared even if the clean fails.
        io.rong.imlib.ChannelClient.getInstance().clearMessagesUnreadStatus(
            conversationType,
            id,
            officialId,
            null
        )
        if (clearRemote) {
            // A separate remote clean request with the same record time and no callback, sent in
            // addition to the clearRemote flag passed above.
            io.rong.imlib.ChannelClient.getInstance().cleanRemoteHistoryMessages(
                conversationType,
                id,
                officialId, recordTime, null
            )
        }
    }

    /**
     * Results are delivered only through fields and LiveData; on failure the toast text depends on
     * whether the network is available.
     */
    fun loadAccount() {
        viewModelScope.launch {
            val result = ImManagerProvider
                .getTopicManager()
                .fetchBroadcastList(
                    OfficialAccountItemReq(
                        officialId,
                        id
                    )
                )
                .await()
            // state 1 means the request succeeded
            if (result.state == 1) {
                val info = result.getValue()
                // A successful response with a null value changes nothing and posts nothing.
                info?.let {
                    officialAccount = info
                    // The listener keeps updateAccountState running on later broadcasts from this
                    // account object.
                    officialAccount.addListener(accountListener)
                    updateAccountState(officialAccount)
                }
            } else {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.toastShort(R.string.baselib_network_unavailable)
                } else {
                    ToastUtils.toastShort(R.string.baselib_request_failed)
                }
                // Observers of accountLiveData get the error text wrapped in a RuntimeException.
                accountLiveData.postValue(Result.failure(RuntimeException(result.getError())))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the listener added in loadConversation so the IM client stops calling into a
        // cleared ViewModel.
        IMCenter.getInstance().removeConversationStatusListener(conversationStatusListener)
        if (this::officialAccount.isInitialized) {
            officialAccount.removeListener(accountListener)
        }
    }

    /**
     * Has to run before the other requests, since they read officialId and id. Each call adds the
     * status listener again.
     */
    fun loadConversation(oid: String, id: String) {
        this.officialId = oid
        this.id = id
        IMCenter.getInstance().addConversationStatusListener(conversationStatusListener)
        io.rong.imlib.ChannelClient.getInstance().getConversation(
            conversationType,
            id,
            oid,
            object : IRongCoreCallback.ResultCallback<Conversation?>() {

                // A null conversation posts nothing, and errors are ignored, so top and mute keep
                // their earlier values until the status listener reports.
                override fun onSuccess(conversation: Conversation?) {
                    if (null != conversation) {
                        topLiveData.postValue(conversation.isTop)
                        muteLiveData.postValue(conversation.notificationStatus.equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB))
                    }
                }

                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
                }
            }
        )
    }
}
