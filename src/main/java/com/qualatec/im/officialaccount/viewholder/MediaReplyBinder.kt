/*
 * Binds the image or video cover shown in the header of a reply-button or template message, along
 * with its download state and its click behaviour. The bind methods read the header thumbnail,
 * show the cover, then call bindMediaState. bindMediaState uses hasLocalFile to choose a path:
 * with a local file, a tap opens the viewer; without one, the load-state view appears and an
 * automatic download may start. Download requests and pauses go to the adapter's media action
 * listener, but only when the adapter is a MessageListAdapter. uiMessage.state is the shared state
 * that decides which action a tap on the state view takes.
 */
package com.qualatec.im.officialaccount.viewholder

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import voiceplayer.AudioPlayerManager
import com.qualatec.baselib.common.AutoDownloadMediaNetWorkManager
import com.qualatec.im.conversation.ConversationFileTracker
import com.qualatec.im.conversation.MessageListAdapter
import com.qualatec.im.conversation.R
import com.qualatec.im.util.MediaDownloadTracker
import com.qualatec.im.widget.DynamicRoundFrameLayout
import com.qualatec.im.widget.media.MediaInfoView
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView
import com.qualatec.imkit.model.State
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.BaseAdapter
import com.qualatec.imkit.widget.adapter.ViewHolder
import com.qualatec.protocol.im.MessageExtraUtils
import ext.dpToPx
import io.rong.imlib.model.Message
import io.rong.message.MediaMessageContent
import io.rong.message.ReplyButtonMessage
import io.rong.message.TemplateMessage
import io.rong.push.RongPushClient
import listener.ActionClickListener
import ui.display.PageListener
import router.ConversationRouter
import app.util5.DensityUtils
import app.util5.MediaFileResolver
import app.util.UriUtils

class MediaReplyBinder {

    /**
     * Returns false at once when localPath is null or empty, even in an encrypted conversation
     * where localPath is not the path that gets checked. For an encrypted message that was sent,
     * the path comes from localMediaFilePath in the JSON extra. For an encrypted message that was
     * received, it comes from MediaFileResolver. Every other conversation uses localPath. The file
     * counts as present only when its size is above zero, so an empty file gives false.
     */
    fun hasLocalFile(context: Context, mediaMessage: MediaMessageContent, uiMessage: UiMessage): Boolean {
        if (mediaMessage.localPath == null || TextUtils.isEmpty(mediaMessage.localPath.toString())) {
            return false
        }
        val localUri =
            if (uiMessage.message.conversationType.value == RongPushClient.ConversationType.ENCRYPTED.value) {
                if (uiMessage.message.messageDirection == Message.MessageDirection.SEND) {
                    val model = MessageExtraUtils.fromJson(uiMessage.message.extra)
                    if (model != null && !TextUtils.isEmpty(model.localMediaFilePath)) {
                        Uri.parse(model.localMediaFilePath)
                    } else null
                } else {
                    Uri.fromFile(MediaFileResolver.getInstance().getMediaFile(uiMessage.message))
                }
            } else {
                mediaMessage.localPath
            }
        return localUri != null && UriUtils.getFileSize(context, localUri) > 0L
    }

    /**
     * Returns false and does nothing when the adapter is not a MessageListAdapter or has no
     * mediaActionListener. Otherwise the listener's onMediaItemLongClick result is returned.
     */
    fun dispatchDownload(
        mediaMessage: MediaMessageContent,
        uiMessage: UiMessage,
        mAdapter: BaseAdapter<UiMessage>,
        isManual: Boolean
    ): Boolean {
        val adapter = mAdapter as? MessageListAdapter
        val listener = adapter?.mediaActionListener
        if (listener != null) {
            // Only user-started downloads are marked in the tracker, keyed by the message id as a
            // string. Automatic ones are not marked.
            if (isManual) {
                MediaDownloadTracker.getInstance().markDownloading(uiMessage.message.messageId.toString(), mediaMessage)
            }
            return listener.onMediaItemLongClick(uiMessage, mediaMessage, isManual)
        }
        return false
    }

