/*
 * Fills the cells of a media grid for one clustered chat message. Each cell shows a thumbnail of
 * one image or video message from the cluster, plus its time, star, pin and broadcast icons, video
 * duration, and sending or read-receipt state. getView reuses or inflates a cell, keeps a
 * GridItemHolder in the view's tag, and hands it to bindGridItem, which runs the per-aspect
 * binders in a fixed order. When the cluster has more than four message ids, the fourth cell
 * (position 3) becomes a dimmed "+N" overlay with all indicators hidden. The thumbnail and
 * sending-animation binders keep view tags so that rebinding the same cell skips redundant
 * reloads.
 */
package app.evmeza

import android.animation.ValueAnimator
import android.net.Uri
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.chat.util2.TimeFormatUtils
import app.AppContextHolder
import app.util.Logger2
import app.util.UriUtils
import app.util5.FontScaleUtil
import util.ResourceUtils

import cluster.MessageCluster

import com.airbnb.lottie.LottieAnimationView
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messgelist.cluster.ui.detail.ClusterDetailActivity
import com.qualatec.im.conversation.messgelist.service.UiMessageUtil
import com.qualatec.im.util.MessageItemUtils
import com.qualatec.im.util.ProgressBucketUtils
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView
import com.qualatec.imkit.model.State
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.ViewHolder
import com.qualatec.kit.widget.ProgressCircle
import com.qualatec.protocol.model.MediaDirection
import com.bumptech.glide.Glide

import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message.MessageDirection
import io.rong.imlib.model.Message.SentStatus
import io.rong.message.ImageMessage
import io.rong.message.SightMessage

/**
 * The cluster and the outer message-item holder are captured once at construction. No method here
 * replaces them, so showing a changed cluster means building a new adapter.
 */
