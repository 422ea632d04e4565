/*
 * Builds a receipt-detail screen for one message: the message row sits at the top, then a divider
 * line, then sections showing who has played, read or received it. onCreate takes the Message from
 * the intent and starts RecipientViewModel. initAdapter then collects the view model's state flow.
 * On every state that is not loading, it rebuilds the whole list as one ConcatAdapter: the shared
 * message adapter, the flag line, and then either the group sections or the one-to-one sections.
 * Because the message row is always at position 0, the audio listener, the page-action observer
 * and IM refresh events all redraw it by notifying item 0.
 */
package com.qualatec.im.conversation.recipient.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import adapter.AdapterFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.conversation.databinding.ItemSingleReadBinding
import com.qualatec.im.conversation.databinding.RecipientReadedTitleBinding
import com.qualatec.im.conversation.databinding.RecipientRemainingBinding
import com.qualatec.im.conversation.event.uievent.RefreshMessageEvent
import com.qualatec.im.conversation.messagelist.viewmodel.AudioMessageViewModel
import com.qualatec.im.conversation.messagelist.viewmodel.MessageListEventHandler
import com.qualatec.im.conversation.messagelist.viewmodel.RefreshListener
import com.qualatec.im.conversation.messagewidgets.service.MessageWidgetService
import com.qualatec.im.conversation.messgelist.viewmodel.MessageViewModel
import com.qualatec.im.conversation.recipient.viewmodel.DeliveredInfo
import com.qualatec.im.conversation.recipient.viewmodel.MultiUIState
import com.qualatec.im.conversation.recipient.viewmodel.PlayedInfo
import com.qualatec.im.conversation.recipient.viewmodel.ReadedInfo
import com.qualatec.im.conversation.recipient.viewmodel.RecipientViewModel
import com.qualatec.im.conversation.recipient.viewmodel.SingleUIState
import com.qualatec.im.conversation.restructure.R
import com.qualatec.im.conversation.restructure.databinding.ActivityRecipientBinding
import com.qualatec.im.conversation.restructure.databinding.ItemRecipientDeliveredBinding
import com.qualatec.im.conversation.restructure.databinding.ItemRecipientPlayedBinding
import com.qualatec.im.conversation.restructure.databinding.ItemRecipientReadedBinding
import com.qualatec.im.group.adapter.RecipientMessageAdapter
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.BaseIM
import com.qualatec.protocol.im.interf.MessageEventListener
import com.qualatec.protocol.im.message.StickerMessage
import com.qualatec.protocol.model.event.RefreshEvent
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.bumptech.glide.Glide
import com.jaldavio.superadapter.base.DataRecyclerAdapter
import display.DisplayUtils
import bus.LiveDataBus
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.FileMessage
import io.rong.message.GIFMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import io.rong.message.VoiceMessage
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import app.chat.event.MessageClickInfo
import app.chat.event.ViewClickEvent
import navigation.ChatNavigator
import util.ResourceUtils

/**
 * Reached through this router path. The launching intent must carry a Message under the key
 * "message", or onCreate finishes at once.
 */
@Route(path = "/restructure/conversation/group_read_receipt_detail")
class RecipientActivity : BaseActivity(), CoroutineScope, MessageEventListener {
    /**
     * Inflated lazily on first access. That first access is setContentView in onCreate, so the
     * views exist before initAdapter touches them.
     */
    val binding by lazy { ActivityRecipientBinding.inflate(layoutInflater) }
    /**
     * All three view models are scoped to this activity, so they survive configuration changes
     * together.
     */
    private val recipientViewModel by lazy { ViewModelProvider(this)[RecipientViewModel::class.java] }
    private val messageViewModel by lazy { ViewModelProvider(this)[MessageViewModel::class.java] }
    /**
     * Both callbacks redraw only the message row at position 0. Each one posts to the recycler
     * view's queue rather than notifying from inside the callback.
     */
    private val refreshListener by lazy {
        object : RefreshListener {
            override fun onUiMessageRefresh(uiMessage: UiMessage) {
                binding.recyclerView.post { notifyFirstItemChanged() }
            }

            override fun onVoiceMessageListened(message: Message) {
                binding.recyclerView.post { notifyFirstItemChanged() }
            }
        }
    }
    private val audioViewModel by lazy { ViewModelProvider(this)[AudioMessageViewModel::class.java] }
    /**
     * Stays null until the coroutine in initAdapter creates it. Until then, onRefreshEvent skips
     * its work because of the null-safe check.
     */
    private var messageAdapter: RecipientMessageAdapter? = null
    /**
     * Wraps the audio view model into the item-provider listener that initAdapter hands to the
     * message adapter.
     */
    private val pageState by lazy {
        MessageListEventHandler.create(
            voiceMessageViewModel = audioViewModel
        )
    }

