/*
 * Keeps the per-conversation reaction record held by the Rong IM client in step with emoji
 * reactions on messages, and tells registered listeners when that record changes. Expansion
 * updates and message deletions arrive through the MessageEventListener callbacks, but only after
 * register() has been called. An expansion update is posted to TaskExecutor. extractLatestReaction
 * then picks the newest reaction entry, and syncReactionState or applyReaction writes or clears
 * the record with setConversationReactionExtra. The user's own reactions go through
 * updateMessageBeltaTia or postBeltaTia instead. Each path notifies the shared listener set only
 * when the store write returns true, and buildReactionNotification turns a reaction into
 * notification text.
 */
package com.qualatec.imkit.manager

import android.content.Context
import android.text.TextUtils
import app.util5.AppContext
import app.util5.TaskExecutor
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.model.MessageExpansionValue
import com.qualatec.im.common.R
import com.qualatec.im.db.model.User
import com.qualatec.protocol.common.CommonUserInfoUtils
import com.qualatec.protocol.im.BaseIM
import com.qualatec.protocol.im.IMProvider
import com.qualatec.protocol.im.PushContentUtil
import com.qualatec.protocol.im.interf.MessageEventListener
import com.qualatec.protocol.im.message.MessageType
import com.qualatec.protocol.model.event.DeleteEvent
import com.qualatec.protocol.model.event.ExpansionUpdateEvent
import io.rong.imlib.RongIMClient
import io.rong.imlib.ChannelClient
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationReactionExtra
import io.rong.imlib.model.Message

/**
 * A single shared instance, so every caller and the IM event source work on the same listener set.
 */
object ReactionHelper : MessageEventListener {

    /**
     * Being a set, adding the same listener twice leaves one entry, so it is notified once per
     * change. Entries stay until removeListener is called.
     */
    private val listeners = HashSet<ReactionUpdateListener>()

    fun addListener(listener: ReactionUpdateListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ReactionUpdateListener) {
        listeners.remove(listener)
    }

    // region MessageEventListener
    override fun onDeleteMessage(deleteEvent: DeleteEvent?) {
        // A null event, or one whose message carried no expansion, cannot have changed a reaction,
        // so nothing is fetched.
        if (deleteEvent != null && deleteEvent.hasExpansion()) {
            // Listeners are told only when fetchConversation actually cleared a stale reaction. No
            // failure callback is passed, so a missing conversation or a failed clear stays
            // silent.
            fetchConversation(deleteEvent.conversationType, deleteEvent.targetId, deleteEvent.channelId, {
                listeners.forEach { listener ->
                    listener.onUpdateReaction(deleteEvent.conversationType, deleteEvent.targetId, deleteEvent.channelId)
                }
            })
        }
    }

    override fun onMessageExpansionUpdate(expansionUpdateEvent: ExpansionUpdateEvent?) {
        if (expansionUpdateEvent != null) {
            // The application context is used because the work runs later on TaskExecutor and must
            // not hold a shorter-lived context.
            dispatchExpansionUpdate(AppContext.getInstance().application, expansionUpdateEvent.newExpansion, expansionUpdateEvent.message)
        }
    }
    // endregion

    fun register() {
        // Until this runs, neither onDeleteMessage nor onMessageExpansionUpdate is ever invoked,
        // so incoming reactions leave the conversation record untouched.
        BaseIM.getInstance().addMessageEventListener(this)
    }

    fun dispatchExpansionUpdate(
        context: Context,
        newExpansion: MutableMap<String, String>,
        message: Message
    ) {
        // Parsing every expansion entry and the store calls run off the caller's thread. The
        // update is therefore applied after this method returns.
        TaskExecutor.getInstance().post {
            processExpansion(newExpansion, message, context)
        }
    }

