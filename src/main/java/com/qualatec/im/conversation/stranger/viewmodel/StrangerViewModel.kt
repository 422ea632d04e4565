/*
 * Keeps the stranger banner state for the current conversation and exposes it as a StrangerUiState
 * flow. Stranger status comes from setStranger or from the user-info listener registered in init.
 * updateStrangerState stores that status and, for strangers, reads the block cache and the mute
 * state of CurrentConversation before updating the flow. onBlockClick sends an add-block request,
 * and onBlockStatusChanged syncs the block cache and then recomputes the state from the stored
 * flag.
 */
package com.qualatec.im.conversation.stranger.viewmodel

import android.app.Application
import android.content.Intent
import android.provider.ContactsContract
import android.text.TextUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import errors.ErrorCodes
import base.ParamChecker

import com.qualatec.baselib.common.Consts
import com.qualatec.baselib.common.ResultCallback
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.stranger.ui.StrangerLog
import com.qualatec.im.db.dbentity.UserInfoEntity
import com.qualatec.im.db.interf.UserInfoListener
import com.qualatec.im.db.model.User
import com.qualatec.imkit.task.UserRepository2
import com.qualatec.multiplatform.support.future.FutureResult
import com.qualatec.multiplatform.support.future.ObservableFuture
import com.qualatec.multiplatform.support.future.ResultListener
import com.qualatec.protocol.userinfo.UserInfoProvider

import app.conversation.state.CurrentConversation

import app.chat.util2.MessageUtils

import blocklist.BlockAddUserReq

import clientholder.ServiceRegistry

import stranger.StrangerUiState

import imservice.ImManagerProvider

