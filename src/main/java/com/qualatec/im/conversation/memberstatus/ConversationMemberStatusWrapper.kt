/*
 * Tracks the current user's standing in the open conversation and pushes each result into
 * MemberStatusStore and MentionManager. For one-to-one chats that standing is the block state; for
 * groups it is membership and the manager or owner role. Construction wires LiveData, LiveDataBus
 * and flow observers to the activity, then issues first requests for the type CurrentConversation
 * reports; onNewConversationStart repeats those requests. Results return through the observers,
 * which filter against CurrentConversation and emit timestamped MemberState values. The destroy
 * and conversation-end callbacks reset the shared store.
 */
package com.qualatec.im.conversation.memberstatus

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import bus.LiveDataBus
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.memberstatus.viewmodel.ConversationMemberStatusViewModel
import com.qualatec.im.conversation.memberstatus.viewmodel.UserInfoViewModel
import com.qualatec.im.conversation.mention.MentionManager
import com.qualatec.im.conversation.viewmodel.ConversationViewModel
import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import com.qualatec.im.group.viewmodel.GroupManagementViewModel
import com.qualatec.im.group.viewmodel.GroupSettingViewModel
import com.qualatec.imkit.manager.ImManager
import com.qualatec.imkit.model.UiMessage
import app.conversation.state.CurrentConversation
import io.rong.imlib.model.Conversation
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// 其他App状态的一些获取
class ConversationMemberStatusWrapper(
    context: AppCompatActivity,
    lifecycle: Lifecycle
) : BaseViewWrapper(context, lifecycle) {

    /**
     * Resolved against the activity, so this instance is shared with anything else using the same
     * activity's provider, and created only on first access.
     */
    private val groupSettingViewModel: GroupSettingViewModel by lazy {
        ViewModelProvider(context)[GroupSettingViewModel::class.java]
    }

    private val groupManagementViewModel: GroupManagementViewModel by lazy {
        ViewModelProvider(context)[GroupManagementViewModel::class.java]
    }

    private val conversationViewModel: ConversationViewModel by lazy {
        ViewModelProvider(context)[ConversationViewModel::class.java]
    }

    private val memberStatusViewModel: ConversationMemberStatusViewModel by lazy {
        ViewModelProvider(context)[ConversationMemberStatusViewModel::class.java]
    }

    private val userInfoViewModel: UserInfoViewModel by lazy {
        ViewModelProvider(context)[UserInfoViewModel::class.java]
    }

    init {
        // Registers this wrapper with the lifecycle so that onDestroy(owner) is called when the
        // activity is destroyed.
        lifecycle.addObserver(this)
        // Each step registers its observers before it issues requests for the current
        // conversation.
        observeGroupMembers(context)
        observeGroupData()
        initBlockStatusObserver()
    }

    /**
     * Block state arrives from two sources, the BLOCK_STATUS bus event and the view model's
     * blockStatusState flow. Both feed updateBlockStatus, and both drop values while the current
     * conversation is a group.
     */
    private fun initBlockStatusObserver() {
        // --- 监听block ---
        LiveDataBus.get().with(
            "BLOCK_STATUS",
            Boolean::class.java
        ).observe(mContext, Observer {
            if (CurrentConversation.type == Conversation.ConversationType.GROUP) {
                return@Observer
            }
            updateBlockStatus(it)
        })
        // Collection runs in the lifecycle's coroutine scope and ends when that scope is
        // cancelled.
        mLifecycle.coroutineScope.launch {
            memberStatusViewModel.blockStatusState.collect {
                if (CurrentConversation.type != Conversation.ConversationType.GROUP) {
                    updateBlockStatus(it)
                }
            }
        }
        // The bus observer and the collector stay registered for every type. The block state is
        // only requested for private and encrypted chats.
        if (CurrentConversation.type != Conversation.ConversationType.PRIVATE &&
            CurrentConversation.type != Conversation.ConversationType.ENCRYPTED
        ) {
            return
        }

        // Covers only the conversation open at construction; onNewConversationStart requests it
        // again for later conversations.
        memberStatusViewModel.getBlockStatus(
            CurrentConversation.type,
            CurrentConversation.targetId
        )
        // --- 监听block ---
    }

    private fun observeGroupData() {
        // --- 监听群成员的变化 ---
        groupManagementViewModel.groupOwner.observe(mContext, Observer {
            // A null owner leaves the role unchanged. The manager flag is read back from
            // isMemberActive, which updateGroupRole fills from isGroupManager, so only the owner
            // flag is recalculated here.
            if (it != null) {
                val isGroupManager = MemberStatusStore.isMemberActive()
                val isGroupOwner = it.userId == ImManager.getInstance().currentUserId2
                updateGroupRole(isGroupManager, isGroupOwner)
            }
        })
        // --- 监听群管理员的变化 ---
        groupManagementViewModel.groupManagements.observe(
            mContext,
            Observer { groupManagementResource ->
                if (groupManagementResource != null) {
                    val managements: List<ContactGroupMemberInfo>? = groupManagementResource.data
                    if (managements != null) {
                        // The flag becomes true if any entry's userId equals the current user. For
                        // example, managers [u1, u2] with current user u2 give true, and an empty
                        // list gives false.
                        var isGroupManager = false
                        for (contactGroupManagement in managements) {
                            if (contactGroupManagement.userId ==
                                ImManager.getInstance().currentUserId2
                            ) {
                                isGroupManager = true
                            }
                        }
                        // Keeps the last owner value, which updateGroupRole stored through
                        // emitMemberPending.
                        val isGroupOwner = MemberStatusStore.isMemberPending()
                        updateGroupRole(isGroupManager, isGroupOwner)
                    }
                }
            }
        )
        // --- 监听群关系的改变 ---
        conversationViewModel.inGroup.observe(mContext, Observer {
            // A null event is skipped.
            if (it == null) {
                return@Observer
            }
            val targetId = it.targetId
            val channelId = it.channelId
            val type = it.conversationType
            // The inGroup event can belong to another conversation; membership changes only when
            // its type, target and channel match the current one.
            if (CurrentConversation.isCurrentConversation(
                    type,
                    targetId,
                    channelId
                )
            ) {
                updateGroupMembership(it.isInGroup)
            }
        })
        // --- 监听群的变化 ---
        LiveDataBus.get()
            .with("receive_group_notification_msg", UiMessage::class.java)
            .observe(mContext, Observer { onGroupNotificationMessage(it) })
        // The bus observer above is registered for every conversation type; only the loads below
        // are group specific.
        if (CurrentConversation.type != Conversation.ConversationType.GROUP) {
            return
        }
        val groupId = CurrentConversation.targetId
        val channelId = CurrentConversation.channelId
        // 加载用户角色状态
        groupManagementViewModel.groupMemberInfo(groupId, channelId)
        // 加载群组详情
        loadGroupInfo(groupId, channelId)
        // --- 监听群的变化 ---
    }

    private fun observeGroupMembers(context: AppCompatActivity) {
        // The incremental update result and the full fetch result both end in saveGroupMembers, so
        // MentionManager gets the latest list from either path.
        groupSettingViewModel.updateGroupMembersLiveData.observe(context, Observer {
            saveGroupMembers(it)
        })
        groupSettingViewModel.groupMembers.observe(context, Observer {
            saveGroupMembers(it)
        })
        // 更新群成员
        LiveDataBus.get().with("update_members", String::class.java).observe(context, Observer {
            // Any update_members event triggers an incremental refresh; its payload string is not
            // read.
            fetchGroupMembers2(true)
        })
        userInfoViewModel.observerUserInfoChanged()
        // Initial full fetch; it returns at once outside groups.
        fetchGroupMembers2(false)
    }

    private fun loadGroupInfo(groupId: String?, channelId: String?) {
        conversationViewModel.getGroupInfo(groupId, channelId)
    }

    /**
     * Public so other code can trigger a refresh. True calls updateGroupMembers and false calls
     * fetchGroupMembers, both with the current user id and MentionManager's current draft.
     */
    fun fetchGroupMembers2(isUpdate: Boolean) {
        if (CurrentConversation.type != Conversation.ConversationType.GROUP) {
            return
        }

        val groupId = CurrentConversation.targetId

        // The group is marked as requesting before either call is made.
        MentionManager.setRequesting(groupId, true)
        if (isUpdate) {
            // 更新
            groupSettingViewModel.updateGroupMembers(
                groupId,
                RongIMClient.getInstance().getCurrentUserId(),
                MentionManager.getCurrentDraft()
            )
        } else {
            // 拉取
            groupSettingViewModel.fetchGroupMembers(
                groupId,
                RongIMClient.getInstance().getCurrentUserId(),
                MentionManager.getCurrentDraft()
            )
        }
    }

    private fun saveGroupMembers(groupMembers: List<ContactGroupMemberInfo>?) {
        val groupId = CurrentConversation.targetId
        // A null or empty list does not replace the members stored in MentionManager. It is still
        // posted to the group's LiveData, so its observers can receive null or an empty list.
        if (!groupMembers.isNullOrEmpty()) {
            MentionManager.setGroupMembers(groupId, groupMembers)
        }
        MentionManager.getGroupMembersLiveData(groupId).postValue(groupMembers)
    }

    private fun onGroupNotificationMessage(message: UiMessage?) {
        // Notifications for other conversations are ignored. A matching one reloads group info
        // using the message's own target and channel.
        if (message == null || !CurrentConversation.isCurrentMessage(message.message)
        ) {
            return
        }

        conversationViewModel.getGroupInfo(
            message.message.targetId,
            message.message.channelId
        )
    }

    /**
     * 更新群屏蔽
     */
    private fun updateBlockStatus(isBlocked: Boolean?) {
        // Null counts as not blocked. Each emitted MemberState carries the current time in
        // milliseconds.
        mLifecycle.coroutineScope.launch {
            MemberStatusStore.emitBlockState(
                MemberState(
                    isBlocked ?: false,
                    System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * 更新群成员状态
     */
    private fun updateGroupMembership(isMember: Boolean) {
        // The same flag goes to both setSuppressMention and emitMemberBlocked.
        MentionManager.setSuppressMention(isMember)
        mLifecycle.coroutineScope.launch {
            MemberStatusStore.emitMemberBlocked(
                MemberState(
                    isMember,
                    System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * 更新群角色
     */
    fun updateGroupRole(
        isGroupManager: Boolean = MemberStatusStore.isMemberActive(),
        isGroupOwner: Boolean = MemberStatusStore.isMemberPending()
    ) {
        // Both emissions run in one launched coroutine, manager first. The MentionManager and bus
        // updates below run synchronously, so they can take effect before the store is updated.
        mLifecycle.coroutineScope.launch {
            MemberStatusStore.emitMemberActive(
                MemberState(
                    isGroupManager,
                    System.currentTimeMillis()
                )
            )
            MemberStatusStore.emitMemberPending(
                MemberState(
                    isGroupOwner,
                    System.currentTimeMillis()
                )
            )
        }
        // True when the user is either manager or owner. For example, manager false and owner true
        // enable mentions and post true to is_group_manager.
        MentionManager.setMentionEnabled(isGroupManager || isGroupOwner)
        LiveDataBus.get().with("is_group_manager").post(isGroupManager || isGroupOwner)
    }

    override fun onConversationDestroy() {
        super.onConversationDestroy()
        // The store is reset in the lifecycle scope when the conversation is torn down;
        // onLastConversationEnd does the same.
        mLifecycle.coroutineScope.launch {
            MemberStatusStore.reset()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Uses GlobalScope rather than the lifecycle scope because that scope is cancelled once
        // the lifecycle is destroyed. Main.immediate starts the reset at once when already on the
        // main thread, before super.onDestroy runs.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            MemberStatusStore.reset()
        }
        super.onDestroy(owner)
        Logger.get().d("GroupInfoWrapper", "onDestroy--")
    }

    override fun onLastConversationEnd() {
        mLifecycle.coroutineScope.launch {
            MemberStatusStore.reset()
        }
    }

    /**
     * Repeats the startup requests for the new conversation without registering observers again.
     * Private and encrypted chats request block status, groups request members, group info and
     * role, and other types request nothing.
     */
    override fun onNewConversationStart(intent: Intent?) {
        val type = CurrentConversation.type
        if (type == Conversation.ConversationType.PRIVATE ||
            type == Conversation.ConversationType.ENCRYPTED
        ) {
            memberStatusViewModel.getBlockStatus(type, CurrentConversation.targetId)
            return
        }
        if (type != Conversation.ConversationType.GROUP) {
            return
        }

        // Member fetch comes first, then group info, then the role lookup; fetchGroupMembers2
        // checks the group type again on its own.
        fetchGroupMembers2(false)
        val groupId = CurrentConversation.targetId
        val groupChannel = CurrentConversation.channelId
        // 加载群组详情
        loadGroupInfo(groupId, groupChannel)
        // 加载用户角色状态
        groupManagementViewModel.groupMemberInfo(groupId, groupChannel)
    }

    companion object
}
