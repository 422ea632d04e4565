/*
 * Connects the conversation screen's call features to app events. On construction it creates
 * ConversationCallRule and CallLauncher, then subscribes to three bus channels: call taps inside
 * messages, voice call clicks and video call clicks. Each event goes to one rule. The wrapper also
 * collects CurrentConversation.stateFlow, and every emission whose type is not NONE resets the
 * call rule and shows the group call notice. onDestroy cancels that collection and then releases
 * each rule, and the init order matters because the collector reads the lateinit rules.
 */
package com.qualatec.im.conversation.rtc.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.conversation.state.CurrentConversation
import bus.LiveDataBus
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.im.conversation.rtc.ui.rule.CallLauncher
import com.qualatec.im.conversation.rtc.ui.rule.ConversationCallRule
import com.qualatec.im.conversation.rtc.ui.rule.GroupCallNoticeHelper
import com.qualatec.im.conversation.rtc.viewmodel.RtcViewModel
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * RTC 通话 ViewWrapper
 *
 * 管理通话相关 rules：
 * - ConversationCallRule
 * - GroupCallNoticeHelper
 * - CallLauncher
 *
 * 职责:
 * - 通话点击事件监听（视频/语音）
 * - 会话状态变化监听
 */
class RtcViewWrapper(
    context: AppCompatActivity,
    lifecycle: Lifecycle,
    viewBinding: ActivityConversationRestructureBinding
) : BaseViewWrapper(context, lifecycle) {

    private val viewModel: RtcViewModel by lazy {
        // The state collection runs in viewModelScope, which can outlive the activity, so
        // onDestroy cancels the job itself.
        ViewModelProvider(context).get(RtcViewModel::class.java)
    }

    /** 通话规则 */
    private lateinit var missedCallRule: ConversationCallRule
    private lateinit var extensionPluginRule: CallLauncher

    /** 通话状态监听任务 */
    private var callStateJob: Job? = null

    /** 群通话引导栏管理 */
    private val callRule: GroupCallNoticeHelper by lazy {
        // Because this is lazy, the helper is built at the first showNotice; if that never
        // happened, clearCallContainer in onDestroy builds it first.
        GroupCallNoticeHelper(activityOf(), viewBinding)
    }

    init {
        lifecycle.addObserver(this)
        // This must run before observeCallState, because the collector uses the lateinit
        // missedCallRule, and reading it before assignment throws
        // UninitializedPropertyAccessException.
        initRules()
        observeCallEvents()
        observeCallState()
    }

    private fun initRules() {
        // 初始化通话规则
        missedCallRule = ConversationCallRule(mContext)
        missedCallRule.observeBlockStatus()
        extensionPluginRule = CallLauncher(mContext)
        extensionPluginRule.init()

        // 设置群通话关闭监听
        missedCallRule.setGroupCallListener(HideGroupCallGuideAction)
    }

    /**
     * 监听通话相关事件
     */
    private fun observeCallEvents() {
        // 消息中的通话点击
        LiveDataBus.get()
            .with("MESSAGE_CALL_CLICK", Int::class.java)
            .observe(mContext) { type ->
                onMessageCall(type)
            }

        // 语音通话
        LiveDataBus.get()
            .with("click_voice_call_event", Boolean::class.java)
            .observe(mContext) {
                onVoiceCall(it)
            }

        // 视频通话
        LiveDataBus.get()
            .with("click_video_call_event", Boolean::class.java)
            .observe(mContext) {
                // The Boolean from the bus is passed straight to startMeeting as enterMeeting.
                onVideoCall(it)
            }
    }

    /**
     * 监听通话状态变化
     */
    private fun observeCallState() {
        callStateJob = CurrentConversation.stateFlow
            .onEach {
                // NONE emissions are skipped; any other type, even a repeat of the same one,
                // resets the call rule and shows the notice again.
                if (it.conversationType != Conversation.ConversationType.NONE) {
                    missedCallRule.resetAndStartCall()
                    callRule.showNotice()
                }
            }
            .launchIn(viewModel.viewModelScope)
    }

    /**
     * 消息通话点击
     */
    private fun onMessageCall(type: Int?) {
        // A null type from the bus is passed on unchanged.
        missedCallRule.onCallTypeSelected(type)
    }

    /**
     * 语音通话
     */
    private fun onVoiceCall(fromCallTip: Boolean?) {
        extensionPluginRule.startGroupAudioCall()
    }

    /**
     * 视频通话
     */
    private fun onVideoCall(enterMeeting: Boolean) {
        extensionPluginRule.startMeeting(enterMeeting)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The collection is cancelled first, so no late emission reaches the rules after they are
        // released.
        callStateJob?.cancel()
        missedCallRule.release()
        callRule.clearCallContainer()
        extensionPluginRule.release()

        // The base class is torn down only after every rule has been released.
        super.onDestroy(owner)
    }

    private fun activityOf(): AppCompatActivity = mContext

    /**
     * 群通话引导栏关闭操作
     */
    private object HideGroupCallGuideAction : () -> Unit {
        /**
         * A single shared instance posts true on "key_hid_group_call_guide" each time the call
         * rule invokes it.
         */
        override fun invoke() {
            LiveDataBus
                .get()
                .channel("key_hid_group_call_guide")
                .post(true)
        }
    }

    companion object
}
