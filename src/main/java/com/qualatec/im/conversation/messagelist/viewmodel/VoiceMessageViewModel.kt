/*
 * Bridges voice-message items in the chat list to the shared AudioPlayerManager singleton, turning
 * clicks into pause, stop or play decisions and turning player and listened-status callbacks into
 * per-item refreshes through the optional RefreshListener. Construction always subscribes to
 * listened-status changes. It subscribes to player events only when the player is already bound to
 * the current conversation's targetId and channelId; otherwise startPlayback binds the player and
 * subscribes. Continuous play gathers the run of consecutive voice messages from
 * MessageModuleRegistry.queryMessageImpl. unregisterListeners detaches both listeners from these
 * shared managers.
 */
package com.qualatec.im.conversation.messagelist.viewmodel

import android.net.Uri
import android.text.TextUtils
import chat.state.MessageModuleRegistry
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.util.ConversationLogger
import com.qualatec.im.util.MediaDownloadHelper
import com.qualatec.imkit.model.UiMessage
import app.conversation.state.CurrentConversation
import bus.LiveDataBus
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import app.util5.SoundPlayer
import voiceplayer.AudioPlayerManager
import app.voiceplayer.VoiceListenedStatusManager

/**
 * Manages voice message playback, download progress, and listened-status tracking.
 */
