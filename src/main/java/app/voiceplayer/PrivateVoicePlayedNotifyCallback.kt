/*
 * Send callback for the notification that tells the other side a private voice message was played:
 * attach and success only log, while an error starts a resend.
 */
package app.voiceplayer

import app.util.Logger2
import com.qualatec.imkit.resend.ResendManager
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.model.Message

class PrivateVoicePlayedNotifyCallback(private val playingMessage: Message) :
    IRongCoreCallback.ISendMessageCallback {
    override fun onAttached(message: Message) {
        Logger2.verbose(
            "VoiceMsgListenedStatusManager",
            "sendPrivateVoicePlayedNotifyMessage onAttached"
        )
    }

    override fun onSuccess(message: Message) {
        Logger2.verbose(
            "VoiceMsgListenedStatusManager",
            "sendPrivateVoicePlayedNotifyMessage onSuccess"
        )
    }

    override fun onError(message: Message, errorCode: IRongCoreEnum.CoreErrorCode) {
        // Resends the voice message kept from construction, not the notification that failed.
        ResendManager.getInstance().resend(
            playingMessage, 4, null, null
        )
    }
}