    /**
     * Acts on uiMessage.state: an idle, failed, cancelled or paused item starts a download. A
     * starting or running item is set to PAUSE and reported to the listener. Other states, such as
     * SUCCESS, do nothing.
     */
    fun handleLoadStateClick(
        stateView: ImgVideoLoadStateView,
        mediaMessage: MediaMessageContent,
        uiMessage: UiMessage,
        mAdapter: BaseAdapter<UiMessage>,
        isManual: Boolean
    ) {
        when (uiMessage.state) {
            State.NORMAL,
            State.ERROR,
            State.CANCEL,
            State.PAUSE -> {
                // The state view changes only when the listener accepts the request. A rejected
                // request leaves the view as it was.
                if (dispatchDownload(mediaMessage, uiMessage, mAdapter, isManual)) {
                    stateView.setLoadState(5)
                }
            }

            State.PROGRESS -> {
                // The state is set before the view and the listener are updated, so both see
                // PAUSE.
                uiMessage.state = State.PAUSE
                stateView.setLoadState(uiMessage.state)
                notifyDownloadRequest(mediaMessage, uiMessage, mAdapter)
            }

            State.START -> {
                uiMessage.state = State.PAUSE
                stateView.setLoadState(uiMessage.state)
                notifyDownloadRequest(mediaMessage, uiMessage, mAdapter)
            }
        }
    }

    fun openMediaMessage(holder: ViewHolder, uiMessage: UiMessage) {
        // Pauses any audio that is playing before the media viewer opens, so both do not play at
        // once.
        if (AudioPlayerManager.getInstance().isPlaying()) {
            AudioPlayerManager.getInstance().pausePlayback()
        }
        ConversationRouter.openMediaViewer(holder.context, uiMessage.message)
    }

    fun notifyDownloadRequest(mediaMessage: MediaMessageContent, uiMessage: UiMessage, mAdapter: BaseAdapter<UiMessage>) {
        val adapter = mAdapter as? MessageListAdapter
        adapter?.getMediaActionListener()?.onMediaAction(uiMessage, mediaMessage)
    }

    /**
     * Only a state outside the six listed below, such as NORMAL, reaches the network check. An
     * item that has already started, finished, failed or been stopped is never downloaded again
     * automatically. The check uses the "PICTURE" setting for video covers as well.
     */
    fun autoDownloadIfAllowed(mediaMessage: MediaMessageContent, uiMessage: UiMessage, mAdapter: BaseAdapter<UiMessage>) {
        if (uiMessage.state == State.START || uiMessage.state == State.PROGRESS ||
            uiMessage.state == State.PAUSE || uiMessage.state == State.CANCEL ||
            uiMessage.state == State.SUCCESS || uiMessage.state == State.ERROR) {
            return
        }
        if (AutoDownloadMediaNetWorkManager.getInstance().autoDownloadMedia("PICTURE")) {
            dispatchDownload(mediaMessage, uiMessage, mAdapter, false)
        }
    }

    /**
     * Hides all reply media views.
     */
    fun hideReplyMediaViews(holder: ViewHolder) {
        holder.setVisibleOrGone(R.id.reply_media_cover, false)
        holder.setVisibleOrGone(R.id.reply_media_state_view, false)
        holder.setVisibleOrGone(R.id.reply_media_sight_tag, false)
        holder.setVisibleOrGone(R.id.reply_media_info, false)
        holder.setVisibleOrGone(R.id.reply_media_duration, false)
    }

    /**
     * Binds the reply header image cover and its load state (no media info layer).
     */
    fun bindReplyMediaCover(
        holder: ViewHolder,
        mediaMessage: MediaMessageContent,
        uiMessage: UiMessage,
        mAdapter: BaseAdapter<UiMessage>
    ) {
        // Only ReplyButtonMessage and TemplateMessage carry a header thumbnail. For any other
        // content type, or a null URI, nothing is shown or changed.
        val thumbnailUri = when (mediaMessage) {
            is ReplyButtonMessage -> mediaMessage.replyButtonHeaderThumbnailUri
            is TemplateMessage -> mediaMessage.replyButtonHeaderThumbnailUri
            else -> null
        }
        if (thumbnailUri == null) {
            return
        }

        holder.setVisibleOrGone(R.id.reply_media_cover, true)

        val coverView = holder.getView(R.id.reply_media_cover) as DynamicRoundFrameLayout
        coverView.bindMedia(DensityUtils.dpToPx(10f), 262.dpToPx(), 150.dpToPx(), true, thumbnailUri)

        // Passing false keeps the sight tag and the media info layer hidden.
        bindMediaState(holder, mediaMessage, uiMessage, mAdapter, false)
    }