    /**
     * The activity's CoroutineScope implementation delegates to this main-thread scope's context.
     */
    private val coroutineScope: CoroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * 设置单聊的view
     */
    private fun deliveryStateAdapters(
        uiState: SingleUIState,
        isMediaMessage: Boolean
    ): List<RecyclerView.Adapter<*>> {
        // Always returns four adapters in a fixed order: played, opened, read or seen, delivered.
        // Played and opened get one row only when their flag is set; an adapter with no data adds
        // no rows to the ConcatAdapter. Read and delivered always get exactly one row, carrying
        // whatever time string the state holds.
        val adapterList = mutableListOf<RecyclerView.Adapter<*>>()

        adapterList.add(createPlayedAdapter().apply {
            if (uiState.showPlayedTitle) {
                setDatas(mutableListOf(uiState.playedTime))
            }
        })

        adapterList.add(createOpenedAdapter().apply {
            if (uiState.showOpenedTitle) {
                setDatas(mutableListOf(uiState.openedTime))
            }
        })

        adapterList.add(createMediaReadAdapter(isMediaMessage).apply {
            setDatas(mutableListOf(uiState.readTime))
        })

        adapterList.add(createDeliveredAdapter().apply {
            setDatas(mutableListOf(uiState.deliveredTime))
        })

        return adapterList
    }

    /**
     * Every one-to-one row shares the item_single_read layout and binds the time string as its
     * data. Only the label and icon differ between them.
     */
    private fun createDeliveredAdapter(): DataRecyclerAdapter<String> {
        return AdapterFactory.create(this, DataBindingItem(R.layout.item_single_read) { time, binding, _ ->
            binding as ItemSingleReadBinding
            binding.strFlag.setText(R.string.app_string_message_deliver_text)
            binding.icon.setImageDrawable(ResourceUtils.getDrawableOrEmpty(this, R.drawable.ic_delivered_flag))
            binding.time.text = time
        })
    }

    private fun createOpenedAdapter(): DataRecyclerAdapter<String> = AdapterFactory.create(this, DataBindingItem(R.layout.item_single_read) { time, binding, _ ->
        binding as ItemSingleReadBinding

        binding.strFlag.setText(R.string.app_string_message_opened_text)
        binding.icon.setImageDrawable(ResourceUtils.getDrawableOrEmpty(this, R.drawable.conversation_ic_self_desturct))
        binding.time.text = time
    })

    private fun createPlayedAdapter(): DataRecyclerAdapter<String> = AdapterFactory.create(this, DataBindingItem(R.layout.item_single_read) { time, binding, _ ->
        binding as ItemSingleReadBinding
        binding.strFlag.setText(R.string.played)
        binding.icon.setImageDrawable(ResourceUtils.getDrawableOrEmpty(this, R.drawable.message_info_voice_listened))
        binding.time.text = time
    })

    private fun createMediaReadAdapter(isMediaMessage: Boolean): DataRecyclerAdapter<String> = AdapterFactory.create(this, DataBindingItem(R.layout.item_single_read) { time, binding, _ ->
        binding as ItemSingleReadBinding
        // The same row reads "seen" for media messages and "read" for others, matching
        // isMediaContent.
        binding.strFlag.setText(if (isMediaMessage) R.string.app_string_message_seen_text else R.string.app_string_message_read_text)
        binding.icon.setImageDrawable(ResourceUtils.getDrawableOrEmpty(this, R.drawable.ic_readed_flag))
        binding.time.text = time
    })

