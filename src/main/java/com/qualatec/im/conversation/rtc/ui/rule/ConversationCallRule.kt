/*
 * Starts one-to-one and group voice and video calls from the conversation screen after checking
 * whether the contact is blocked and asking for runtime permissions. Title-bar clicks and
 * onCallTypeSelected take a snapshot of the current conversation, queue work through
 * RunnableDispatch, and reach startCallWithChecks for video or startCallForConversation for voice,
 * which both branch on blockStatus. While the status is unknown, the first click starts
 * checkBlacklistThenCall and returns. A successful lookup is posted on the BLOCK_STATUS bus, which
 * observeBlockStatus maps back into blockStatus, and the original click is then replayed.
 * retyCount and blockStatus are shared across all these paths, so observeBlockStatus must be
 * registered for a successful lookup to change the outcome.
 */
package com.qualatec.im.conversation.rtc.ui.rule

import androidx.appcompat.app.AppCompatActivity
import blocklist.BlockGetItemReq
import com.qualatec.baselib.common.log.LogTag
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.log.UmbrellaLog
import com.qualatec.im.conversation.restructure.R
import com.qualatec.im.util.RunnableDispatch
import com.qualatec.kit.widget.ConversationCommonStyleTitleBar
import com.qualatec.protocol.rtc.RTCProvider
import com.qualatec.common.business.rtc.model.CallMediaType
import com.qualatec.common.business.rtc.model.RongCallCommon
import app.common.PermissionLists
import app.conversation.state.CurrentConversation
import bus.LiveDataBus
import app.encryption.EncryptionManager
import imservice.ImManagerProvider
import io.rong.imlib.model.Conversation
import app.util5.PermissionUtils
import app.util5.TaskExecutor
import util.ToastUtils

/**
 * 会话页面通话功能处理规则。
 *
 * 封装单聊/群聊语音视频通话的发起逻辑，包含黑名单检查、权限申请、
 * 加密会话特殊处理等业务规则。
 */
