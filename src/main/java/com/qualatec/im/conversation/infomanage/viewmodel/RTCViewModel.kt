/*
 * Starts video and voice calls from a conversation's info screen by mapping the conversation type
 * to an RTCProvider call. Private and E2EE chats start a single call directly; the two differ only
 * in the fifth argument, false for private and true for E2EE. Encrypted chats first look up the
 * session through EncryptionManager and start a single call, with an extra trailing true, only
 * when that session exists and its encStatus equals 3; otherwise nothing happens. Single calls
 * pass "message_info_click" along with the caller's from value, and any unmatched type is ignored.
 */
package com.qualatec.im.conversation.infomanage.viewmodel

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import app.encryption.EncryptionManager
import com.qualatec.protocol.rtc.RTCProvider
import com.qualatec.common.business.rtc.model.CallMediaType
import com.qualatec.common.business.rtc.model.RongCallCommon
import io.rong.imlib.model.Conversation

/**
 * 语音通话和视频通话
 */
class RTCViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Handles private, E2EE and encrypted types. Any other type, including group, returns without
     * starting a call.
     */
    fun startVideoCall(
        activity: AppCompatActivity,
        targetId: String,
        channelId: String,
        conversationType: Conversation.ConversationType,
        from: String
    ) {
        // Branches compare the enum's integer value; both sides come from the same
        // ConversationType enum.
        val type = conversationType.value
        if (type == Conversation.ConversationType.PRIVATE.value) {
            RTCProvider.startSingleCall(
                activity,
                targetId,
                channelId,
                CallMediaType.CALL_MEDIA_TYPE_VIDEO,
                false,
                "message_info_click",
                from
            )
        } else if (type == Conversation.ConversationType.E2EE.value) {
            RTCProvider.startSingleCall(
                activity,
                targetId,
                channelId,
                CallMediaType.CALL_MEDIA_TYPE_VIDEO,
                true,
                "message_info_click",
                from
            )
        } else if (type == Conversation.ConversationType.ENCRYPTED.value) {
            val encryptedSession =
                EncryptionManager.getInstance().getEncryptedSession(targetId)
            // A missing session skips the call silently, just as an encStatus other than 3 does.
            if (encryptedSession != null) {
                if (encryptedSession.encStatus == 3) {
                    RTCProvider.startSingleCall(
                        activity,
                        targetId,
                        channelId,
                        CallMediaType.CALL_MEDIA_TYPE_VIDEO,
                        true,
                        "message_info_click",
                        from,
                        true
                    )
                }
            }
        }
    }

    /**
     * Uses the same branching as startVideoCall, with audio media. It adds a group branch that
     * goes through showStartCallFromGroup instead of startSingleCall.
     */
    fun startVoiceCall(
        activity: AppCompatActivity,
        targetId: String,
        channelId: String,
        conversationType: Conversation.ConversationType,
        from: String
    ) {
        val type = conversationType.value
        if (type == Conversation.ConversationType.PRIVATE.value) {
            RTCProvider.startSingleCall(
                activity,
                targetId,
                channelId,
                CallMediaType.CALL_MEDIA_TYPE_AUDIO,
                false,
                "message_info_click",
                from
            )
        } else if (type == Conversation.ConversationType.E2EE.value) {
            RTCProvider.startSingleCall(
                activity,
                targetId,
                channelId,
                CallMediaType.CALL_MEDIA_TYPE_AUDIO,
                true,
                "message_info_click",
                from
            )
        } else if (type == Conversation.ConversationType.GROUP.value) {
            // The group path receives no from value; it always passes the fixed pair
            // message_info_click and group_messages_list, and it passes channelId after the media
            // type.
            RTCProvider.showStartCallFromGroup(
                activity,
                targetId,
                RongCallCommon.CallMediaType.VIDEO,
                channelId,
                "message_info_click", "group_messages_list"
            )
        } else if (type == Conversation.ConversationType.ENCRYPTED.value) {
            val encryptedSession =
                EncryptionManager.getInstance().getEncryptedSession(targetId)
            // As in startVideoCall, the call starts only for an existing session whose encStatus
            // is 3. This is the only audio branch that adds the trailing true argument.
            if (encryptedSession != null) {
                if (encryptedSession.encStatus == 3) {
                    RTCProvider.startSingleCall(
                        activity,
                        targetId,
                        channelId,
                        CallMediaType.CALL_MEDIA_TYPE_AUDIO,
                        true,
                        "message_info_click",
                        from,
                        true
                    )
                }
            }
        }
    }
}