    /**
     * 设置已送达的view
     */
    private fun createDeliveredReceiptAdapter(): DataRecyclerAdapter<DeliveredInfo> {
        // Binds one group member who has received the message.
        return AdapterFactory.create(this, DataBindingItem(R.layout.item_recipient_delivered) { info, binding, position ->
            binding as ItemRecipientDeliveredBinding
            binding.info = info
            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is written on every bind, including 0 for rows that are not last. A
            // recycled view would otherwise keep the 12dp margin left over from binding the last
            // row.
            params.bottomMargin = if (info.isLast) DisplayUtils.dpToPx(this, 12F) else 0
            binding.root.layoutParams = params

            Glide.with(binding.icon).load(info.userInfo.portraitUrl).circleCrop().into(binding.icon)

            // Tapping the avatar area opens a private chat with that member.
            binding.iconLayout.setOnClickListener {
                openPrivateChat(info.userInfo.userId)
            }
        })
    }

    /**
     * No binder is supplied, so the layout is shown as is. The string data only decides whether
     * one header row exists.
     */
    private fun createDeliveredTitleAdapter(): DataRecyclerAdapter<String> {
        return AdapterFactory.create(this, DataBindingItem<String>(R.layout.recipient_delivered_title))
    }


    /**
     * 设置群聊的view
     */
    private fun readStateAdapters(uiState: MultiUIState, isMediaMessage: Boolean): List<RecyclerView.Adapter<*>> {
        // Adds nine adapters in order: played header, played list, played remainder, read header,
        // read list, read remainder, delivered header, delivered list, delivered remainder. Each
        // header gets a single "" entry so it renders exactly one row when its condition holds.
        // For example, a state with an empty playedList and all flags false adds no played rows at
        // all.
        val adapterList = mutableListOf<RecyclerView.Adapter<*>>()
        adapterList.add(createPlayedTitleAdapter().apply {
            if (uiState.showPlayedTitle) {
                setDatas(mutableListOf(""))
            }
        })

        adapterList.add(createPlayedItemAdapter().apply {
            setDatas(uiState.playedList)
        })

        adapterList.add(createRemainingAdapter().apply {
            val playedRemaining = uiState.playedRemaining
            // The played remainder row is gated by shouldShowPlayedTitle, while the played header
            // above uses showPlayedTitle.
            if (uiState.shouldShowPlayedTitle) {
                setDatas(mutableListOf(playedRemaining))
            }
        })

        adapterList.add(createReadTitleAdapter(isMediaMessage).apply {
            if (uiState.hasReadContent) {
                setDatas(mutableListOf(""))
            }
        })

        adapterList.add(createReadItemAdapter(isMediaMessage).apply {
            setDatas(uiState.readList)
        })

        adapterList.add(createRemainingAdapter().apply {
            val readedRemaing = uiState.readRemaining
            if (uiState.hasReadRemaining) {
                setDatas(mutableListOf(readedRemaing))
            }
        })

        adapterList.add(createDeliveredTitleAdapter().apply {
            if (uiState.hasDeliveredContent) {
                setDatas(mutableListOf(""))
            }
        })

        adapterList.add(createDeliveredReceiptAdapter().apply {
            setDatas(uiState.deliveredList)
        })

        // Passing true gives this final remainder row the 12dp bottom margin that closes the list.
        adapterList.add(createRemainingAdapter(true).apply {
            val deliveredRemaining = uiState.deliveredRemaining
            if (uiState.hasDeliveredRemaining) {
                setDatas(mutableListOf(deliveredRemaining))
            }
        })


        return adapterList
    }

    private fun createFlagLineAdapter(): DataRecyclerAdapter<String> {
        return AdapterFactory.create(this, DataBindingItem<String>(R.layout.recipient_flag_line))
    }

    private fun createMessageAdapter(): RecipientMessageAdapter {
        return RecipientMessageAdapter(this)
    }

    private fun createPlayedItemAdapter(): DataRecyclerAdapter<PlayedInfo> {
        return AdapterFactory.create(this, DataBindingItem(R.layout.item_recipient_played) { info, binding, position ->
            binding as ItemRecipientPlayedBinding
            binding.info = info
            Glide.with(binding.icon).load(info.userInfo.portraitUrl).circleCrop().into(binding.icon)

            // The root is a MotionLayout. Tapping it animates to the end state when it sits at the
            // start state, and back to the start state otherwise.
            binding.root.setOnClickListener {
                binding.root.transitionToState(if (binding.root.currentState == binding.root.startState) binding.root.endState else binding.root.startState)
            }
            binding.iconLayout.setOnClickListener {
                openPrivateChat(info.userInfo.userId)
            }
        })
    }

