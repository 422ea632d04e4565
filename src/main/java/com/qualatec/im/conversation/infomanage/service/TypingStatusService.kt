/*
 * Turns the chat SDK's typing-status callbacks and two privacy lookups into Kotlin flows. Creating
 * the service registers it as a typing listener with IMCenter, and only unregisterListener removes
 * it. Each callback becomes a TypingInfo that is emitted on one shared flow. observeTyping first
 * republishes any typing state the SDK already holds for the conversation, then returns that
 * shared flow. The privacy-setting and last-seen methods each wrap one repository callback in a
 * callbackFlow that emits a single value and then closes.
 */
package com.qualatec.im.conversation.infomanage.service

import app.presence.LastSeenState
import callback2.ResultCallback2
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.model.TypingInfo
import com.qualatec.im.privacy.LastSeenResult
import com.qualatec.im.privacy.PrivacySettingResult
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.protocol.im.message.MessageType
import io.rong.imlib.model.Conversation
import io.rong.imlib.RongIMClient
import io.rong.imlib.typingmessage.TypingStatus
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import privacy.PrivacyRepository
import privacy.PrivacyRepositoryImpl

class TypingStatusService : RongIMClient.TypingStatusListener, CoroutineScope {
    private val logTag by lazy { TypingStatusService::class.java.simpleName }
    /**
     * With no replay or buffer, an event emitted while nobody collects is dropped, and emit
     * suspends until every current collector has received it.
     */
    private val typingEvents = MutableSharedFlow<TypingInfo>()
    private val typingFlow = typingEvents.asSharedFlow()

    val repository: PrivacyRepository by lazy { PrivacyRepositoryImpl() }

    // A fresh context with its own supervisor job is built on every access
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    init {
        IMCenter.getInstance().addTypingStatusListener(this)
    }

    // Typing status listener callback: maps the SDK statuses to a TypingInfo and publishes it
    override fun onTypingStatusChanged(conversationType: Conversation.ConversationType?, targetId: String?, channelId: String?, typingStatusSet: Collection<TypingStatus>?) {
        Logger.get().d(logTag, "onTypingStatusChanged channelId[$channelId] targetId[$targetId] ${typingStatusSet?.size}")
        val typingInfo = TypingInfo().apply {
            this.conversationType = conversationType
            this.targetId = targetId
        }
        // Holds the number of statuses, with null counting as 0. With zero, typingList is left
        // unset and the TypingInfo is still emitted, carrying only the conversation type and
        // target id.
        val typingList = typingStatusSet?.size ?: 0
        if (typingList > 0) {
            val sorted = ArrayList<TypingStatus>(typingList)
            // The non-null assertion holds because a positive count means the set is not null.
            sorted.addAll(typingStatusSet!!)
            val typingList = ArrayList<TypingInfo.Typing>()
            sorted.forEach { info ->
                val typing = TypingInfo.Typing()
                val type = info.typingContentType
                // Content types other than text, voice or HQ voice leave typing.type unassigned.
                if (MessageType.TEXT.value() == type) {
                    typing.type = TypingInfo.Typing.Type.text
                } else if (MessageType.VOICE.value() == type || MessageType.HQ_VOICE.value() == type) {
                    typing.type = TypingInfo.Typing.Type.voice
                }
                typing.sendTime = info.sentTime
                typing.userId = info.userId
                typingList.add(typing)
            }
            typingInfo.typingList = typingList
        }
        // emit is a suspending call, so it runs in a coroutine on the main dispatcher. The
        // TypingInfo reaches only collectors that are subscribed when that coroutine runs.
        launch(coroutineContext) {
            typingEvents.emit(typingInfo)
        }
    }

    /**
     * Emits true on any success, whatever the result holds, and false on any error code. The flow
     * then closes after that one value.
     */
    fun observePrivacySetting(currentUserId: String): Flow<Boolean> = callbackFlow {
        repository.getPrivacySetting(currentUserId, object : ResultCallback2<PrivacySettingResult> {
            override fun onSuccess(t: PrivacySettingResult) {
                launch {
                    send(true)
                    close()
                }
            }

            override fun onError(errorCode: Int) {
                launch {
                    send(false)
                    close()
                }
            }
        })
        // Keeps the producer open until close() runs in a callback. When the flow ends, the
        // producer scope is cancelled.
        awaitClose {
            cancel()
        }
    }

    fun observeTyping(channelId: String, targetId: String, conversationType: Conversation.ConversationType): Flow<TypingInfo> {
        // The conversation type is passed to the SDK by its name.
        val typingStatusSet = IMCenter.getInstance().getConversationTypingInfo(channelId, targetId, conversationType.getName())
        if (typingStatusSet != null && typingStatusSet.isNotEmpty()) {
            // Reuses the listener path, so stored state reaches existing collectors the same way
            // as live events.
            onTypingStatusChanged(conversationType, targetId, channelId, typingStatusSet)
        }
        return typingFlow
    }

    fun unregisterListener() {
        IMCenter.getInstance().removeTypingStatusListener(this)
    }

    /**
     * Emits LastSeenState(true, result) on success and LastSeenState(false, null) on error. The
     * result itself may be null.
     */
    suspend fun observeLastSeen(targetId: String?, uid: String?): Flow<LastSeenState> = callbackFlow {
        repository.subscribeLastSeen(targetId, uid, object : ResultCallback2<LastSeenResult?> {
            override fun onSuccess(t: LastSeenResult?) {
                launch {
                    send(LastSeenState(true, t))
                    close()
                }
            }

            override fun onError(errorCode: Int) {
                launch {
                    send(LastSeenState(false, null))
                    close()
                }

            }
        })
        awaitClose {
            cancel()
        }
    }

    fun sendLastSeenUpdate(targetId: String, uid: String) {
        // Despite the method name, this unsubscribes the target/uid pair. The callback is null, so
        // no outcome is reported.
        repository.unsubscribeLastSeen(targetId, uid, null)
    }
}
