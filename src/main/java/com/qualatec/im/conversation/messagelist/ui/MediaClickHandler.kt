/*
 * Routes media item actions from the message list adapter to the wrapper's media download view
 * model. A tap or long press with isManualDownload set first calls
 * StorageAlertHelper.showOperationFailedIfLowStorage and is abandoned when that returns true. The
 * action callback pauses the message's download.
 */
package com.qualatec.im.conversation.messagelist.ui

import com.qualatec.im.conversation.MessageListAdapter.MediaActionListener
import com.qualatec.imkit.helper.StorageAlertHelper
import com.qualatec.imkit.model.UiMessage
import io.rong.message.MediaMessageContent

/**
 * 媒体消息处理
 */
class MediaClickHandler(private val wrapper: MessageListViewWrapper) :
    MediaActionListener {
    override fun onMediaItemClick(
        uiMessage: UiMessage,
        fileMessage: MediaMessageContent,
        isManualDownload: Boolean
    ) {
        // When isManualDownload is false, the storage check is skipped and the tap always reaches
        // the view model.
        if (isManualDownload && StorageAlertHelper
                .showOperationFailedIfLowStorage(wrapper.activity)
        ) {
            return
        }
        wrapper.mediaDownloadViewModel.onImageClick(
            uiMessage, fileMessage, isManualDownload
        )
    }

    override fun onMediaItemLongClick(
        uiMessage: UiMessage,
        fileMessage: MediaMessageContent,
        isManualDownload: Boolean
    ): Boolean {
        if (isManualDownload && StorageAlertHelper
                .showOperationFailedIfLowStorage(wrapper.activity)
        ) {
            // False marks a press blocked by the storage check; true below means the file action
            // was dispatched.
            return false
        }
        wrapper.mediaDownloadViewModel.onFileClick(uiMessage, fileMessage)
        return true
    }

    override fun onMediaAction(uiMessage: UiMessage, fileMessage: MediaMessageContent) {
        wrapper.mediaDownloadViewModel.pauseDownloadMediaMessage(uiMessage)
    }
}