class ClusterGridItemAdapter(
        evmeZaUiMessage: MessageCluster,
        holder: ViewHolder
) : BaseAdapter() {

    /**
     * The whole cluster. Binding reads its message-id count and direction, and a click reads its
     * sender name, counts and latest sent time.
     */
    private var evmeZaMessage: MessageCluster = evmeZaUiMessage
    /**
     * One entry per grid cell. getCount and getView both index into this list, so position must
     * stay below its size.
     */
    private var messages: List<UiMessage> = evmeZaUiMessage.uiMessages
    /**
     * Holder of the enclosing message item. It supplies the Context for string lookups and is
     * passed to the icon-drawable builder.
     */
    private val parentHolder: ViewHolder = holder
    /**
     * Only its size is used, to decide whether position 3 becomes the "+N" overlay. It is the same
     * list that bindGridItem reads through evmeZaMessage.messageIds.
     */
    private var positions: List<Int> = evmeZaUiMessage.messageIds

    override fun getCount(): Int {
        return messages.size
    }

    /**
     * No backing item object or stable id is exposed, so cells are driven only by position.
     */
    override fun getItem(position: Int): Any? = null

    override fun getItemId(position: Int): Long = 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused as it is. Otherwise the cell layout is inflated without a
        // parent, and the grid attaches the returned view itself.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(
                R.layout.kit_item_cluster_message_grid, null
        )
        // A recycled view already carries its GridItemHolder in its tag, so findViewById runs only
        // once per inflated cell. A freshly inflated view gets a new holder.
        val holder = (convertView?.tag ?: GridItemHolder(view)) as GridItemHolder
        view.tag = holder

        val currentMessage = messages[position]

        bindGridItem(holder, currentMessage, position, view)
        return view
    }

    /**
     * The thumbnail and "+N" overlay are bound first. Then either every indicator is hidden for
     * the overlay cell, or the time, duration, send state and icons are bound. Visibility is set
     * on both paths so that a recycled cell keeps nothing from its previous position.
     */
    private fun bindGridItem(holder: GridItemHolder, currentMessage: UiMessage, position: Int, gridItemView: View) {
        bindImagePreview(holder, currentMessage, position)

        // Show "+N" remaining count on 4-th item when cluster has >=5 items.
        bindMoreCount(position, holder)

        // Example: with 6 message ids, position 3 shows "+3" and loses all indicators. With
        // exactly 4 ids, position 3 is a normal cell.
        if (evmeZaMessage.messageIds.size > 4 && position == 3) {
            hideAllIndicators(holder)
        } else {
            holder.timeView.visibility = View.VISIBLE
            bindSightDuration(holder, currentMessage)
            bindSendState(holder, currentMessage)
            bindStarAndPinIcons(holder, currentMessage)
        }

        gridItemView.setOnLongClickListener { v: View -> // Forward the long click to the enclosing message item view.
            (v.parent.parent.parent.parent as ViewGroup).performLongClick()
            true
        }
        // Opens the detail screen at the tapped position. The sender id comes from the tapped
        // message, while the name, sight count and media count come from the cluster.
        gridItemView.setOnClickListener { view: View? ->
            ClusterDetailActivity.start(gridItemView.context,
                    evmeZaMessage, position, evmeZaMessage.latestMessageSentTime,
                    evmeZaMessage.userInfo.name,
                    currentMessage.userInfo.userId,
                    evmeZaMessage.sightCount,
                    evmeZaMessage.mediaCount)
        }

    }

    private fun bindSightDuration(holder: GridItemHolder, currentUiMessage: UiMessage) {
        // Show duration and changing state for video.
        holder.sightDurationView.visibility = if (currentUiMessage.message.content is SightMessage) View.VISIBLE else View.GONE
        holder.sightTagView.visibility = holder.sightDurationView.visibility
        holder.stateView.visibility = holder.sightDurationView.visibility
        if ((holder.sightDurationView.visibility == View.VISIBLE)) {
            val sightMessage = currentUiMessage.message.content as SightMessage
            // The stored duration is multiplied by 1000 before formatting, so a value of 75 is
            // passed as 75000.
            holder.sightDurationView.text = String.format(
                    "%s",
                    TimeFormatUtils.formatMinutesSeconds(sightMessage.duration * 1000L)
            )
            holder.stateView.setLoadState(6)
        }

    }

    /**
     * Used only for the "+N" overlay cell, so that no status view covers the mask and the count.
     */
    private fun hideAllIndicators(holder: GridItemHolder) {
        holder.sightDurationView.visibility = View.GONE
        holder.sightTagView.visibility = View.GONE
        holder.sendStatusView.visibility = View.GONE
        holder.stateView.visibility = View.GONE
        holder.sendingAnimation.visibility = View.GONE
        holder.groupReadReceiptLayout.visibility = View.GONE
        holder.timeView.visibility = View.GONE
    }

    private fun bindSendState(holder: GridItemHolder, currentUiMessage: UiMessage) {
        Logger2.info("cluster", "ClusterGridItemAdapter current state:${currentUiMessage.state}")
        // Downloaded media never shows the sending animation. On this path the send-status and
        // receipt views are left untouched.
        if (MediaDirection.DOWNLOAD == UiMessageUtil.getMediaDirection(currentUiMessage.message)) {
            holder.sendingAnimation.visibility = View.GONE
            return
        }
        // Skips rebinding when this cell already shows the same message in the same state. Both
        // tags are written only in the PROGRESS/START branch, so this check keeps the looping
        // animation from restarting on every getView call. Keyed tags do not collide with the
        // plain thumbView tag that bindImagePreview uses.
        if (holder.thumbView.getTag(R.id.card_view) == currentUiMessage && holder.sendingAnimation.getTag(R.id.iv_send_status) == currentUiMessage.state) {
            return
        }
        //bind sending state of ui message.
        when (currentUiMessage.state) {
            // The NORMAL, ERROR, CANCEL and PAUSE branches all hide the animation and set the same
            // error drawable. That drawable is visible only when the cluster's messageDirection2
            // is SEND.
            State.NORMAL -> {
                holder.sendingAnimation.visibility = View.GONE
                holder.sendStatusView.visibility = if (evmeZaMessage.messageDirection2 == MessageDirection.SEND) View.VISIBLE else View.GONE
                holder.sendStatusView.setImageResource(R.drawable.beem_conversation_ic_message_send_state_error)
            }
            State.ERROR -> {
                holder.sendingAnimation.visibility = View.GONE
                holder.sendStatusView.visibility = if (evmeZaMessage.messageDirection2 == MessageDirection.SEND) View.VISIBLE else View.GONE
                holder.sendStatusView.setImageResource(R.drawable.beem_conversation_ic_message_send_state_error)
            }
            State.CANCEL, State.PAUSE -> {
                holder.sendingAnimation.visibility = View.GONE
                holder.sendStatusView.visibility = if (evmeZaMessage.messageDirection2 == MessageDirection.SEND) View.VISIBLE else View.GONE
                holder.sendStatusView.setImageResource(R.drawable.beem_conversation_ic_message_send_state_error)
            }
            // The animation is set to loop indefinitely and is started from a posted runnable,
            // after the current binding pass returns. Both tags then record what was bound, for
            // the skip check above.
            State.PROGRESS, State.START -> {
                holder.sendingAnimation.visibility = View.VISIBLE
                holder.sendStatusView.visibility = View.GONE
                holder.sendingAnimation.repeatCount = ValueAnimator.INFINITE
                holder.sendingAnimation.post {
                    playSendingAnimation(holder)
                }
                holder.sendingAnimation.setTag(R.id.iv_send_status, currentUiMessage.state)
                holder.thumbView.setTag(R.id.card_view, currentUiMessage)
            }
            // On success the direction comes from the message itself, not from the cluster.
            // Received messages hide the status icon and the receipt layout.
            State.SUCCESS -> {
                holder.sendingAnimation.visibility = View.GONE
                val send = currentUiMessage.message.messageDirection == MessageDirection.SEND
                holder.sendStatusView.visibility = if (send) View.VISIBLE else View.GONE
                if (send) {
                    bindSentStatus(holder, currentUiMessage)
                } else {
                    holder.groupReadReceiptLayout.visibility = View.GONE
                }
            }
        }
    }

    private fun bindImagePreview(holder: GridItemHolder, currentUiMessage: UiMessage, position: Int) {
        // The overlay cell's thumbnail is dimmed to half opacity beneath the mask and the "+N"
        // text.
        holder.thumbView.alpha = if (position == 3 && positions.size > 4) 0.5f else 1f

        // Parse current message's image url from its content.
        val extra = currentUiMessage.messageExtraModel
        val content = currentUiMessage.message.content
        // Builds a Triple of (inline base64 string, thumbnail URI, local media URI). For content
        // other than images and videos, the method returns here and leaves the cell's current
        // thumbnail unchanged.
        val imagePreview = when (content) {
            is ImageMessage -> {
                // Current message is just an image by type. Parse its `base64` & `thumbUri` info from its content.
                content.run {
                    Triple(
                            base64,
                            thumUri,
                            if (currentUiMessage.message.conversationType == ConversationType.ENCRYPTED || currentUiMessage.message.conversationType == ConversationType.E2EE) {
                                try {
                                    val mediaFilePath = extra.localMediaFilePath
                                    Uri.parse(mediaFilePath)
                                } catch (e: Exception) {
                                    null
                                }
                            } else {
                                localPath
                            }
                    )
                }
            } // Parse image info from a sight message, it might be a video/image data.
            is SightMessage -> content.run {
                // Videos always take their local source from the extra model, whatever the
                // conversation type.
                Triple(base64, thumbUri,
                        try {
                            val mediaFilePath = extra.localMediaFilePath
                            Uri.parse(mediaFilePath)
                        } catch (e: Exception) {
                            null
                        }
                )
            }
            else -> null
        } ?: return
        // The tag holds whichever source was last loaded into this view. A rebind with any of the
        // same three values returns early without reloading, while a null tag always falls through
        // to loading.
        if (holder.thumbView.tag != null && (holder.thumbView.tag == imagePreview.first || holder.thumbView.tag == imagePreview.second || holder.thumbView.tag == imagePreview.third)) {
            // Do not reload the same image preview as it has been loaded successfully.
            return
        }

        // Sources are tried in order: inline base64, thumbnail URI, then local file. The first one
        // that starts loading wins. If none does, the image and tag are cleared.
        if (loadBase64Thumb(imagePreview.first, holder)) {
            holder.thumbView.tag = imagePreview.first
            return
        }
        if (loadUriImage(imagePreview.second, holder)) {
            holder.thumbView.tag = imagePreview.second
            return
        }
        if (loadUriImage(imagePreview.third, holder)) {
            holder.thumbView.tag = imagePreview.third
            return
        }
        // No source could be loaded, so any pending Glide request is cancelled and the tag is
        // cleared. This keeps a recycled cell from showing the previous message's image.
        Glide.with(holder.thumbView).clear(holder.thumbView)
        holder.thumbView.tag = null
    }

    private fun bindStarAndPinIcons(holder: GridItemHolder, currentUiMessage: UiMessage) {
        // The time text is always refreshed. The compound drawable is set or cleared on both
        // paths, so recycled cells lose stale icons.
        holder.timeView.text = currentUiMessage.time
        var show = false
        // Each flag maps to an icon resource, or 0 when absent, and any set flag turns show on.
        // For example, a pinned-only message gives (0, pinned icon, 0).
        val starIcon = if (currentUiMessage.isVeldaTor) {
            show = true
            R.mipmap.icon_message_star_white
        } else {
            0
        }
        val pinIcon = if (currentUiMessage.isPinnedMessage) {
            show = true
            R.mipmap.icon_message_pinned_white
        } else {
            0
        }
        val broadcastIcon = if (currentUiMessage.showBroadcastMessageFlag()) {
            show = true
            R.mipmap.icon_message_broadcast_white
        } else {
            0
        }
        if (show) {
            // All present icons are combined into one drawable that sits beside the time text.
            val drawable = MessageItemUtils.createTripleIconDrawable(
                    parentHolder,
                    starIcon,
                    pinIcon,
                    broadcastIcon
            )
            // In right-to-left layouts the drawable goes in the right slot, so it still comes
            // before the time in reading order.
            if (ResourceUtils.isRtlLayout()) {
                holder.timeView.apply {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                }
            } else {
                holder.timeView.apply {
                    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
            }
            holder.timeView.apply {
                // This padding is given in pixels, not density-independent units.
                compoundDrawablePadding = 4
                gravity = Gravity.CENTER_VERTICAL
            }
        } else {
            holder.timeView.apply {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    private fun bindMoreCount(position: Int, holder: GridItemHolder) {
        // Show "+N" remaining count on 4-th item when cluster has >=5 items.
        if (position == 3 && positions.size > 4) {
            // Show "+N" text if cluster media has more than 4 items.
            holder.moreCountView.visibility = View.VISIBLE
            // The overlay tile counts itself as hidden, so the number is the id count minus the
            // three fully visible tiles. For example, 7 ids show "+4".
            val remaining = positions.size - 3
            holder.moreCountView.text = parentHolder.context.getString(R.string.beem_cluster_message_more_count, remaining)
            // Large font scale uses 28sp instead of 32sp for the count.
            if (FontScaleUtil.isLargeFontScale()) {
                holder.moreCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
            } else {
                holder.moreCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            }
            holder.clusterMaskView.visibility = View.VISIBLE
        } else {
            holder.moreCountView.visibility = View.GONE
            holder.clusterMaskView.visibility = View.GONE
        }
    }

    private fun bindBroadcastReceipt(holder: GridItemHolder, currentUiMessage: UiMessage) {
        //Only broadcast conversation
        if (currentUiMessage.message.conversationType != ConversationType.BROADCAST_LIST) {
            return
        }
        // Provisional state before any receipt data is read: success shows the default receipt
        // icon, and any other state shows the send-status icon instead.
        if (currentUiMessage.state == State.SUCCESS) {
            holder.groupReadReceiptLayout.visibility = View.VISIBLE
            holder.groupReadReceiptDefault.visibility = View.VISIBLE
            holder.sendStatusView.visibility = View.GONE
        } else {
            holder.groupReadReceiptLayout.visibility = View.GONE
            holder.sendStatusView.visibility = View.VISIBLE
        }
        val messageContentExtraModel = currentUiMessage.messageContentExtraModel
        // The total is the number of broadcast receivers, or 0 when the list is null.
        val totalCount = if (messageContentExtraModel.receiverListOfBroadcast == null) 0 else messageContentExtraModel.receiverListOfBroadcast.size
        val receiptInfo = currentUiMessage.messageExtraModel.receiptInfo
        // Receipt figures are used only when receipt info exists and there is at least one
        // receiver, so bindReadReceipt never divides by zero on this path. Otherwise the default
        // receipt icon is shown.
        if (receiptInfo != null && totalCount != 0) {
            Logger.get().d("broadReceipt", " deliverCount: " + receiptInfo.deliverCount + ", readNum = " + receiptInfo.readCount + " , totalCount = " + totalCount)
            bindReadReceipt(receiptInfo.deliverCount, receiptInfo.readCount, totalCount, holder)
        } else {
            holder.groupReadReceiptLayout.visibility = View.VISIBLE
            holder.groupReadReceiptDefault.visibility = View.VISIBLE
            holder.sendStatusView.visibility = View.GONE
            Logger.get().e("broadReceipt", " receiptInfo in message extra is null!")
        }
    }

    /**
     * Called from bindSentStatus for GROUP conversations.
     */
    private fun bindGroupReceipt(holder: GridItemHolder, currentUiMessage: UiMessage) {
        if (currentUiMessage.state == State.SUCCESS) {
            holder.groupReadReceiptLayout.visibility = View.VISIBLE
            holder.groupReadReceiptDefault.visibility = View.VISIBLE
            holder.sendStatusView.visibility = View.GONE
        } else {
            holder.groupReadReceiptLayout.visibility = View.GONE
            holder.sendStatusView.visibility = View.VISIBLE
        }
        val extra = currentUiMessage.messageExtraModel
        val deliverCount = if (extra != null) extra.groupDeliverCount else 0
        val totalCount = if (extra != null) extra.groupMemberCount else 0
        // The sender is left out of the total, so a group of 5 members yields 4 possible readers.
        val totalCountWithoutSelf = totalCount - 1
        val groupReadReceiptInfo = currentUiMessage.message.groupReadReceiptInfoV2
        // A missing receipt info object counts as no reads.
        val readCount = groupReadReceiptInfo?.readCount ?: 0
        bindReadReceipt(deliverCount, readCount, totalCountWithoutSelf, holder)
    }

    private fun bindSentStatus(holder: GridItemHolder, currentUiMessage: UiMessage) {
        val conversationType = currentUiMessage.message.conversationType
        // These conversation types show a single status icon chosen by sent status, and any other
        // status hides it. GROUP and BROADCAST_LIST use the receipt views instead. Any other type
        // leaves the icon as bindSendState set it.
        if (conversationType == ConversationType.PRIVATE
                || conversationType == ConversationType.ENCRYPTED
                || conversationType == ConversationType.E2EE
                || conversationType == ConversationType.OFFICIAL_ACCOUNT
        ) {
            when (currentUiMessage.message.sentStatus) {
                SentStatus.SENT -> holder.sendStatusView.setImageResource(R.mipmap.kit_ic_unread)
                SentStatus.RECEIVED -> holder.sendStatusView.setImageResource(R.mipmap.kit_ic_deliver_unread)
                SentStatus.READ -> holder.sendStatusView.setImageResource(R.mipmap.kit_ic_read)
                else -> holder.sendStatusView.visibility = View.GONE
            }
        } else if (conversationType == ConversationType.GROUP) {
            bindGroupReceipt(holder, currentUiMessage)
        } else if (conversationType == ConversationType.BROADCAST_LIST) {
            bindBroadcastReceipt(holder, currentUiMessage)
        }
    }

    /**
     * Load a base64 format image to current cluster message grid image view.
     */
    private fun loadBase64Thumb(thumbBase64: String?, holder: GridItemHolder): Boolean {
        // Null or empty input means there is no inline thumbnail, so the caller moves on to the
        // next source.
        if (thumbBase64 == null || thumbBase64.isEmpty()) {
            return false
        }
        // Malformed base64 makes decode throw, and that case is treated as having no thumbnail.
        val thumbByte: ByteArray? = try {
            Base64.decode(
                    thumbBase64,
                    Base64.NO_WRAP
            )
        } catch (e: Exception) {
            return false
        }
        Glide.with(holder.thumbView)
                .load(thumbByte)
                .into(holder.thumbView)
        // True means a Glide load was started, not that it finished. The caller records this
        // source in the tag on that basis.
        return true
    }

    /**
     * Load an uri format image to current cluster message grid image view.
     */
    private fun loadUriImage(uri: Uri?, holder: GridItemHolder): Boolean {
        // A URI whose target UriUtils.exists does not find is skipped, so the next source can be
        // tried.
        if (uri == null || !UriUtils.exists(AppContextHolder.getContext(), uri)) {
            return false
        }
        Glide.with(holder.thumbView)
                .load(uri)
                .into(holder.thumbView)
        return true
    }

    /**
     * Bind read receipt status: shows the unread or read icon, or a progress view
     * with the read and delivered ratio.
     *
     * @param deliverCount number of receivers the message was delivered to
     * @param readCount    number of receivers who read the message
     * @param memberCount  number of receivers
     */
    private fun bindReadReceipt(deliverCount: Int, readCount: Int, memberCount: Int, holder: GridItemHolder) {
        // Three cases: nothing read, everything read, or partly read. Worked example: 4 members, 3
        // delivered and 1 read give a read ratio of 0.25 and a delivered ratio of 0.75, each
        // mapped through toProgressStep.
        if (readCount == 0) {
            // When nothing has been read but some copies were delivered, the circle shows only
            // delivery. For example, 2 of 4 delivered passes 0.5.
            if (deliverCount > 0) {
                holder.groupReadProgress.visibility = View.VISIBLE
                holder.groupReadReceiptDefault.visibility = View.GONE
                holder.groupReadProgress.setProgress(0, ProgressBucketUtils.toProgressStep(deliverCount * 1.0 / memberCount))
            } else {
                holder.groupReadProgress.visibility = View.GONE
                holder.groupReadReceiptDefault.visibility = View.VISIBLE
                holder.groupReadReceiptDefault.setImageResource(R.mipmap.kit_ic_unread)
            }
        } else if (readCount == memberCount) {
            holder.groupReadProgress.visibility = View.GONE
            holder.groupReadReceiptDefault.visibility = View.VISIBLE
            // all members has read.
            holder.groupReadReceiptDefault.setImageResource(R.mipmap.kit_ic_read)
        } else {
            holder.groupReadProgress.visibility = View.VISIBLE
            holder.groupReadReceiptDefault.visibility = View.GONE
            // Multiplying by 1.0 forces floating-point division, so 1 of 4 gives 0.25 rather than
            // an integer 0.
            val percentDouble = readCount * 1.0 / memberCount
            Logger.get().d("groupRead", " message item percent = $percentDouble")
            Logger.get().d("multiReadReceiptInfo", " message deliver = " + deliverCount + " , memberCount = " + memberCount)
            holder.groupReadProgress.setProgress(ProgressBucketUtils.toProgressStep(percentDouble), ProgressBucketUtils.toProgressStep(deliverCount * 1.0 / memberCount))
        }
    }

    /**
     * Starts the sending animation.
     */
    private fun playSendingAnimation(holder: GridItemHolder) {
        // Runs from the callback posted in bindSendState, by which time repeatCount has already
        // been set to loop.
        holder.sendingAnimation.playAnimation()
    }

    // Holds each grid item UI elements.
    class GridItemHolder(itemView: View) {
        /**
         * These lookups run once per inflated cell, because getView stores this holder in the
         * cell's tag for reuse.
         */
        val thumbView: ImageView = itemView.findViewById(R.id.thumb_container) // Cluster grid item's thumb image view.
        val stateView: ImgVideoLoadStateView = itemView.findViewById(R.id.ivl_state_view) // Cluster grid item's load state view.
        /**
         * Lottie view for the looping sending animation. Its R.id.iv_send_status keyed tag stores
         * the last bound State.
         */
        val sendingAnimation: LottieAnimationView = itemView.findViewById(R.id.lav_sending)
        val sendStatusView: ImageView = itemView.findViewById(R.id.iv_send_status) // Show current message send status.

        val groupReadReceiptLayout: FrameLayout = itemView.findViewById(R.id.fl_group_read_receipt) // Show read receipt info
        val groupReadReceiptDefault: ImageView = itemView.findViewById(R.id.group_read_receipt_default) // Show read receipt info
        val groupReadProgress: ProgressCircle = itemView.findViewById(R.id.group_read_receipt_progress) // Show read receipt info

        val timeView: TextView = itemView.findViewById(R.id.tv_time)

        // More count.
        val moreCountView: TextView = itemView.findViewById(R.id.tv_moreCount)

        // Sight duration.
        val sightDurationView: TextView = itemView.findViewById(R.id.tv_sight_duration)
        val sightTagView: ImageView = itemView.findViewById(R.id.iv_sight_tag)
        /**
         * Mask drawn over the overlay cell, shown and hidden together with moreCountView.
         */
        val clusterMaskView: ImageView = itemView.findViewById(R.id.iv_cluster_image_mask)

    }

}
