/*
 * Loads the file-bearing messages of one conversation, or a shared list of large-file messages
 * when no channel or target is given. Each message becomes a MediaItem holding its file name, size
 * and PDF page count. The items are sorted into an all list plus photo, video, audio and file
 * lists, published through typedLists with their summed sizes. Clicks either preview a message or,
 * in edit mode, toggle its selection, and a selection that becomes empty ends edit mode. Deletions
 * remove items from sourceMessages and allItems, then categorizeItems rebuilds every list and
 * deleteResultState reports the outcome.
 */
package com.qualatec.im.storage.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.util.getFileName
import app.chat.util.getFileSize
import app.chat.util.previewMedia
import app.chat.util2.FileSuffixUtils
import app.util5.AppContext
import app.util5.MediaUtils
import util.ResourceUtils
import com.qualatec.im.main.R
import com.qualatec.im.storage.StorageUsageManager
import com.qualatec.im.storage.StorageUsageManager.ConversationUsage
import com.qualatec.protocol.im.message.BeemShareFileMessage
import com.qualatec.protocol.im.message.StickerMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.FileMessage
import io.rong.message.GIFMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.MediaMessageContent
import io.rong.message.SightMessage
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StorageMessageListViewModel() : ViewModel() {
    val editModeState = MutableLiveData<Boolean>()
    val selectedCountState = MutableLiveData<Int>()
    val lastSelectedState = MutableLiveData<MediaItem>()
    val selectedItemsState = MutableLiveData<List<MediaItem>>()
    var currentIndex = 0
    /**
     * Conversation usage found by loadMessages; stays null when loading from largeFileMessages.
     */
    private var query: ConversationUsage? = null
    /**
     * Message list chosen by loadMessages; deletions also remove their messages from it.
     */
    private var sourceMessages: MutableList<Message>? = null
    /**
     * channelId, targetId and conversationType are stored by loadMessages and later passed to
     * removeMediaMessages, so loadMessages must run before deleteSelectedFiles.
     */
    private var channelId: String? = null
    private var targetId: String? = null
    private var conversationType: Conversation.ConversationType? = null
    /**
     * Synchronous copy of the edit-mode flag; editModeState carries the same value to observers.
     */
    var editMode = false
    /**
     * Index 0 holds all items, 1 photos, 2 videos, 3 audio and 4 files, matching the type codes
     * set by categorizeItems.
     */
    val typedLists = listOf(
        MutableLiveData<ListState>(),
        MutableLiveData<ListState>(),
        MutableLiveData<ListState>(),
        MutableLiveData<ListState>(),
        MutableLiveData<ListState>(),
    )

    /**
     * Master list in load order; indexAll values are positions in this list.
     */
    private val allItems = mutableListOf<MediaItem>()
    val imageItems = mutableListOf<MediaItem>()
    val videoItems = mutableListOf<MediaItem>()
    val voiceItems = mutableListOf<MediaItem>()
    val fileItems = mutableListOf<MediaItem>()

    val deleteResultState = MutableLiveData<Boolean>()

    /**
     * Copy-on-write, so deleteSelectedFiles can iterate it from its coroutine while clicks change
     * the selection, each iteration seeing a snapshot.
     */
    val selectedMessages = CopyOnWriteArrayList<MediaItem>()
    /**
     * The index fields stay -1 and type stays 0 until categorizeItems runs; only the index
     * matching the item's type is then set.
     */
    class MediaItem(
        val message: Message,
        val fileName: String,
        val fileLength: Long,
        val filePage: Int,
        var selected: Boolean = false,
        var indexAll: Int = -1,
        var indexPhotos: Int = -1,
        var indexVideos: Int = -1,
        var indexAudios: Int = -1,
        var indexFiles: Int = -1,
        var type: Int = 0,
    )

    // Page count of a PDF attachment, 0 for any other file
    private fun countPdfPages(message: Message): Int {
         // Only FileMessage and BeemShareFileMessage contents supply a name for the suffix check;
         // other content types supply none.
         val name = when (val content = message.content) {
             is FileMessage -> content.name
             is BeemShareFileMessage -> content.name
             else -> ""
         }
         return if(FileSuffixUtils.hasSuffix(
                 name,
                 ResourceUtils.getStringArray(R.array.rc_pdf_file_suffix)
                 )){
                 // Reached only when the name has a PDF suffix; the page count is read from the
                 // attachment's local path.
                 MediaUtils.getPdfPageCountFromUri(
                     AppContext.getInstance().application,
                     (message.content as MediaMessageContent).localPath
                 )
        }else{
            0
        }
    }

    /**
     * Pairs a list snapshot with the sum of its items' fileLength.
     */
    class ListState(
        val messages: List<MediaItem>,
        val totalSize: Long,
    ) {}

    /**
     * In edit mode a tap toggles selection; otherwise the message is previewed.
     */
    fun onItemClick(context: Context, mediaMessage: MediaItem) {
        if (editMode) {
            mediaMessage.selected = !mediaMessage.selected
            updateSelection(mediaMessage.selected, mediaMessage)
        } else {
            mediaMessage.message.previewMedia(context, 9)
        }
    }

    /**
     * Always returns true, so the long click is reported as handled.
     */
    fun onItemLongClick(mediaMessage: MediaItem): Boolean {
        if (editMode) {
            mediaMessage.selected = !mediaMessage.selected
            updateSelection(mediaMessage.selected, mediaMessage)
        } else {
            doEditMode(mediaMessage)
        }
        return true
    }

    /**
     * The item is added before edit mode is switched on, so updateSelection sees a non-empty
     * selection and does not exit edit mode straight away.
     */
    private fun doEditMode(mediaMessage: MediaItem) {
        mediaMessage.selected = true
        updateSelection(true, mediaMessage)
        editMode = true
        editModeState.value = true
    }

    fun isTitleEditMode(): Boolean {
        return editMode
    }

    /**
     * Matches by uId and removes only the first matching item for each deleted message, then
     * rebuilds all lists and leaves edit mode, which clears the selection.
     */
    fun removeDeletedMessages(deletedMessages: List<Message>) {
        for (message in deletedMessages) {
            val an = allItems.find { it.message.uId == message.uId }
            if (an != null) {
                allItems.remove(an)
            }
        }
        categorizeItems()
        if (isTitleEditMode()) {
            exitMediaListEditMode()
        }
    }

    // Splits all items into photo (1), video (2), audio (3) and file (4) lists
    private fun categorizeItems() {
        // Each ListState wraps a copy of the item lists, so observers are not affected when the
        // lists are cleared and refilled in place on every call.
        typedLists[0].postValue(ListState(allItems.toList(), sumFileLength(allItems)))
        imageItems.clear()
        videoItems.clear()
        voiceItems.clear()
        fileItems.clear()

        // Example: allItems [image, video, image] gives indexAll 0, 1, 2, the images indexPhotos 0
        // and 1, and the video indexVideos 0.
        for(allIndex in allItems.indices){
            val message = allItems[allIndex]
            val content = message.message.content
            when {
                content is ImageMessage || content is GIFMessage || content is StickerMessage -> {
                    message.indexAll = allIndex
                    message.indexPhotos = imageItems.size
                    message.type = 1
                    imageItems.add(message)
                }
                content is SightMessage -> {
                    message.indexAll = allIndex
                    message.indexVideos = videoItems.size
                    message.type = 2
                    videoItems.add(message)
                }
                content is HQVoiceMessage -> {
                    message.indexAll = allIndex
                    message.indexAudios = voiceItems.size
                    message.type = 3
                    voiceItems.add(message)
                }
                else -> {
                    // Anything not image, GIF, sticker, sight or HQ voice, including FileMessage,
                    // falls into the file list as type 4.
                    message.indexAll = allIndex
                    message.indexFiles = fileItems.size
                    message.type = 4
                    fileItems.add(message)
                }
            }
        }
        typedLists[1].postValue(ListState(imageItems.toList(), sumFileLength(imageItems)))
        typedLists[2].postValue(ListState(videoItems.toList(), sumFileLength(videoItems)))
        typedLists[3].postValue(ListState(voiceItems.toList(), sumFileLength(voiceItems)))
        typedLists[4].postValue(ListState(fileItems.toList(), sumFileLength(fileItems)))
    }

    /**
     * When the selection becomes empty, edit mode ends and no count is posted; otherwise the new
     * count and the item just toggled are posted.
     */
    private fun updateSelection(isAdd: Boolean, mediaMessage: MediaItem) {
        if (isAdd) {
            selectedMessages.add(mediaMessage)
        } else {
            selectedMessages.remove(mediaMessage)
        }
        if (selectedMessages.isEmpty()) {
            exitMediaListEditMode()
        } else {
            selectedCountState.postValue(selectedMessages.size)
            lastSelectedState.postValue(mediaMessage)
        }
    }

    /**
     * Removing the batch first keeps items that are already selected from being added twice.
     * Example: selection {A, B} with batch add [B, C] becomes {A}, then {A, B, C}, so count 3 is
     * posted. selectedItemsState receives only the batch, not the whole selection.
     */
    fun updateSelectionBatch(isAdd: Boolean, mediaMessages: List<MediaItem>) {
        mediaMessages.forEach { msg -> msg.selected = isAdd }
        selectedMessages.removeAll(mediaMessages.toSet())
        if (isAdd) {
            selectedMessages.addAll(mediaMessages)
        }
        if (selectedMessages.isEmpty()) {
            exitMediaListEditMode()
        } else {
            selectedCountState.postValue(selectedMessages.size)
            selectedItemsState.postValue(mediaMessages)
        }
    }

    /**
     * Flags are cleared before the list is emptied, so every selected item ends unselected.
     * editModeState is set with value rather than postValue, which LiveData only allows on the
     * main thread.
     */
    fun exitMediaListEditMode() {
        selectedMessages.forEach { it.selected= false }
        editMode = false
        editModeState.value = false
        selectedMessages.clear()
    }

    /**
     * Returns true when the back press was used to leave edit mode.
     */
    fun interceptorBackPressedExitEditMode(): Boolean {
        return if (isTitleEditMode()) {
            exitMediaListEditMode()
            true
        } else {
            false
        }
    }

    /**
     * Returns 0 for an empty list.
     */
    private fun sumFileLength(imageItems: List<MediaItem>): Long {
        var sum = 0L
        for (imageItem in imageItems) {
            sum += imageItem.fileLength
        }
        return sum
    }

    fun deleteSelectedFiles() {
        if (selectedMessages.isEmpty()) return
        // Items leave sourceMessages and allItems even when some removals fail; deleteResultState
        // is true only when the failed list is empty.
        GlobalScope.launch {
            val failed = StorageUsageManager.removeMediaMessages(channelId,targetId,conversationType,selectedMessages)
            sourceMessages?.removeAll(selectedMessages.map { it.message })
            allItems.removeAll(selectedMessages)
            categorizeItems()
            deleteResultState.postValue(failed.isEmpty())
        }
    }
    fun removeMessageById(
        messageId: Int,
        channelId: String?,
        targetId: String?,
        conversationType: Conversation.ConversationType,
    ) {
        // Removes the message by equality from both lists, and posts true if it was found, false
        // otherwise; the selection is left untouched.
        val target = StorageUsageManager.findMessageById(
            messageId, channelId, targetId, conversationType
        )
        if (target != null) {
            sourceMessages?.remove(target)
            allItems.find { it.message == target }?.let { media ->
                allItems.remove(media)
            }
            categorizeItems()
        }
        deleteResultState.postValue(target != null)
    }

    fun loadMessages(
        channelId: String?,
        targetId: String?,
        conversationType: Conversation.ConversationType
    ) {
        this.channelId = channelId
        this.targetId = targetId
        this.conversationType = conversationType
        // The list is picked off the main thread. A null or empty channel or target selects
        // largeFileMessages. When no list is found, nothing is built or posted.
        GlobalScope.launch {
            if (channelId.isNullOrEmpty() || targetId.isNullOrEmpty()) {
                sourceMessages = StorageUsageManager.largeFileMessages
            } else {
                query = StorageUsageManager.findConversationUsage(
                    channelId = channelId,
                    targetId = targetId,
                    conversationType = conversationType,
                )
                sourceMessages = query?.messages
            }
            val messages = sourceMessages ?: return@launch
            // The load index is passed as indexAll; categorizeItems then assigns the same position
            // again.
            messages.forEachIndexed { index, msg ->
                allItems.add(MediaItem(msg, msg.getFileName(), msg.getFileSize(), countPdfPages(msg),
                    false ,index))
            }
            categorizeItems()
        }
    }
}