    /**
     * Reuses the read-header layout, replacing the title text and flag icon with the played
     * versions.
     */
    private fun createPlayedTitleAdapter(): DataRecyclerAdapter<String> {
        return AdapterFactory.create(this, DataBindingItem(R.layout.recipient_readed_title) { _, binding, _ ->
            binding as RecipientReadedTitleBinding

            binding.title.text = getString(R.string.played_by)
            binding.ivFlag.setImageDrawable(ResourceUtils.getDrawableOrEmpty(this, R.drawable.message_info_voice_listened))
        })
    }

    private fun createReadItemAdapter(isMediaMessage: Boolean): DataRecyclerAdapter<ReadedInfo> {
        return AdapterFactory.create(this, DataBindingItem(R.layout.item_recipient_readed) { info, binding, position ->
            binding as ItemRecipientReadedBinding
            binding.info = info
            binding.isMediaMessage = isMediaMessage
            Glide.with(binding.icon).load(info.userInfo.portraitUrl).circleCrop().into(binding.icon)

            binding.root.setOnClickListener {
                binding.root.transitionToState(if (binding.root.currentState == binding.root.startState) binding.root.endState else binding.root.startState)
            }
            binding.iconLayout.setOnClickListener {
                openPrivateChat(info.userInfo.userId)
            }
        })
    }

    private fun createReadTitleAdapter(isMediaMessage: Boolean): DataRecyclerAdapter<String> {
        return AdapterFactory.create(this, DataBindingItem(R.layout.recipient_readed_title) { _, binding, _ ->
            binding as RecipientReadedTitleBinding
            // Only the title is set here. The flag icon is left as the layout defines it.
            binding.title.text = if (isMediaMessage) getString(R.string.seen_by) else getString(R.string.read_by)
        })
    }

    /**
     * The bound data is the count of members not listed. isLast only adds the 12dp bottom margin
     * used after the delivered section.
     */
    private fun createRemainingAdapter(isLast: Boolean = false): DataRecyclerAdapter<Int> {
        return AdapterFactory.create(this, DataBindingItem(R.layout.recipient_remaining) { count, binding, _ ->
            binding as RecipientRemainingBinding

            binding.count = count
            if (isLast) {
                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = DisplayUtils.dpToPx(this, 12F)
                binding.root.layoutParams = params
            }
        })
    }

    /**
     * Counts seven content types as media. Any other content, such as text, gets the "read"
     * wording instead of "seen".
     */
    private fun isMediaContent(targetMessage: Message): Boolean {
        return targetMessage.content is ImageMessage
                || targetMessage.content is SightMessage
                || targetMessage.content is FileMessage
                || targetMessage.content is VoiceMessage
                || targetMessage.content is StickerMessage
                || targetMessage.content is GIFMessage
                || targetMessage.content is HQVoiceMessage
    }

