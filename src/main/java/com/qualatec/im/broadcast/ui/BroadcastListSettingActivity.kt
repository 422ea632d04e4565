/*
 * Shows the settings screen of one broadcast list: its title, member count, creation info and
 * member list, kept current as members or the name change. onCreate copies the intent extras into
 * a BroadcastListState holder, builds the member adapter, hands the binding and view model to
 * BroadcastMemberManager, settles the permission flag and then collects the broadcast flow. Once
 * the broadcast arrives, the screen registers an event listener on it and a subscription under TAG
 * with the conversation manager, and onDestroy releases both. If this broadcast is reported
 * removed, it shows a toast, posts a delete event on the bus and closes.
 */
package com.qualatec.im.broadcast.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.baselib.common.Consts
import com.qualatec.baselib.common.sp.BeemPermissionConfig
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.broadcast.collectWhenCreated
import com.qualatec.im.broadcast.rule.BroadcastMemberManager
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.adapter.GroupMemberAdapter
import com.qualatec.im.conversation.databinding.ActivityBroadcastListSettingBinding
import com.qualatec.im.group.viewmodel.BroadcastMemberViewModel
import com.qualatec.im.livedatabus.event.BroadcastDeleteEvent
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastInfo
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastUser
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import broadcast2.Broadcast
import broadcast2.BroadcastEventListener
import broadcast2.BroadcastUsersListener
import imservice.ImManagerProvider
import util.ResourceUtils
import util.ToastUtils
import broadcast.ArgumentKeys

@Route(path = "/broadcast/my_broadcast_list")
class BroadcastListSettingActivity : BaseActivity() {

    /**
     * View binding.
     */
    private val binding: ActivityBroadcastListSettingBinding by lazy {
        ActivityBroadcastListSettingBinding.inflate(layoutInflater)
    }

    private val viewModel: BroadcastMemberViewModel by lazy {
        ViewModelProvider(this)[BroadcastMemberViewModel::class.java]
    }

    /**
     * Shared mutable holder that every step below reads and writes, in place of separate activity
     * fields.
     */
    private val state: BroadcastListState by lazy { BroadcastListState() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Order matters: initView needs the id, org code and name that readArguments sets, and
        // checkPermission calls setDisplayFlags on the adapter, which stays null (the safe call
        // would silently do nothing) until initView creates it.
        readArguments()
        initView()
        checkPermission()
        initViewModel()
    }

    /**
     * Registered on the broadcast in onBroadcastLoaded and removed in onDestroy; member additions
     * and removals both just rebuild the header and list from state.broadcast.
     */
    private val listener = object : BroadcastEventListener {

        override fun onUsersAdded(addUserList: MutableList<BroadcastUser>) {
            updateHeader()
        }

        override fun onUsersRemoved(removeUserList: MutableList<BroadcastUser>) {
            updateHeader()
        }

        override fun onInfoChanged(info: BroadcastInfo) {
            // A null or empty new name is ignored, so the current title stays rather than being
            // blanked.
            info.name.takeUnless { it.isNullOrEmpty() }?.let { newName ->
                state.broadcastName = newName
                BroadcastMemberManager.bindTitle(
                    this@BroadcastListSettingActivity,
                    newName,
                    binding,
                    state.hasPermission
                )
            }
        }
    }

    private fun initView() {
        state.groupMembers = GroupMemberAdapter(this, state.orgCode, 2)
        val layoutManager = LinearLayoutManagerWrapper(this)
        binding.rvMembers.apply {
            adapter = state.groupMembers
            this.layoutManager = layoutManager
            itemAnimator = null
        }
        BroadcastMemberManager.init(
            this,
            binding,
            viewModel,
            state.broadcastId,
            state.orgCode,
            state.broadcastName
        )
        BroadcastMemberManager.bindClickListeners(binding)
        BroadcastMemberManager.setAdapterListener(state.groupMembers)
    }

    private fun initViewModel() {
        // If queryBroadcast returns null, nothing is collected and state.broadcast stays null, so
        // updateHeader and the removal check find no broadcast.
        viewModel.queryBroadcast(state.orgCode, state.broadcastId)?.let { flow ->
            lifecycleScope.collectWhenCreated(flow) { broadcast ->
                state.broadcast = broadcast
                // The format argument is the user count, so a broadcast with 3 users fills the
                // member string with 3.
                binding.tvMemberCount.text =
                    ResourceUtils.getFormattedString(
                        R.string.beem_conversation_broadcast_profile_members,
                        broadcast.getUsers().size
                    )
                BroadcastMemberManager.setBroadcast(broadcast)
                BroadcastMemberManager.bindCreateInfo(broadcast, binding)
                onBroadcastLoaded(broadcast)
                BroadcastMemberManager.loadMembers(broadcast, state.groupMembers, binding)
            }
        }
    }

