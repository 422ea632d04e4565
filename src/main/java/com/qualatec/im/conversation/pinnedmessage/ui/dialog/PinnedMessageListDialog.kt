/*
 * Shows a conversation's pinned messages in a bottom-sheet list, fed by a pinned-message database
 * observer that triggers a refetch, whose result replaces both the raw message list and its
 * display wrappers before a DiffUtil pass updates the adapter. Playback, download, star and
 * delete-or-recall events feed back into the same list, and the wrappers are reused by uid so
 * their per-item state survives refetches. Long-clicks open a widget menu, and the delete and
 * unpin-all flows go through choice dialogs. Arguments are read in onCreate, and without a target
 * id or conversation type the view setup stops early and the dialog dismisses itself.
 */
package com.qualatec.im.conversation.pinnedmessage.ui.dialog

import app.analytics.AnalyticsTracker
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import pinnedmessage.PinResultCallback
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.MessageListAdapter
import com.qualatec.im.conversation.memberstatus.MemberStatusStore
import com.qualatec.im.conversation.messagelist.viewmodel.AudioMessageViewModel
import com.qualatec.im.conversation.messagelist.viewmodel.MediaMessageDownloadViewModel
import com.qualatec.im.conversation.messagelist.viewmodel.MessageDataProvider
import com.qualatec.im.conversation.messagelist.viewmodel.MessageListEventHandler
import com.qualatec.im.conversation.messagelist.viewmodel.MessageResender
import com.qualatec.im.conversation.messagelist.viewmodel.RefreshListener
import com.qualatec.im.conversation.messagewidgets.repository.widgets.DeleteWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget
import com.qualatec.im.conversation.messagewidgets.ui.menupopup.MessageMenuPopup
import com.qualatec.im.conversation.messagewidgets.viewmodel.BusinessEventReceiverViewModel
import com.qualatec.im.conversation.messagewidgets.viewmodel.MessageMenuWidgetsViewModel
import com.qualatec.im.conversation.messgelist.service.UiMessageUtil
import com.qualatec.im.conversation.pinnedmessage.viewmodel.PinnedMessageViewModel
import com.qualatec.im.conversation.reaction.viewmodel.ReactionViewModel
import com.qualatec.im.conversation.restructure.R
import com.qualatec.im.widget.CenterLayoutManager
import com.qualatec.imkit.helper.StorageAlertHelper
import com.qualatec.imkit.model.UiMessage
import com.qualatec.contact.kit.contactbook.ui.dialog.BaseBottomSheetDialogFragment
import com.qualatec.widget.model.MaterialDialogItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import bus.LiveDataBus
import dialogs.DialogBuilder
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.RongIMClient
import io.rong.message.MediaMessageContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mapper.ConversationTypeMapper
import pinnedhelper.PinnedMessageHelper
import app.util5.AppContext
import app.util5.DensityUtils
import util.ToastUtils

class PinnedMessageListDialog : BaseBottomSheetDialogFragment() {
    private var targetId: String? = null
    private var channelId: String? = null
    private var conversationType: Conversation.ConversationType? = null
    private var messageUid: String? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: MessageListAdapter? = null
    private var layoutManager: CenterLayoutManager? = null
    private var titleView: TextView? = null
    private var unpinAllView: View? = null
    /**
     * Tracks the group-manager flag from the bus and drives the unpin-all button's visibility
     * alongside the permission check done at view creation.
     */
    private var isGroupManager = false

    private val logTag = "PinnedMessageListDialogKt"

    private val pinnedMessageViewModel by lazy {
        ViewModelProvider(this).get(PinnedMessageViewModel::class.java)
    }