    private fun initAdapter(recyclerView: RecyclerView, targetMessage: Message) {
        // Must run first. It sets the conversation type, target id and channel id that
        // openPrivateChat later reads from messageViewModel.
        messageViewModel.initConversation(targetMessage.conversationType, targetMessage.targetId, targetMessage.channelId, intent.extras)

        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Runs once the lifecycle reaches CREATED. The state collection below then continues for
        // the activity's lifetime.
        lifecycleScope.launchWhenCreated {
            messageAdapter = createMessageAdapter()
            messageAdapter!!.setItemProviderEventListener(pageState)
            messageViewModel.pageActionLiveData.observe(this@RecipientActivity) {
                // A RefreshMessageEvent only triggers a redraw after a ConcatAdapter has been
                // attached; earlier events are dropped.
                if (it is RefreshMessageEvent && recyclerView.adapter != null) {
                    recyclerView.post { messageAdapter?.notifyItemChanged(0) }
                }
            }
            // collectLatest cancels work on an older state when a newer one arrives. Each finished
            // state replaces the recycler view's adapter entirely rather than patching the
            // sections.
            recipientViewModel.stateFlow.collectLatest { uiState ->
                if (uiState.isLoading) {
                    binding.loadingView.visibility = View.VISIBLE
                } else {
                    val adapters = mutableListOf<RecyclerView.Adapter<*>>()
                    // The same messageAdapter instance is reused on every rebuild. Its single item
                    // is reset to the UiMessage found or mapped for the target message.
                    adapters.add(messageAdapter!!.apply { setData(listOf(this@RecipientActivity.messageViewModel.findUIMessageOrMapUiMessage(targetMessage, true))) })
                    adapters.add(createFlagLineAdapter().apply { setDatas(mutableListOf("")) })
                    if (uiState.isMulti){
                        adapters.addAll(readStateAdapters(uiState.multiUIState,isMediaContent(targetMessage)))
                    }else{
                        adapters.addAll(deliveryStateAdapters(uiState.singleUIState,isMediaContent(targetMessage)))
                    }
                    recyclerView.adapter = ConcatAdapter(adapters)
                    binding.loadingView.visibility = View.GONE
                }
            }
        }

    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * The synced value is ignored. Re-initializing with the original message makes the view model
     * emit fresh states, which rebuild the list.
     */
    private fun onFileAuthSync(message: Message, value: Any?) {
        recipientViewModel.initialize(message)
    }

    /**
     * Events for any other view type are ignored. For a forward click, the first reaction widget,
     * if one exists, runs with the clicked message.
     */
    private fun onForwardClick(clickEvent: ViewClickEvent) {
        if (clickEvent.viewType != MessageClickInfo.MessageInfoForward) {
            return
        }
        MessageWidgetService.getFirstReactionWidget()?.execute(listOf(clickEvent.uiMessage))
    }

    /**
     * Position 0 of the ConcatAdapter is the message row, because the message adapter is always
     * added first.
     */
    private fun notifyFirstItemChanged() {
        binding.recyclerView.adapter?.notifyItemChanged(0)
    }

    /**
     * Only the user id is known here, so the UserInfo carries null for the name and portrait. The
     * conversation fields come from initConversation.
     */
    private fun openPrivateChat(userId: String) {
        ChatNavigator.getInstance().getConversationClickListener().onPortraitClick(
            this,
            messageViewModel.curConversationType,
            UserInfo(userId, null, null),
            messageViewModel.curTargetId,
            messageViewModel.curChannelId,
            null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // If there is no message extra, the activity closes and returns before any view model,
        // adapter or listener is set up.
        val message = intent.extras?.get("message") as Message? ?: kotlin.run {
            finish()
            return
        }

        // Called before initAdapter, so the view model has its message before the state flow is
        // collected.
        recipientViewModel.initialize(message)

        binding.title.setBackBtnClickListener(::onBackClick)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManagerWrapper(this@RecipientActivity)
        }.let { initAdapter(it, message) }

        // Both bus observers are tied to this activity's lifecycle. The audio listener and IM
        // listener registered below have to be removed by hand in onDestroy.
        LiveDataBus.get().with("file_auth_sync").observe(this, { value: Any? -> onFileAuthSync(message, value) })
        LiveDataBus.get().with("key_forward_click", ViewClickEvent::class.java).observe(this, { clickEvent: ViewClickEvent -> onForwardClick(clickEvent) })
        audioViewModel.addRefreshListener(refreshListener)
        BaseIM.getInstance().addMessageEventListener(this)
    }

    override fun onDestroy() {
        // Removes the two listeners added at the end of onCreate, so neither keeps a reference to
        // this destroyed activity.
        audioViewModel.removeRefreshListener(refreshListener)
        BaseIM.getInstance().removeMessageEventListener(this)
        super.onDestroy()
    }

    override fun onRefreshEvent(event: RefreshEvent?) {
        // Handles only events whose message uId matches the displayed message. The new content is
        // copied into the existing message object and row 0 is redrawn; events for other messages
        // change nothing.
        if (messageAdapter?.data?.isNotEmpty() == true && event != null) {
            val oldMessage = messageAdapter!!.data[0]?.message
            if (oldMessage != null && oldMessage.uId == event.message.uId) {
                oldMessage.content = event.message.content
                binding.recyclerView.post { notifyFirstItemChanged() }
            }

        }
    }
}
