/*
 * Keeps the listened state of voice messages in step across local storage, other participants and
 * in-app listeners. Local playback enters through markVoicePlayed, which saves the received status
 * and informs listeners. It then reports the play as a private notification message or through the
 * group API. Incoming reports enter through handleVoicePlayedNotify, which finds the referenced
 * message by UID asynchronously and applies the same local update.
 */
package app.voiceplayer

import com.qualatec.imkit.manager.broadcast.BroadcastMessageManager2
import com.qualatec.imkit.message.GroupVoicePlayedNotifyMessage
import com.qualatec.imkit.message.GroupVoiceSyncMessage
import com.qualatec.imkit.message.PrivateVoicePlayedNotifyMessage
import com.qualatec.protocol.im.MessageExtraUtils
import io.rong.imlib.ChannelClient
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

object VoiceListenedStatusManager {
    /**
     * Guarded by synchronized(this) and never iterated directly, only copied under that lock.
     */
    private val listeners = mutableListOf<VoiceMessageListener>()

    fun interface VoiceMessageListener {
        fun onVoiceMessageListened(message: Message)
    }

    fun addListener(listener: VoiceMessageListener) {
        synchronized(this) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: VoiceMessageListener) {
        synchronized(this) {
            listeners.remove(listener)
        }
    }

    fun notifyVoiceMessageListened(message: Message) {
        // Copies the list under the lock and calls listeners outside it, so a listener can add or
        // remove listeners during its callback without a concurrent modification error.
        val snapshot = synchronized(this) { listeners.toList() }
        snapshot.forEach { it.onVoiceMessageListened(message) }
    }

    fun handleVoicePlayedNotify(message: Message) {
        if (message.content is PrivateVoicePlayedNotifyMessage) {
            val content = message.content as PrivateVoicePlayedNotifyMessage
            val listenedMessageUId = content.listenedMessageUId
            updatePlayedTimeByUid(listenedMessageUId, content.voicePlayedTime)
        } else if (message.content is GroupVoiceSyncMessage) {
            val content = message.content as GroupVoiceSyncMessage
            // Passing -1 skips the play-time write in updatePlayedTimeByUid but still marks the
            // message listened.
            updatePlayedTimeByUid(content.playedMessageUId, -1)
        } else if (message.content is GroupVoicePlayedNotifyMessage) {
            val content = message.content as GroupVoicePlayedNotifyMessage
            // Marks the message only when this report brings the count up to the total. With
            // readCount 4 and totalCount 5, 5 >= 5, so it updates; with readCount 3 it gets 4 and
            // does nothing.
            if (content.readCount + 1 >= content.totalCount) {
                updatePlayedTimeByUid(content.messageUId, -1)
            }
        }
    }

    /**
     * The lookup by UID is asynchronous, so every effect below happens later in the callback; a
     * null result changes nothing.
     */
    fun updatePlayedTimeByUid(listenedMessageUid: String, playedTime: Long) {
        RongCoreClient.getInstance().getMessageByUid(
            listenedMessageUid,
            object : IRongCoreCallback.ResultCallback<Message>() {
                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                }

                override fun onSuccess(message: Message?) {
                    if (message != null) {
                        // Only positive times are stored, so -1 or 0 leave the extra untouched.
                        if (playedTime > 0) {
                            val extra = MessageExtraUtils.deserializeExtraModel(message.extra)
                            extra.voicePlayTime = playedTime
                            message.extra = MessageExtraUtils.serializeExtraModel(extra)
                            RongCoreClient.getInstance().setMessageExtra(
                                message.messageId,
                                message.extra,
                                null
                            )
                        }
                        message.receivedStatus.setListened()
                        RongCoreClient.getInstance().setMessageReceivedStatus(
                            message.messageId,
                            message.receivedStatus,
                            null
                        )
                        // The broadcast manager gets the message and the notify function before
                        // listeners are told about this message directly.
                        BroadcastMessageManager2.handleBroadcastVoice(
                            message,
                            VoiceListenedStatusManager::notifyVoiceMessageListened
                        )
                        notifyVoiceMessageListened(message)
                    }
                }
            })
    }

    /**
     * Does nothing for sent messages or ones already listened, so replays report only once. Local
     * status and listeners are updated before any network call.
     */
    fun markVoicePlayed(playingMessage: Message) {
        //非自己发送的消息，播放完，改变未读状态，并回复已播放
        if (playingMessage.messageDirection != Message.MessageDirection.SEND &&
            !playingMessage.receivedStatus.isListened
        ) {
            val status = playingMessage.receivedStatus
            status.setListened()
            RongCoreClient.getInstance().setMessageReceivedStatus(
                playingMessage.messageId,
                status,
                null
            )
            notifyVoiceMessageListened(playingMessage)
            val conversationType = playingMessage.conversationType
            if (conversationType == Conversation.ConversationType.PRIVATE ||
                conversationType == Conversation.ConversationType.ENCRYPTED ||
                conversationType == Conversation.ConversationType.E2EE
            ) {
                val extraModel =
                    MessageExtraUtils.deserializeExtraModel(playingMessage.extra)
                // Current time minus the client's deltaTime. It is written to the stored extra
                // before sending, because sendPrivateVoicePlayedNotify reads the time back from
                // there.
                extraModel.voicePlayTime = System.currentTimeMillis() -
                        RongCoreClient.getInstance().deltaTime
                playingMessage.setExtra(
                    MessageExtraUtils.serializeExtraModel(extraModel)
                )
                RongCoreClient.getInstance().setMessageExtra(
                    playingMessage.messageId,
                    playingMessage.extra,
                    null
                )

                // 发送已播放消息
                sendPrivateVoicePlayedNotify(playingMessage)
            } else {
                // Every other conversation type, groups included, goes through the group API, and
                // its callback sets the reply flag.
                markGroupVoicePlayed(playingMessage)
            }
        }
    }

    /**
     * Must run after the extra holds voicePlayTime, since the notification carries that value,
     * read back from the extra, with the message UID.
     */
    fun sendPrivateVoicePlayedNotify(playingMessage: Message) {
        val voicePlayedNotifyMessage =
            PrivateVoicePlayedNotifyMessage(
                playingMessage.uId,
                MessageExtraUtils.deserializeExtraModel(playingMessage.extra).voicePlayTime
            )

        // Sent into the same conversation and channel as the voice message; if the send fails, the
        // callback resends.
        ChannelClient.getInstance().sendMessage(
            playingMessage.conversationType,
            playingMessage.targetId, playingMessage.channelId,
            voicePlayedNotifyMessage, null, null,
            PrivateVoicePlayedNotifyCallback(playingMessage)
        )
    }

    fun markGroupVoicePlayed(playingMessage: Message) {
        ChannelClient.getInstance().setGroupVoiceMessagePlayed(
            playingMessage.targetId, playingMessage.channelId,
            playingMessage.uId, SetGroupVoicePlayedCallback(playingMessage)
        )
    }

    /**
     * Sets the listened and listened-reply flags together and sends nothing to others. An already
     * listened message returns early, so listeners are not told twice.
     */
    fun markListened(targetMessage: Message) {
        val status = targetMessage.receivedStatus
        if (status.isListened) {
            return
        }
        status.setListened()
        status.setListenedReply()
        RongCoreClient.getInstance().setMessageReceivedStatus(
            targetMessage.messageId,
            status,
            null
        )
        notifyVoiceMessageListened(targetMessage)
    }
}