    private fun processExpansion(newExpansion: MutableMap<String, String>, message: Message, context: Context) {
        // Returns null when no parsed entry qualifies as the latest reaction, for example when a
        // plain entry is newer than every emoji entry.
        val latestReaction = extractLatestReaction(newExpansion)
        if (latestReaction == null) {
            Logger.get().d(TAG, "latest expansion is not reaction")
            return
        }
        // The record is kept only for reactions that involve the current user. This means a
        // reaction on a message the user sent, or one whose key is the user's own id. For example,
        // if user B reacts to user C's message, the user A device ignores it.
        if (!TextUtils.equals(message.senderUserId, RongIMClient.getInstance().currentUserId)
            && !TextUtils.equals(latestReaction.targetId, RongIMClient.getInstance().currentUserId)
        ) {
            Logger.get().d(TAG, "Reaction is not me or not reaction my message，don't update conversation message.getUId() =" + message.uId + " RongIMClient.getInstance().getCurrentUserId() =" + RongIMClient.getInstance().currentUserId)
            return
        }
        // An empty content means the reaction was withdrawn or has no emoji, so the stored record
        // may need clearing. A non-empty content is written as the new record.
        if (TextUtils.isEmpty(latestReaction.reationContent)) {
            syncReactionState(context, message, latestReaction)
        } else {
            applyReaction(context, message, latestReaction)
        }
    }

    /**
     * Runs on the calling thread. postBeltaTia is the variant that queues the same call on
     * TaskExecutor.
     */
    @JvmStatic
    fun updateMessageBeltaTia(
        beltaTia: String,
        context: Context,
        message: Message,
        currentReactionValue: MessageExpansionValue?
    ) {
        Logger.get().d(TAG, "updateMessageBeltaTia: beltaTia $beltaTia")
        Logger.get().d(TAG, "IMProvider.getInstance().getConvertUserNameMessageSummary(getContext(), message).toString() =  " + IMProvider.getInstance().getConvertUserNameMessageSummary(context, message))
        // With no current expansion value there is no timestamp for the record, so nothing is
        // written.
        if (currentReactionValue == null) {
            Logger.get().d(TAG, "updateMessageBeltaTia: beltaTia $beltaTia")
            return
        }
        // An empty beltaTia is a cancel request. Any other value is applied as the user's
        // reaction.
        if (beltaTia.isEmpty()) {
            cancelReaction(context, beltaTia, message, currentReactionValue)
        } else {
            applyBeltaTia(context, beltaTia, message, currentReactionValue)
        }
    }

    fun postBeltaTia(
        context: Context,
        beltaTia: String,
        message: Message,
        currentReactionValue: MessageExpansionValue?
    ) {
        // The same arguments are captured and applied later on TaskExecutor, so the caller must
        // not rely on the record being updated on return.
        TaskExecutor.getInstance().post {
            updateMessageBeltaTia(
                beltaTia,
                context,
                message,
                currentReactionValue
            )
        }
    }

