/*
 * Completes the group path of marking a voice message played: an error only logs its code, while
 * success sets the listened-reply flag on the message's received status and saves that status
 * locally.
 */
package app.voiceplayer

import app.util.Logger2
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.model.Message

class SetGroupVoicePlayedCallback(private val playingMessage:  Message?) :
    IRongCoreCallback.OperationCallback() {
    override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode) {
        Logger2.debug(
            "VoiceMsgListenedStatusManager",
            "setGroupVoiceMessagePlayed onError errorCode = " + coreErrorCode.getValue()
        )
    }

    override fun onSuccess() {
        // The reply flag is set only here, after the server call succeeds, so a failed group
        // report leaves it unset.
        playingMessage!!.receivedStatus.setListenedReply()
        RongCoreClient.getInstance().setMessageReceivedStatus(
            playingMessage.getMessageId(),
            playingMessage.receivedStatus,
            null
        )
        Logger2.verbose(
            "VoiceMsgListenedStatusManager",
            "setGroupVoiceMessagePlayed onSuccess"
        )
    }
}