    /**
     * Gives the media download view model lookups into this dialog's own wrappers, so download
     * progress lands on the items actually shown.
     */
    private val messageCallback: MessageDataProvider by lazy {
        object : MessageDataProvider {
            override fun toUiMessage(message: Message): UiMessage? {
                return findUiMessageById(message.messageId)
            }

            override fun refreshMessages(messages: List<Message>, priorityRefresh: Boolean) {
                refreshAdapter()
            }

            override fun findUiMessage(messageId: Int): UiMessage? {
                return findUiMessageById(messageId)
            }
        }
    }
    private val mediaDownloadViewModel: MediaMessageDownloadViewModel by lazy {
        ViewModelProvider(this).get(MediaMessageDownloadViewModel::class.java)
    }
    private val uiMessageCallback: RefreshListener by lazy {
        object : RefreshListener {
            /**
             * Copies playback state onto the list's wrapper with the same uid (or a fresh wrapper
             * if none matches), and sets isForceRefresh so the diff reports the row as changed.
             */
            override fun onUiMessageRefresh(uiMessage: UiMessage) {
                lifecycleScope.launch(Dispatchers.Main) {
                    val msg = getOrCreateUiMessage(uiMessage.message)
                    msg.isForceRefresh = true
                    msg.isPlaying = uiMessage.isPlaying
                    msg.progress = uiMessage.progress
                    msg.isSlideSeekBar = uiMessage.isSlideSeekBar
                    refreshAdapter()
                }
            }

            /**
             * Marks the matching message as listened and copies its extra so the row redraws
             * without a refetch.
             */
            override fun onVoiceMessageListened(message: Message) {
                lifecycleScope.launch(Dispatchers.Main) {
                    val uiMessage = getOrCreateUiMessage(message)
                    val m = uiMessage.message
                    m.extra = message.extra
                    m.receivedStatus.setListened()
                    refreshAdapter()
                }
            }
        }
    }
    /**
     * Scoped to the activity rather than this fragment, so playback state is shared with other
     * screens in the same activity.
     */
    private val audioViewModel: AudioMessageViewModel by lazy {
        ViewModelProvider(activity as AppCompatActivity).get(AudioMessageViewModel::class.java)
    }
    private val reactionViewModel: ReactionViewModel by lazy {
        ViewModelProvider(this).get(ReactionViewModel::class.java)
    }
    private val messageListStore: MessageResender by lazy {
        MessageResender()
    }
    private val messageListHelper: MessageListEventHandler by lazy {
        MessageListEventHandler.create(voiceMessageViewModel = audioViewModel, resendProcessor = messageListStore, reactionViewModel = reactionViewModel)
    }
    private val menuWidgetsViewModel: MessageMenuWidgetsViewModel by lazy {
        ViewModelProvider(this).get(MessageMenuWidgetsViewModel::class.java)
    }
    private val businessEventViewModel: BusinessEventReceiverViewModel by lazy {
        ViewModelProvider(this).get(BusinessEventReceiverViewModel::class.java)
    }

