package com.qualatec.kit.widget.dialog.actiondetail

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.reaction.ReactionGroup
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.baselib.widgets.dialog.BaseBottomDialog
import com.qualatec.im.conversation.R
import com.qualatec.kit.widget.adapter.QuickActionViewPagerAdapter
import com.qualatec.kit.widget.adapter.UserReplyedEmojiHAdapter
import io.rong.imlib.model.Message
import reaction.QuickActionMode

/**
 * Bottom sheet listing who reacted to a message (or to every message of a cluster) with which
 * emoji. A horizontal strip of emoji groups ("all" first) is kept in sync with a pager of
 * per-group user lists; the current user's own reactions can be cancelled from the list.
 */
class QuickActionMessageDialog() : BaseBottomDialog() {

    private var hostContext: Context? = null
    private var message: Message? = null
    private var messageIds: List<Int> = emptyList()
    private var currentUserId: String = ""
    private var dismissListener: DialogInterface.OnDismissListener? = null

    private var emojiRecyclerView: RecyclerView? = null
    private var replyedViewPager: ViewPager2? = null
    private var emojiHAdapter: UserReplyedEmojiHAdapter? = null
    private var pagerAdapter: QuickActionViewPagerAdapter? = null

    constructor(context: Context, message: Message, messageIds: List<Int>?) : this() {
        this.hostContext = context
        this.message = message
        this.messageIds = messageIds ?: listOf(message.messageId)
        this.currentUserId = UserCacheInfoManager.getInstance().currentUserId ?: ""
    }

    /** Several ids (a cluster) list each row with its message's thumbnail. */
    private val mode: QuickActionMode
        get() = if (messageIds.size > 1) QuickActionMode.MultiMessage else QuickActionMode.SingleMessage

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        this.dismissListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = hostContext
        val message = message
        // Recreated by the system through the no-argument constructor, there is nothing to show.
        if (context == null || message == null) {
            dismissAllowingStateLoss()
            return null
        }
        val root = inflater.inflate(R.layout.quick_action_dialog_layout, container, false)

        val emojiAdapter = UserReplyedEmojiHAdapter(context, QuickActionListener { position ->
            replyedViewPager?.currentItem = position
        })
        emojiAdapter.setSelectedPosition(0)
        emojiHAdapter = emojiAdapter
        emojiRecyclerView = root.findViewById<RecyclerView>(R.id.rv_horizontal_quick_action_emoji).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = emojiAdapter
        }

        // Cancelling the own reaction sends the update from the list row; the sheet then closes,
        // as its lists no longer match the message.
        val cancelListener = OnReactionCancelListener { dismissAllowingStateLoss() }
        val pages = QuickActionViewPagerAdapter(
            context, message.targetId, currentUserId, message.conversationType,
            message.channelId, mode, cancelListener
        )
        pagerAdapter = pages
        replyedViewPager = root.findViewById<ViewPager2>(R.id.vp_quick_action_replyed_list).apply {
            offscreenPageLimit = 1
            adapter = pages
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    emojiAdapter.setSelectedPosition(position)
                    emojiAdapter.notifyDataSetChanged()
                    emojiRecyclerView?.scrollToPosition(position)
                }
            })
        }

        val viewModel = ViewModelProvider(this).get(QuickActionMsgDialogViewModel::class.java)
        if (mode == QuickActionMode.SingleMessage) {
            showGroups(viewModel.collectReplyGroups(context, message, currentUserId))
        } else {
            viewModel.getReplyGroupsLiveData().observe(viewLifecycleOwner) { groups ->
                showGroups(groups)
            }
            viewModel.loadRepliedMessages(context, message, messageIds, currentUserId)
        }
        return root
    }

    private fun showGroups(groups: List<ReactionGroup>?) {
        val list = groups ?: emptyList()
        emojiHAdapter?.apply {
            setItems(ArrayList(list))
            notifyDataSetChanged()
        }
        pagerAdapter?.apply {
            setReactionGroups(list)
            notifyDataSetChanged()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    /** Told by a list row after the current user's reaction with [emoji] was withdrawn. */
    fun interface OnReactionCancelListener {
        fun onReactionCanceled(emoji: String?)
    }

    /** Told when an emoji group of the strip is chosen. */
    fun interface QuickActionListener {
        fun onItemSelected(position: Int)
    }
}
