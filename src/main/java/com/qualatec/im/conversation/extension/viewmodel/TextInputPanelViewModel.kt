/*
 * View model for the text input panel that keeps a maxLength value in sync with ModelEventBus and
 * sends picked media as image messages into the current conversation. The init block collects
 * intFlow through MaxLengthCollector for the lifetime of viewModelScope, and filters made by
 * createLengthFilter read the same field on each edit. sendMedia wraps the Uri in a LocalMedia,
 * gathers pending mentions and the quoted message, then hands them to SendMediaManager.
 */
package com.qualatec.im.conversation.extension.viewmodel

import android.net.Uri
import android.os.Build
import android.text.InputFilter
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppContextHolder
import com.qualatec.im.conversation.extension.manager.ModelEventBus
import com.qualatec.im.conversation.mention.MentionManager
import com.qualatec.imkit.manager.ReferMessageHelper
import com.qualatec.imkit.manager.SendMediaManager
import com.qualatec.imkit.picture.entity.LocalMedia
import app.conversation.state.CurrentConversation
import app.util.UriUtils
import kotlinx.coroutines.launch

class TextInputPanelViewModel : ViewModel() {

    var maxLength: Int = 0

    init {
        viewModelScope.launch {
            ModelEventBus.intFlow
                .collect(MaxLengthCollector(this@TextInputPanelViewModel))
        }
    }

    /**
     * The filter keeps a reference to this model, so later maxLength updates apply without
     * rebuilding it.
     */
    fun createLengthFilter(inputMaxLength: Int): InputFilter {
        return MaxLengthFilter(inputMaxLength, this)
    }

    /**
     * A null or empty Uri returns without sending or closing the refer view.
     */
    fun sendMedia(content: Uri?, mimeType: String?) {
        if (content == null || TextUtils.isEmpty(content.toString())) {
            return
        } else {
            val fileSize =
                UriUtils.getFileSize(AppContextHolder.getContext(), content.toString())
            val media = LocalMedia(content.toString(), 0L, 1, mimeType, 0, 0, fileSize)
            media.setEditInfo(null, false)
            //获取指定会话中编辑框中存在的@人的相关内容
            val mentioned = MentionManager.buildMentionedMessage(null)
            val referHelperInstance = ReferMessageHelper
            // The quoted message is read before the refer view is closed and is passed to
            // whichever send call runs below.
            val currentReferMessage = referHelperInstance.getCurrentReferMessage2()
            referHelperInstance.closeReferViewSafely()
            // With mentions present, the mention-aware send also carries the media comment info,
            // mention info and extra mention map; otherwise the plain send is used.
            if (mentioned != null) {

                //需要发送图片消息mention信息的情况
                val instance = SendMediaManager.getInstance()
                val conversation = CurrentConversation
                instance.sendLocalImageMessageWithMention(
                    conversation.title,
                    conversation.type,
                    conversation.targetId,
                    conversation.channelId,
                    media,
                    false, null,
                    mentioned.mediaCommentInfo,
                    mentioned.mentionInfo, mentioned.extraMentionMap, currentReferMessage
                )
            } else {
                SendMediaManager.getInstance().sendLocalImageMessage(
                    CurrentConversation.title,
                    CurrentConversation.type,
                    CurrentConversation.targetId,
                    CurrentConversation.channelId, media, false, null,
                    currentReferMessage
                )
            }
        }
    }
}
