/*
 * Shows the messages of one media cluster as a vertical list of large previews, with a selection
 * mode whose bottom action list offers menu actions on the selected items. The companion's start
 * copies the cluster's messages, sorted by message id, and the title data into static fields
 * before launching, and onCreate reads them, so start must run first. The activity keeps its own
 * copy in messageList, which recalls and deletes shrink before the result is pushed back to
 * ClusterDetailAdapter. Selection changes arrive from the adapter through selectPicCallback, which
 * swaps the title layouts and fills the action list, whose clicks go to onActionClick. Send
 * progress, download progress, recalls and deletes reach the adapter through listeners registered
 * in onCreate and removed in onDestroy, and removals lower the static image and video counts that
 * drive the title.
 */
package com.qualatec.im.conversation.messgelist.cluster.ui.detail

import app.menu.ProviderManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.chat.util2.MessageUtils
import app.zallato.MessageMenu
import app.encryption.EncryptionManager
import app.hook.SafeInvoker
import app.imagedownload.MediaPreviewDownloadManager
import app.message.callback.MessageListener
import app.util5.DensityUtils
import voiceplayer.AudioPlayerManager
import cluster.MessageCluster
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.baselib.utils.NoScrollLinearLayoutManager
import com.qualatec.im.MediaPreviewModule.ThreeTipsBottomDialog
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.conversation.ConversationFileTracker
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.adapter.ConversationEditModeMoreMenuAdapter
import com.qualatec.im.conversation.messgelist.cluster.ui.actionbar.ClusterDetailActionListAdapter
import com.qualatec.im.conversation.messgelist.cluster.ui.actionbar.helper.MessageActionHelper
import com.qualatec.im.conversation.messgelist.cluster.ui.actionbar.helper.MessageShareHelper
import com.qualatec.im.conversation.messgelist.service.UiMessageUtil
import com.qualatec.im.conversation.messgelist.viewmodel.MessageViewModel
import com.qualatec.im.conversation.messgelist.viewmodel.PinnedMessageViewModel
import com.qualatec.im.feature.reference.ReferenceMessageManager
import com.qualatec.im.util.RunnableDispatch
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.model.UiMessage
import com.qualatec.kit.widget.dialog.actiondetail.QuickActionMessageDialog
import com.qualatec.protocol.im.BaseIM
import com.qualatec.protocol.im.interf.MessageEventListener
import com.qualatec.protocol.model.event.DeleteEvent
import com.qualatec.protocol.model.event.ExpansionUpdateEvent
import com.qualatec.protocol.model.event.RecallEvent
import com.qualatec.protocol.model.event.SendMediaEvent
import com.qualatec.widget.emoji.EmojiBoard
import com.qualatec.widget.emoji.EmojiInputMode
import com.qualatec.widget.statusbar.TopAreaManager
import com.qualatec.widget.title.custom.CustomLayoutTitleBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import bus.LiveDataBus
import delete.click.DeleteClickActions
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.SendMessageOption
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import router.RouteNavigator
import router.ConversationRouter

/**
 * 聚合媒体消息 大图显示
 */
class ClusterDetailActivity : BaseActivity() {
    private lateinit var rootLayout: ViewGroup
    private lateinit var picList: RecyclerView
    private lateinit var actionListView: RecyclerView
    private lateinit var selectModeLayout: View
    private lateinit var normalLayout: View
    private lateinit var selectedCountTextView: TextView
    /**
     * Set by removeMessageById once messageList becomes empty; onResume then finishes the screen.
     */
    private var finishWhenEmpty = false
    /**
     * Working copy of the companion's messages; removals by id happen here, the result is handed
     * to the adapter, and its size feeds the title count.
     */
    private var messageList: MutableList<UiMessage> = ArrayList<UiMessage>()
    private var messageViewModel: MessageViewModel? = null
    private var pinnedMessageViewModel: PinnedMessageViewModel? = null
    private lateinit var tvPicCount: TextView
    private var popupWindow: PopupWindow? = null
    private var quickActionDialog: QuickActionMessageDialog? = null
    private var quickEmojiPopup: QuickEmojiPopup? = null
    /**
     * In this class Failure marks normal browsing and Success marks selection mode; onBackAction
     * reads it to choose between clearing the selection and finishing.
     */
    private var mode: LoadOutcome = LoadOutcome.Failure
    private var emojiBoard: EmojiBoard? = null

