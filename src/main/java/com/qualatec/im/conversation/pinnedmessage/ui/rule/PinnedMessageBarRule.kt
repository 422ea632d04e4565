/*
 * Shows one pinned message at a time in a bar above a group conversation and keeps it in step with
 * the message list as it scrolls. The bar view is built once, on first need, and added to a
 * container inflated from the binding. Each scroll callback runs updatePinnedMessage, which picks
 * the pinned message nearest the helper's lower bound, or else the one shown last, and expands the
 * container with a short scale animation. hide collapses the container the opposite way. A tap
 * cycles backward through the pinned list and sets a flag so that the scroll callback it may
 * trigger does not override the choice.
 */
package com.qualatec.im.conversation.pinnedmessage.ui.rule

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.conversation.state.CurrentConversation
import app.util5.ClickThrottle
import chat.state.MessageModuleRegistry
import chat2.ScrollListener
import com.qualatec.im.conversation.pinnedmessage.ui.widget.PinnedMessageView
import com.qualatec.im.conversation.pinnedmessage.viewmodel.PinnedMessageViewModel
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.imkit.model.UiMessage
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import pinnedhelper.PinnedMessageHelper

class PinnedMessageBarRule(
    private val mContext: AppCompatActivity,
    private val viewModel: PinnedMessageViewModel,
    private val viewBinding: ActivityConversationRestructureBinding,
    private val pinnedDialogRule: PinnedMessageMenuController,
) : ScrollListener {

    /**
     * Null until attachToContainer inflates it; both show and hide animations act on this
     * container rather than on the bar itself.
     */
    private var topContainer: ViewGroup? = null
    private var messageView: PinnedMessageView? = null
    /**
     * Index into the pinned list of the message last shown, or -1 before any; used as the fallback
     * when no pinned message matches the list.
     */
    private var lastPosition = -1
    /**
     * Set by a tap on the bar and cleared by the next onVisiblePositionChanged, so exactly one
     * scroll callback is skipped.
     */
    private var skipVisibilityUpdate = false

    // 创建并添加布局设置
    private fun attachToContainer(
        messageView: PinnedMessageView,
        params: LinearLayout.LayoutParams,
        binding: ActivityConversationRestructureBinding
    ) {
        // inflate() runs on each call, so this must happen once per binding; ensureMessageView
        // guarantees that by building the view only while messageView is null.
        topContainer = binding.vsTopContainer.inflate() as ViewGroup
        topContainer?.addView(messageView, params)
        topContainer?.visibility = View.VISIBLE
    }

    fun ensureMessageView(binding: ActivityConversationRestructureBinding): PinnedMessageView? {
        if (messageView == null) {
            messageView = createMessageView(binding)
        }
        return messageView
    }

    /**
     * With immediate set, both views go GONE at once. Otherwise a visible container shrinks over
     * 100 ms and is hidden when the animation ends or is cancelled. Nothing happens if the
     * container is missing or already hidden.
     */
    fun hide(immediate: Boolean = false) {

        if (immediate) {
            messageView?.visibility = View.GONE
            topContainer?.visibility = View.GONE
            return
        }
        topContainer?.let {
            it.takeIf { it.visibility == View.VISIBLE }?.also { container ->
                container.scaleY = 1f
                // The pivot sits one pixel below the top edge, so the bar collapses upward. scaleY
                // is left at 0, which is why the show path resets it before expanding.
                container.pivotY = 1f
                val anim = ObjectAnimator.ofFloat(container, View.SCALE_Y, 1f, 0f)
                anim.duration = 100
                anim.start()
                anim.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        messageView?.visibility = View.GONE
                        container.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) = onAnimationEnd(animation)
                })
            }
        }
    }

    private fun createMessageView(binding: ActivityConversationRestructureBinding): PinnedMessageView {
        val messageView = PinnedMessageView(mContext)
        // Moves to the previous pinned message and wraps at the start. For example, with
        // selectedPosition 0 and totalCount 3, the index becomes -1 and wraps to 2. The range
        // check uses the current list, in case it has shrunk since the bar was filled.
        messageView.setOnClickListener { view ->
            skipVisibilityUpdate = true

            val messageWrapper = messageView.pinnedMessage
            PinnedMessageHelper.selectMessage(messageWrapper.message)

            var selectedPosition = messageView.selectedPosition - 1
            if (selectedPosition < 0) {
                selectedPosition = messageView.totalCount - 1
            }


            val pinnedMessages = viewModel.getAllPinnedMessage()
            if (selectedPosition in 0 until pinnedMessages.size) {
                messageView.setupMessage(
                    PinnedMessageHelper.getPinnedUiMessage(pinnedMessages[selectedPosition]),
                    selectedPosition,
                    messageView.totalCount,
                    true
                )
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // With one pinned message, a long press acts as a tap (index 0 becomes -1, which wraps
        // back to 0). Otherwise it opens the list at the current message's uId. It returns true,
        // so the press is consumed.
        messageView.setOnLongClickListener { v ->
            val messageWrapper = messageView.pinnedMessage
            if (messageView.totalCount == 1) {
                v.performClick()
            } else {
                pinnedDialogRule.showPinnedMessageList(mContext, messageWrapper.message?.uId)
            }
            true
        }
        // Taps within 600 ms of the previous one are still tracked but do nothing else. With one
        // pinned message, it offers the unpin menu, but only if that message exists. With more
        // than one, it opens the list.
        messageView.setActionOnClickListener { view ->
            if (ClickThrottle.isFastClickWithin(600)) {

                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setActionOnClickListener
            }
            val messageWrapper = messageView.pinnedMessage
            if (messageView.totalCount == 1) {
                if (messageWrapper.message != null) {
                    pinnedDialogRule.showUnpinMenu(messageWrapper, mContext, viewModel)
                }
            } else {
                pinnedDialogRule.showPinnedMessageList(mContext, messageWrapper.message?.uId)
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // 传递布局参数给辅助方法
        attachToContainer(messageView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ), binding)

        return messageView
    }

    /**
     * Pair with unregister; the notifier holds this rule until it is removed.
     */
    fun register() {
        MessageModuleRegistry.scrollNotifier?.addListener(this)
    }

    /**
     * 取消注册滚动监听器
     */
    fun unregister() {
        MessageModuleRegistry.scrollNotifier?.removeListener(this)
    }

    /**
     * Hides the bar without animation and closes any menu the controller has open.
     */
    fun dismiss() {
        hide(true)
        pinnedDialogRule.dismiss()
    }

    override fun onVisiblePositionChanged(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        if (skipVisibilityUpdate) {
            skipVisibilityUpdate = false
            return
        }
        updatePinnedMessage()
    }

    /**
     * Outside group conversations, the bar is hidden at once. An empty pinned list hides it with
     * animation. The loop walks uiMessages from the end and checks only indices at or below
     * lowerBound. The first uId match is therefore the highest such index. For example, with 10
     * messages and a lowerBound of 5, indices 9 to 6 are skipped and 5 is tested first.
     */
    fun updatePinnedMessage() {
        if (CurrentConversation.type != Conversation.ConversationType.GROUP) {
            hide(true)
            return
        }
        val allPinnedMessages = mutableListOf<Message>().apply {
            addAll(viewModel.getAllPinnedMessage())
        }

        if (allPinnedMessages.isEmpty()) {
            hide()
            return
        }

        // Negative bounds are clamped to 0, so at least index 0 is still tested.
        val lowerBound = maxOf(PinnedMessageHelper.getLowerBound()

            , 0)

        var targetPosition = -1
        var targetPinnedMessage: UiMessage? = null
        val uiMessages = PinnedMessageHelper.getUiMessages()
        for (i in uiMessages.size - 1 downTo 0) {
            val currentMessage = uiMessages[i]
            if (i <= lowerBound) {
                val matched = allPinnedMessages.firstOrNull {
                    currentMessage.message != null && TextUtils.equals(currentMessage.message.uId, it.uId)
                }

                if (matched != null) {
                    targetPinnedMessage = PinnedMessageHelper.getPinnedUiMessage(matched)
                    // The index in the pinned list, not in uiMessages, is what the bar shows as
                    // its position.
                    targetPosition = allPinnedMessages.indexOf(matched)
                    break
                }
            }
        }

        // With no match, the previous position is reused while it still fits. Otherwise the last
        // pinned message is used. For example, if lastPosition was 4 and the list has shrunk to 3,
        // the index becomes 2.
        if (targetPosition == -1) {
            targetPosition = when {
                lastPosition != -1 && lastPosition < allPinnedMessages.size -> lastPosition
                else -> allPinnedMessages.lastIndex
            }

            if (targetPosition < 0) {
                hide()
                return
            }

            // If queryMessageImpl is null, this yields null and the block below is skipped,
            // leaving the bar as it was.
            targetPinnedMessage = MessageModuleRegistry.queryMessageImpl?.toUiMessage(allPinnedMessages[targetPosition])
        }
        targetPinnedMessage?.let {
            messageView = ensureMessageView(viewBinding)
            messageView?.setupMessage(it, targetPosition, allPinnedMessages.size, true)
            messageView?.setIsGroupAdmin(PinnedMessageHelper.isGroupAdmin())
            lastPosition = targetPosition
            if (messageView?.visibility != View.VISIBLE) {
                messageView?.visibility = View.VISIBLE
            }
            // This runs only when the container is hidden. Scale and pivot are reset first,
            // because hide leaves scaleY at 0. The container then grows from its top edge.
            topContainer?.let {
                if (it.visibility != View.VISIBLE) {
                    it.scaleY = 0f
                    it.pivotY = 0f
                    val anim = ObjectAnimator.ofFloat(it, View.SCALE_Y, 0f, 1f)
                    anim.duration = 100
                    anim.start()
                    it.visibility = View.VISIBLE
                }
            }
        }

    }
}
