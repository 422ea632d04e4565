/*
 * Shows the image and SightMessage items of one cluster as item_cluster_detail rows, and lets the
 * user select them, react to them and retry their transfers. onBindViewHolder runs a fixed chain
 * of bind helpers: thumbnail loading, selection, click wiring, reactions, time icons, and then the
 * media-info, send-state, download-info and load-state helpers, which all depend on whether the
 * media file already exists on disk. Selection state is shared through the selectedCount field and
 * each UiMessage's isClusterDetailSelected flag, and selectablePredicate turns those into
 * "selection mode". Outside updates arrive through updateMessageState and updateMessageExpansion,
 * which find a row by messageId and rebind only that row.
 */
package com.qualatec.im.conversation.messgelist.cluster.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.util.Logger2
import app.util.UriUtils

import app.account2.dpToPx

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.imagedownload.MediaPreviewDownloadManager

import app.util5.AppContext
import app.util5.DensityUtils
import app.util5.FileSizeFormatter
import app.util5.HexUtils
import util.ResourceUtils

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messgelist.service.UiMessageUtil
import com.qualatec.im.conversation.model.ImageDisplayParam
import com.qualatec.im.util.ImageSizeCalculator
import com.qualatec.im.util.MediaDownloadHelper
import com.qualatec.im.util.MessageItemUtils
import com.qualatec.im.util.ProgressBucketUtils
import com.qualatec.im.util.ReactionUtils
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.qualatec.im.widget.media.MediaInfoView
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView
import com.qualatec.imkit.model.State
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.resend.ResendManager
import com.qualatec.kit.widget.ProgressCircle
import com.qualatec.kit.widget.adapter.UserReplyedEmojiAdapter
import com.qualatec.protocol.im.BaseIM
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.model.MediaDirection
import com.bumptech.glide.Glide

import listener.ActionClickListener

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.SightMessage

import com.bumptech.glide.request.target.CustomTarget

import com.bumptech.glide.request.transition.Transition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ui.display.PageListener

import kotlin.coroutines.CoroutineContext
import bus.LiveDataBus

/**
 * The constructor callbacks report selection changes, emoji-popup requests, picture taps,
 * read-receipt taps and reaction taps back to the hosting screen, and the adapter never acts on
 * those events itself. Implementing CoroutineScope lets the selection helpers post delayed or
 * deferred rebinds with launch.
 */
