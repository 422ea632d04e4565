/*
 * Builds and shows confirmation menus for pinning or unpinning one message, and opens the
 * pinned-message list dialog for the current conversation. The pin and unpin menus are item lists
 * handed to DialogBuilder. Each action item checks PinnedMessageHelper.hasPinPermission before it
 * calls the PinnedMessageViewModel, and shows a toast instead when permission is missing. The list
 * dialog is the only state kept across calls: showPinnedMessageList creates and stores it with a
 * dismiss listener, and dismiss() closes whichever one was stored last. Conversation ids are read
 * from CurrentConversation at call time, not taken as parameters.
 */
package com.qualatec.im.conversation.pinnedmessage.ui.rule

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.conversation.state.CurrentConversation
import app.util5.AppContext
import util.ToastUtils
import com.qualatec.im.conversation.pinnedmessage.ui.dialog.PinnedMessageListDialog
import com.qualatec.im.conversation.pinnedmessage.viewmodel.PinnedMessageViewModel
import com.qualatec.im.conversation.restructure.R
import com.qualatec.imkit.model.UiMessage
import com.qualatec.widget.model.MaterialDialogItem
import dialogs.DialogBuilder
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import pinnedhelper.PinnedMessageHelper
import pinnedmessage.PinResultCallback

class PinnedMessageMenuController {
    /**
     * Last list dialog created by showPinnedMessageList; it is replaced on each call, so dismiss()
     * reaches only the newest one.
     */
    private var listDialog: PinnedMessageListDialog? = null
    /**
     * True from the moment the list is opened until its dismiss listener fires or dismiss() runs.
     */
    private var isListShowing = false
    fun showPinMenu(
        uiMessage: UiMessage,
        context: AppCompatActivity,
        viewModel: PinnedMessageViewModel
    ) {
        // When the UI message carries no underlying message, nothing can be pinned, so no menu
        // appears.
        uiMessage.message ?: return
        val dialogItems: MutableList<MaterialDialogItem> = ArrayList()
        dialogItems.add(
            MaterialDialogItem(
                context.getString(R.string.beem_conversation_pin_and_notify_all)
            ).setOnItemClick { dialogFragment: DialogFragment, _: Boolean, _: Any? ->
                if (!PinnedMessageHelper.hasPinPermission()) {
                    // Without permission the item only shows a toast and makes no pin call.
                    ToastUtils.show(
                        AppContext.getInstance().application.getString(
                            R.string.beem_conversation_pin_no_permissions_tips
                        )
                    )
                } else {
                    // The two pin items differ only in this flag, true here and false in the item
                    // below; both dismiss the menu whether or not a pin was attempted.
                    viewModel.pin(uiMessage.message, true)
                }
                dialogFragment.dismiss()
            }
        )
        dialogItems.add(
            MaterialDialogItem(
                context.getString(R.string.beem_conversation_only_pin)
            ).setOnItemClick { dialogFragment: DialogFragment, _: Boolean, _: Any? ->
                if (!PinnedMessageHelper.hasPinPermission()) {
                    ToastUtils.show(
                        AppContext.getInstance().application.getString(
                            R.string.beem_conversation_pin_no_permissions_tips
                        )
                    )
                } else {
                    viewModel.pin(uiMessage.message, false)
                }
                dialogFragment.dismiss()
            }
        )
        dialogItems.add(
            MaterialDialogItem(
                context.getString(R.string.baselib_cancel)
            ).setOnItemClick { dialogFragment: DialogFragment, _: Boolean, _: Any? ->
                dialogFragment.dismiss()
            }
        )
        // Items appear in the order they were added, the two pin variants and then cancel, stacked
        // vertically.
        val dialogFragment = DialogBuilder.create(0)
            .setContent(context.getString(R.string.beem_conversation_pin_tips))
            .setItems(dialogItems)
            .setOrientation(RecyclerView.VERTICAL)
            .build()
        // Skips showing the menu when the activity is finishing or destroyed, since a fragment
        // transaction on it could fail.
        if (!context.isFinishing && !context.isDestroyed) {
            dialogFragment.show(context.supportFragmentManager, "pin message")
        }
    }