    /**
     * Ensures the highlight-and-scroll to messageUid happens only on the first list delivery, not
     * on later refetches.
     */
    private var isFirstLoad: Boolean = true
    /**
     * Holds the raw messages, passed as-is to unpin-all, while uiMessages holds their display
     * wrappers in the same order.
     */
    private val pinnedMessages: MutableList<Message> = ArrayList()
    private val uiMessages: MutableList<UiMessage> = ArrayList()
    /**
     * The old list is whatever the adapter currently holds, so calculateDiff must run before
     * adapter.setData replaces it; the new list is uiMessages.
     */
    private val diffCallback: DiffUtil.Callback = object : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return adapter?.dataCount ?: 0;
        }

        override fun getNewListSize(): Int {
            return uiMessages.size;
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows match by wrapper id; a null old item never matches.
            return if (adapter == null) false else adapter!!.getItem(oldItemPosition) != null && adapter?.getItem(oldItemPosition)?.id == uiMessages[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Contents count as unchanged unless the wrapper was flagged for a forced refresh,
            // which makes DiffUtil emit a change for that row.
            return !uiMessages[newItemPosition].isForceRefresh
        }
    }

    /**
     * Any deletion or recall refetches the whole pinned list rather than patching it locally.
     */
    private fun onDeleteOrRecallEvent(event: Any?) {
        pinnedMessageViewModel.fetchAllPinnedMessage(channelId!!, targetId!!, conversationType!!.value)
    }

    private fun onGroupManagerChanged(data: Boolean?) {
        // Assumes the bus always delivers a non-null value and that the view has been set up.
        isGroupManager = data!!
        unpinAllView!!.visibility = if (isGroupManager) View.VISIBLE else View.GONE
    }

    private fun onJumpMessage(event: Any?) {
        dismissAllowingStateLoss()
    }

    fun scrollToPosition(index: Int) {
        // -1 is the not-found result of indexOfMessageUid, so nothing scrolls.
        if (index == -1) {
            return
        }
        // Jumps straight to the item first so it gets laid out, then centres it with a smooth
        // scroll 100 ms later.
        recyclerView?.scrollToPosition(index)
        // Smooth-scroll only once the target item has been laid out
        recyclerView?.postDelayed({ smoothScrollToItem(index) }, 100)
    }

    private fun smoothScrollToItem(index: Int) {
        layoutManager?.let {
            // The smooth scroll runs only if the item's view exists by then; otherwise the instant
            // jump stands.
            val view = it.findViewByPosition(index)
            if (view != null) {
                recyclerView?.smoothScrollToPosition(index)
            }
        }
    }

    /**
     * Sends one analytics event per unpin-all attempt with the group id, how many messages were
     * attempted, how many failed and a reason text.
     */
    private fun reportUnpinResult(groupId: String, successTotalNum: Int, failNum: Int, failReason: String) {
        val properties = ArrayMap<String, Any>()
        properties["group_id"] = groupId
        properties["messages_num"] = successTotalNum
        properties["fail_num"] = failNum
        properties["fail_reason"] = failReason
        AnalyticsTracker.getInstance().getTracker().track("unpinedAllMessagesComplete", properties)
    }

    private fun startFlowCollectors() {
        val lifecycle = lifecycle
        // Collectors are tied to the fragment's lifecycle, not the view's, and run as three
        // sibling coroutines in one parent.
        val scope = lifecycle.coroutineScope

        scope.launch {
            launch {
                businessEventViewModel.pinnedMessageLongClickFlow.collectLatest { uiState ->
                    if (uiState.touchPosition != null && uiState.uiMessage != null) {
                        // The anchor is assumed to be present whenever a message and touch
                        // position are.
                        showMessageMenu(uiState.uiMessage!!, uiState.widgets, uiState.anchor!!, uiState.touchPosition!!)
                    }
                }
            }

            launch {
                // For each starred or unstarred uid, updates the row's flag in place; uids not in
                // the list, or beyond the adapter's item count, are skipped.
                pinnedMessageViewModel.starState.collect { starState ->
                    starState.changedMessagesUid?.filterNotNull()?.forEach { uid ->
                        val index = indexOfMessageUid(uiMessages, uid)
                        if (index > -1 && index < adapter!!.itemCount) {
                            uiMessages[index].setVeldaTor(starState.isAddedStar)
                            adapter!!.notifyItemChanged(index)
                        }
                    }
                }
            }

            launch {
                menuWidgetsViewModel.resultUiState.collectLatest { uiState ->
                    if (uiState.showToast && !TextUtils.isEmpty(uiState.toastMessage)) {
                        // Toasts are shown only when requested and the text is non-empty.
                        ToastUtils.showToastWithContext(context, uiState.toastMessage)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            targetId = getString("target_id")
            channelId = getString("channel_id")
            // From Android 13 the typed getSerializable overload is used; older versions use the
            // deprecated untyped call with a safe cast, so a wrong type yields null.
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("conversation_type", Conversation.ConversationType::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("conversation_type") as? Conversation.ConversationType
            }
            conversationType = type
            messageUid = getString("msg_uid")
        }

        // Dismissal is requested, but onCreate still continues; onViewCreated repeats this check
        // to skip view setup.
        if (targetId.isNullOrEmpty() || conversationType == null) {
            dismissAllowingStateLoss()
        }
        // Paired with the removal in onDestroyView so the shared audio view model stops calling
        // into this fragment's list.
        audioViewModel.addRefreshListener(uiMessageCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(activity).inflate(com.qualatec.im.conversation.R.layout.beem_conversation_dailog_pinned_message_list, container)
        setCancelable(true)
        return view
    }

    override fun onDestroyView() {
        audioViewModel.removeRefreshListener(uiMessageCallback)
        super.onDestroyView()
    }

    @SensorsDataInstrumented
    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onUnpinAllClick(v: View) {
        showUnpinDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the required arguments no views, observers or adapter are set up.
        if (targetId.isNullOrEmpty() || conversationType == null) {
            return
        }
        recyclerView = view.findViewById(R.id.pinned_message_list)
        titleView = view.findViewById(R.id.pinned_message_list_title)

        view.findViewById<View>(R.id.pinned_message_list_close).setOnClickListener { v -> onCloseClick(v) }
        unpinAllView = view.findViewById<View>(R.id.unpin_all_message)

        // The button starts in its layout state and is made visible only when the helper reports
        // unpin permission; the group-manager bus event can later show or hide it.
        if (PinnedMessageHelper.hasUnpinPermission()) {
            unpinAllView?.visibility = View.VISIBLE
        }
        unpinAllView?.setOnClickListener { v -> onUnpinAllClick(v) }

        initObservers()
        setupAdapter()
    }

    private fun setupAdapter() {
        val pinnedAdapter = MessageListAdapter(activity, null, MessageListAdapter.DisplayMode.PINNED)
        pinnedAdapter.setItemProviderEventListener(messageListHelper)
        pinnedAdapter.setMessageViewModel(ConversationTypeMapper.map(conversationType))
        pinnedAdapter.setMediaActionListener(object : MessageListAdapter.MediaActionListener {
            override fun onMediaItemClick(uiMessage: UiMessage, fileMessage: MediaMessageContent, isManualDownload: Boolean) {
                // For manual downloads, low storage shows a failure and stops the action;
                // automatic loads skip the check.
                if (isManualDownload && StorageAlertHelper.showOperationFailedIfLowStorage(getActivity())) {
                    return
                }
                mediaDownloadViewModel.onImageClick(uiMessage, fileMessage, isManualDownload)
            }

            override fun onMediaItemLongClick(uiMessage: UiMessage, fileMessage: MediaMessageContent, isManualDownload: Boolean): Boolean {
                if (isManualDownload && StorageAlertHelper.showOperationFailedIfLowStorage(getActivity())) {
                    // Returning false leaves the long click unconsumed when storage blocks the
                    // action.
                    return false
                }
                mediaDownloadViewModel.onFileClick(uiMessage, fileMessage)
                return true
            }

            override fun onMediaAction(uiMessage: UiMessage, fileMessage: MediaMessageContent) {
                mediaDownloadViewModel.pauseDownloadMediaMessage(uiMessage)
            }
        })
        adapter = pinnedAdapter
        recyclerView!!.adapter = adapter
        layoutManager = CenterLayoutManager(context)
        recyclerView!!.layoutManager = layoutManager

        val animator = recyclerView!!.itemAnimator
        // Turning off change animations stops rows from cross-fading on each notifyItemChanged,
        // such as progress or star updates.
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner so they stop with the view; the flow collectors
     * started here use the fragment lifecycle instead.
     */
    private fun initObservers() {
        startFlowCollectors()
        businessEventViewModel.setFrom(1)
        // Any change in the pinned-message table only triggers a full refetch; the emitted
        // entities themselves are ignored.
        pinnedMessageViewModel.monitorPinnedDatabase(this.viewLifecycleOwner, channelId!!, targetId!!, conversationType!!.value)
            .observe(this.viewLifecycleOwner) { pinnedMessageEntities ->
                pinnedMessageViewModel.fetchAllPinnedMessage(channelId!!, targetId!!, conversationType!!.value)
            }

        pinnedMessageViewModel.getAllPinnedMessageLiveData()
            .observe(this.viewLifecycleOwner) { messages ->
                Logger.get().d(logTag, "getAllPinnedMessagesLiveData:  messages " + messages.size)
                // An empty result means nothing is pinned any more, so the dialog closes instead
                // of showing an empty list.
                if (messages.isEmpty()) {
                    dismissAllowingStateLoss()
                } else {
                    updatePinnedMessages(messages.filterNotNull())
                }
            }
        LiveDataBus.get().with("delete_or_recall_event")
            .observe(this.viewLifecycleOwner) { event -> onDeleteOrRecallEvent(event) }

        // Refreshes the unpin permission, presumably so the check made when the unpin dialog's
        // button is clicked is current.
        PinnedMessageHelper.refreshUnpinPermission()
        LiveDataBus.get().with("is_group_manager", Boolean::class.java)
            .observe(this.viewLifecycleOwner) { event -> onGroupManagerChanged(event) }
        LiveDataBus.get().with("jump_message")
            .observe(this.viewLifecycleOwner) { event -> onJumpMessage(event) }

        lifecycleScope.launch {
            menuWidgetsViewModel.deleteWidgetUiState.collectLatest { deleteWidgetUiState ->
                if (!deleteWidgetUiState.showDialog) {
                    return@collectLatest
                }
                if (deleteWidgetUiState.clickedWidget !is DeleteWidget) {
                    return@collectLatest
                }
                if (deleteWidgetUiState.totalUiMessages.isNullOrEmpty()) {
                    return@collectLatest
                }
                showDeleteTypeDialog(deleteWidgetUiState.totalUiMessages!!, deleteWidgetUiState.showDeleteForEveryone, deleteWidgetUiState.clickedWidget)
            }
        }

        // Set after the observers so download events look up items in this dialog's list.
        mediaDownloadViewModel.messageProvider = messageCallback
    }

    private fun showDeleteTypeDialog(uiMessages: List<UiMessage>, showDeleteForEveryone: Boolean, widget: DeleteWidget) {
        var title = getString(R.string.beem_conversation_ask_delete_message_tips)
        // An active or pending member who cannot delete for everyone gets the alternate title and
        // the delete-and-unpin option.
        if (MemberStatusStore.isMemberActiveOrPending() && !showDeleteForEveryone) {
            title = getString(R.string.beem_conversation_delete_message_tips)
        }
        val items = ArrayList<MaterialDialogItem>()
        if (MemberStatusStore.isMemberActiveOrPending() && !showDeleteForEveryone) {
            val item = getString(R.string.kit_delete_message_and_unpin)
            // Delete-and-unpin passes the wrappers, their raw messages and an empty list to the
            // view model.
            items.add(MaterialDialogItem(item).setOnItemClick { dialog: DialogFragment, _: Boolean, _: Any? ->
                menuWidgetsViewModel.onDeleteAndUnpinClick(uiMessages, uiMessages.map { it.message }, ArrayList(), widget)
                dialog.dismissAllowingStateLoss()
            })
        } else if (showDeleteForEveryone) {
            val item = getString(R.string.kit_delete_message_for_everyone)
            items.add(MaterialDialogItem(item).setOnItemClick { dialog: DialogFragment, _: Boolean, _: Any? ->
                menuWidgetsViewModel.onDeleteForEveryOneClick(uiMessages, widget)
                dialog.dismiss()
            })
        }
        // Delete-for-me and cancel are always present, so the dialog has two or three items.
        val item = getString(R.string.kit_delete_message_for_me)
        items.add(MaterialDialogItem(item).setOnItemClick { dialog: DialogFragment, _: Boolean, _: Any? ->
            menuWidgetsViewModel.onDeleteForMeClick(uiMessages, widget)
            dialog.dismiss()
        })
        val cancel = getString(R.string.baselib_cancel)
        items.add(MaterialDialogItem(cancel).setOnItemClick { dialog: DialogFragment, _: Boolean, _: Any? -> dialog.dismiss() })
        // With two items (only delete-for-me and cancel) orientation is 0; with three, for example
        // delete-for-everyone, delete-for-me and cancel, it is 1.
        val builder = DialogBuilder.create(0)
            .setTitle(title, 16f, R.color.common_widget_color_1A1A1A_night_FFFFFF)
            .setOrientation(if (items.size < 3) 0 else 1)
            .setItems(items)
        val dialog = builder.build()
        // Assumes the context is an AppCompatActivity, since it shows through that activity's
        // fragment manager.
        dialog.show((context as AppCompatActivity).supportFragmentManager, "SelectDeleteTypeBottomDialog")
    }

    private fun showMessageMenu(clickedMessage: UiMessage, widgetList: List<MessageWidget>, anchor: View, touchPosition: FloatArray) {
        // Does nothing if the fragment is no longer attached to an activity.
        val activity = activity ?: return
        // Shifts the popup 4 dp to the left and 2 dp down from the touch point.
        val xOffset = -DensityUtils.dpToPx(4f)
        val yOffset = DensityUtils.dpToPx(2f)
        val messageMenuPopup = MessageMenuPopup(activity, this, this, clickedMessage, anchor, xOffset, yOffset, touchPosition, widgetList)
        // Dismissing the menu resets the menu widgets' UI state.
        messageMenuPopup.setOnDismissListener { onDismissed(null) }
        messageMenuPopup.show()
    }

    private fun onDismissed(di: DialogInterface?) {
        // Clears the menu widgets' state so a stale selection is not replayed when the menu is
        // shown again.
        menuWidgetsViewModel.resetUiState()
    }

    fun showUnpinDialog() {
        val items = ArrayList<MaterialDialogItem>()
        val unpinText = getString(R.string.beem_conversation_unpin)
        items.add(MaterialDialogItem(unpinText).setOnItemClick { dialog: DialogFragment, _: Boolean, _: Any? ->
            if (!PinnedMessageHelper.hasUnpinPermission()) {
                val tip = AppContext.getInstance().getApplication().getString(R.string.beem_conversation_unpin_no_permissions_tips)
                ToastUtils.showToast(tip)
                return@setOnItemClick
            }
            unpinAllMessages()
            dialog.dismiss()
        })
        val cancelText = getString(R.string.baselib_cancel)
        items.add(MaterialDialogItem(cancelText).setOnItemClick { dialog: DialogFragment, _: Boolean, _: Any? -> dialog.dismiss() })
        val activity = activity

        DialogBuilder.create(0)
            .setTitle(getString(R.string.beem_conversation_unpin_all_message_tips))
            .setItems(items)
            .setOrientation(RecyclerView.HORIZONTAL)
            .build().apply {
                // Shows only while the activity is alive, since showing on a finishing or
                // destroyed activity's fragment manager would fail.
                if (!(activity == null || activity.isFinishing || activity.isDestroyed)) {
                    show(activity.supportFragmentManager, "unpin message")
                }
            }
    }

    private fun unpinAllMessages() {
        // Captured before the request, so the reported total is the count at the moment unpin-all
        // started, even if the list changes meanwhile.
        val successTotalNum = pinnedMessages.size
        pinnedMessageViewModel.unpin(targetId!!, pinnedMessages, object : PinResultCallback() {
            override fun onPartialFailure(failList: List<String>) {
                val failNum = failList.size
                // One failure uses the singular message and more than one the plural; zero
                // failures shows no toast but is still reported.
                if (failNum == 1) {
                    val tip = AppContext.getInstance().getApplication().getString(R.string.beem_conversation_failed_to_unpin_one_message, failNum)
                    ToastUtils.showToast(tip)
                } else if (failNum > 1) {
                    val tip = AppContext.getInstance().getApplication().getString(R.string.beem_conversation_failed_to_unpin_multiple_messages, failNum)
                    ToastUtils.showToast(tip)
                }
                reportUnpinResult(targetId!!, successTotalNum, failNum, "Partially Success")
            }

            override fun onSuccess() {
                // Full success closes the dialog directly rather than waiting for the empty
                // refetch.
                dismissAllowingStateLoss()
                reportUnpinResult(targetId!!, successTotalNum, 0, "")
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                val tip = AppContext.getInstance().getApplication().getString(R.string.beem_conversation_failed_to_unpin_multiple_messages, pinnedMessages.size)
                ToastUtils.showToast(tip)
                // On a request error every attempted message is reported as failed, with the
                // numeric error code as the reason.
                reportUnpinResult(targetId!!, successTotalNum, successTotalNum, errorCode.code.toString())
            }
        }, true)
    }

    fun updatePinnedMessages(messages: List<Message>) {
        // Wrappers are built before the lists are replaced, so existing wrappers are found by uid
        // and reused with their state.
        val infoList: MutableList<UiMessage> = ArrayList()
        for (msg in messages) {
            val uiMsg = getOrCreateUiMessage(msg)
            if (uiMsg != null) {
                infoList.add(uiMsg)
            }
        }
        pinnedMessages.clear()
        pinnedMessages.addAll(messages)
        uiMessages.clear()
        uiMessages.addAll(infoList)
        // The diff must be computed while the adapter still holds the previous data; swapping
        // setData ahead of it would make old and new lists identical.
        val diffResult = DiffUtil.calculateDiff(diffCallback, false)
        adapter!!.setData(uiMessages)
        diffResult.dispatchUpdatesTo(adapter!!)
        // The title shows the number of wrappers now displayed.
        titleView!!.text = AppContext.getInstance().getApplication().getString(R.string.beem_conversation_pinned_messages_title, infoList.size)
        if (isFirstLoad) {
            isFirstLoad = false
            // For example, if messageUid matches the third message, index 2 is highlighted and
            // scrolled to; no match leaves the list unscrolled.
            val index = indexOfMessageUid(infoList, messageUid)
            if (index != -1) {
                infoList[index].setHighLight(true)
                scrollToPosition(index)
            }
        }
    }

    /**
     * Returns the position of the first wrapper whose message uid equals messageUid, or -1 for an
     * empty uid or no match.
     */
    fun indexOfMessageUid(messages: List<UiMessage>, messageUid: String?): Int {
        if (TextUtils.isEmpty(messageUid)) return -1
        if (!messages.isEmpty()) {
            for (i in messages.indices) {
                val message = messages[i]
                if (TextUtils.equals(message.message.uId, messageUid)) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * Matches by local message id, unlike getOrCreateUiMessage, which matches by uid; returns null
     * when the message is not in the list.
     */
    private fun findUiMessageById(messageId: Int): UiMessage? {
        for (i in uiMessages) {
            if (i.message.messageId == messageId) {
                return i
            }
        }
        return null
    }

    /**
     * Returns the existing wrapper for the uid so flags such as highlight and playback survive
     * refreshes; a new wrapper is not added to uiMessages.
     */
    fun getOrCreateUiMessage(message: Message): UiMessage {
        for (i in uiMessages) {
            if (i.message.uId.equals(message.uId)) {
                return i
            }
        }

        return UiMessageUtil.wrapForTalkList(message)
    }

    private fun refreshAdapter() {
        // RecyclerView throws if updates are dispatched during layout, so this refresh is skipped
        // rather than deferred; the next refresh picks up the changes.
        if (recyclerView!!.isComputingLayout) {
            return
        }
        val diffResult = DiffUtil.calculateDiff(diffCallback, false)
        val dataList = uiMessages
        adapter!!.setData(dataList)
        diffResult.dispatchUpdatesTo(adapter!!)
    }

    /**
     * Set by the host so it learns of closing by any path: close button, unpin success, empty list
     * or jump.
     */
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    /** Called when the list closes, however it was closed. */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        onDismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the fragment's own dismiss handling.
        onDismissListener?.onDismiss(dialog)
    }
}