@SuppressLint("SetTextI18n")
class ClusterDetailAdapter(
    private val selectPic: (Int, UiMessage?) -> Unit,
    private val showEmojiPop: (UiMessage, Int, Int) -> Unit,
    private val updatePicCount: (Int) -> Unit,
    private val onItemTouched: () -> Unit,
    private val onPicClick: (UiMessage, View) -> Unit,
    private val startRecipientActivity: (UiMessage) -> Unit,
    private val onReplyEmojiClick: (Message) -> Unit
) : RecyclerView.Adapter<ClusterDetailAdapter.ViewHolder>(), CoroutineScope {

    /**
     * Launched blocks run on the main thread, so they may touch views and call notify methods. The
     * SupervisorJob keeps one failing block from cancelling the others.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    init {
        // Stable ids come from getItemId, which returns the messageId, so each messageId must
        // appear only once in the list.
        setHasStableIds(true)
    }

    /**
     * Captured in onCreateViewHolder, so it is set before any bind helper passes it to
     * UriUtils.exists.
     */
    private var context: Context? = null

    /**
     * Filled only by setMessages, which clears and refills this same list instance, so the lookups
     * by position and by messageId always see the current rows.
     */
    private var messages: MutableList<UiMessage> = mutableListOf()

    /**
     * Counts how many rows are selected. Every increment or decrement pairs with a flip of a
     * message's isClusterDetailSelected flag.
     */
    private var selectedCount = 0
    /**
     * True while at least one row is selected, which is what the code treats as selection mode.
     * For example, with selectedCount at 0 a tap opens the picture, and with selectedCount at 2
     * the same tap toggles selection.
     */
    private var selectablePredicate: (Int) -> Boolean = { it != 0 }
    /**
     * Raw screen coordinates of the last ACTION_DOWN. The long-click handler uses them to place
     * the emoji popup.
     */
    private var lastTouchX = 0
    private var lastTouchY = 0

    /**
     * Looks up every child view once at creation, so that rebinding a recycled row does no view
     * lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootLayout: View = itemView.findViewById(R.id.root_layout)
        val picLayout: View = itemView.findViewById(R.id.layout_pic)
        val emojiLayout: View = itemView.findViewById(R.id.emoji_layout)
        val selectCover: View = itemView.findViewById(R.id.select_cover)
        val imageSrc: ImageView = itemView.findViewById(R.id.image_src)
        val imageSelectStatus: ImageView = itemView.findViewById(R.id.image_select_status)
        val mediaInfo: MediaInfoView = itemView.findViewById(R.id.media_info)
        val sightTag: ImageView = itemView.findViewById(R.id.rc_sight_tag)
        val loadStateView: ImgVideoLoadStateView = itemView.findViewById(R.id.ivl_state_view)
        val downloadInfoLayout: LinearLayout = itemView.findViewById(R.id.ll_download_info)
        val downloadSizeText: TextView = itemView.findViewById(R.id.tv_download_size)
        val sendStatusIcon: ImageView = itemView.findViewById(R.id.iv_send_status)
        val sendingAnimation: LottieAnimationView = itemView.findViewById(R.id.lav_sending)
        val timeText: TextView = itemView.findViewById(R.id.tv_time)
        val expansionList: RecyclerView = itemView.findViewById(R.id.message_expansion)
        val readReceiptLayout: FrameLayout = itemView.findViewById(R.id.fl_group_read_receipt)
        val readReceiptDefault: ImageView = itemView.findViewById(R.id.group_read_receipt_default)
        val readReceiptProgress: ProgressCircle =
            itemView.findViewById(R.id.group_read_receipt_progress)
        /**
         * Holds the Glide target of the last thumbnail request for this row. loadThumbnail clears
         * it before starting a new load, so a slow load from an earlier binding cannot paint over
         * the current message.
         */
        var thumbTarget: CustomTarget<*>? = null
    }

    /**
     * Shows the round select indicator on every row while selection mode is active. Only rows that
     * are themselves selected get the cover and the checked icon.
     */
    private fun bindSelectState(holder: ViewHolder, uiMessage: UiMessage) {
        holder.imageSelectStatus.isVisible = selectablePredicate(selectedCount)
        holder.selectCover.isVisible = uiMessage.isClusterDetailSelected
        holder.imageSelectStatus.setImageResource(
            if (uiMessage.isClusterDetailSelected) {
                R.mipmap.cluster_selected
            } else {
                R.mipmap.cluster_select_bc
            }
        )
    }

    /**
     * Puts a combined icon for the isVeldaTor flag and the pinned flag next to the time text. The
     * icon goes on the right in RTL layouts and on the left otherwise.
     */
    private fun bindTimeAndStatusIcons(holder: ViewHolder, uiMessage: UiMessage) {
        holder.timeText.text = uiMessage.time
        // A resource id of 0 means there is no icon for that slot. The boolean says whether the
        // slot is filled.
        val (starDrawable, hasStarDrawable) = if (uiMessage.isVeldaTor) {
            R.mipmap.icon_message_star_white to true
        } else {
            0 to false
        }
        val (topDrawable, hasTopDrawable) = if (uiMessage.isPinnedMessage) {
            R.mipmap.icon_message_pinned_white to true
        } else {
            0 to false
        }
        if (hasStarDrawable || hasTopDrawable) {
            val bitmapDrawable = MessageItemUtils.createIconPair(
                AppContext.getInstance().application,
                starDrawable,
                topDrawable
            )
            // setCompoundDrawablesWithIntrinsicBounds uses absolute left and right, so the side is
            // picked by hand to keep the icon at the leading edge.
            if (ResourceUtils.isRtlLayout()) {
                holder.timeText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    bitmapDrawable,
                    null
                )
            } else {
                holder.timeText.setCompoundDrawablesWithIntrinsicBounds(
                    bitmapDrawable,
                    null,
                    null,
                    null
                )
            }
            // This value is in raw pixels, not dp.
            holder.timeText.compoundDrawablePadding = 4
            holder.timeText.gravity = Gravity.CENTER_VERTICAL
        } else {
            // Drawables are cleared explicitly because a recycled row may still carry the icon of
            // a message bound earlier.
            holder.timeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Draws the group read state. A plain icon is used for none-read and all-read, and a two-value
     * progress ring is used for partial states. Counts come from the message extra (member and
     * deliver counts) and from groupReadReceiptInfoV2 (read and total counts), and missing values
     * become 0.
     */
    private fun bindGroupReadReceipt(holder: ViewHolder, currentUiMessage: UiMessage) {
        // The receipt area is hidden while in selection mode and shown otherwise. Tapping it opens
        // the recipient screen for this message.
        holder.readReceiptLayout.isVisible = !selectablePredicate(selectedCount)
        holder.readReceiptDefault.isVisible = true
        holder.readReceiptLayout.setOnClickListener {
            startRecipientActivity.invoke(currentUiMessage)
        }
        val extraSource = MessageExtraUtils.fromJson(currentUiMessage.message.extra)
        val memberCount = extraSource?.groupMemberCount ?: 0
        val extraDeliverCount = extraSource?.groupDeliverCount ?: 0
        val readerCount =
            currentUiMessage.message.groupReadReceiptInfoV2?.readCount ?: 0
        val totalCount =
            currentUiMessage.message.groupReadReceiptInfoV2?.totalCount ?: 0
        // The branches are checked in order. No readers but some deliveries gives a delivery ring,
        // no readers and no deliveries gives the unread icon, readers equal to total minus one
        // gives the read icon, and anything else gives a read-plus-delivery ring.
        when {
            readerCount == 0
                    && extraDeliverCount > 0 -> {
                holder.readReceiptProgress.isVisible = true
                holder.readReceiptDefault.isVisible = false
                // The sender is excluded from the member count. For example, memberCount 5 and
                // deliverCount 2 give 2 / 4 = 0.5, which ProgressBucketUtils turns into a step.
                val percent = extraDeliverCount.toDouble() / (memberCount - 1).toDouble()
                holder.readReceiptProgress.setProgress(
                    0,
                    ProgressBucketUtils.toProgressStep(percent)
                )
            }
            readerCount == 0 -> {
                holder.readReceiptProgress.isVisible = false
                holder.readReceiptDefault.isVisible = true
                holder.readReceiptDefault.setImageResource(R.mipmap.kit_ic_unread)
            }
            // totalCount includes the sender, so every other member has read the message. For
            // example, totalCount 5 with readerCount 4 shows the read icon.
            readerCount == totalCount - 1 -> {
                holder.readReceiptProgress.isVisible = false
                holder.readReceiptDefault.isVisible = true
                holder.readReceiptDefault.setImageResource(R.mipmap.kit_ic_read)
            }
            else -> {
                holder.readReceiptProgress.isVisible = true
                holder.readReceiptDefault.isVisible = false
                // For example, readerCount 2 of totalCount 5 gives 2 / 4 = 0.5 for the first ring
                // value. The second value uses the deliver count over the same denominator.
                val percent = readerCount.toDouble() / (totalCount - 1).toDouble()
                Logger.get()
                    .d(
                        "groupRead",
                        " message item percent = $percent"
                    )
                Logger.get()
                    .d(
                        "groupRead",
                        " message deliver = $extraDeliverCount " +
                                ", totalCount = $memberCount , memberCount = $totalCount"
                    )
                holder.readReceiptProgress.setProgress(
                    ProgressBucketUtils.toProgressStep(percent),
                    ProgressBucketUtils.toProgressStep(extraDeliverCount.toDouble() / (totalCount - 1))
                )
            }
        }
    }

    /**
     * Picks the thumbnail loader from the content type. Any other content leaves the image view
     * unchanged.
     */
    private fun bindMediaContent(holder: ViewHolder, uiMessage: UiMessage) {
        val messageContent = uiMessage.message.content
        when (messageContent) {
            is SightMessage -> {
                bindSightMessage(holder, messageContent)
            }
            is ImageMessage -> {
                bindImageMessage(holder, messageContent, uiMessage)
            }
            else -> {}
        }
    }

    /**
     * Tries the thumbnail sources from cheapest to most costly and stops at the first one that
     * starts a load. The order is the inline base64 thumbnail, then a local thumbnail URI, then
     * the local original, then the remote original.
     */
    private fun bindImageMessage(
        holder: ViewHolder,
        imageMessage: ImageMessage,
        uiMessage: UiMessage
    ) {
        // A successful decode returns true at once, even though Glide loads the image later.
        if (bindBase64Thumb(imageMessage.base64, holder)) {
            return
        }
        // Local URIs are used only when UriUtils.exists confirms them, so a stale path falls
        // through to the next source.
        if (loadImageUri(imageMessage.thumUri, holder, isRemote = false)) {
            return
        }

        // For ENCRYPTED conversations the local file path is read from the message extra. If the
        // extra fails to parse, localUri is null and imageMessage.localPath is used instead.
        val isEncrypted = uiMessage.message.conversationType ==
                io.rong.imlib.model.Conversation.ConversationType.ENCRYPTED
        val localUri = if (isEncrypted) {
            try {
                val mediaModel = MessageExtraUtils.deserializeExtraModel(uiMessage.message.extra)
                Uri.parse(mediaModel.localMediaFilePath)
            } catch (_: Exception) {
                null
            }
        } else {
            null
        }
        val targetUri = localUri ?: imageMessage.localPath
        if (loadImageUri(targetUri, holder, isRemote = false)) {
            return
        }
        // Remote loading is skipped for ENCRYPTED conversations. For example, an encrypted message
        // whose local files are all missing shows no thumbnail here.
        if (!isEncrypted) {
            loadImageUri(imageMessage.remoteUri, holder, isRemote = true)
        }
    }

    /**
     * Sets the one-to-one delivery icon from sentStatus. SENT, RECEIVED and READ each map to their
     * own icon, and any other status hides the icon. The icon is hidden while this row is
     * selected.
     */
    private fun bindPrivateSendStatus(holder: ViewHolder, currentUiMessage: UiMessage) {
        holder.sendStatusIcon.isVisible = !currentUiMessage.isClusterDetailSelected
        holder.sendStatusIcon.setOnClickListener {
            startRecipientActivity.invoke(currentUiMessage)
        }
        when (currentUiMessage.message.sentStatus) {
            Message.SentStatus.SENT -> {
                holder.sendStatusIcon.setImageResource(R.mipmap.kit_ic_unread)
            }
            Message.SentStatus.RECEIVED -> {
                holder.sendStatusIcon.setImageResource(R.mipmap.kit_ic_deliver_unread)
            }
            Message.SentStatus.READ -> {
                holder.sendStatusIcon.setImageResource(R.mipmap.kit_ic_read)
            }
            else -> {
                holder.sendStatusIcon.isVisible = false
            }
        }
    }

    /**
     * Starts or stops the looping "sending" Lottie animation. Both directions return early when
     * there is nothing to change, so rebinding the same state does not restart the animation.
     */
    private fun updateSendingAnimation(holder: ViewHolder, show: Boolean) {
        val animationView = holder.sendingAnimation
        if (show) {
            // The animation takes the place of the send status icon and the read-receipt icon, so
            // both are hidden first.
            setSelectViewsVisible(holder, isShow = false)
            if (animationView.isAnimating) return
            animationView.isVisible = true
            animationView.repeatCount = LottieDrawable.INFINITE
            // Play is posted to the view's message queue instead of being called inline, so it
            // runs after the current pass over this view.
            animationView.post { animationView.playAnimation() }
        } else {
            // isVisible = false sets GONE, so GONE here means the animation is already stopped.
            if (animationView.visibility == View.GONE) return
            animationView.pauseAnimation()
            animationView.isVisible = false
        }
    }

    /**
     * Runs only for sent messages in the SUCCESS state. It stops any sending animation, then shows
     * either the private delivery icon or the group read ring. Other conversation types show
     * neither.
     */
    private fun bindSendStatusByConversation(holder: ViewHolder, currentUiMessage: UiMessage) {
        updateSendingAnimation(holder, show = false)
        when (currentUiMessage.message.conversationType) {
            io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
            io.rong.imlib.model.Conversation.ConversationType.ENCRYPTED -> {
                bindPrivateSendStatus(holder, currentUiMessage)
            }
            io.rong.imlib.model.Conversation.ConversationType.GROUP -> {
                bindGroupReadReceipt(holder, currentUiMessage)
            }
            else -> {}
        }
    }

    /**
     * Works like bindImageMessage, but the last source is the video thumbnail URL taken from the
     * message extra. That URL is loaded as a remote URI without an existence check.
     */
    private fun bindSightMessage(holder: ViewHolder, sightMessage: SightMessage) {
        if (bindBase64Thumb(sightMessage.base64, holder)) {
            return
        }
        if (loadImageUri(sightMessage.thumbUri, holder, isRemote = false)) {
            return
        }
        if (loadImageUri(sightMessage.localPath, holder, isRemote = false)) {
            return
        }
        val mediaModel = MessageExtraUtils.deserializeExtraModel(sightMessage.extra)
        if (!mediaModel.videoThumbnailUrl.isNullOrEmpty()) {
            loadImageUri(Uri.parse(mediaModel.videoThumbnailUrl), holder, isRemote = true)
        }
    }

    /**
     * Returns false for a null, empty or malformed base64 string, so the caller moves on to the
     * next source. Base64.decode throws IllegalArgumentException on bad input.
     */
    private fun bindBase64Thumb(thumbBase64: String?, holder: ViewHolder): Boolean {
        if (thumbBase64.isNullOrEmpty()) return false
        val thumbImage = try {
            Base64.decode(thumbBase64, Base64.NO_WRAP)
        } catch (_: Exception) {
            return false
        }
        // The original string is passed on too, because loadThumbnail uses it to choose between
        // the bitmap and drawable loaders.
        loadThumbnail(thumbImage, holder, thumbBase64)
        return true
    }

    private fun firstMessage(): UiMessage? {
        return if (messages.isEmpty()) null else messages[0]
    }

    /** The message whose row was last pressed (ACTION_DOWN), or null before any press. */
    private var touchedMessage: UiMessage? = null

    /**
     * Lets the host read which row the user last pressed, after onItemTouched has told it about
     * the press.
     */
    fun getTouchedMessage(): UiMessage? = touchedMessage

    /**
     * Returns the selected rows in list order, so element 0 is the first selected row in the list,
     * not the row selected first.
     */
    fun getSelectedMessages(): List<UiMessage> {
        return messages.filter { it.isClusterDetailSelected }
    }

    /**
     * Returns whether a thumbnail load was started from the URI. A null URI gives false, a local
     * URI must pass UriUtils.exists, and a remote URI is always handed to Glide.
     */
    private fun loadImageUri(loadUrl: Uri?, holder: ViewHolder, isRemote: Boolean): Boolean {
        return loadUrl?.let {
            if (!isRemote) {
                if (UriUtils.exists(context, it)) {
                    loadThumbnail(it, holder, null)
                    true
                } else {
                    false
                }
            } else {
                loadThumbnail(it, holder, null)
                true
            }
        } ?: false
    }

    /**
     * Shows the size of the original only when there is something the user can fetch. That means
     * the file is not on disk, the item is not a SightMessage, the state is CANCEL, PAUSE or
     * ERROR, and the extra holds a non-zero fileSize. For example, a paused image with fileSize
     * 2048 shows the text from FileSizeFormatter.formatSize(2048).
     */
    private fun bindDownloadInfo(holder: ViewHolder, uiMessage: UiMessage, existLocal: Boolean) {
        if (existLocal) {
            holder.downloadInfoLayout.isVisible = false
        } else {
            if (uiMessage.message.content is SightMessage) {
                holder.downloadInfoLayout.isVisible = false
                return
            }
            if (uiMessage.state != State.CANCEL &&
                uiMessage.state != State.PAUSE &&
                uiMessage.state != State.ERROR
            ) {
                holder.downloadInfoLayout.isVisible = false
            } else {
                holder.downloadInfoLayout.isVisible = true
                val extraModel = MessageExtraUtils.fromJson(uiMessage.message.content.extra)
                val fileSize = extraModel?.fileSize ?: 0L
                // A missing or unparsable extra gives fileSize 0, which hides the layout again
                // instead of showing a zero size.
                if (fileSize == 0L) {
                    holder.downloadInfoLayout.isVisible = false
                } else {
                    holder.downloadSizeText.text =
                        FileSizeFormatter.formatSize(
                            extraModel?.fileSize
                                ?: 0L
                        )
                }
            }
        }
    }

    /**
     * Sets the overlay that shows progress or offers pause and start actions for the transfer. It
     * also installs the action listener that changes the message state and starts or stops the
     * transfer.
     */
    private fun bindMediaLoadState(holder: ViewHolder, uiMessage: UiMessage, existLocal: Boolean) {
        // A SightMessage that is not on disk gets no overlay here.
        if (uiMessage.message.content is SightMessage && existLocal.not()) {
            holder.loadStateView.isVisible = false
            return
        }
        val mediaDirection = UiMessageUtil.getMediaDirection(uiMessage.message)
        // loadType is 0 for uploads and 1 for anything else.
        holder.loadStateView.loadType = if (mediaDirection == MediaDirection.UPLOAD) {
            0
        } else {
            1
        }
        // A finished transfer, or a stopped download, hides the overlay. Active transfers show
        // progress, and every other state is passed through to setLoadState unchanged.
        if (uiMessage.state == State.SUCCESS ||
            (mediaDirection == MediaDirection.DOWNLOAD && UiMessageUtil.isTransferStopped(
                uiMessage.state
            ))
        ) {
            holder.loadStateView.setViewVisible(false)
        } else if (uiMessage.state == State.PROGRESS ||
            uiMessage.state == State.START
        ) {
            holder.loadStateView.updateLoadState(
                uiMessage.state,
                uiMessage.progress
            )
        } else {
            holder.loadStateView.setLoadState(uiMessage.state)
        }
        // Each handler changes uiMessage.state first, so the next rebind of this row matches what
        // the handler just showed.
        holder.loadStateView.actionClickListener = object : ActionClickListener {
            // Pausing a download marks the message CANCEL and hides the overlay.
            override fun onPauseDownload() {
                uiMessage.state = State.CANCEL
                holder.loadStateView.setLoadState(3)
                holder.loadStateView.setViewVisible(false)
                MediaPreviewDownloadManager.getInstance().pauseDownload(uiMessage.message)
            }

            // Retrying an upload swaps the status icon for the sending animation and sends the
            // message again through BaseIM.
            override fun onStartUpload() {
                uiMessage.state = State.PROGRESS
                holder.sendStatusIcon.isVisible = false
                holder.loadStateView.setLoadState(2)
                updateSendingAnimation(holder, show = true)
                BaseIM.getInstance().sendMediaMessage(
                    uiMessage.message,
                    null,
                    null,
                    null,
                    null,
                    false
                )
            }

            override fun onStartDownload() {
                uiMessage.state = State.PROGRESS
                holder.loadStateView.setLoadState(2)
                MediaPreviewDownloadManager.getInstance()
                    .downloadMessage(uiMessage.message, null)
            }

            // Cancelling an upload marks the message CANCEL and shows the status icon again. On
            // success it also removes the message from ResendManager's queue.
            override fun onCancelUpload() {
                uiMessage.state = State.CANCEL
                updateSendingAnimation(holder, show = false)
                holder.sendStatusIcon.isVisible = true
                holder.loadStateView.setLoadState(3)
                BaseIM.getInstance().cancelSendMediaMessage(uiMessage.message, object : RongIMClient.OperationCallback() {
                    override fun onSuccess() {
                        ResendManager.getInstance()
                            .removeMessage(uiMessage.message.messageId)
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode) {
                    }

                })
            }
        }
    }

    /**
     * Sets the outgoing status for this row: the sending animation, the error icon, or the final
     * delivery or read state.
     */
    private fun bindSendState(holder: ViewHolder, currentUiMessage: UiMessage, existLocal: Boolean) {
        Logger2.info("cluster", "ClusterDetailAdapter current state:${currentUiMessage.state}")
        // Received messages, and messages whose media is not on disk, show no send status, no
        // animation and no read receipt.
        if (currentUiMessage.message.messageDirection == Message.MessageDirection.RECEIVE || !existLocal) {
            updateSendingAnimation(holder, show = false)
            holder.sendStatusIcon.isVisible = false
            holder.readReceiptLayout.isVisible = false
            return
        }
        // NORMAL, PROGRESS and START count as still sending. ERROR, CANCEL and PAUSE count as
        // failed. SUCCESS moves on to the conversation-specific status.
        when (currentUiMessage.state) {
            State.NORMAL, State.PROGRESS, State.START -> {
                updateSendingAnimation(holder, show = true)
            }
            State.ERROR, State.CANCEL, State.PAUSE -> {
                holder.sendStatusIcon.isVisible = true
                updateSendingAnimation(holder, show = false)
                holder.sendStatusIcon.setImageResource(R.drawable.beem_conversation_ic_message_send_state_error)
                // A tap on the error icon posts the message to the "un_send_message_warning_click"
                // LiveDataBus channel, where another part of the app can respond to it.
                holder.sendStatusIcon.setOnClickListener {
                    LiveDataBus.get().with("un_send_message_warning_click").post(currentUiMessage)
                }
                holder.readReceiptLayout.isVisible = false
            }
            State.SUCCESS -> {
                holder.sendStatusIcon.isVisible = false
                bindSendStatusByConversation(holder, currentUiMessage)
            }
            else -> {
            }
        }
    }

    /**
     * Shows the media info bar and the play tag only for SightMessage rows. The tag stays hidden
     * on outgoing videos until they reach SUCCESS.
     */
    private fun bindMediaInfo(holder: ViewHolder, uiMessage: UiMessage, existLocal: Boolean) {
        holder.mediaInfo.isVisible = uiMessage.message.content is SightMessage
        if (uiMessage.message.content is ImageMessage) {
            holder.sightTag.isVisible = false
            return
        }
        if (uiMessage.message.messageDirection == Message.MessageDirection.SEND &&
            uiMessage.state != State.SUCCESS
        ) {
            holder.sightTag.isVisible = false
        } else {
            holder.sightTag.isVisible = true
        }
        if (holder.mediaInfo.isVisible) {
            holder.mediaInfo.updateByMessage(uiMessage, existLocal)
            // The listener pauses this message's download when onPageShown fires and resumes it
            // when onPageHidden fires.
            holder.mediaInfo.setMediaActionListener(object : PageListener {
                override fun onPageShown() {
                    MediaPreviewDownloadManager.getInstance().pauseDownload(uiMessage.message)
                }

                override fun onPageHidden() {
                    MediaPreviewDownloadManager.getInstance()
                        .downloadMessage(uiMessage.message, null)
                }
            })
        }
    }

    /**
     * The only entry point into Glide for this adapter. It cancels the row's previous request,
     * then uses a hash of the base64 string to choose a loader. A non-null, non-empty hash selects
     * the rounded bitmap loader, and anything else selects the drawable loader with placeholders.
     */
    private fun loadThumbnail(target: Any, holder: ViewHolder, thumbBase64: String?) {
        Glide.with(holder.imageSrc).clear(holder.thumbTarget)
        val md5 = HexUtils.md5(thumbBase64 ?: "")
        if (md5?.isEmpty() == false) {
            loadBitmapThumb(target, holder)
        } else {
            loadDrawableThumb(target, holder)
        }
    }

    private fun loadBitmapThumb(target: Any, holder: ViewHolder) {
        // Int.MIN_VALUE is Glide's size-original marker, so the bitmap keeps its own size. It is
        // then center-cropped and given 4dp rounded corners.
        holder.thumbTarget = Glide.with(holder.imageSrc)
            .asBitmap()
            .transform(
                CenterCrop(),
                RoundedCorners(
                    DensityUtils.dpToPx(4f)
                )
            ).load(target)
            .into(object : CustomTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {
                // The row is sized from the loaded image's real dimensions. rootLayout is made
                // visible only after that, so a row is never shown at a stale size.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    holder.imageSrc.setImageBitmap(resource)
                    val imageDisplayParam = ImageSizeCalculator.getImageDisplayParam(
                        resource.width,
                        resource.height,
                        holder.rootLayout.context
                    )
                    applyImageSize(holder, imageDisplayParam)
                    holder.rootLayout.isVisible = true
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun loadDrawableThumb(target: Any, holder: ViewHolder) {
        // Starts from the drawable already in the view, shows the placeholder while loading and if
        // the load fails, and sizes the row from the drawable's intrinsic size once it arrives.
        holder.thumbTarget = Glide.with(holder.imageSrc)
            .load(target)
            .placeholder(holder.imageSrc.drawable)
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    holder.imageSrc.setImageResource(R.drawable.beem_item_message_placeholder)
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    holder.imageSrc.setImageDrawable(resource)
                    val imageDisplayParam = ImageSizeCalculator.getImageDisplayParam(
                        resource.intrinsicWidth,
                        resource.intrinsicHeight,
                        holder.rootLayout.context
                    )
                    applyImageSize(holder, imageDisplayParam)
                    holder.rootLayout.isVisible = true
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    holder.imageSrc.setImageResource(R.drawable.beem_item_message_placeholder)
                }

            })
    }

    /**
     * The helpers run in a fixed order. bindSelectState runs before bindSendState and
     * bindMediaLoadState, so their icon and animation changes win over the plain selection state
     * on the same views.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = messages[position]
        bindMediaContent(holder, message)
        bindSelectState(holder, message)
        bindClickListeners(holder, message, position)
        bindReactions(holder, message)
        bindTimeAndStatusIcons(holder, message)
        // existLocal is true only when a local path is known and the file at that path has more
        // than 0 bytes. For example, an empty leftover file from an interrupted download counts as
        // absent.
        val localPath = MediaDownloadHelper.getLocalPath(message.message)
        val existLocal = !TextUtils.isEmpty(localPath) && UriUtils.getFileSize(
            AppContext.getInstance().application,
            Uri.parse(localPath)
        ) > 0
        bindMediaInfo(holder, message, existLocal)
        bindSendState(holder, message, existLocal)
        bindDownloadInfo(holder, message, existLocal)
        bindMediaLoadState(holder, message, existLocal = existLocal)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_cluster_detail, parent, false)
        // Every parent hands over the same context, so overwriting it on each creation is
        // harmless.
        this.context = parent.context
        return ViewHolder(view)
    }

    /**
     * Copies new reaction data into the matching row and rebinds only that row. Only the first row
     * with the same messageId is updated, and an unknown or null message does nothing.
     */
    fun updateMessageExpansion(message: Message?) {
        if (message == null) return
        val currentItems = messages.mapIndexed { index, data ->
            if (data.message.messageId == message.messageId) index else -1
        }.filter { it != -1 }
        if (currentItems.isNotEmpty() && currentItems[0] != -1) {
            messages[currentItems[0]].message.setExpansion(message.expansion)
            notifyItemChanged(currentItems[0])
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun getItemId(position: Int): Long {
        val message = messages[position].message
        return message.messageId.toLong()
    }

    /**
     * Applies a transfer state pushed from outside to the row with the same messageId. A progress
     * of -1 means keep the stored progress. For example, state PROGRESS with progress 40 stores
     * both values, then rebinds that one row.
     */
    fun updateMessageState(message: Message?, state: Int, progress: Int) {
        if (message == null) return
        val currentItem = messages.mapIndexed { index, data ->
            if (data.message.messageId == message.messageId) index else -1
        }.filter { it != -1 }
        if (currentItem.isNotEmpty() && currentItem[0] != -1) {
            messages[currentItem[0]].state = state
            if (progress != -1) {
                messages[currentItem[0]].progress = progress
            }
            notifyItemChanged(currentItem[0])
        }
    }

    /**
     * Clears one message's selection. The full rebind is delayed by 500 ms through the main-thread
     * scope, so it happens after whatever the caller does next.
     */
    fun deselectItem(uiMessage: UiMessage) {
        selectedCount--
        uiMessage.isClusterDetailSelected = false
        launch {
            delay(500L)
            notifyItemRangeChanged(0, itemCount)
        }
    }

    /**
     * Clears every selection, reports the total item count and an empty selection to the host, and
     * rebinds all rows. The block is dispatched to the main thread instead of running inline.
     */
    fun resetSelection() {
        launch {
            selectedCount = 0
            messages.forEach { it.isClusterDetailSelected = false }
            updatePicCount.invoke(itemCount)
            selectPic.invoke(selectedCount, null)
            notifyDataSetChanged()
        }
    }

    /**
     * Wires long-press, tap and touch for a row. Long-press enters selection mode, a tap toggles
     * selection or opens the picture, and the touch listener records where the press happened.
     */
    private fun bindClickListeners(
        holder: ViewHolder,
        uiMessage: UiMessage,
        position: Int
    ) {
        holder.rootLayout.setOnLongClickListener {
            // Returning false in selection mode leaves the long press unhandled, so Android turns
            // the release into a normal click, which toggles selection.
            if (selectablePredicate(selectedCount)) {
                return@setOnLongClickListener false
            }
            showEmojiPop(uiMessage, lastTouchX, lastTouchY)
            // Outside selection mode the count was 0, so it becomes 1 and this message becomes the
            // first selected one.
            selectedCount++
            uiMessage.isClusterDetailSelected = true
            selectPic.invoke(selectedCount, getSelectedMessages()[0])
            // A full rebind is needed because entering selection mode shows the select indicator
            // on every row.
            notifyDataSetChanged()
            true
        }
        holder.rootLayout.setOnClickListener {
            if (selectablePredicate(selectedCount)) {
                // When the count drops back to 0, selection mode ends and every row must drop its
                // indicator, so all rows are rebound. Otherwise only this row's select views need
                // refreshing.
                uiMessage.isClusterDetailSelected = !uiMessage.isClusterDetailSelected
                if (uiMessage.isClusterDetailSelected) {
                    selectedCount++
                } else {
                    selectedCount--
                }
                if (getSelectedMessages().isEmpty()) {
                    selectPic.invoke(selectedCount, null)
                } else {
                    selectPic.invoke(selectedCount, getSelectedMessages()[0])
                }
                if (selectedCount == 0) {
                    notifyDataSetChanged()
                } else {
                    bindSelectState(holder, uiMessage)
                }
            } else {
                onPicClick(uiMessage, holder.imageSrc)
            }
        }
        // Returns false so the press still reaches the click and long-click handlers. Only
        // ACTION_DOWN is recorded.
        holder.rootLayout.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                lastTouchX = event.rawX.toInt()
                lastTouchY = event.rawY.toInt()
                touchedMessage = uiMessage
                onItemTouched.invoke()
            }
            false
        }
    }

    /**
     * Replaces the entire contents and rebinds every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setMessages(uiMessages: List<UiMessage>) {
        messages.clear()
        messages.addAll(uiMessages)
        notifyDataSetChanged()
    }

    /**
     * Hides the reaction strip first, so a recycled row never shows an earlier message's
     * reactions. It then rebuilds the strip from the message expansion when the expansion is
     * non-empty.
     */
    private fun bindReactions(holder: ViewHolder, uiMessage: UiMessage) {
        holder.expansionList.isVisible = false
        val message = uiMessage.message
        val expansion = message.expansion
        if (!expansion.isNullOrEmpty()) {
            val quickReactions = ReactionUtils.getQuickReactions(
                expansion,
                message.channelId
            )
            val emojiAdapter =
                UserReplyedEmojiAdapter(holder.expansionList.context, quickReactions)
            holder.expansionList.apply {
                layoutManager =
                    LinearLayoutManagerWrapper(holder.expansionList.context, RecyclerView.HORIZONTAL, false)
                adapter = emojiAdapter
                isVisible = true
            }
            // Any finger release on the strip counts as a reaction tap. Returning false still lets
            // the inner list scroll and handle its own touches.
            holder.expansionList.setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    onReplyEmojiClick.invoke(message)
                }
                false
            }
        }
    }

    /**
     * Sizes the image and its container to the computed display size, then enforces a minimum
     * container size. Narrow images get a container at least 164dp wide, and short ones get a
     * container at least 94dp tall. For example, a 120dp by 200dp image sits in a 164dp by 200dp
     * container, while the image view stays 120dp wide.
     */
    private fun applyImageSize(holder: ViewHolder, imageDisplayParam: ImageDisplayParam){
        holder.imageSrc.apply {
            layoutParams = layoutParams.apply {
                width = imageDisplayParam.imageWidth
                height = imageDisplayParam.imageHeight
            }
        }
        holder.picLayout.apply {
            layoutParams = layoutParams.apply {
                width = imageDisplayParam.imageWidth
                height = imageDisplayParam.imageHeight
            }
        }
        holder.emojiLayout.apply {
            layoutParams = layoutParams.apply {
                width = imageDisplayParam.imageWidth
            }
        }
        // Only one minimum is applied. An image that is both too narrow and too short gets only
        // the width minimum.
        if (imageDisplayParam.imageWidth < 164f.dpToPx()) {
            holder.picLayout.apply {
                layoutParams = layoutParams.apply {
                    width = 164f.dpToPx()
                    height = imageDisplayParam.imageHeight
                }
            }
            holder.emojiLayout.apply {
                layoutParams = layoutParams.apply {
                    width = 164f.dpToPx()
                }
            }
        } else if (imageDisplayParam.imageHeight < 94f.dpToPx()) {
            holder.picLayout.apply {
                layoutParams = layoutParams.apply {
                    width = imageDisplayParam.imageWidth
                    height = 94f.dpToPx()
                }
            }
            holder.emojiLayout.apply {
                layoutParams = layoutParams.apply {
                    width = imageDisplayParam.imageWidth
                }
            }
        }
    }

    /**
     * Shows or hides both the send status icon and the read-receipt icon together, so they always
     * share the same visibility.
     */
    private fun setSelectViewsVisible(holder: ViewHolder, isShow: Boolean) {
        holder.sendStatusIcon.isVisible = isShow
        holder.readReceiptDefault.isVisible = isShow
    }
}