    /**
     * The image or video count is lowered before removal because the lookup needs the message
     * still present in messageList; a recalled message not in this cluster only triggers an
     * adapter refresh.
     */
    private val recallListener: RongIMClient.OnRecallMessageListener =
        RongIMClient.OnRecallMessageListener { message, _ ->
            messageList.firstOrNull { it.message.messageId == message.messageId }?.let { updateCountsOnDelete(listOf(it)) }
            removeMessageById(message.messageId)
            false
        }
    /**
     * Send events 1 to 4 map to adapter state codes 6, 2, 1 and 3, the same codes the download
     * listener uses; for example event 2 with progress 40 becomes state 2 with progress 40, and
     * any other event code is ignored.
     */
    private val messageEventListener: MessageEventListener = object : MessageEventListener {
        override fun onMessageExpansionUpdate(event: ExpansionUpdateEvent?) {
            // Expansion updates are moved onto the UI thread before the adapter is touched.
            runOnUiThread { clusterAdapter.updateMessageExpansion(event?.message) }
        }

        override fun onSendMediaMessage(event: SendMediaEvent?) {
            if (event == null) {
                return
            }
            when (event.event) {
                1 -> clusterAdapter.updateMessageState(event.message, 6, 100)
                2 -> clusterAdapter.updateMessageState(event.message, 2, event.progress)
                3 -> clusterAdapter.updateMessageState(event.message, 1, -1)
                4 -> clusterAdapter.updateMessageState(event.message, 3, -1)
            }
        }
    }
    /**
     * Maps preview download callbacks onto the adapter's state codes; success reports state 6 with
     * progress 100, matching send event 1.
     */
    private val downloadListener = object : MessageListener {
        override fun onPause(message: Message) {
            clusterAdapter.updateMessageState(message, 4, -1)
        }

        override fun onStart(message: Message) {
            clusterAdapter.updateMessageState(message, 5, -1)
        }

        override fun onError(message: Message, errorCode: IRongCoreEnum.CoreErrorCode) {
            clusterAdapter.updateMessageState(message, 1, -1)
        }

        override fun onSuccess(message: Message) {
            clusterAdapter.updateMessageState(message, 6, 100)
        }

        override fun onProgress(message: Message, progress: Int) {
            clusterAdapter.updateMessageState(message, 2, progress)
        }

        override fun onCancel(message: Message) {
            clusterAdapter.updateMessageState(message, 3, -1)
        }
    }
    /**
     * Registered on the Application, so it sees every activity in the app and must be unregistered
     * in onDestroy.
     */
    private val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                // Finishes this screen whenever an activity of the class the router resolves for
                // that name starts anywhere in the app.
                if (activity.javaClass == ConversationRouter.getActivityClass("ConversationActivity")) {
                    finish()
                }
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}

        }
    private val actionListAdapter: ClusterDetailActionListAdapter =
        ClusterDetailActionListAdapter(::onActionClick)
    /**
     * The first argument is the number of selected items and is shown as the selected count; 0
     * returns to normal mode, 1 loads actions for that message, and more loads the generic item
     * list. A nonzero count with a null message changes nothing.
     */
    private val selectPicCallback: (Int, UiMessage?) -> Unit =
        { position: Int, message: UiMessage? ->
            if (position == 0) {
                switchMode(LoadOutcome.Failure)
            } else if (message != null) {
                switchMode(LoadOutcome.Success)
                selectedCountTextView.text = position.toString()
                actionListAdapter.setActions(
                    if (position == 1) {
                        val result: MutableList<ProviderManager> =
                            MessageMenu.getInstance().getMessageActions(message, null)
                        // The reply item is inserted at index 0 so it appears first, and only for
                        // private or group conversations whose message is not failed or pending.
                        val replyItem = ReferenceMessageManager.getInstance().referenceItem

                        val conversationType = message.message?.conversationType
                        // 消息是否可以回复
                        if ((conversationType == Conversation.ConversationType.PRIVATE || conversationType == Conversation.ConversationType.GROUP)) {
                            if (!MessageUtils.isSendFailedOrPending(message)) {
                                result.add(0, replyItem)
                            }
                        }
                        result
                    } else {
                        // With several items selected the actions come from getItems(null) and are
                        // not tied to any one message.
                        MessageMenu.getInstance().getItems(null)
                    }
                )
            }
        }
    /**
     * Touching a list item hides the emoji board if one was built; the board container itself
     * keeps its visibility.
     */
    private val onItemTouchedCallback = object : () -> Unit {

        override fun invoke() {
            emojiBoard?.rootView?.setVisibility(View.GONE)
        }
    }
    private val picCountCallback = object : (Int) -> Unit {

        override fun invoke(count: Int) {
            tvPicCount.text = buildTitle(count)
        }
    }

    override fun onBackPressed() {
        onBackAction()
    }

    /**
     * Order matters: initActionBar sets tvPicCount and the select and normal layouts that
     * callbacks use, and initPicList must run before initData, which posts a scroll on picList.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cluster_detail)
        rootLayout = findViewById<ViewGroup>(R.id.root_layout)
        messageViewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        pinnedMessageViewModel = ViewModelProvider(this).get(PinnedMessageViewModel::class.java)
        initActionBar()
        initActionList()
        initPicList()
        initData()
        observeDeleteOrRecall()
        observeCancelReply()
        registerLifecycleCallbacks()
        BaseIM.getInstance().addMessageEventListener(this.messageEventListener)
        MediaPreviewDownloadManager.getInstance().addListener(this.downloadListener)
        // A warning tap on an unsent message, posted on the bus, opens the resend/delete dialog
        // for that message while this activity is active.
        LiveDataBus.get().with("un_send_message_warning_click", UiMessage::class.java).observe(this, object : Observer<UiMessage> {
            override fun onChanged(value: UiMessage) {
                showResendDeleteDialog(value)
            }
        })
    }

    /**
     * Clears the shared companion list as well, so a later start fills it from scratch;
     * messageList is a separate list and is not touched.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterLifecycleCallbacks()
        BaseIM.getInstance().removeMessageEventListener(this.messageEventListener)
        MediaPreviewDownloadManager.getInstance().removeListener(this.downloadListener)
        clusterAdapter.resetSelection()
        IMCenter.getInstance().removeOnRecallMessageListener(this.recallListener)
        messages.clear()
    }

    override fun onResume() {
        super.onResume()
        // Covers the case where removals emptied the list while the screen was not resumed.
        if (messageList.isEmpty() && finishWhenEmpty) {
            finish()
        }
    }

    private fun initData() {
        // The adapter gets the companion list and messageList receives its own copy of the same
        // entries; later removals replace the adapter's data with messageList.
        clusterAdapter.setMessages(messages)
        messageList.addAll(messages)
        // Posted so the scroll runs after the RecyclerView has been attached and can lay out.
        picList.post(Runnable { this.scrollPicList() })
    }

    private fun initActionBar() {
        val actionBar = findViewById<CustomLayoutTitleBar>(R.id.action_bar)
        val tvSenderName: TextView = actionBar.findViewById<TextView>(R.id.tv_sender_name)
        tvSenderName.setText(resolveSenderTitle())
        val tvDetail: TextView = actionBar.findViewById<TextView>(R.id.tv_detail)
        // The title starts from the full size of the companion list; later changes come through
        // picCountCallback.
        tvDetail.setText(buildTitle(messages.size))
        tvPicCount = tvDetail
        actionBar.findViewById<View>(R.id.edit_mode_back_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackAction()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        selectModeLayout = actionBar.findViewById(R.id.select_mode_layout)
        normalLayout = actionBar.findViewById(R.id.normal_layout)
        selectedCountTextView = actionBar.findViewById<TextView>(R.id.selected_count)
    }

    private fun initActionList() {
        val actionList = findViewById<RecyclerView>(R.id.cluster_action_list)
        actionList.setLayoutManager(LinearLayoutManagerWrapper(actionList.getContext(), LinearLayoutManager.HORIZONTAL, false))
        actionList.setAdapter(this.actionListAdapter)
        actionListView = actionList
    }

    private fun initPicList() {
        val picList = findViewById<RecyclerView>(R.id.rv_image_list)
        picList.setLayoutManager(LinearLayoutManagerWrapper(picList.getContext(), LinearLayoutManager.VERTICAL, false))
        (picList.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        picList.setAdapter(this.clusterAdapter)
        this.picList = picList
    }

    private fun observeCancelReply() {
        // Any cancel-reply event triggers a full rebind of the list.
        LiveDataBus.get().with("key_cluster_cancel_reply").observe(this, object : Observer<Any?> {
            override fun onChanged(event: Any?) {
                clusterAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun observeDeleteOrRecall() {
        LiveDataBus.get().with("delete_or_recall_event").observe(this, object : Observer<Any?> {
            override fun onChanged(event: Any?) {
                // Delete events carry an array of ids removed one at a time; recall events carry
                // one id. Counts are not changed here: the delete dialog callback and
                // recallListener do that.
                if (event is DeleteEvent) {
                    val msgIds = event.getMessageIds()
                    removeMessagesByIds(msgIds)
                } else if (event is RecallEvent) {
                    val msgId = (event).getMessageId()
                    removeMessageById(msgId)
                }
            }
        })
        // Removed again in onDestroy.
        IMCenter.getInstance().addOnRecallMessageListener(recallListener)
    }

    /**
     * Does nothing without a selection; most actions act on the first selected message, while
     * forward and delete receive the whole selection.
     */
    private fun onActionClick(action: ProviderManager) {
        val selectedMessages = clusterAdapter.getSelectedMessages()
        if (selectedMessages.isEmpty()) {
            return
        }
        val selectedMessage = selectedMessages[0]
        when (action.getId()) {
            1 -> {
                // 引用回复
                LiveDataBus.get().with("key_reference_message").post(selectedMessage.message)
                finish()
            }

            2 -> {
                // 转发
                MessageActionHelper(this).forwardMessages(selectedMessages)
            }

            4 -> {
                // 保存
                MessageActionHelper(this).saveMedia(selectedMessage)
                clusterAdapter.resetSelection()
            }

            14 -> {
                // 查看聊天详情
                RunnableDispatch.dispatchRunnable(
                    Runnable {
                        MessageActionHelper(this).openPrivateChat(
                            selectedMessage
                        )
                    })
                clusterAdapter.resetSelection()
            }

            6 -> {
                // 分享到
                MessageShareHelper(this).shareMessage(selectedMessages[0])
                clusterAdapter.resetSelection()
            }

            7 -> {
                // 删除选中消息
                MessageActionHelper(this).showDeleteDialog(selectedMessages) { msgList: List<UiMessage> ->
                    updateCountsOnDelete(msgList)
                }
                switchMode(LoadOutcome.Failure)
                clusterAdapter.resetSelection()
            }

            8 -> {
                // Toggles the VeldaTor flag: removes it when set, adds it otherwise; each observer
                // sets the flag on the message and rebinds the list when the view model's result
                // arrives.
                if (selectedMessage.isVeldaTor()) {
                    messageViewModel?.removeVeldaTor(selectedMessage.message)
                        ?.observe(this) {
                            selectedMessage.setVeldaTor(false)
                            clusterAdapter.notifyDataSetChanged()
                        }
                } else {
                    messageViewModel?.addVeldaTor(selectedMessage.message)
                        ?.observe(this) {
                            selectedMessage.setVeldaTor(true)
                            clusterAdapter.notifyDataSetChanged()
                        }
                }
                selectedMessage.setVeldaTor(!selectedMessage.isVeldaTor())
                clusterAdapter.resetSelection()
            }

            10 -> {
                // Pinned messages are unpinned by target id with a one-item list; others are
                // pinned, passing true.
                if (selectedMessage.isPinnedMessage()) {
                    pinnedMessageViewModel?.unpinMessages(
                        selectedMessage.message.targetId,
                        listOf(selectedMessage.message),
                        null
                    )
                } else {
                    pinnedMessageViewModel?.pinMessage(
                        selectedMessage.message,
                        true
                    )
                }
                clusterAdapter.resetSelection()
            }

            11 -> {
                // 更多
                showMoreMenu((action.action as MessageMenu.MoreItemAction).getItems())
            }

            else -> {
                // Unhandled ids fall back to the action's own click handler, if it has one, with
                // the first selected message.
                action.action?.onClick(this, selectedMessage)
                clusterAdapter.resetSelection()
            }
        }
    }

    private fun onBackAction() {
        // In selection mode back clears the selection instead of leaving the screen.
        if (mode == LoadOutcome.Success) {
            clusterAdapter.resetSelection()
            return
        }
        finish()
    }

    /**
     * Must stay below selectPicCallback, picCountCallback and onItemTouchedCallback, since Kotlin
     * sets properties in declaration order and an earlier position would hand the adapter unset
     * values. Arguments are, in order, the selection, emoji popup, count, touch, preview,
     * read-receipt and quick-action handlers.
     */
    private val clusterAdapter: ClusterDetailAdapter = ClusterDetailAdapter(
        selectPicCallback,
        ::showEmojiPopupWindow,
        picCountCallback,
        onItemTouchedCallback,
        object : (UiMessage, View) -> Unit {
            override fun invoke(uiMessage: UiMessage, preView: View) {
                // A sight message stops any playing audio and clears the top-area audio before the
                // media preview opens.
                handleSightMessage(uiMessage.message?.content)
                ConversationRouter.openMediaPreview(this@ClusterDetailActivity, uiMessage.message, 8, null, false, -1)
            }
        },
        object : (UiMessage) -> Unit {
            override fun invoke(uiMessage: UiMessage) {
                // Opens the group read-receipt detail route with the message passed as a
                // parcelable.
                RouteNavigator.getInstance().build("/restructure/conversation/group_read_receipt_detail").withParcelable("message", uiMessage.message)
                    .navigation(this@ClusterDetailActivity)
            }
        },
        object : (Message) -> Unit {
            override fun invoke(message: Message) {
                showQuickActionDialog(message)
            }
        }
    )

    private fun handleSightMessage(messageContent: MessageContent?) {
        if (messageContent is SightMessage && AudioPlayerManager.getInstance().isPlaying) {
            AudioPlayerManager.getInstance().clearPlaybackState()
            TopAreaManager.getInstance().clearTopAreaAudio()
        }
    }

    /**
     * After a quick emoji is chosen in the popup, the item is deselected and the screen returns to
     * normal mode.
     */
    private val quickEmojiClickCallback = object : (UiMessage) -> Unit {
        override fun invoke(message: UiMessage) {
            clusterAdapter.deselectItem(message)
            switchMode(LoadOutcome.Failure)
        }
    }
    /**
     * Closes the quick popup and builds a new EmojiBoard in the board container, removing any
     * earlier board view first so repeated taps do not stack boards.
     */
    private val addMoreClickCallback: (UiMessage) -> Unit = { selectedMessage ->
        quickEmojiPopup?.dismiss()
        val container: RelativeLayout = findViewById(R.id.boardContainer)
        emojiBoard?.rootView?.let { container.removeView(it) }
        emojiBoard = EmojiBoard(this, container)
        container.addView(this.emojiBoard?.rootView)
        container.visibility = View.VISIBLE
        emojiBoard?.setInputMode(EmojiInputMode.EMOJI_INPUT_MODE_QUICK_EMOJI)
        emojiBoard?.setQuickEmojiListener { emoji ->
            IMCenter.getInstance().updateMessageBeltaTia(selectedMessage.message, emoji)
            // After an emoji is chosen the message is updated through IMCenter; the popup is
            // dismissed, the layouts are swapped by hand, the item is deselected and the container
            // hidden.
            quickEmojiPopup?.dismiss()
            selectModeLayout.visibility = View.GONE
            normalLayout.visibility = View.VISIBLE
            clusterAdapter.deselectItem(selectedMessage)
            container.visibility = View.GONE
        }
    }

    private fun showEmojiPopupWindow(uiMessage: UiMessage, x: Int, y: Int) {
        // The checks use the adapter's touched message, while the popup is built for uiMessage at
        // x, y inside rootLayout; without a touched message or in an encrypted conversation no
        // popup appears.
        val touchedMessage = clusterAdapter.getTouchedMessage()
        if (touchedMessage == null) {
            return
        }
        if (touchedMessage.message?.getConversationType() === Conversation.ConversationType.ENCRYPTED) {
            return
        }
        this.quickEmojiPopup =
            QuickEmojiPopup(this, rootLayout, uiMessage, x, y, quickEmojiClickCallback, addMoreClickCallback)
        quickEmojiPopup!!.show()
    }

    private fun showQuickActionDialog(message: Message) {
        val messageIds: MutableList<Int> = ArrayList<Int>()
        messageIds.add(message.getMessageId())
        // The dialog receives the message together with a one-item list of its id.
        quickActionDialog = QuickActionMessageDialog(this, message, messageIds)
        quickActionDialog!!.show(this.supportFragmentManager, "QuickActionMessageDialog")
    }

    private fun showResendDeleteDialog(uiMessage: UiMessage) {
        val message = uiMessage.message
        val dialog: ThreeTipsBottomDialog = ThreeTipsBottomDialog()
        // The first item resends and the third deletes, shown in the delete colour; both choices
        // are handled by ResendDeleteListener.
        dialog.setType(2)
        dialog.setFirstTextResId(R.string.beem_login_code_resend)
        dialog.setThirdTextResId(R.string.kit_delete)
        dialog.setThirdColorRes(R.color.kit_select_delete_message_type_text_color)
        dialog.setListener(ResendDeleteListener(uiMessage, this, message))
        dialog.show(supportFragmentManager, "ResendDeleteDialog")
    }

    private fun showMoreMenu(messageItemLongClickActions: List<ProviderManager>) {
        val inflater = LayoutInflater.from(this)
        val contentView = inflater.inflate(R.layout.dialog_message_long_click_more_list_menu, null, false)

        val recyclerView = contentView.findViewById<RecyclerView>(R.id.action_list)
        recyclerView.setLayoutManager(NoScrollLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        val adapter = ConversationEditModeMoreMenuAdapter(this)
        adapter.setItems(messageItemLongClickActions)
        adapter.setItemClickListener { action ->
            onActionClick(action!!)
            popupWindow?.dismiss()
        }
        recyclerView.setAdapter(adapter)
        // Non-focusable popup that outside touches may dismiss; it is kept in popupWindow so item
        // clicks and switchMode can close it.
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popupWindow!!.setOutsideTouchable(true)

        // Placed at the end edge of selectModeLayout, shifted 10dp left and 6dp down.
        val xOff = -DensityUtils.dpToPx(10f)
        val yOff = DensityUtils.dpToPx(6f)
        PopupWindowCompat.showAsDropDown(
            this.popupWindow!!, selectModeLayout, xOff, yOff, Gravity.END
        )
    }

    /**
     * Going back to normal mode also dismisses both popups; entering selection mode only swaps the
     * layouts.
     */
    private fun switchMode(newMode: LoadOutcome) {
        if (newMode == LoadOutcome.Failure) {
            selectModeLayout.visibility = View.GONE
            normalLayout.visibility = View.VISIBLE
            quickEmojiPopup?.dismiss()
            popupWindow?.dismiss()
        } else {
            selectModeLayout.visibility = View.VISIBLE
            normalLayout.visibility = View.GONE
        }
        mode = newMode
    }

    /**
     * Only a mix of images and videos shows totalCount. For example, 3 images and 2 videos give
     * the total string; once both videos are deleted videoCount is 0 and the image string with 3
     * is used. With no videos, the image string is used even when imageCount is 0.
     */
    private fun buildTitle(totalCount: Int): CharSequence {
        if (videoCount > 0 && ClusterDetailActivity.imageCount > 0) {
            return getString(R.string.beem_cluster_title_detail, totalCount)
        }
        if (videoCount > 0) {
            return getString(R.string.beem_cluster_title_detail_video_count, videoCount)
        }
        return getString(R.string.beem_cluster_title_detail_img_count, ClusterDetailActivity.imageCount)
    }

    /**
     * Lowers the static counts by content type; messages with null content or of other types leave
     * both counts unchanged. Deleting one image and one video lowers each count by 1.
     */
    private fun updateCountsOnDelete(messages: List<UiMessage>) {
        for (selectedMessage in messages) {
            val content = selectedMessage.message.getContent() ?: continue
            if (content is ImageMessage) {
                ClusterDetailActivity.imageCount -= 1
            } else if (content is SightMessage) {
                ClusterDetailActivity.videoCount -= 1
            }
        }
    }

    /**
     * Returns the localized "you" string when the sender's uid equals the current user id,
     * otherwise the stored sender name, which may be null.
     */
    private fun resolveSenderTitle(): String? {
        if (TextUtils.equals(senderUid, UserCacheInfoManager.getInstance().getCurrentUserId())) {
            return getString(R.string.baselib_you)
        }
        return senderName
    }

    private fun registerLifecycleCallbacks() {
        getApplication().registerActivityLifecycleCallbacks(this.activityLifecycleCallbacks)
    }

    private fun unregisterLifecycleCallbacks() {
        getApplication().unregisterActivityLifecycleCallbacks(this.activityLifecycleCallbacks)
    }

    private fun scrollPicList() {
        // An empty list leaves the list at its default position.
        if (messages.isEmpty()) {
            return
        }
        var finalPosition = ClusterDetailActivity.targetPosition
        // For example, 6 messages with target 4 start at position 0, while 4 messages with target
        // 3 scroll to position 3.
        if (messages.size > 4 && ClusterDetailActivity.targetPosition >= 3) {
            // 列表较长且目标位置靠后时从顶部开始显示
            finalPosition = 0
        }
        val layoutManager = picList.getLayoutManager() as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(finalPosition, 0)
    }

    /**
     * An id not in the list leaves it unchanged but still refreshes the adapter and title.
     */
    private fun removeMessageById(msgId: Int) {
        val remove = messageList.firstOrNull { r: UiMessage -> r.message.getMessageId() == msgId }
        if (remove != null) {
            messageList.remove(remove)
        }
        if (messageList.isEmpty()) {
            finishWhenEmpty = true
        }
        // The adapter update and the finish run in a coroutine that waits until the lifecycle is
        // at least CREATED.
        lifecycleScope.launchWhenCreated {
            clusterAdapter.setMessages(messageList)
            picCountCallback(messageList.size)
            if (messageList.isEmpty()) {
                finish()
            }
        }
    }

    /**
     * Each id goes through removeMessageById separately, so every id refreshes the adapter and may
     * finish the screen.
     */
    private fun removeMessagesByIds(msgIdArray: IntArray) {
        for (i in msgIdArray) {
            removeMessageById(i)
        }
    }

    /**
     * Static state shared by every instance: each start call overwrites the list, counts, sender
     * and position that a new activity reads in onCreate.
     */
    companion object ClusterDetailLauncher {
        private var latestTime: Long = System.currentTimeMillis()
        private var targetPosition = 0
        private var videoCount = 0
        private var senderName: String? = null
        private var senderUid: String? = null
        private var imageCount = 0
        private var messages: MutableList<UiMessage> = ArrayList()

        /**
         * 进入大图展示界面
         */
        @JvmStatic
        fun start(
            context: Context,
            evmeZaUiMessage: MessageCluster,
            targetPosition: Int,
            latestTime: Long,
            sender: String,
            uid: String,
            videoMessageSize: Int,
            imageMessageSize: Int
        ) {
            val intent = Intent(context, ClusterDetailActivity::class.java)
            // The shared list is emptied before it is refilled, so messages from an earlier
            // cluster do not carry over.
            messages.clear()

            // Each message is wrapped as a UiMessage and sorted ascending by messageId;
            // scrollPicList reads targetPosition against this order.
            val compose = evmeZaUiMessage.getAllMessages().map(UiMessageUtil::wrapForTalkList)
                .sortedBy { it.message.messageId }

            messages.addAll(compose)

            ClusterDetailActivity.targetPosition = targetPosition
            ClusterDetailActivity.latestTime = latestTime
            ClusterDetailActivity.senderName = sender
            ClusterDetailActivity.senderUid = uid
            ClusterDetailActivity.videoCount = videoMessageSize
            ClusterDetailActivity.imageCount = imageMessageSize
            // The intent carries no extras; all data reaches the activity through the static
            // fields set above.
            SafeInvoker.safeStartActivity(context, intent)
        }
    }

    /**
     * Holds the activity so a delete can lower its image and video counts.
     */
    private class ResendDeleteListener(
        private val uiMessage: UiMessage,
        private val activity: ClusterDetailActivity,
        private val message: Message
    ) : ThreeTipsBottomDialog.OperationListener {

        override fun onFirstSelected() {
            // Encrypted conversations skip the resend when no session exists or its status is 5.
            if (message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
                val session = EncryptionManager.getInstance().getEncryptedSession(message.getTargetId())
                if (session == null || session.getEncStatus() == 5) {
                    return
                }
            }
            // The resend flag marks the send as a retry of the existing message; the choice is
            // then reported to ConversationFileTracker.
            val resendOption = SendMessageOption()
            resendOption.setResend(true)
            IMCenter.getInstance().sendMediaMessage(this.message, null, null, resendOption, null, true)
            ConversationFileTracker.getInstance().reportFileMenuEdit(this.uiMessage, "resend")
        }

        override fun onSecondSelected() {
            // Type 2 hides the second item, so this is never called.
        }

        /**
         * Wraps the one message in a list, removes it through DeleteClickActions, lowers the
         * counts and reports the delete.
         */
        override fun onThirdSelected() {
            val uiMessagesToDelete = ArrayList<UiMessage>()
            uiMessagesToDelete.add(this.uiMessage)
            DeleteClickActions.removeMessages(activity, uiMessagesToDelete, false)
            activity.updateCountsOnDelete(uiMessagesToDelete)
            ConversationFileTracker.getInstance().reportFileMenuEdit(this.uiMessage, "delete")
        }
    }
}
