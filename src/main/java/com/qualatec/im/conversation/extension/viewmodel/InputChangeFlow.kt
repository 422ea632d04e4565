/*
 * Turns one text-change event from the input box into TextInputAction emissions for a collector.
 * It first checks whether the text is blank after trimming and emits IdleAction or BlankText. In
 * group conversations it then checks the top mention editor and emits GroupMention when the edit
 * broke a mention block. Last, it may send a typing status. The constructor carries the new text
 * and the count and before values of the change, while invoke reads the shared
 * CurrentConversation, EditorManager and the view model's UI state.
 */
package com.qualatec.im.conversation.extension.viewmodel

import android.text.TextUtils
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.feature.mention.MentionBlock
import app.conversation.state.CurrentConversation
import io.rong.imlib.model.Conversation
import java.util.Stack
import kotlinx.coroutines.flow.FlowCollector
import app.mention.MentionEditor
import app.mention.EditorManager
import app.conversation.input.TextInputAction

class InputChangeFlow(
    private val text: CharSequence?,
    private val viewModel: ExtensionViewModel,
    private val count: Int,
    private val before: Int
) {
    suspend operator fun invoke(collector: FlowCollector<TextInputAction>) {
        // Stays true unless the trimmed text keeps at least one character above ' '.
        var isBlankText: Boolean

        if (text == null || text.isEmpty()) {
            isBlankText = true
        } else {
            val str = text.toString()
            var startFound = false

            isBlankText = true
            // Strips characters up to ' ' from both ends, like String.trim()
            var i = 0
            var length = str.length - 1
            while (i <= length) {
                // Scans from the front until the first visible character, then scans back from the
                // end; for "  ab " i stops at 2 and length at 3, leaving "ab".
                val index = if (!startFound) i else length
                val char: Char = str[index]
                val equal = char <= ' '
                if (!startFound) {
                    if (!equal) {
                        startFound = true
                    } else {
                        i++
                    }
                } else {
                    if (!equal) {
                        break
                    }
                    length--
                }
            }
            val none = TextUtils.isEmpty(str.subSequence(i, length + 1).toString())
            if (!none) {
                collector.emit(TextInputAction.IdleAction)

                isBlankText = false
            }
        }
        if (isBlankText) {
            collector.emit(TextInputAction.BlankText(viewModel.hasGroupFlag))
        }

        // A nonzero value means characters were inserted or removed; a pure deletion of 3 chars
        // has count 0, so before turns it into -3.
        var isIdle = count
        val conversation = CurrentConversation
        if (isIdle == 0) {
            isIdle = -before
        }
        if (conversation.type == Conversation.ConversationType.GROUP) {
            val stack: Stack<MentionEditor>? = EditorManager.getInstance().getEditorStack()
            if (stack != null && stack.size > 0) {
                val editor: MentionEditor = stack.peek()
                // Only the editor bound to this conversation, keyed by type name plus target id,
                // is changed.
                if (editor.text == (conversation.type.getName() + conversation.targetId)) {
                    val brokenBlock: MentionBlock? =
                        EditorManager.getInstance().splitMention(text?.toString(), editor.mentionBlocks)
                    if (brokenBlock != null) {
                        editor.removeMention(brokenBlock)
                        Logger.get().d(
                            "ExtensionViewModel",
                            "RongMention brokenBlock.start = " + brokenBlock.start + " , brokenBlock.end = " + brokenBlock.end
                        )
                        val rongMention = TextInputAction.GroupMention(
                            java.lang.StringBuilder().append(text).toString(),
                            editor.mentionBlocks
                        )
                        collector.emit(rongMention)
                    }
                }
            }
        }
        if (isIdle != 0) {
            // Assumes the text input panel state is already set; a null panel throws here.
            val panel = viewModel.uiStateFlow.value.textInputPanel!!

            if (panel.isShowSendTextBtn) {
                val type = conversation.type
                val targetId = conversation.targetId
                val channelId = conversation.channelId
                io.rong.imlib.ChannelClient.getInstance()
                    .sendTypingStatus(type, targetId, channelId, "RC:TxtMsg")
            }
        }
    }
}