    /**
     * processExpansion calls this only when the reaction content is empty, so the write below
     * clears the stored record rather than building a new one.
     */
    private fun syncReactionState(
        context: Context,
        message: Message,
        expansionValue: ConversationReactionExtra
    ) {
        val reactionTargetId = expansionValue.targetId
        val reactionTime = expansionValue.reactionTime
        val reationContent = expansionValue.reationContent

        // The stored record is read first, so that only the reaction it currently reflects is
        // cleared and a newer one from someone else stays.
        IMCenter.getInstance().getConversation(message.conversationType, message.targetId, message.channelId,
            object : IRongCoreCallback.ResultCallback<Conversation?>() {
                override fun onSuccess(conversation: Conversation?) {
                    if (conversation == null) {
                        Logger.get().d(TAG, "conversation == null")
                        return
                    }

                    val cn = IMProvider.getInstance().getConvertUserNameMessageSummary(context, message).toString()
                    val messageUid = message.uId.toString()

                    try {
                        val conversationExtra = conversation.conversationReactionExtra
                        // The record is cleared only when it was set by the same reaction key on
                        // this very message. If the record points at another message or another
                        // reactor, a later reaction has replaced it and is kept.
                        if (conversationExtra == null
                            || !TextUtils.equals(conversationExtra.targetId, reactionTargetId)
                            || !TextUtils.equals(conversationExtra.reactionMessageUid, messageUid)
                        ) {
                            Logger.get().d(TAG, "message is reaction, setReaction not latest reaction，dont update conversation")
                            return
                        }
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                    Logger.get().d(TAG, "message is reaction, setReaction message.getMessagePushConfig().getPushContent() = " + message.messagePushConfig.pushContent)

                    // An empty content passes null, which removes the record. The summary text in
                    // cn is stored with a non-empty reaction so the conversation list can show it.
                    val updated = RongIMClient.getInstance().setConversationReactionExtra(
                        message.targetId,
                        message.conversationType.value,
                        message.channelId,
                        if (TextUtils.isEmpty(reationContent)) null else ConversationReactionExtra(
                            reactionTargetId,
                            reationContent,
                            reationContent.isEmpty(),
                            reactionTime,
                            messageUid,
                            cn)
                        )
                    // Listeners hear about the change only when the store returns true.
                    if (updated) {
                        listeners.forEach { listener ->
                            listener.onUpdateReaction(message.conversationType, message.targetId, message.channelId)
                        }
                    }
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                    // No-op
                }
            }
        )
    }

    /**
     * Withdraws the current user's own reaction from the conversation record. The beltaTia and
     * context arguments are not read here.
     */
    private fun cancelReaction(
        context: Context,
        beltaTia: String?,
        message: Message,
        currentReactionValue: MessageExpansionValue
    ) {
        // Read once before the asynchronous lookup, so the comparison below uses the user id
        // current at the time of the call.
        val currentId = RongIMClient.getInstance().currentUserId

        IMCenter.getInstance().getConversation(message.conversationType, message.targetId, message.channelId,
            object : IRongCoreCallback.ResultCallback<Conversation?>() {
                override fun onSuccess(conversation: Conversation?) {
                    if (conversation == null) return
                    try {
                        val conversationExtra = conversation.conversationReactionExtra
                        // The record is cleared only if it still shows the current user's reaction
                        // on this message. Otherwise a later reaction owns the record and is left
                        // alone.
                        if (conversationExtra == null
                            || !TextUtils.equals(conversationExtra.targetId, currentId)
                            || !TextUtils.equals(conversationExtra.reactionMessageUid, message.uId)
                        ) {
                            Logger.get().d(TAG, "message is cancel reaction,  setReaction not latest reaction，dont update conversation")
                            return
                        }

                        // If there is no current user id, the record is not cleared and listeners
                        // are not notified.
                        if (!TextUtils.isEmpty(currentId)) {
                            Logger.get().d(TAG, "message is my latest reaction cancel, setReaction ")
                            if (RongIMClient.getInstance().setConversationReactionExtra(
                                    message.targetId,
                                    message.conversationType.value,
                                    message.channelId,
                                    null
                                )
                            ) {
                                listeners.forEach { listener ->
                                    listener.onUpdateReaction(message.conversationType, message.targetId, message.channelId)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                    // No-op
                }
            }
        )
    }

    /**
     * processExpansion calls this only with non-empty content, so the store receives a new record
     * built from the reaction's key, content, time, the message uId and its summary.
     */
    private fun applyReaction(
        context: Context,
        message: Message,
        expansionValue: ConversationReactionExtra
    ) {
        // A reaction with no key cannot be attributed to anyone, so it is dropped without a write
        // or a notification.
        if (!TextUtils.isEmpty(expansionValue.targetId)) {
            Logger.get().d(TAG, "message is reaction, setReaction ")
            val updated = RongIMClient.getInstance().setConversationReactionExtra(
                message.targetId,
                message.conversationType.value,
                message.channelId,
                if (TextUtils.isEmpty(expansionValue.reationContent)) null
                else ConversationReactionExtra(
                    expansionValue.targetId,
                    expansionValue.reationContent,
                    expansionValue.reationContent.isEmpty(),
                    expansionValue.reactionTime,
                    message.uId.toString(),
                    IMProvider.getInstance().getConvertUserNameMessageSummary(context, message).toString())
            )
            if (updated) {
                listeners.forEach { listener ->
                    listener.onUpdateReaction(message.conversationType, message.targetId, message.channelId)
                }
            }
        }
    }

    /**
     * Writes the current user's own reaction, stamped with the expansion value's timestamp, as the
     * conversation record. Unlike applyReaction, it passes true as the third constructor argument.
     */
    private fun applyBeltaTia(
        context: Context,
        beltaTia: String?,
        message: Message,
        currentReactionValue: MessageExpansionValue
    ) {
        val updated = RongIMClient.getInstance().setConversationReactionExtra(
            message.targetId,
            message.conversationType.value,
            message.channelId,
            ConversationReactionExtra(
                RongIMClient.getInstance().currentUserId,
                beltaTia,
                true,
                currentReactionValue.timeStamp,
                message.uId,
                IMProvider.getInstance().getConvertUserNameMessageSummary(context, message).toString())
        )
        if (updated) {
            listeners.forEach { listener ->
                listener.onUpdateReaction(message.conversationType, message.targetId, message.channelId)
            }
        }
    }

    /**
     * Clears a conversation's reaction record when that record is newer than the conversation's
     * last message. onEmptySuccess runs only if the clear was stored. If the record is not newer,
     * neither callback runs.
     */
    private fun fetchConversation(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        onEmptySuccess: ((Conversation?) -> Unit),
        onEmptyFailed: (() -> Unit)? = null
    ) {
        // This lookup goes through ChannelClient, while the other read paths use IMCenter.
        ChannelClient.getInstance().getConversation(conversationType, targetId, channelId, object : IRongCoreCallback.ResultCallback<Conversation?>() {
            override fun onSuccess(conversation: Conversation?) {
                if (conversation == null) {
                    onEmptyFailed?.invoke()
                    return
                }
                // For example, a reactionTime of 1500 against a sentTime of 1000 clears the
                // record. A record at time 900 predates the latest message and is left as it is.
                if (isNewerReaction(conversation.conversationReactionExtra, conversation.sentTime)) {
                    // The fetched object is cleared as well, so onEmptySuccess receives it already
                    // without a reaction.
                    conversation.conversationReactionExtra = null
                    val updated = RongIMClient.getInstance().setConversationReactionExtra(
                        targetId,
                        conversationType.value,
                        channelId,
                        null
                    )
                    if (updated) {
                        onEmptySuccess(conversation)
                    } else {
                        onEmptyFailed?.invoke()
                    }
                }
            }

            // Lookup failures are logged with the error message and code and then reported like a
            // missing conversation.
            override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
                val errorMessage = e?.message
                val errorCode = e?.code
                Logger.get().e(TAG, StringBuilder().append("emptyConversationReactionOnDeleteMessage#getConversation error: ")
                    .append(errorMessage)
                    .append(", code = ")
                    .append(errorCode)
                    .toString())
                onEmptyFailed?.invoke()
            }
        })
    }

    /**
     * Returns false for a null record and for equal times. Only a reaction strictly later than
     * sentTime counts as newer.
     */
    fun isNewerReaction(extra: ConversationReactionExtra?, sentTime: Long): Boolean {
        return extra?.reactionTime != null && extra.reactionTime > sentTime
    }

    /**
     * Scans all expansion entries and returns the newest emoji reaction as a record keyed by its
     * entry key, or a fallback record for entries without timestamps. It returns null when a plain
     * entry is at least as new as every emoji entry.
     */
    private fun extractLatestReaction(
        newExpansion: MutableMap<String, String>?
    ): ConversationReactionExtra? {
        if (newExpansion == null) return null
        // Timestamps start at 0, so entries stamped 0 or lower never win a comparison.
        var latestTimeStamp = 0L
        var latestId = ""
        var latestQuickTimeStamp = 0L
        var latestQuickEmoji = ""
        var latestQuickId = ""
        for ((key, value) in newExpansion) {
            Logger.get().i(TAG, "onMessageExpansionUpdate: key $key val $value")
            // Empty values are skipped. A value that fails to parse is logged and skipped, and the
            // scan continues with the next entry.
            if (!TextUtils.isEmpty(value)) {
                var beltaTiaValue: MessageExpansionValue? = null
                try {
                    beltaTiaValue = MessageExpansionValue.fromJson(value)
                    if (beltaTiaValue != null) {
                        val timeStamp = beltaTiaValue.timeStamp
                        // Set for every parsed entry, so after the loop it holds the key of the
                        // last parsed entry in the map's iteration order, not the newest one.
                        latestId = key
                        // Entries without an emoji only raise the plain high-water mark. Entries
                        // with an emoji also remember their emoji and key, so the newest emoji
                        // entry can be returned.
                        if (beltaTiaValue.beltaTiaEmoji == null) {
                            if (latestTimeStamp < timeStamp) latestTimeStamp = timeStamp
                        } else {
                            if (latestQuickTimeStamp < timeStamp) {
                                latestQuickTimeStamp = timeStamp
                                latestQuickEmoji = beltaTiaValue.beltaTiaEmoji
                                latestQuickId = key
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.get().e(TAG, "updateMessageExpansion: exception happened e = " + e.localizedMessage)
                    e.printStackTrace()
                }
            }
        }

        // This branch applies when parsed entries exist but none carries a positive timestamp. It
        // yields the last parsed key with empty content, which processExpansion routes to
        // syncReactionState.
        if (!TextUtils.isEmpty(latestId)
            && TextUtils.isEmpty(latestQuickEmoji)
            && latestQuickTimeStamp == 0L
            && latestTimeStamp == 0L
        ) {
            Logger.get().d(TAG, " updateMessageExpansionlatest is old version ios or old version pc ")
            return ConversationReactionExtra(
                latestId,
                latestQuickEmoji,
                false,
                latestQuickTimeStamp,
                null,
                null)
        } else if (latestQuickTimeStamp > latestTimeStamp && !TextUtils.isEmpty(latestId)) {
            // For example, a plain entry at 100 and an emoji entry at 200 return the emoji entry
            // with time 200. If the plain entry were at 300 instead, the method would return null.
            return ConversationReactionExtra(
                latestQuickId,
                latestQuickEmoji,
                false,
                latestQuickTimeStamp,
                null,
                null)
        } else {
            // This is also reached when nothing was parsed, because latestId is still empty then.
            Logger.get().d(TAG, " updateMessageExpansionlatest expansion is not reaction")
            return null
        }
    }

    /**
     * Returns null when no text should be shown. This happens when a cancel has no reaction behind
     * it, when the current user sent the cancel, or for conversation types other than group,
     * private and E2EE.
     */
    fun buildReactionNotification(
        context: Context,
        targetMessage: Message,
        quickActionMessage: Message,
        beltaTia: String,
        targetUser: User?
    ): String? {
        // The summary is the message's push prefix followed by either a fixed card label or the
        // message's regular summary.
        var summary = PushContentUtil.getPushContentPrefixIcon(targetMessage)
        // The three card-like message types use one shared label instead of their own summary.
        summary += if (targetMessage.objectName == MessageType.OFFICIAL_ACCOUNT_CARD.value()
            || targetMessage.objectName == MessageType.CONTACT.value()
            || targetMessage.objectName == MessageType.NEW_CONTACT.value()
        ) {
            context.getString(R.string.rc_conversation_summary_content_card)
        } else {
            IMProvider.getInstance().getMessageSummary(context, targetMessage.content, targetMessage, false).toString()
        }

        // An empty beltaTia builds the cancel text. The latest reaction only confirms that
        // there was one to cancel.
        return if (TextUtils.isEmpty(beltaTia)) {
            // A message with no expansion map yields null here, so no cancel text is built.
            val latestReaction = extractLatestReaction(targetMessage.expansion)
            if (latestReaction != null) {
                // A cancel sent by the current user produces no notification for themselves.
                if (TextUtils.equals(quickActionMessage.senderUserId, RongIMClient.getInstance().currentUserId)) {
                    Logger.get().d(TAG, "updateMessageExpansion Reaction is not me or not reaction my message，don't update conversation quickActionMessage.getSenderUserId() =" + quickActionMessage.senderUserId + " RongIMClient.getInstance().getCurrentUserId() =" + RongIMClient.getInstance().currentUserId)
                    return null
                }
                // In a group, the text names the reacting user through targetUser. In private and
                // E2EE chats, it does not name anyone.
                if (targetMessage.conversationType == Conversation.ConversationType.GROUP) {
                    context.getString(
                        R.string.beem_notification_cancel_reaction_group,
                        CommonUserInfoUtils.userDisplayName(targetUser),
                        summary
                    )
                } else if (targetMessage.conversationType == Conversation.ConversationType.PRIVATE
                    || targetMessage.conversationType == Conversation.ConversationType.E2EE
                ) {
                    context.getString(R.string.beem_notification_cancel_reaction_1v1, summary)
                } else {
                    null
                }
            } else {
                Logger.get().d(TAG, " updateMessageExpansionlatest expansion is not reaction")
                null
            }
        } else {
            // A non-empty beltaTia is placed directly into the text. This branch does not check
            // who sent the quick action.
            if (targetMessage.conversationType == Conversation.ConversationType.GROUP) {
                context.getString(
                    R.string.beem_notification_reaction_group,
                    CommonUserInfoUtils.userDisplayName(targetUser),
                    beltaTia,
                    summary
                )
            } else if (targetMessage.conversationType == Conversation.ConversationType.PRIVATE
                || targetMessage.conversationType == Conversation.ConversationType.E2EE
            ) {
                context.getString(R.string.beem_notification_reaction_1v1, beltaTia, summary)
            } else {
                null
            }
        }
    }

    private const val TAG = "ReactionHelper"
}