import io.rong.imlib.model.Conversation.ConversationType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StrangerViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the last value passed to updateStrangerState, so onBlockStatusChanged can recompute
     * the banner without a new user lookup.
     */
    private var isStranger: Boolean = false

    private val _uiState = MutableStateFlow(StrangerUiState())
    val strangerStateFlow: StateFlow<StrangerUiState> = _uiState.asStateFlow()
    private val userTask: UserRepository2 by lazy {
        UserRepository2(application)
    }

    /**
     * The block future and its listener are kept as a pair, so cancelAddBlockList can detach the
     * listener from the same future it was attached to.
     */
    private var addBlockFuture: ObservableFuture<Boolean>?= null
    private var addBlockListener : ResultListener<Boolean>? = null

    /**
     * Updates for any conversation other than the current private one, or for any user other than
     * its target, are ignored. A null user gives a null id and also returns early.
     */
    private val userInfoUpdateListener = object : UserInfoListener {
        override fun onUserInfoUpdate(userInfo: User?) {
            if (CurrentConversation.type != ConversationType.PRIVATE) {
                return
            }
            if (CurrentConversation.type == ConversationType.E2EE) {
                return
            }
            if (userInfo?.userId != CurrentConversation.targetId) {
                return
            }
            updateStrangerState(userInfo.isStranger())
        }
    }

    /**
     * Any earlier listener is detached first, then the block request is issued and the callback is
     * wired to its future's change listener.
     */
    private fun addBlockList(
        blockId: Array<String>,
        resultCallback: ResultCallback<Void>
    ) {

        cancelAddBlockList()
        addBlockListener = object : ResultListener<Boolean> {
            override fun onResult(result: FutureResult<Boolean>) {
                // Only state 1 counts as success; every other state reports BLOCK_FAILED to the caller.
                if (result.state == 1) {
                    resultCallback.onSuccess(null)
                } else {
                    resultCallback.onFail(ErrorCodes.BLOCK_FAILED.code)
                }
            }
        }
        addBlockFuture = ImManagerProvider.getChatManager().addBlock(BlockAddUserReq(blockId.toList()))

        if (addBlockListener != null && addBlockFuture != null) {
            addBlockFuture?.addChangeListener(addBlockListener!!)
        }
    }

    /**
     * Only the listener is removed; both fields keep their references until the next addBlockList
     * replaces them.
     */
    private fun cancelAddBlockList() {
        if (addBlockListener != null && addBlockFuture != null) {
            addBlockFuture?.removeChangeListener(addBlockListener!!)
        }
    }

    private fun isDefaultOrg(): Boolean {
        return CurrentConversation.channelId == Consts.DefaultOrgCode
    }

    /**
     * Non-strangers hide the banner at once. Strangers are handled in a viewModelScope coroutine,
     * so that update is dropped if the view model is cleared first.
     */
    private fun updateStrangerState(isStranger: Boolean) {
        Logger.get().d(StrangerLog.TAG, "updateStrangerState isStranger:$isStranger")
        this.isStranger = isStranger
        if (!isStranger) {
            _uiState.update {
                it.copy(
                    isStranger = false,
                    showStrangerTips = false,
                )
            }
            return
        }
        viewModelScope.launch {
            // 检测是否为拉黑用户
            val isBlockUser = UserInfoProvider.getInstance().isBlocked(CurrentConversation.targetId)
            // Tips show only when the conversation is neither muted nor blocked, so a muted
            // stranger gets isStranger true but no tips.
            _uiState.update {
                it.copy(
                    isStranger = true,
                    showStrangerTips = !CurrentConversation.isMuted() && !isBlockUser,
                    // 是否显示添加到通讯录按钮，默认组织下不展示
                    showAddContactBt = !isDefaultOrg()
                )
            }
        }
    }

    /**
     * Looks up the contact profile, then emits one insert intent for a new raw contact that
     * carries the name and a phone string.
     */
    fun addToContact(
        conversationType: ConversationType,
        targetId: String,
        channelId: String
    ): Flow<Intent> = flow {
        var contactId = targetId
        if (conversationType == ConversationType.ENCRYPTED) {
            contactId = MessageUtils.extractAfterDelimiter(targetId)
        }
        val contactProfile = userTask.getContactProfile(
            contactId,
            channelId
        )
        val intent = Intent(Intent.ACTION_INSERT)
        intent.type = "vnd.android.cursor.dir/raw_contact";
        intent.putExtra(ContactsContract.Intents.Insert.NAME, contactProfile.userName)
        // The phone string is "+" plus region plus number; for example, region "44" and number
        // "7000" give "+447000". If both are empty, the extra is an empty string.
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(contactProfile.region)) {
            sb.append("+")
            sb.append(contactProfile.region)
        }
        if (!TextUtils.isEmpty(contactProfile.phoneNumber)) {
            sb.append(contactProfile.phoneNumber)
        }
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, sb.toString())
        emit(intent)
    }

    fun getUserInfoLiveData(userId: String?): LiveData<UserInfoEntity> {
        return userTask.getUserInfoFromDbLiveData(
            userId
        )
    }

    //拉黑
    fun onBlockClick(
        resultCallback: ResultCallback<Void>
    ) {
        // Only private and encrypted conversations are blocked; for any other type nothing is sent
        // and the callback is never called.
        val conversationType = CurrentConversation.type
        var conversationId = CurrentConversation.targetId
        if (conversationType == ConversationType.PRIVATE
            || conversationType == ConversationType.ENCRYPTED
        ) {
            ParamChecker.check(conversationId, "conversation_details")
            if (conversationType == ConversationType.ENCRYPTED) {
                // The id is split on ";;;" and the second piece is blocked, so "a;;;b" blocks "b".
                val parts: List<String> =
                    conversationId.split(";;;".toRegex()).dropLastWhile { it.isEmpty() }
                conversationId = parts.toTypedArray()[1]
            }
            addBlockList(
                arrayOf(conversationId),
                resultCallback
            )
        }
    }

    /**
     * Brings the block cache in line with the new status, so the recomputed banner reflects it.
     */
    fun onBlockStatusChanged(isBlock: Boolean) {
        if (isBlock) {
            UserInfoProvider.getInstance().addBlockUserToCache(CurrentConversation.targetId)
        } else {
            UserInfoProvider.getInstance().removeBlockUserFromCache(CurrentConversation.targetId)
        }
        updateStrangerState(isStranger)
    }

    /**
     * The block listener is detached, so a later block result no longer reaches the callback
     * through it.
     */
    public override fun onCleared() {
        cancelAddBlockList()
        ServiceRegistry.userInfoManager?.removeUserInfoListener(userInfoUpdateListener)
        super.onCleared()
    }

    fun onConversationEnd() {
        cancelAddBlockList()
    }

    fun setStranger(isStranger: Boolean) {
        updateStrangerState(isStranger)
    }

    /**
     * If userInfoManager is null here, no listener is registered and only setStranger drives the
     * state.
     */
    init {
        ServiceRegistry.userInfoManager?.addUserInfoListener(userInfoUpdateListener)
    }
}