class VoiceMessageViewModel(
    private val refreshCallback: RefreshListener?
) {

    companion object {
        private const val TAG = "VoiceMessageViewModel"
    }

    /**
     * Kept after creation so the same instance can be passed to removeListener in
     * unregisterListeners.
     */
    private var playerListener: AudioPlayerManager.PlaybackListener? = null
    /**
     * Holds the instance added by the latest registerVoiceListenedListener call, which is the one
     * unregisterListeners removes.
     */
    private var voiceListenedListener: VoiceListenedStatusManager.VoiceMessageListener? = null

    init {
        registerVoiceListenedListener()
        // Re-register player listener if we're in the same conversation
        val targetId = CurrentConversation.targetId
        val channelId = CurrentConversation.channelId
        // When a new view model is created for the conversation the player was last bound to in
        // startPlayback, it attaches to that existing playback. Progress and stop events of audio
        // that is still playing then keep refreshing rows.
        if (TextUtils.equals(targetId, AudioPlayerManager.getInstance().getTargetId()) &&
            TextUtils.equals(channelId, AudioPlayerManager.getInstance().getChannelId())
        ) {
            registerPlayerListener()
        }
    }

    /**
     * Collects continuous voice messages starting from the given message.
     */
    fun collectContinuousVoiceMessages(firstVoiceMessage: UiMessage): List<UiMessage> {
        // Walks the full list from the registered message store in its stored order. Example:
        // [text, voice B (clicked), voice C, voice D, text, voice F] yields [B, C, D]; the text
        // after D stops the scan, so F is left out.
        val continuousVoiceMessages = java.util.ArrayList<UiMessage>()
        val allMessages = MessageModuleRegistry.queryMessageImpl
            ?.getAllMessages() ?: emptyList()
        // Stays false until the clicked message is reached by id, so earlier messages are skipped;
        // if the id is never found the result is empty.
        var findCurrentMessage = false
        for (uiMessage in allMessages) {
            if (!findCurrentMessage) {
                if (uiMessage.getMessage().getMessageId() == firstVoiceMessage.getMessage().getMessageId()) {
                    // The clicked message is added without checking its content type; only the
                    // messages after it must be HQVoiceMessage.
                    continuousVoiceMessages.add(uiMessage)
                    findCurrentMessage = true
                }
            } else if (uiMessage.getMessage().getContent() is HQVoiceMessage) {
                continuousVoiceMessages.add(uiMessage)
            } else {
                Logger.get().d(TAG, "audio message interrupted")
                break
            }
        }
        return continuousVoiceMessages
    }

    /**
     * Registers a listener for voice message listened status changes.
     */
    fun registerVoiceListenedListener() {
        // Forwards each listened-status change to the refresh callback; when the callback is null
        // the event is dropped.
        val listener = object : VoiceListenedStatusManager.VoiceMessageListener {
            override fun onVoiceMessageListened(message: Message) {
                refreshCallback?.onVoiceMessageListened(message)
            }
        }
        voiceListenedListener = listener
        VoiceListenedStatusManager.addListener(listener)
    }

    /**
     * Registers a listener for audio player state changes (play, stop, progress, download).
     */
    fun registerPlayerListener() {
        // The listener object is built only on the first call and reused afterwards, so the
        // instance added below is the same one unregisterListeners removes.
        if (playerListener == null) {
            playerListener = object : AudioPlayerManager.PlaybackListener {
                // Refreshes each of the two messages passed in, skipping any that is null, then
                // logs the start with the played message's ids.
                override fun onPlayStart(uiMessage: UiMessage?, currentUi: UiMessage?, uri: Uri?) {
                    notifyUiMessageRefresh(uiMessage)
                    notifyUiMessageRefresh(currentUi)
                    val message = uiMessage?.getMessage()
                    ConversationLogger.log(
                        "Voice Message clicked",
                        "Voice message msgUid[" + message?.getUId() + "] targetId[" + message?.getTargetId() + "] channelId[" + message?.getChannelId() + "] start play"
                    )
                }

                override fun onPlayComplete(uiMessage: UiMessage?, uri: Uri?) {
                    notifyUiMessageRefresh(uiMessage)
                    val message = uiMessage?.getMessage()
                    ConversationLogger.log(
                        "Voice Message clicked",
                        "Voice message msgUid[" + message?.getUId() + "] targetId[" + message?.getTargetId() + "] channelId[" + message?.getChannelId() + "] play complete"
                    )
                }

                override fun onPlayStop(uiMessage: UiMessage?, uri: Uri?) {
                    notifyUiMessageRefresh(uiMessage)
                    val message = uiMessage?.getMessage()
                    ConversationLogger.log(
                        "Voice Message clicked",
                        "Voice message msgUid[" + message?.getUId() + "] targetId[" + message?.getTargetId() + "] channelId[" + message?.getChannelId() + "] stop play"
                    )
                }

                // Every progress tick triggers a row refresh of the playing item.
                override fun onPlayProgress(uiMessage: UiMessage?, position: Int) {
                    notifyUiMessageRefresh(uiMessage)
                }

                override fun onPlayingChanged(lastUi: UiMessage?, playing: Boolean) {
                    // Publishes the new playing flag on the bus under this key for any observer,
                    // then refreshes the last item.
                    LiveDataBus.get().with("event_play_audio_message_screen_on", Boolean::class.java)
                        .post(playing)
                    notifyUiMessageRefresh(lastUi)
                }

                override fun onDownloadStart(uiMessage: UiMessage?) {
                    notifyUiMessageRefresh(uiMessage)
                    val message = uiMessage?.getMessage()
                    ConversationLogger.log(
                        "Voice Message clicked",
                        "Voice message msgUid[" + message?.getUId() + "] targetId[" + message?.getTargetId() + "] channelId[" + message?.getChannelId() + "] start download"
                    )
                }

                override fun onDownloadProgress(uiMessage: UiMessage?, progress: Int) {
                    notifyUiMessageRefresh(uiMessage)
                }

                override fun onDownloadError(uiMessage: UiMessage?, error: RongIMClient.ErrorCode?) {
                    notifyUiMessageRefresh(uiMessage)
                    val message = uiMessage?.getMessage()
                    // Both parts are logged as null when no error code is supplied.
                    val errorCode = error?.code
                    val errorMsg = error?.message
                    ConversationLogger.log(
                        "Voice Message clicked",
                        "Voice message msgUid[" + message?.getUId() + "] targetId[" + message?.getTargetId() + "] channelId[" + message?.getChannelId() + "] download error code[" + errorCode + "] errorMessage[" + errorMsg + "]"
                    )
                }

                override fun onDownloadCanceled(uiMessage: UiMessage?) {
                    notifyUiMessageRefresh(uiMessage)
                    val message = uiMessage?.getMessage()
                    ConversationLogger.log(
                        "Voice Message clicked",
                        "Voice message msgUid[" + message?.getUId() + "] targetId[" + message?.getTargetId() + "] channelId[" + message?.getChannelId() + "] download canceld"
                    )
                }

                override fun onDownloadSuccess(uiMessage: UiMessage?) {
                    notifyUiMessageRefresh(uiMessage)
                    val message = uiMessage?.getMessage()
                    ConversationLogger.log(
                        "Voice Message clicked",
                        "Voice message msgUid[" + message?.getUId() + "] targetId[" + message?.getTargetId() + "] channelId[" + message?.getChannelId() + "] download success"
                    )
                }
            }
        }
        // Runs on every call, including when the listener object already existed.
        AudioPlayerManager.getInstance().addListener(playerListener!!)
    }

    /**
     * Handles a click on a voice message item: either plays or pauses the voice message.
     * @param clickedMessage the clicked UiMessage
     * @param continuousPlay whether continuous play is enabled
     */
    fun onVoiceMessageClicked(clickedMessage: UiMessage, continuousPlay: Boolean) {
        // Logged for every click, including clicks on non-voice content, which then do nothing
        // further.
        val message = clickedMessage.getMessage()
        ConversationLogger.log(
            "Voice Message clicked",
            "Voice message msgUid[" + message.getUId() + "] targetId[" + message.getTargetId() + "] channelId[" + message.getChannelId() + "] clicked"
        )
        val messageContent = message.getContent()
        if (messageContent is HQVoiceMessage) {
            // Playback is tracked by the local URI of the message's media, so this URI decides
            // whether the click targets the item already playing.
            val audioUri = MediaDownloadHelper.getLocalUri(clickedMessage.getMessage())
            if (AudioPlayerManager.getInstance().isPlayingUri(audioUri)) {
                // If the URI is playing but not cached, control falls through and playback is
                // started again from the clicked item.
                if (AudioPlayerManager.getInstance().isUriCached(audioUri)) {
                    clickedMessage.setPlaying(false)
                    // Stores the player position in the item so its row can show where it was
                    // paused.
                    clickedMessage.setProgress(AudioPlayerManager.getInstance().getCurrentPosition().toInt())
                    // SoundPlayer is muted while voice playback runs and unmuted on pause or when
                    // another playback is cleared.
                    SoundPlayer.getInstance().setMuted(false)
                    AudioPlayerManager.getInstance().pausePlayback()
                    refreshCallback?.onUiMessageRefresh(clickedMessage)
                    return
                }
            } else if (AudioPlayerManager.getInstance().isPlaying()) {
                AudioPlayerManager.getInstance().clearPlaybackState()
                SoundPlayer.getInstance().setMuted(false)
                // Returns without starting when the player's current audio URI equals the clicked
                // message's local path, so that click only stops playback.
                if (AudioPlayerManager.getInstance().getAudioUri() == messageContent.getLocalPath()) {
                    return
                }
            }
            // Reached on a first click, on a click while a different item was playing, and on a
            // playing but uncached URI.
            clickedMessage.setPlaying(true)
            SoundPlayer.getInstance().setMuted(true)
            startPlayback(clickedMessage, continuousPlay)
        }
    }

    /**
     * Unregisters player and voice listened listeners.
     */
    fun unregisterListeners() {
        // Each listener is removed only if it was created; a player listener that was never
        // registered is skipped.
        playerListener?.let { AudioPlayerManager.getInstance().removeListener(it) }
        voiceListenedListener?.let { VoiceListenedStatusManager.removeListener(it) }
    }

    private fun startPlayback(clickedMessage: UiMessage, continuousPlay: Boolean) {
        // Registered before playback begins so this playback's start and download callbacks
        // refresh rows.
        registerPlayerListener()
        // Binds the player to this message's conversation; the init check in later view models
        // compares against these values.
        AudioPlayerManager.getInstance()
            .setTargetId(clickedMessage.getMessage().getTargetId())
        AudioPlayerManager.getInstance()
            .setChannelId(clickedMessage.getMessage().getChannelId())
        // With continuous play the list starts at the clicked message and runs through the voice
        // messages that follow it; otherwise it holds only the clicked one.
        val list: List<UiMessage> = if (continuousPlay) {
            collectContinuousVoiceMessages(clickedMessage)
        } else {
            arrayListOf(clickedMessage)
        }
        AudioPlayerManager.getInstance().playMessages(list, continuousPlay)
    }

    /**
     * Notifies the refresh callback to refresh a UiMessage.
     */
    private fun notifyUiMessageRefresh(uiMessage: UiMessage?) {
        // Null items from player callbacks are ignored.
        if (uiMessage != null) {
            refreshCallback?.onUiMessageRefresh(uiMessage)
        }
    }
}
