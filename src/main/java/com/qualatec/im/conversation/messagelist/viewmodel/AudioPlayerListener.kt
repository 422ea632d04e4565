/*
 * Receives playback events for one tapped voice message and mirrors them onto its UiMessage row,
 * redrawing the row through AudioFileProcessor.notifyRefresh. It writes the audio duration into
 * the message's extra once and saves it through MessageListRepository in the processor's scope. It
 * also posts the playing flag on a LiveDataBus channel and forwards start, pause, stop and
 * completion events to PlayerStateActions.
 */
package com.qualatec.im.conversation.messagelist.viewmodel

import app.audio3.ProximityPlayer
import app.media2.PlaybackListener
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.messagelist.service.MessageListRepository
import com.qualatec.im.util.ConversationLogger
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.MessageExtraUtils
import app.media2.PlayerStateActions
import bus.LiveDataBus
import io.rong.imlib.model.Message
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AudioPlayerListener(
    private val uiMessage: UiMessage,
    private val processor: AudioFileProcessor,
    private val message: Message
) : PlaybackListener {

    override fun onPrepared() {
        ProximityPlayer.shared().cancelProgress()
        // Resets the row's saved position to 0, so the next play through togglePlayback starts
        // from the beginning.
        uiMessage.seekBarPosition = 0L
        processor.notifyRefresh(uiMessage)

        // 语音消息日志
        ConversationLogger.log(
            "Audio file Message clicked",
            "Audio file message msgUid[${message.uId}] targetId[${message.targetId}] channelId[${message.channelId}] play end"
        )
    }

    override fun onLoopingChanged(isPlaying: Boolean) {
        uiMessage.setPlaying(isPlaying)
        // Every playing-state change is posted on the bus as well as stored on the row.
        LiveDataBus.get().with("event_play_audio_message_screen_on", Boolean::class.java).post(isPlaying)
        processor.notifyRefresh(uiMessage)
    }

    override fun onBufferProgress(totalTime: Long) {
        uiMessage.audioFileDuration = totalTime

        val messageExtraModel = MessageExtraUtils.deserializeExtraModel(message.extra)
        // Only a zero stored duration is filled in, so the extra is written and saved once for
        // this message object; e.g. totalTime 8000 stores 8000, and later calls see it as nonzero
        // and leave it.
        if (messageExtraModel.audioFileDuration == 0) {
            messageExtraModel.audioFileDuration = totalTime.toInt()
            message.extra = MessageExtraUtils.serializeExtraModel(messageExtraModel)

            // 获取到时长后更新消息 extra
            processor.scope.launch {
                MessageListRepository.updateMessage(message, message.extra).collectLatest { result ->
                    Logger.get().d(processor.TAG,"onPlayStateReady setMessageExtra result ${result.isSuccess}")
                }
            }
        }
    }

    override fun onSeekComplete(time: Long) {
        // Stores the seek target so that a later pause and tap resumes from there.
        uiMessage.seekBarPosition = time
        processor.notifyRefresh(uiMessage)
    }

    override fun onError(error: String, code: Int, extra: Int): Boolean {
        // 语音消息日志
        ConversationLogger.log(
            "Audio file Message clicked",
            "Audio file message msgUid[${message.uId}] targetId[${message.targetId}] channelId[${message.channelId}] play error code[$code] error[$error]"
        )
        return false
    }

    override fun onPause() {
        PlayerStateActions.notifyPaused(this)
    }

    override fun onStarted() {
        PlayerStateActions.notifyStarted(this)
    }

    override fun onStopped() {
        PlayerStateActions.notifyCompleted(this)
    }

    override fun onCompletion() {
        PlayerStateActions.notifyPrepared(this)
    }
}
