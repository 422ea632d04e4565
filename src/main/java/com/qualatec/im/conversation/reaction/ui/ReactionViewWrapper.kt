/*
 * Shows the quick-action reaction dialog for the conversation screen. An init block registers the
 * wrapper as a lifecycle observer and starts collecting ReactionViewModel state, which is shared
 * through the activity. Each new state that asks for the reaction view and carries a message opens
 * a QuickActionMessageDialog. The dialog is kept until it is dismissed, and onPause closes it if
 * it is showing.
 */
package com.qualatec.im.conversation.reaction.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.reaction.viewmodel.ReactionViewModel
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.imkit.model.UiMessage
import com.qualatec.kit.widget.dialog.actiondetail.QuickActionMessageDialog
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class ReactionViewWrapper(
    private val activity: AppCompatActivity,
    private val lifecycle: Lifecycle,
    binding: ActivityConversationRestructureBinding
) : BaseViewWrapper(activity, lifecycle) {

    private val viewModel by lazy {
        ViewModelProvider(activity).get(ReactionViewModel::class.java)
    }
    /**
     * Cleared by the dismiss listener, so the next request builds a fresh dialog.
     */
    private var quickActionDialog: QuickActionMessageDialog? = null

    init {
        // Registering this wrapper is what makes onPause below run.
        lifecycle.addObserver(this)
        observeReactionState()
    }

    private fun observeReactionState() {
        // Collection runs in the lifecycle's scope and is cancelled when that lifecycle is
        // destroyed. The state held when collection starts is skipped: after a recreation it is
        // the last click, already handled by the old screen.
        lifecycle.coroutineScope.launch {
            viewModel.reactionUiState
                .drop(1)
                .collect { uiState ->
                    val uiMessage = uiState.uiMessage
                    // States that do not ask for the reaction view, or that lack a message, are
                    // ignored. Nothing here hides a dialog.
                    if (uiState.showReactionView && uiMessage != null) {
                        showQuickActionDialog(uiState.uiMessage, uiState.messageIds)
                    }
                }
        }
    }

    fun showQuickActionDialog(uiMessage: UiMessage?, messageIds: List<Int>?) {
        // A UiMessage without an underlying message shows nothing.
        val message = uiMessage?.message ?: return
        // If a dialog is still held, it is shown again with the message and ids it was built with,
        // not the new ones.
        if (quickActionDialog == null) {
            quickActionDialog = QuickActionMessageDialog(
                activity,
                message, messageIds
            )
        }
        quickActionDialog?.let { dialog ->
            dialog.setOnDismissListener {
                quickActionDialog = null
            }
            dialog.show(
                activity.supportFragmentManager, "QuickActionMessageDialog"
            )
        }

    }


    /**
     * Only a dialog that is actually showing is dismissed. A held dialog that is not showing stays
     * referenced.
     */
    override fun onPause(owner: LifecycleOwner) {
        quickActionDialog?.apply {
            if (dialog?.isShowing == true) {
                dismiss()
            }
        }
    }

    companion object
}
