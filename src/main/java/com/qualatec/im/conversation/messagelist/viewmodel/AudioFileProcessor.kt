/*
 * Starts or pauses voice-message playback when a message row is tapped, and passes row refreshes
 * to an optional listener. A tap is checked for media content and turned into a playable Uri:
 * encrypted and E2EE conversations resolve it through EncryptionManager, and other conversations
 * use the content's local path. togglePlayback then drives the shared ProximityPlayer. Each new
 * start installs an AudioPlayerListener bound to that row, which calls back into notifyRefresh and
 * uses scope and TAG.
 */
package com.qualatec.im.conversation.messagelist.viewmodel

import android.content.Context
import android.net.Uri
import app.audio3.ProximityPlayer
import app.encryption.EncryptionManager
import app.util5.MediaFileResolver
import com.qualatec.im.util.ConversationLogger
import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.MediaMessageContent
import java.io.File
import kotlinx.coroutines.CoroutineScope

class AudioFileProcessor(
    private val refreshListener: RefreshListener?,
    val scope: CoroutineScope
) {
    /**
     * Public so AudioPlayerListener can tag its log lines with it.
     */
    val TAG = "AudioFileProcessor"
    fun getPlayableUri(message: Message, messageContent: MediaMessageContent):Uri?{
        // The file is located from the remote mediaUrl, not from localPath; EncryptionManager maps
        // it to a Uri for the message, or to null.
        val mediaPath = MediaFileResolver.getInstance().getMediaCachePath(messageContent.mediaUrl)
        return EncryptionManager.getInstance().resolveMediaUri(message, File(mediaPath))
    }

    fun onAudioMessageClicked(context: Context, uiMessage: UiMessage) {
        if (uiMessage.message == null || uiMessage.message.content == null) {
            ConversationLogger.log(
                "Audio file Message clicked",
                "Audio file message is null or MessageContent is null"
            )
            return
        }

        if (uiMessage.message.content !is MediaMessageContent) {
            ConversationLogger.log(
                "Audio file Message clicked",
                "Audio file message msgUid[${uiMessage.message.uId}] targetId[${uiMessage.message.targetId}] channelId[${uiMessage.message.channelId}] is not MediaMessageContent"
            )
            return
        }

        ConversationLogger.log(
            "Audio file Message clicked",
            "Audio file message msgUid[${uiMessage.message.uId}] targetId[${uiMessage.message.targetId}] channelId[${uiMessage.message.channelId}] clicked"
        )

        val audioContent = uiMessage.message.content as MediaMessageContent
        val local = when (uiMessage.message.conversationType) {
            Conversation.ConversationType.ENCRYPTED,
            Conversation.ConversationType.E2EE -> {
                // A null Uri ends the click silently, with no log and no playback change.
                getPlayableUri(uiMessage.message, audioContent)?: return
            }
            else -> audioContent.localPath?: return
        }
        togglePlayback(context, uiMessage, local)
    }

    fun togglePlayback(context: Context, uiMessage: UiMessage, localPath: Uri) {
        // The row's isPlaying flag, not the player's state, chooses between pause and play, so a
        // tap on a row marked playing always pauses it.
        if (uiMessage.isPlaying) {
            ProximityPlayer.shared().pausePlayback()
            uiMessage.setPlaying(false)
            ConversationLogger.log(
                "Audio file Message clicked",
                "Audio file message msgUid[${uiMessage.message.uId}] targetId[${uiMessage.message.targetId}] channelId[${uiMessage.message.channelId}] is playing, and pause it"
            )
            return
        }
        // Playback starts from the row's stored seekBarPosition and is keyed by the message uId.
        ProximityPlayer.shared().play(context, localPath.toString(), uiMessage.message.uId,uiMessage.seekBarPosition)
        uiMessage.setPlaying(true)
        ProximityPlayer.shared().setListener(
            AudioPlayerListener(
                uiMessage,
                this,
                uiMessage.message
            )
        )
    }


    fun notifyRefresh(uiMessage: UiMessage) {
        // With no listener the refresh is dropped.
        refreshListener?.onUiMessageRefresh(uiMessage)
    }
}