class ConversationCallRule(private val activity: AppCompatActivity) :
    ConversationCommonStyleTitleBar.VideoCallClickListener,
    ConversationCommonStyleTitleBar.CallClickListener {

    /**
     * RETRY_MAX_COUNT of 1 means an unknown status triggers at most one lookup until
     * resetAndStartCall or a finished lookup clears retyCount. After that, an unknown status (-1)
     * is handled the same as not blocked.
     */
    companion object {
        private const val RETRY_MAX_COUNT = 1
        private const val BLOCK_STATUS_COMPLETE = -1
        private const val BLOCK_STATUS_NORMAL = 0
        private const val BLOCK_STATUS_BLOCKED = 1
    }

    /** 黑名单查询的重试次数（防止重复调用黑名单接口） */
    private var retyCount: Int = 0

    /** 黑名单状态：-1 未获取，0 未拉黑，1 已拉黑 */
    private var blockStatus: Int = BLOCK_STATUS_COMPLETE

    /** 群通话发起后的回调 */
    private var groupCallCallback: (() -> Unit)? = null

    /** 设置群通话发起后的回调 */
    fun setGroupCallListener(listener: () -> Unit) {
        this.groupCallCallback = listener
    }

    // ==================== LiveEvent 订阅 ====================

    /**
     * 订阅黑名单状态事件总线，更新当前的黑名单状态。
     */
    fun observeBlockStatus() {
        // The observer is bound to the activity lifecycle. It is the only path by which a
        // successful lookup reaches blockStatus: true becomes 1 and false becomes 0.
        LiveDataBus.get().with("BLOCK_STATUS", Boolean::class.java).observe(activity, {
            blockStatus = if (it) BLOCK_STATUS_BLOCKED else BLOCK_STATUS_NORMAL
        })
    }

    // ==================== 回调接口实现 ====================

    override fun onVideoCallClick() {
        // Clicks are dropped while the activity is finishing or destroyed, because the call flow
        // would otherwise show toasts, permission dialogs or call screens on it.
        if (activity.isFinishing || activity.isDestroyed) return
        // The conversation is read before dispatching, so the queued work uses the values that
        // were current when the user clicked.
        val type = CurrentConversation.state.conversationType
        val tid = CurrentConversation.state.targetId
        val cid = CurrentConversation.state.channelId
        RunnableDispatch.dispatchRunnable {
            startCallWithChecks("message_info", type, tid, cid)
        }
    }

    /**
     * This is the voice counterpart of onVideoCallClick, with the same lifecycle guard and
     * snapshot.
     */
    override fun onCallClick() {
        if (activity.isFinishing || activity.isDestroyed) return
        val type = CurrentConversation.state.conversationType
        val tid = CurrentConversation.state.targetId
        val cid = CurrentConversation.state.channelId
        RunnableDispatch.dispatchRunnable {
            startCallForConversation("message_info", type, tid, cid)
        }
    }

    // ==================== 公开 API ====================

    fun release() {}

    /**
     * 按媒体类型发起通话：1 为视频通话，0 为语音通话。
     */
    fun onCallTypeSelected(mediaType: Int?) {
        val type = CurrentConversation.state.conversationType
        val tid = CurrentConversation.state.targetId
        val cid = CurrentConversation.state.channelId
        // Only 1 and 0 start anything; null or any other value is ignored. Both paths tag the
        // source as missed_push instead of message_info.
        when (mediaType) {
            1 -> RunnableDispatch.dispatchRunnable {
                startCallWithChecks("missed_push", type, tid, cid)
            }
            0 -> RunnableDispatch.dispatchRunnable {
                startCallForConversation("missed_push", type, tid, cid)
            }
        }
    }

    /**
     * 重置状态并重新查询当前会话的黑名单状态（群聊不查询）。
     */
    fun resetAndStartCall() {
        // Clearing retyCount first is required, because checkBlacklistThenCall returns at once
        // while it is above zero. With no listeners passed, this lookup only refreshes the status
        // and replays no click.
        retyCount = 0
        blockStatus = BLOCK_STATUS_COMPLETE
        val state = CurrentConversation.state
        checkBlacklistThenCall(state.conversationType, state.targetId, null, null)
    }

    // ==================== 通话发起 ====================

    /**
     * 视频通话发起入口：先判断黑名单状态，再申请相机与录音权限，然后发起视频通话。
     *
     * 黑名单状态尚未获取且未重试过时，先查询黑名单，查询完成后再次触发视频通话点击。
     */
    private fun startCallWithChecks(
        from: String,
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String
    ) {
        // When the status is unknown and no attempt has been used, this starts the lookup, counts
        // the attempt and returns without calling. The lookup replays the click when it ends.
        if (blockStatus == BLOCK_STATUS_COMPLETE && retyCount < RETRY_MAX_COUNT) {
            checkBlacklistThenCall(conversationType, targetId, null, this /* VideoCallClickListener */)
            // The increment comes after the lookup starts because checkBlacklistThenCall does
            // nothing while retyCount is above zero. The nonzero count is also what makes the
            // lookup's callback replay this click.
            retyCount++
            return
        }
        when (blockStatus) {
            BLOCK_STATUS_BLOCKED -> ToastUtils.show(
                activity.getString(R.string.beem_you_have_blocked_the_contact)
            )
            // An unknown status (-1) reaches this branch only after the single lookup attempt has
            // been used, so a failed lookup does not stop the call.
            BLOCK_STATUS_NORMAL, BLOCK_STATUS_COMPLETE -> {
                // Video needs both camera and microphone. If either is missing, the call starts
                // only from onAllGranted; this callback defines no handling for a denial.
                if (!PermissionUtils.hasPermissions(activity, *PermissionLists.getCameraAndAudioPermissions())) {
                    PermissionUtils.requestPermissions(activity, PermissionLists.getCameraAndAudioPermissions(),
                        object : PermissionUtils.PermissionCallback.AllGrantedCallback() {
                            override fun onAllGranted() {
                                startSingleVideoCall(conversationType, from, targetId, channelId)
                            }
                        })
                    return
                }
                startSingleVideoCall(conversationType, from, targetId, channelId)
            }
            else -> ToastUtils.show(activity.getString(R.string.app_common_load_failed))
        }
    }

    /**
     * 语音通话发起入口：
     * - 群聊直接调用 RTCProvider.showStartCallFromGroup
     * - 其他会话先判断黑名单状态，再分发到具体方法
     */
    private fun startCallForConversation(
        from: String,
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String
    ) {
        // Group calls skip the block check and the permission request. groupCallCallback is
        // invoked right after RTCProvider is asked to show the group call UI.
        if (conversationType == Conversation.ConversationType.GROUP) {
            RTCProvider.showStartCallFromGroup(
                activity, targetId, RongCallCommon.CallMediaType.VIDEO, channelId,
                "message_info_click", "group_messages_list"
            )
            groupCallCallback?.invoke()
            return
        }
        // This flag is set only for a not-blocked or unknown status. In every other case the toast
        // is the whole result.
        var liveStartSingleVideoCall = false
        // This is the same single-lookup gate as the video path, but it passes this object as the
        // voice listener so the lookup replays onCallClick.
        if (blockStatus == BLOCK_STATUS_COMPLETE && retyCount < RETRY_MAX_COUNT) {
            checkBlacklistThenCall(conversationType, targetId, this, null)
            retyCount++
            return
        }
        when (blockStatus) {
            BLOCK_STATUS_BLOCKED -> ToastUtils.show(
                activity.getString(R.string.beem_you_have_blocked_the_contact)
            )
            BLOCK_STATUS_NORMAL, BLOCK_STATUS_COMPLETE -> liveStartSingleVideoCall = true
            else -> ToastUtils.show(activity.getString(R.string.app_common_load_failed))
        }
        if (liveStartSingleVideoCall) {
            dispatchCallByType(conversationType, targetId, channelId, from)
        }
    }

    /**
     * 根据会话类型申请权限并分发到对应的通话实现。
     */
    private fun dispatchCallByType(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        from: String
    ) {
        // PRIVATE and E2EE need only the microphone and share startSingleAudioCall. ENCRYPTED asks
        // for getAllPermissions and goes through the encrypted-session check. Any other type
        // starts nothing.
        when (conversationType) {
            Conversation.ConversationType.PRIVATE -> {
                if (!PermissionUtils.hasPermissions(activity, *PermissionLists.getRecordAudioPermissions())) {
                    PermissionUtils.requestPermissions(activity, PermissionLists.getRecordAudioPermissions(),
                        object : PermissionUtils.PermissionCallback.AllGrantedCallback() {
                            override fun onAllGranted() {
                                startSingleAudioCall(conversationType, targetId, channelId, from)
                            }
                        })
                } else {
                    startSingleAudioCall(conversationType, targetId, channelId, from)
                }
            }
            Conversation.ConversationType.E2EE -> {
                if (!PermissionUtils.hasPermissions(activity, *PermissionLists.getRecordAudioPermissions())) {
                    PermissionUtils.requestPermissions(activity, PermissionLists.getRecordAudioPermissions(),
                        object : PermissionUtils.PermissionCallback.AllGrantedCallback() {
                            override fun onAllGranted() {
                                startSingleAudioCall(conversationType, targetId, channelId, from)
                            }
                        })
                } else {
                    startSingleAudioCall(conversationType, targetId, channelId, from)
                }
            }
            Conversation.ConversationType.ENCRYPTED -> {
                if (!PermissionUtils.hasPermissions(activity, *PermissionLists.getAllPermissions())) {
                    PermissionUtils.requestPermissions(activity, PermissionLists.getAllPermissions(),
                        object : PermissionUtils.PermissionCallback.AllGrantedCallback() {
                            override fun onAllGranted() {
                                startSingleEncryptedAudioCall(conversationType, targetId, channelId, from)
                            }
                        })
                } else {
                    startSingleEncryptedAudioCall(conversationType, targetId, channelId, from)
                }
            }
            Conversation.ConversationType.GROUP -> {
                RTCProvider.showStartCallFromGroup(
                    activity, targetId, RongCallCommon.CallMediaType.VIDEO, channelId,
                    "message_info_click", "group_messages_list"
                )
                groupCallCallback?.invoke()
            }
            else -> {}
        }
    }

    // ==================== 黑名单检查 ====================

    /**
     * 查询对方的黑名单状态，结果通过事件总线更新 blockStatus；查询失败时 blockStatus 置为 -1。
     *
     * 加密会话的 targetId 以 ";;;" 分隔，去除尾部空串后取第二段作为 userId。
     *
     * retyCount > 0（查询期间用户已点击过通话）时，查询结束后重新触发对应的通话点击。
     */
    private fun checkBlacklistThenCall(
        conversationType: Conversation.ConversationType,
        targetId: String,
        listenerVoice: ConversationCommonStyleTitleBar.CallClickListener?,
        listenerVideo: ConversationCommonStyleTitleBar.VideoCallClickListener?
    ) {
        // Groups are never looked up, so this call leaves blockStatus as it was.
        if (conversationType == Conversation.ConversationType.GROUP) {
            return
        }
        // retyCount stays above zero from the click that starts a lookup until that lookup's
        // callback resets it, so this check stops a second, overlapping request.
        if (retyCount > 0) {
            return
        }

        // Example: "a;;;b;;;" splits to [a, b, ""], the trailing empty part is dropped, and userId
        // becomes b. A targetId with no non-empty part after the first ";;;" makes index 1 throw.
        val userId = if (conversationType.value == Conversation.ConversationType.ENCRYPTED.value) {
            targetId.split(";;;".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
        } else {
            targetId
        }

        UmbrellaLog.i(
            1,
            LogTag.IM_R,
            "currentTime|mConversationType|mTargetId|userId",
            System.currentTimeMillis(),
            conversationType.value,
            targetId,
            userId
        )

        // The result is handled in the callback. Replays are posted to the UI thread because they
        // re-enter click handling on the activity.
        ImManagerProvider.getChatManager().getBlock(BlockGetItemReq(userId)).addCallback({ response ->
            if (response.state == 1) {
                //成功！
                // 更新黑名单状态事件总线
                LiveDataBus.get().with("BLOCK_STATUS").post(response.getValue()?.isBlock == true)

                // Only a lookup started by a click (retyCount > 0) replays that click. A lookup
                // from resetAndStartCall leaves retyCount at 0 and just updates state. If both
                // listeners are set, the video listener is used.
                if (retyCount > 0) {
                    TaskExecutor.getInstance().runOnUiThread {
                        if (listenerVideo != null) {
                            listenerVideo.onVideoCallClick()
                        } else {
                            listenerVoice?.onCallClick()
                        }
                        retyCount = 0
                    }
                }
            } else { // 失败
                Logger.get().e("MissedCallRule", "getBlacklistStatus error Code=" + response.getErrorCode())
                UmbrellaLog.e(1, LogTag.IM_E, "currentTime|userId|errorCode|desc", System.currentTimeMillis(), userId, response.getErrorMessage(), "GetBlacklistStatus is error!")
                // A failure sets the status back to unknown, which the call paths treat as not
                // blocked once the lookup attempt is used up.
                blockStatus = BLOCK_STATUS_COMPLETE

                if (retyCount > 0) {
                    TaskExecutor.getInstance().runOnUiThread {
                        if (listenerVideo != null) {
                            listenerVideo.onVideoCallClick()
                        } else {
                            listenerVoice?.onCallClick()
                        }
                        retyCount = 0
                    }
                }
            }
        })
    }

    // ==================== 具体通话方法（委托 RTCProvider） ====================

    /**
     * 发起单聊语音通话。
     */
    private fun startSingleAudioCall(conversationType: Conversation.ConversationType, targetId: String, channelId: String, from: String) {
        // The E2EE flag comes from the conversation type, so PRIVATE passes false and E2EE passes
        // true. from records the entry point, either message_info or missed_push.
        RTCProvider.startSingleCall(
            activity,
            targetId,
            channelId,
            CallMediaType.CALL_MEDIA_TYPE_AUDIO,
            conversationType == Conversation.ConversationType.E2EE,
            "message_info_click",
            from
        )
    }

    /**
     * 发起加密会话的语音通话，仅在加密会话状态为 3 时发起，否则静默忽略。
     */
    private fun startSingleEncryptedAudioCall(conversationType: Conversation.ConversationType, targetId: String, channelId: String, from: String) {
        val sessionInfo = EncryptionManager.getInstance().getEncryptedSession(targetId)
        // Only encStatus 3 starts a call. A missing session or any other status returns silently,
        // with no toast.
        if (sessionInfo != null && sessionInfo.encStatus == 3) {
            RTCProvider.startSingleCall(activity, targetId, channelId, CallMediaType.CALL_MEDIA_TYPE_AUDIO, true, "message_info_click", from)
        }
    }

    /**
     * 按会话类型发起单聊视频通话；加密会话仅在会话状态为 3 时发起。
     */
    private fun startSingleVideoCall(
        conversationType: Conversation.ConversationType,
        from: String,
        targetId: String,
        channelId: String
    ) {
        // Routing matches the voice path: PRIVATE passes false and E2EE passes true. ENCRYPTED
        // also requires encStatus 3 and passes an extra trailing true. Any other type starts
        // nothing.
        when (conversationType) {
            Conversation.ConversationType.PRIVATE -> {
                RTCProvider.startSingleCall(
                    activity,
                    targetId,
                    channelId,
                    CallMediaType.CALL_MEDIA_TYPE_VIDEO,
                    false,
                    "message_info_click",
                    from
                )
            }
            Conversation.ConversationType.E2EE -> {
                RTCProvider.startSingleCall(
                    activity,
                    targetId,
                    channelId,
                    CallMediaType.CALL_MEDIA_TYPE_VIDEO,
                    true,
                    "message_info_click",
                    from
                )
            }
            Conversation.ConversationType.ENCRYPTED -> {
                val sessionInfo = EncryptionManager.getInstance().getEncryptedSession(targetId)
                if (sessionInfo != null && sessionInfo.encStatus == 3) {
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
            else -> {}
        }
    }
}
