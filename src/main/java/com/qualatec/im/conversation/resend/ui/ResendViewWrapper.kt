/*
 * Lets the user resend or delete a message after tapping its unsent-warning icon. Taps arrive as
 * UiMessage events on the "un_send_message_warning_click" bus channel and open a bottom dialog
 * with a resend item and a delete item. The resumed flag is switched by the onResume and onPause
 * callbacks and decides whether a tap opens the dialog. ResendDeleteListener runs the chosen
 * action and then reports it to ConversationFileTracker as "resend" or "delete".
 */
package com.qualatec.im.conversation.resend.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import bus.LiveDataBus
import util.ResourceUtils
import cluster.MessageCluster
import com.qualatec.im.MediaPreviewModule.ThreeTipsBottomDialog
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.ConversationFileTracker
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messagelist.viewmodel.MessageResender
import com.qualatec.im.conversation.reaction.viewmodel.ReactionViewModel
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.imkit.model.UiMessage
import com.qualatec.kit.widget.dialog.actiondetail.QuickActionMessageDialog
import delete.click.DeleteClickActions

/**
 * 消息重发弹窗 View 包装器
 * 监听重发事件，显示重发提示弹窗
 */
class ResendViewWrapper(
    context: AppCompatActivity,
    private val lifecycle: Lifecycle,
    binding: ActivityConversationRestructureBinding
) : BaseViewWrapper(context, lifecycle) {

    val activity = context
    private val reactionViewModel: ReactionViewModel by lazy {
        ViewModelProvider(activity).get(ReactionViewModel::class.java)
    }

    private var resumed = true

    companion object {}

    init {
        // The observer is registered before the bus subscription, so the resumed flag follows the
        // lifecycle from the first event on.
        lifecycle.addObserver(this)
        observeWarnings()
    }

    private fun observeWarnings() {
        LiveDataBus.get()
            .with("un_send_message_warning_click", UiMessage::class.java)
            .observe(mContext) { message: UiMessage? ->
                onWarningClick(message)
            }
    }

    /**
     * 处理警告点击事件
     */
    private fun onWarningClick(message: UiMessage?) {
        // Null messages and taps that arrive after onPause are dropped; resumed starts as true, so
        // a tap before the first onResume still opens the dialog.
        if (resumed && message != null) {
            showResendDialog(message)
        }
    }

    private var resendDialog: QuickActionMessageDialog? = null

    /**
     * 显示重发/删除选项弹窗
     */
    private fun showResendDialog(uiMessage: UiMessage) {
        val dialog = ThreeTipsBottomDialog()
        dialog.type = 2

        // Only a MessageCluster whose hasUploadPending() is true gets the formatted cluster text;
        // for example, an uploadCount of 3 is placed into that string. Every other message gets
        // the plain resend text.
        if (uiMessage is MessageCluster) {
            val cluster = uiMessage
            if (cluster.hasUploadPending()) {
                dialog.setFirstText(ResourceUtils.getFormattedString(R.string.beem_conversation_cluster_resend, cluster.uploadCount))
            } else {
                dialog.setFirstTextResId(R.string.beem_login_code_resend)
            }
        } else {
            dialog.setFirstTextResId(R.string.beem_login_code_resend)
        }

        dialog.setThirdTextResId(R.string.kit_delete)
        dialog.setThirdColorRes(R.color.kit_select_delete_message_type_text_color)
        // The listener keeps the wrapper because the delete path needs its activity.
        dialog.setListener(ResendDeleteListener(uiMessage, this))

        dialog.show(activity.supportFragmentManager, "ResendDeleteDialog")
    }

    /**
     * 重发/删除监听器
     */
    class ResendDeleteListener(
        private val message: UiMessage,
        private val wrapper: ResendViewWrapper
    ) : ThreeTipsBottomDialog.OperationListener {

        override fun onFirstSelected() {
            // Each tap creates a new MessageResender, and the report is sent after resend returns.
            MessageResender().resend(message)
            ConversationFileTracker.getInstance().reportFileMenuEdit(message, "resend")
        }

        override fun onSecondSelected() {
            // Type 2 hides the second item, so this is never called.
        }

        override fun onThirdSelected() {
            // removeMessages takes a list, so the single message is wrapped in a one-element list.
            val list = ArrayList<UiMessage>()
            list.add(message)
            DeleteClickActions.removeMessages(wrapper.activityOf(), list, false)
            ConversationFileTracker.getInstance().reportFileMenuEdit(message, "delete")
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // 清理弹窗
        if (resendDialog?.dialog?.isShowing == true) {
            resendDialog?.dismiss()
        }
        // From here on, warning taps are ignored until onResume sets the flag back to true.
        resumed = false
    }

    override fun onResume(owner: LifecycleOwner) {
        // The base class handles resume first, and only then are taps accepted again.
        super.onResume(owner)
        resumed = true
    }

    private fun activityOf(): AppCompatActivity = mContext
}
