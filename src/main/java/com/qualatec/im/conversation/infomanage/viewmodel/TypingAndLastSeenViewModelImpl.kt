/*
 * Drives a chat title bar's status line by merging a typing stream and a last-seen stream into one
 * UI state, where a non-empty typing list always takes priority over last-seen.
 * initTypingAndLastSeenStatus is the entry point. It releases a subscription left over from a
 * different target, registers a bus observer for pushed last-seen messages, and decides from the
 * cached privacy value whether to subscribe, clear or check contacts. It then starts collecting
 * typing events for the current conversation. Both state flows are written only from
 * viewModelScope coroutines and read through the combined flow, and onCleared sends the last-seen
 * update for the subscribed target and detaches the bus observer and the service listener.
 */
package com.qualatec.im.conversation.infomanage.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import clientholder.ServiceRegistry
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.infomanage.service.TypingStatusService
import com.qualatec.im.conversation.model.TypingInfo
import com.qualatec.im.conversation.restructure.R as RestructureR
import com.qualatec.im.privacy.LastSeenResult
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.protocol.im.message.lastseen.BeemLastSeenMessage
import com.qualatec.protocol.common.CommonUserInfoUtils
import app.conversation.state.CurrentConversation
import app.db.converter.WorkDatabaseManager
import io.rong.imlib.model.Conversation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import bus.LiveDataBus
import chat.ui.state.TypingAndLastSeenUiState
import chat.ui.state.TypingUiState
import uistate.TypingAndLastSeenMode
import app.util5.AppContext
import app.util5.DateUtils2
import app.util5.KeyValueStore
import util.ResourceUtils
import app.util5.TextUtil