    private fun onBroadcastLoaded(broadcast: Broadcast) {
        broadcast.addListener(listener)
        // Subscribed under TAG so that onDestroy can drop exactly this subscription with the same
        // key.
        ImManagerProvider.getConversationManager().subscribeUsers(TAG, object : BroadcastUsersListener {
            override fun onUsersAdded(broadcast: List<Broadcast>) {
            }

            override fun onUsersRemoved(broadcast: List<Broadcast>) {
                broadcast.forEach {
                    // Only a removed broadcast whose id matches the one on screen triggers the
                    // toast, the delete event and finish; others in the list are skipped.
                    if (it.getId() == state.broadcast?.getId()) {
                        ToastUtils.show(R.string.beem_broadcast_delete_toast)
                        bus.LiveDataBus.get().with(KEY_DELETE_BROADCAST_EVENT).post(
                            BroadcastDeleteEvent(
                                state.broadcast?.getInfo()?.orgId!!,
                                state.broadcast?.getInfo()?.id!!
                            )
                        )
                        finish()
                    }
                }
            }

        })
    }

    private fun readArguments() {
        val arguments = intent.extras
        state.broadcastId = arguments?.getString(ArgumentKeys.KEY_BROADCAST_ID)
        // A missing org code falls back to the default org, which checkPermission then treats as
        // fully permitted.
        state.orgCode = arguments?.getString(ArgumentKeys.KEY_ORG_CODE) ?: Consts.DefaultOrgCode
        state.broadcastName = arguments?.getString(ArgumentKeys.KEY_BROADCAST_NAME)
    }

    private fun checkPermission() {
        //默认租户，全部显示
        if (Consts.DefaultOrgCode == state.orgCode) {
            state.hasPermission = true
            state.groupMembers?.setDisplayFlags(true, true, false)
        } else {
            //子租户
            state.orgCode?.let {
                val permissionResult = BeemPermissionConfig.requestBroadcastOrgPermission(it)
                applyPermission(permissionResult)
            }
        }
    }

    private fun updateHeader() {
        val broadcast = state.broadcast
        binding.tvMemberCount.text =
            ResourceUtils.getFormattedString(
                R.string.beem_conversation_broadcast_profile_members,
                broadcast?.getUsers()?.size
            )

        // An unnamed broadcast gets a generated title of the label plus its user count, so 4 users
        // gives "<label>: 4".
        if (broadcast?.getInfo()?.name.isNullOrEmpty()) {
            state.broadcastName =
                ResourceUtils.getStringRes(R.string.beem_conversation_pinned_recipient) + ": " + broadcast?.getUsers()?.size
            BroadcastMemberManager.bindTitle(this, state.broadcastName, binding, state.hasPermission)
        }

        broadcast?.let {
            BroadcastMemberManager.loadMembers(it, state.groupMembers, binding)
        }
    }

    /**
     * Besides binding the title, without permission it detaches the title click and hides member
     * search, so those actions are unreachable.
     */
    private fun bindTitle(title: String?) {
        BroadcastMemberManager.bindTitle(this, title, binding, state.hasPermission)
        if (state.hasPermission.not()) {
            binding.profileTvFirstLevel.setOnClickListener(null)
            binding.ivMemberSearch.visibility = View.GONE
        }
    }

    private fun applyPermission(permissionResult: Boolean) {
        state.groupMembers?.setDisplayFlags(
            permissionResult,
            permissionResult,
            false
        )
        state.hasPermission = permissionResult
        bindTitle(state.broadcastName)
        // The adapter refresh is posted to the RecyclerView's queue, so it runs after the current
        // pass instead of inside it.
        binding.rvMembers.post {
            // 根据是否有管理员权限处理
            state.groupMembers?.refresh(permissionResult)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK counts; the identities come from the
        // "remove_members" extra and may be null when absent.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            val removeMemberIdentities = data?.getStringArrayListExtra("remove_members")
            //更新信息
            viewModel.deleteBroadcastUsers(state.broadcast, removeMemberIdentities)
        }
    }

    override fun onDestroy() {
        // Unsubscribing and removing the listener before super stops callbacks from reaching the
        // closing screen.
        ImManagerProvider.getConversationManager().unsubscribe(TAG)
        state.broadcast?.removeListener(listener)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "BroadcastListSettingActivity"
        private const val KEY_DELETE_BROADCAST_EVENT = "key_delete_broadcast_event"
    }

    /**
     * 数据类，保存活动状态。
     */
    data class BroadcastListState(
        var orgCode: String? = Consts.DefaultOrgCode
    ) {
        var broadcastId: String? = null

        var broadcast: Broadcast? = null

        /**
         * Starts true and is overwritten by checkPermission for non-default orgs.
         */
        var hasPermission: Boolean = true
        var groupMembers: GroupMemberAdapter? = null
        var broadcastName: String? = null

        /**
         * Being a data class with only orgCode in its constructor, equals, hashCode and this
         * string all reflect orgCode alone.
         */
        override fun toString(): String = "DataHolderActivity(mChannelId=$orgCode)"
    }
}
