/*
 * Connects the conversation screen's input field to group mention handling. The init block runs in
 * a fixed order. It registers for lifecycle events, gets the activity's MentionViewModel, binds
 * the views and member sheet, and then starts following the current conversation in that view
 * model's scope. In group conversations, each text edit or selection move fills one shared
 * GroupConversationTextData and hands it to GroupMentionController. The conversation callbacks
 * re-send the target and channel ids or reset the mention store. onDestroy cancels the
 * conversation stream, clears the mention repository and detaches both listeners.
 */
package com.qualatec.im.conversation.mention.ui

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.mention.GroupMentionController
import com.qualatec.im.conversation.mention.MentionManager
import com.qualatec.im.conversation.restructure.R
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.im.conversation.svga.viewmodel.MentionViewModel
import com.qualatec.kit.member.dialog.MemberChooseSheetController
import com.qualatec.kit.model.GroupConversationTextData
import com.qualatec.protocol.widget.keyboard.KeyListenEditText
import com.qualatec.protocol.widget.keyboard.SelectionChangedListener
import com.qualatec.restructure.mention.MentionMemberLoader
import app.conversation.state.CurrentConversation
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MentionViewWrapper(
    context: AppCompatActivity, lifecycle: Lifecycle,
    viewBinding: ActivityConversationRestructureBinding
) : BaseViewWrapper(context, lifecycle), TextWatcher, SelectionChangedListener {

    /**
     * Assigned in bindViews before initMemberDialog runs, which dereferences it with !! in group
     * conversations.
     */
    private var memberContainer: ViewGroup? = null
    private var editText: KeyListenEditText? = null
    private val mentionDataManager = GroupMentionController()
    /**
     * One instance serves both text and selection events, and each event overwrites all five
     * fields before passing it on.
     */
    private val conversationTextData = GroupConversationTextData()
    /**
     * Set in initViewModel, which init calls before observeConversation reads viewModelScope;
     * reading it earlier would throw.
     */
    private lateinit var viewModel: MentionViewModel
    /**
     * Kept so onDestroy can stop the conversation stream.
     */
    private var conversationJob: Job? = null

    init {
        // Registering here is what gets onDestroy(owner) called, and that is where the listeners
        // and the job are released.
        lifecycle.addObserver(this)
        initViewModel(context)
        bindViews(viewBinding)
        observeConversation()
    }

    private fun bindViews(viewBinding: ActivityConversationRestructureBinding) {
        editText = viewBinding.vsExtension.findViewById(R.id.editText)
        memberContainer = viewBinding.memberChooseLayout
        // Must follow the memberContainer assignment above, because the member controller is built
        // from it.
        initMemberDialog()
        editText?.addTextChangedListener(this)
        editText?.addSelectionChangedListener(this)
    }

    private fun initViewModel(context: AppCompatActivity) {
        // The provider is keyed to the activity, so every request from this activity gets the same
        // MentionViewModel while the activity lives.
        viewModel = ViewModelProvider(context).get(MentionViewModel::class.java)
        viewModel.onCreate("VIEW_TAG_CONVERSATION")
    }

    private fun initMemberDialog() {
        // Only group conversations get a member sheet, visibility listener, controller binding and
        // mention flags; other types leave the controller unbound.
        if (CurrentConversation.type.value == Conversation.ConversationType.GROUP.value) {
            //초기화 대화 멤버 컨트롤러
            val memberController = MemberChooseSheetController(
                R.id.fragment_container,
                memberContainer!!,
                mContext.supportFragmentManager,
                "VIEW_TAG_CONVERSATION"
            )
            memberController.setVisibilityListener(
                GroupMentionVisibilityListener()
            )
            mentionDataManager.bindView(
                "VIEW_TAG_CONVERSATION",
                memberController
            )
            mentionDataManager.setConversationIds(
                CurrentConversation.targetId,
                CurrentConversation.channelId
        )
            // Clears the requesting flag for this target and turns mentions on, so a fresh group
            // starts with no request in flight.
            MentionManager.setRequesting(CurrentConversation.targetId, false)
            MentionManager.setMentionActive(true)
        }
    }

    private fun isGroupConversation(): Boolean {
        // This check gates the text, selection and conversation-start callbacks, so private chats
        // never reach the mention controller.
        return CurrentConversation.type == Conversation.ConversationType.GROUP
    }

    private fun observeConversation() {
        // Collected in the view model's scope; the job is cancelled in onDestroy. The NONE
        // type clears mention state; any other type rebinds it and loads group members.
        conversationJob = CurrentConversation.stateFlow.onEach {
            if (it.conversationType == Conversation.ConversationType.NONE) {
                MentionViewModel.mentionRepository.reset()
            } else {
                //开启群信息监听
                val targetId = it.targetId
                val channelId = it.channelId
                // The last argument is true only for GROUP, so other non-NONE types are registered
                // as non-group chats.
                MentionViewModel.mentionRepository.setChat(
                    targetId,
                    channelId,
                    it.conversationType == Conversation.ConversationType.GROUP
                )
                MentionMemberLoader.bindGroupMembers(
                    mContext,
                    mContext,
                    targetId,
                    channelId
                )
            }
        }.launchIn(viewModel.viewModelScope)
    }

    /**
     * Only onTextChanged does work; this method and beforeTextChanged exist because TextWatcher
     * requires them.
     */
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * The shared text data is refilled on each edit. A null text becomes "". selStart and selEnd
     * are the caret after the edit (the end of the new text): the selection change comes only after
     * the text watchers, and the range tracker reads the edit's place from this caret.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!isGroupConversation()) return
        conversationTextData.apply {
            this.conversationType = CurrentConversation.type
            this.targetId = CurrentConversation.targetId
            this.text = s?.toString() ?: ""
            // For example, typing "@" at index 5 gives start 5 and count 1, so both selStart and
            // selEnd become 6.
            this.selStart = start + count
            this.selEnd = start + count
        }
        mentionDataManager.onTextChanged(conversationTextData)
    }

    /**
     * Here the editor supplies the text and the true selection, so a selection range is passed
     * through as it is, not collapsed to one caret.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int, text: String) {
        if (!isGroupConversation()) return
        conversationTextData.apply {
            this.conversationType = CurrentConversation.type
            this.targetId = CurrentConversation.targetId
            this.selStart = selStart
            this.selEnd = selEnd
            this.text = text
        }
        mentionDataManager.onTextChanged(conversationTextData)
    }

    override fun onConversationCreated(intent: Intent?) {
        // Only the ids are refreshed here; unlike onNewConversationStart, the member sheet is not
        // rebuilt.
        if (!isGroupConversation()) return
        mentionDataManager.setConversationIds(
            CurrentConversation.targetId,
            CurrentConversation.channelId
        )
    }

    override fun onNewConversationStart(intent: Intent?) {
        if (!isGroupConversation()) return
        // Rebuilds the member controller and mention flags for the new group; that already sets
        // the ids, and the next call sets them again.
        initMemberDialog()
        mentionDataManager.setConversationIds(
            CurrentConversation.targetId,
            CurrentConversation.channelId
        )
    }

    override fun onLastConversationEnd() {
        // Unlike the start callbacks, neither end callback checks the conversation type, so the
        // store is reset for every type.
        mentionDataManager.resetMentionStore()
    }

    override fun onConversationDestroy() {
        mentionDataManager.resetMentionStore()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The job is cancelled before the repository reset, so stream emissions stop before the
        // mention state is cleared.
        conversationJob?.cancel()
        conversationJob = null
        MentionViewModel.mentionRepository.reset()
        editText?.removeTextChangedListener(this)
        editText?.remoteSelectionChangedListener(this)
        super.onDestroy(owner)
    }

    companion object
}