class TypingAndLastSeenViewModelImpl(application: Application) : AndroidViewModel(application),
    TypingAndLastSeenProvider {
    private val tag = "TypingAndLastSeenVM"
    /**
     * Kept so that onCleared can send the last-seen update with the same user id that was passed
     * at init.
     */
    private var mUid: String = ""
    /**
     * Set only after a successful subscribe result. On the next init it is compared with the new
     * target to decide whether the old subscription must be cancelled and released; null means
     * there is nothing to release.
     */
    private var mSubscribingTargetId: String? = null

    // The typing service.
    private val mTypingAndLastSeenService: TypingStatusService by lazy { TypingStatusService() }

    /**
     * Latest typing info accepted by the typing collector; null or an empty list means nobody is
     * typing, and resetTitleBarState sets it back to null.
     */
    private var mTypingFlow: MutableStateFlow<TypingInfo?> = MutableStateFlow(null)
    /**
     * Latest last-seen result; null means there is nothing to show, as after the clearing branch
     * or a reset.
     */
    private val mLastSeenFlow = MutableStateFlow<LastSeenResult?>(null)

    override val typingAndLastSeenUiState: Flow<TypingAndLastSeenUiState> =
        combine(
            mTypingFlow, mLastSeenFlow
        ) { typingInfo, lastSeenResult ->
            Logger.get().d(
                tag,
                "mTypingAndLastSeenStateFlow is typing->${
                    !(typingInfo?.typingList.isNullOrEmpty())
                }, lastSeenResult->$lastSeenResult"
            )
            // The last entry of the list is the one shown, so for a list [A, B] the state is built
            // from B; a null info or an empty list counts as not typing.
            val (isTyping, typing) = if (typingInfo?.typingList.isNullOrEmpty()) {
                Pair(false, null)
            } else {
                Pair(true, typingInfo!!.typingList[typingInfo.typingList.size - 1])
            }
            // In TYPING mode the stored last-seen value is hidden but not discarded, so when the
            // typing list empties the combine shows it again without resubscribing.
            TypingAndLastSeenUiState(
                mode = if (isTyping) TypingAndLastSeenMode.TYPING else TypingAndLastSeenMode.LAST_SEEN,
                typingUiState = if (isTyping) generateTypingUiState(typing) else null,
                lastSeenResult = if (isTyping) {
                    null
                } else lastSeenResult
            )
        }

    /**
     * Kept so that a re-init or a reset can cancel the previous collector before another one is
     * launched.
     */
    private var typingJob: Job? = null
    private var privacyJob: Job? = null
    private var lastSeenJob: Job? = null

    /**
     * A single lazily created instance, so the same reference given to observeForever can later be
     * passed to removeObserver.
     */
    private val mLastSeenMessageObserver: Observer<BeemLastSeenMessage> by lazy {
        Observer<BeemLastSeenMessage> {
            onLastSeenMessage(it)
        }
    }

    private fun onLastSeenMessage(lastSeenMessage: BeemLastSeenMessage) {
        Logger.get().d(tag, "LAST_SEEN message $lastSeenMessage")
        var targetId: String
        val currentConversation = CurrentConversation
        // Pushed last-seen is accepted only for private, encrypted and E2EE conversations; any
        // other type returns early.
        if (currentConversation.type != Conversation.ConversationType.PRIVATE && currentConversation.type != Conversation.ConversationType.ENCRYPTED && currentConversation.type != Conversation.ConversationType.E2EE) {
            Logger.get()
                .d(
                    tag,
                    "Received BeemLastSeenMessage, but this conversation is neither ConversationType.PRIVATE nor ConversationType.ENCRYPTED"
                )
            return
        }
        // For encrypted conversations the target id holds parts joined by ";;;", and the second
        // part is compared with the sender. For example, "x;;;u1" gives "u1".
        if (currentConversation.type == Conversation.ConversationType.ENCRYPTED) {
            var split = currentConversation.targetId.split(";;;".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            targetId = split[1]
        } else {
            targetId = currentConversation.targetId
        }
        // Messages about any other user are ignored, so only the open peer's status reaches the
        // flow.
        if (targetId != lastSeenMessage.uid) {
            return
        }
        // Converts the pushed message into a LastSeenResult that carries its timestamp, online
        // status and uid.
        viewModelScope.launch {
            mLastSeenFlow.emit(LastSeenResult().apply {
                setTs(lastSeenMessage.ts)
                status = lastSeenMessage.onlineStatus
                uid = lastSeenMessage.uid
            })
        }
    }

    /**
     * Dispatches on the cached privacy value. A value of 2 goes through the contact check, and 3
     * clears the last-seen state. Any other value, including the 1 that the contact check passes
     * back, subscribes.
     */
    private fun emitLastSeenState(targetId: String, myUid: String, lastSeen: Int) {
        viewModelScope.launch {
            when (lastSeen) {
                2 -> {
                    //check if a person is contact if not then don't call api to subscribe to last seen status
                    lastSeenContactLogic(targetId, myUid)
                }

                3 -> {
                    mLastSeenFlow.emit(null)
                }

                else -> {
                    subscribeLastSeen(targetId, myUid)
                }
            }
        }
    }

    /**
     * Returns null when there is no typing entry or no type. Otherwise it always returns a
     * TypingUiState, whose title and content may both be null.
     */
    private fun generateTypingUiState(
        typing: TypingInfo.Typing?
    ): TypingUiState? {
        if (typing?.type == null) {
            return null
        }
        val type = typing.type

        val (title, content) = run {
            val currentConversation = CurrentConversation
            // Private and E2EE chats show a fixed string as the title with no content and no
            // sender name.
            if (currentConversation.type == Conversation.ConversationType.PRIVATE || Conversation.ConversationType.E2EE == currentConversation.type) {
                when (type) {
                    TypingInfo.Typing.Type.text -> {
                        Pair(ResourceUtils.getStringRes(R.string.kit_conversation_remote_side_is_typing), null)
                    }

                    TypingInfo.Typing.Type.voice -> {
                        Pair(ResourceUtils.getStringRes(R.string.kit_conversation_remote_side_speaking), null)
                    }
                }
            } else if (currentConversation.type == Conversation.ConversationType.GROUP) {
                // Group chats look up the sender; when the user info manager or the user is
                // missing, title and content are both null.
                val senderInfo = ServiceRegistry.userInfoManager?.getUserInfo(typing.userId, null)
                if (senderInfo != null) {
                    when (type) {
                        TypingInfo.Typing.Type.text -> {
                            Pair(
                                CommonUserInfoUtils.userDisplayName(senderInfo),
                                ResourceUtils.getStringRes(R.string.kit_conversation_remote_side_group_typing)
                            )
                        }

                        TypingInfo.Typing.Type.voice -> {
                            val senderName = com.qualatec.protocol.common.CommonUserInfoUtils.userDisplayName(senderInfo)
                            // The name is cut by code points, so surrogate pairs are never split.
                            // A name of 10 code points becomes its first 8 plus "...". Voice puts
                            // an empty title and the formatted sentence in content, while text
                            // uses the full name as the title.
                            val sender = if (senderName.codePointCount(0, senderName.length) > 8) {
                                TextUtil.substringByCodePoints(senderName, 0, 8) + "..."
                            } else senderName
                            Pair(
                                "", ResourceUtils.getFormattedString(
                                    R.string.kit_conversation_remote_side_group_speaking,
                                    sender
                                )
                            )
                        }

                        else -> {
                            Pair(null, null)
                        }
                    }
                } else {
                    Pair(null, null)
                }
            } else {
                // Other conversation types produce a state with null title and content.
                Pair(null, null)
            }
        }
        return TypingUiState(type, title, content)
    }

    /**
     * Observes the last seen privacy setting and applies the cached status on each change.
     */
    private fun getLastSeenPrivacy(targetId: String, myUid: String) {
        // Each emission of the privacy setting re-reads the cached value instead of using the
        // emitted item. The collector keeps running, so each later change dispatches again, and
        // initLastSeenStatus cancels it through privacyJob.
        privacyJob = viewModelScope.launch {
            mTypingAndLastSeenService.observePrivacySetting(IMCenter.getInstance().currentUserId)
                .collect { _ ->
                    val lastSeen = KeyValueStore.getInstance("privacy_config_cache")
                        .getIntOrDefault("last_seen_status", -1)
                    emitLastSeenState(targetId, myUid, lastSeen)
                }
        }
    }

    /**
     * Returns local midnight of today in the default time zone, so a call at 15:42:10.123 returns
     * 00:00:00.000 of that day.
     */
    private fun getWeeOfToday(): Long {
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    /**
     * Cancels the earlier privacy collector first, so only one of them can dispatch last-seen
     * decisions.
     */
    private fun initLastSeenStatus(targetId: String, myUid: String) {
        privacyJob?.cancel()
        val lastSeen = KeyValueStore.getInstance("privacy_config_cache")
            .getIntOrDefault("last_seen_status", -1)
        val lastSeenVersion =
            KeyValueStore.getInstance("privacy_config_cache")
                .getLong("last_seen_version")
        val lastSeenVersionNotice =
            KeyValueStore.getInstance("privacy_config_cache")
                .getLong("last_seen_version_notice")
        // The code waits for the privacy setting when a notice version is newer than the stored
        // version, or when nothing is cached (-1); otherwise it uses the cached value at once. For
        // example, notice 5 and version 3 lead to observing, while a notice of 0 skips this
        // branch.
        if (lastSeenVersionNotice > 0 && lastSeenVersionNotice > lastSeenVersion) {
            getLastSeenPrivacy(targetId, myUid)
        } else if (lastSeen == -1) {
            // No data in cache
            getLastSeenPrivacy(targetId, myUid)
        } else {
            emitLastSeenState(targetId, myUid, lastSeen)
        }
    }

    private fun lastSeenContactLogic(targetId: String, myUid: String) {
        // Without a database nothing is emitted, and the last-seen flow keeps its previous value.
        val userDao = WorkDatabaseManager.getInstance()?.userDao ?: return
        val contact = userDao.findContactByUserId(targetId)
        // A contact with a non-empty userId is treated like value 1 and subscribes, and no contact
        // is treated like value 3 and clears. A contact with an empty userId emits nothing.
        if (contact != null) {
            if (!TextUtils.isEmpty(contact.userId)) {
                emitLastSeenState(targetId, myUid, 1)
            }
        } else {
            emitLastSeenState(targetId, myUid, 3)
        }
    }

    /**
     * observeForever is not bound to a lifecycle, so the observer stays attached until onCleared
     * removes it.
     */
    private fun observerLastSeenMessage() {
        LiveDataBus.getInstance().channel(
            "last_seen", BeemLastSeenMessage::class.java
        ).observeForever(mLastSeenMessageObserver)
    }

    private fun observerTypingStatus() {
        val currentConversation = CurrentConversation
        // Typing is observed only for private, group and E2EE chats, so encrypted chats never show
        // typing.
        if (Conversation.ConversationType.PRIVATE != currentConversation.type && Conversation.ConversationType.GROUP != currentConversation.type && Conversation.ConversationType.E2EE != currentConversation.type) {
            Logger.get().d(
                tag,
                "Don't observerTypingStatus because this conversation is neither ConversationType.PRIVATE nor ConversationType.GROUP"
            )
            return
        }
        // The previous collector is cancelled first, so only one collector feeds mTypingFlow.
        typingJob?.cancel()
        typingJob = viewModelScope.launch {
            mTypingAndLastSeenService.observeTyping(
                currentConversation.channelId,
                currentConversation.targetId,
                currentConversation.type
            ).collect { typingInfo ->
                Logger.get().d(
                    tag,
                    "typing status changed typingInfo $typingInfo"
                )
                // Only events whose target and conversation type match the current conversation
                // are kept; all others are logged and dropped.
                if (currentConversation.targetId == typingInfo.targetId && currentConversation.type == typingInfo.conversationType) {
                    mTypingFlow.emit(typingInfo)
                } else {
                    Logger.get()
                        .d(
                            tag,
                            "Is not available either target[${typingInfo.targetId}] or conversation type[${typingInfo.conversationType}] " + "at received typing status changed,but the current is target[${currentConversation.targetId}] conversation type[${currentConversation.type}] "
                        )
                }
            }
        }
    }

    private fun subscribeLastSeen(targetId: String, uid: String) {
        lastSeenJob?.cancel()
        // Failed subscribe results are skipped. A success records the target and emits its result,
        // or an empty LastSeenResult when none came, so the UI still gets a non-null value.
        lastSeenJob = viewModelScope.launch {
            mTypingAndLastSeenService.observeLastSeen(targetId, uid).collect {
                if (!it.isSubscribeSuccess) {
                    return@collect
                }
                mSubscribingTargetId = targetId
                if (it.lastSeenResult != null) {
                    mLastSeenFlow.emit(it.lastSeenResult)
                } else {
                    mLastSeenFlow.emit(LastSeenResult())
                }
            }
        }
    }

    /**
     * Unsubscribes from the last seen status.
     */
    private fun unsubscribeLastSeen(targetId: String, uid: String) {
        // Releasing goes through sendLastSeenUpdate for the given target and user.
        mTypingAndLastSeenService.sendLastSeenUpdate(targetId, uid)
    }

    /**
     * Formats the time as "today" when it is at or after midnight, and as "yesterday" within the
     * 86,400,000 ms before midnight. Within the last week, as judged by DateUtils2, it uses the
     * weekday name. Older times use an English date, "MMM d yyyy" when the year differs and "MMM
     * d" when it matches, and every branch appends the time of day. For example, 23:10 yesterday
     * is midnight minus 50 minutes, so it falls in the yesterday branch.
     */
    override fun getLastSeenTime(millis: Long): String {
        val weeOfToday = getWeeOfToday()
        return if (millis >= weeOfToday) {
            ResourceUtils.getFormattedString(
                RestructureR.string.beem_app_last_seen_offline,
                ResourceUtils.getStringRes(RestructureR.string.beem_app_last_seen_today),
                DateUtils2.formatTimeOfDay(
                    millis,
                    AppContext.getInstance().application
                )
            )
        } else if (millis >= weeOfToday - 24 * 60 * 60 * 1000) {
            ResourceUtils.getFormattedString(
                RestructureR.string.beem_app_last_seen_offline,
                ResourceUtils.getStringRes(RestructureR.string.beem_app_last_seen_yesterday),
                DateUtils2.formatTimeOfDay(
                    millis,
                    AppContext.getInstance().application
                )
            )
        } else if (!DateUtils2.isOlderThanWeek(millis)) {
            /** last seen of last week*/
            ResourceUtils.getFormattedString(
                RestructureR.string.beem_app_last_seen_offline,
                DateUtils2.weekdayName(
                    millis,
                    AppContext.getInstance().application
                ),
                DateUtils2.formatTimeOfDay(
                    millis,
                    AppContext.getInstance().application
                )
            )
        } else if (!TextUtil.isSameYear(millis)) {
            /** last seen of week older than week with different year*/
            ResourceUtils.getFormattedString(
                RestructureR.string.beem_app_last_seen_offline,
                TextUtil.formatDate(
                    millis,
                    SimpleDateFormat("MMM d yyyy", Locale.ENGLISH)
                ),
                DateUtils2.formatTimeOfDay(
                    millis,
                    AppContext.getInstance().application
                )
            )
        } else {
            /** last seen of week older than week with same year*/
            ResourceUtils.getFormattedString(
                RestructureR.string.beem_app_last_seen_offline,
                TextUtil.formatDate(
                    millis,
                    SimpleDateFormat("MMM d", Locale.ENGLISH)
                ),
                DateUtils2.formatTimeOfDay(
                    millis,
                    AppContext.getInstance().application
                )
            )
        }
    }

    override fun initTypingAndLastSeenStatus(
        channelId: String,
        targetId: String,
        uid: String,
        conversationType: Conversation.ConversationType
    ) {
        mUid = uid
        // Switching to a different target cancels the old collector and releases the old target.
        // Re-init for the same target keeps the running subscription.
        if (mSubscribingTargetId != targetId) {
            lastSeenJob?.cancel()
            mSubscribingTargetId?.let {
                unsubscribeLastSeen(
                    it,
                    uid
                )
            }
        }
        // Order matters: the bus observer is registered first, then the privacy decision is made,
        // then typing collection starts. Typing collection reads channel, target and type from
        // CurrentConversation.
        observerLastSeenMessage()
        initLastSeenStatus(targetId, uid)
        observerTypingStatus()
    }

    /**
     * Releases the subscribed target with the uid stored at init, and detaches the bus observer
     * that observeForever would otherwise keep alive.
     */
    override fun onCleared() {
        super.onCleared()
        mSubscribingTargetId?.let {
            mTypingAndLastSeenService.sendLastSeenUpdate(
                it,
                mUid
            )
        }
        LiveDataBus.getInstance().channel(
            "last_seen", BeemLastSeenMessage::class.java
        ).removeObserver(mLastSeenMessageObserver)
        mTypingAndLastSeenService.unregisterListener()
    }

    /**
     * Cancels typing collection and clears both flows, so the bar shows neither state. The privacy
     * and last-seen collectors keep running, so a later result can fill the last-seen flow again.
     */
    override fun resetTitleBarState() {
        viewModelScope.launch {
            typingJob?.cancel()
            mTypingFlow.emit(null)
            mLastSeenFlow.emit(null)
        }
    }
}