    /**
     * Binds the reply header cover as video media, with load state indicator and media info layer.
     */
    fun bindReplyMediaWithState(
        holder: ViewHolder,
        mediaMessage: MediaMessageContent,
        uiMessage: UiMessage,
        mAdapter: BaseAdapter<UiMessage>
    ) {
        val thumbnailUri = when (mediaMessage) {
            is ReplyButtonMessage -> mediaMessage.replyButtonHeaderThumbnailUri
            is TemplateMessage -> mediaMessage.replyButtonHeaderThumbnailUri
            else -> null
        }
        if (thumbnailUri == null) {
            return
        }

        holder.setVisibleOrGone(R.id.reply_media_cover, true)
        holder.setVisibleOrGone(R.id.reply_media_state_view, true)
        // The info layer is hidden here and then shown again by bindMediaState, because isVideo is
        // true.
        holder.setVisibleOrGone(R.id.reply_media_info, false)

        val coverView = holder.getView(R.id.reply_media_cover) as DynamicRoundFrameLayout
        coverView.bindMedia(DensityUtils.dpToPx(10f), 262.dpToPx(), 150.dpToPx(), true, thumbnailUri)

        bindMediaState(holder, mediaMessage, uiMessage, mAdapter, true)
    }

    /**
     * Bind image/video media state (shared logic).
     */
    fun bindMediaState(
        holder: ViewHolder,
        mediaMessage: MediaMessageContent,
        uiMessage: UiMessage,
        mAdapter: BaseAdapter<UiMessage>,
        isVideo: Boolean
    ) {
        val context = holder.context
        // The result decides the layout below: a local file hides the state view and makes the
        // cover open the viewer. No local file shows the state view and clears the cover's click
        // listener.
        val hasLocal = hasLocalFile(context, mediaMessage, uiMessage)
        // The sight tag starts hidden on every bind, so a recycled holder does not keep it from an
        // earlier message.
        holder.setVisibleOrGone(R.id.reply_media_sight_tag, false)

        val stateView = holder.getView(R.id.reply_media_state_view) as ImgVideoLoadStateView
        // Both actions go through handleLoadStateClick, so whether a tap starts or pauses a
        // download depends on uiMessage.state when the tap happens.
        stateView.setActionClickListener(object : ActionClickListener {
            override fun onStartDownload() {
                super.onStartDownload()
                handleLoadStateClick(stateView, mediaMessage, uiMessage, mAdapter, true)
            }

            override fun onCancelDownload() {
                super.onCancelDownload()
                handleLoadStateClick(stateView, mediaMessage, uiMessage, mAdapter, true)
                // A cancel is reported to the file tracker after the state change has been
                // handled.
                ConversationFileTracker.getInstance().reportFileDownloadStop(uiMessage)
            }
        })

        if (hasLocal) {
            if (isVideo) {
                holder.setVisibleOrGone(R.id.reply_media_sight_tag, true)
            }
            stateView.setVisibility(View.GONE)
            (holder.getView(R.id.reply_media_cover) as View).setOnClickListener { openMediaMessage(holder, uiMessage) }
        } else {
            stateView.setVisibility(View.VISIBLE)
            (holder.getView(R.id.reply_media_cover) as View).setOnClickListener(null)
            stateView.setLoadType(1)
            stateView.setLoadState(uiMessage.state)

            when (uiMessage.state) {
                State.NORMAL,
                State.ERROR,
                State.CANCEL,
                State.PAUSE,
                State.SUCCESS -> stateView.setLoadState(uiMessage.state)

                // Starting and running items also pass uiMessage.progress, so the indicator shows
                // how far the download has got.
                State.PROGRESS,
                State.START -> stateView.updateLoadState(uiMessage.state, uiMessage.progress)
            }

            // Runs after the state view is drawn, so an automatic download that is accepted can
            // update the view again.
            autoDownloadIfAllowed(mediaMessage, uiMessage, mAdapter)
        }

        if (isVideo) {
            val mediaInfoView = holder.getView(R.id.reply_media_info) as MediaInfoView
            mediaInfoView.setVisibility(View.VISIBLE)
            mediaInfoView.updateByMessage(uiMessage, hasLocal)
            // When shown, the info layer reports a download request and stops file tracking. When
            // hidden, it asks for an automatic download, which is not marked in the tracker.
            mediaInfoView.setMediaActionListener(object : PageListener {
                override fun onPageShown() {
                    notifyDownloadRequest(mediaMessage, uiMessage, mAdapter)
                    ConversationFileTracker.getInstance().reportFileDownloadStop(uiMessage)
                }

                override fun onPageHidden() {
                    dispatchDownload(mediaMessage, uiMessage, mAdapter, false)
                }
            })
        } else {
            holder.setVisibleOrGone(R.id.reply_media_info, false)
        }
    }
}