    fun showPinnedMessageList(context: AppCompatActivity, msgUid: String?) {
        // Called on every open, before the dialog is created.
        PinnedMessageHelper.onPinnedListOpened()
        // A fresh dialog is made on each call, and the previous reference is dropped without being
        // dismissed here.
        listDialog = PinnedMessageListDialog()
        val arguments = Bundle()
        // The dialog gets the conversation as CurrentConversation holds it right now, plus the
        // message uid, which may be null.
        arguments.putString("target_id", CurrentConversation.targetId)
        arguments.putString("channel_id", CurrentConversation.channelId)
        arguments.putSerializable("conversation_type", CurrentConversation.type)
        arguments.putString("msg_uid", msgUid)
        if (listDialog != null) {
            listDialog!!.arguments = arguments
        }
        if (listDialog != null) {
            // Resetting the flag here keeps it correct when the user closes the list rather than
            // code calling dismiss().
            listDialog!!.setOnDismissListener { di: DialogInterface? ->
                isListShowing = false
            }
        }
        if (listDialog != null) {
            listDialog!!.show(context.supportFragmentManager, "pinned message list")
        }
        // Set once show() is requested, even though the fragment manager commits the show
        // asynchronously.
        isListShowing = true
    }

    /**
     * Closes the stored list dialog if one was ever opened, and clears the flag either way.
     */
    fun dismiss() {
        if (listDialog != null) {
            listDialog!!.dismiss()
        }
        isListShowing = false
    }

    fun showUnpinMenu(
        uiMessage: UiMessage,
        context: AppCompatActivity,
        viewModel: PinnedMessageViewModel
    ) {
        // Captured once, so the click handler unpins exactly this message.
        val message = uiMessage.message ?: return
        val dialogItems: MutableList<MaterialDialogItem> = ArrayList()
        dialogItems.add(
            MaterialDialogItem(
                context.getString(R.string.beem_conversation_unpin)
            ).setOnItemClick { dialogFragment: DialogFragment, _: Boolean, _: Any? ->
                if (!PinnedMessageHelper.hasPinPermission()) {
                    ToastUtils.show(
                        AppContext.getInstance().application.getString(
                            R.string.beem_conversation_unpin_no_permissions_tips
                        )
                    )
                    // Returning early also skips the dismiss below, so the menu stays open after
                    // the toast.
                    return@setOnItemClick
                }
                // The view model takes a list, so the single message is wrapped; the target id is
                // read from CurrentConversation at click time.
                val messages: MutableList<Message> = ArrayList()
                messages.add(message)
                viewModel.unpin(
                    CurrentConversation.targetId, messages,
                    object : PinResultCallback() {
                        override fun onPartialFailure(failedUids: List<String>) {
                            // Only a non-empty failure list produces the toast; an empty one stays
                            // silent.
                            if (failedUids.isNotEmpty()) {
                                ToastUtils.show(
                                    AppContext.getInstance().application.getString(
                                        R.string.beem_conversation_failed_to_unpin
                                    )
                                )
                            }
                        }

                        override fun onSuccess() {
                        }

                        // Every error code gives the same failure toast.
                        override fun onError(errorCode: RongIMClient.ErrorCode) {
                            ToastUtils.show(
                                AppContext.getInstance().application.getString(
                                    R.string.beem_conversation_failed_to_unpin
                                )
                            )
                        }
                    })
                // Runs right after unpin() returns; the callback toasts do not depend on the menu
                // still being open.
                dialogFragment.dismiss()
            }
        )
        dialogItems.add(
            MaterialDialogItem(
                context.getString(R.string.baselib_cancel)
            ).setOnItemClick { dialogFragment: DialogFragment, _: Boolean, _: Any? ->
                dialogFragment.dismiss()
            }
        )
        // Laid out horizontally, unlike the vertical pin menu, with unpin followed by cancel.
        val dialogFragment = DialogBuilder.create(0)
            .setContent(context.getString(R.string.beem_conversation_unpin_tips))
            .setItems(dialogItems)
            .setOrientation(RecyclerView.HORIZONTAL)
            .build()
        // Same lifecycle guard as in the pin menu.
        if (!context.isFinishing && !context.isDestroyed) {
            dialogFragment.show(context.supportFragmentManager, "unpin message")
        }
    }
}
