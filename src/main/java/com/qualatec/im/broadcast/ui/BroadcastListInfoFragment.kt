/*
 * Shows one organization's broadcasts in a list, with a latest-message summary per conversation
 * and a long-press selection mode for deleting them. newInstance stores the org code in the
 * arguments, and onCreate reads it back before the view exists. initData sets up the adapter and
 * list, and initViews loads the data, wires clicks and registers listeners. Every listener key
 * ends with orgCode, so several org fragments can subscribe side by side, and onDestroyView
 * removes each one with the same key. The adapter, conversationMap and broadcastClient are shared
 * by all callbacks, and each change is followed by a redraw posted to the list.
 */
package com.qualatec.im.broadcast.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.broadcast.BroadcastItemReq
import broadcast2.Broadcast
import broadcast2.BroadcastListener
import broadcast2.BroadcastRepository
import broadcast2.BroadcastService
import broadcast2.BroadcastUsersListener
import app.broadcast3.BroadcastLauncher
import app.broadcast3.BroadcastManager
import broadcast.ArgumentKeys
import navigation.ChatNavigator
import com.qualatec.baselib.common.Consts
import com.qualatec.im.broadcast.adapter.MemberBroadcastListAdapter
import com.qualatec.im.broadcast.bean.BroadcastInfo
import com.qualatec.im.broadcast.rule.BroadcastListRule
import com.qualatec.im.broadcast.rule.BroadcastSelectionRule
import com.qualatec.im.broadcast.viewmodel.BroadcastListViewModel
import com.qualatec.im.cache.TopNavigationBean
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.databinding.ActivityMyBroadcastListBinding
import com.qualatec.im.conversationlist.model.BroadcastConversation
import com.qualatec.im.conversationlist.viewmodel.BroadcastConversationHandler
import com.qualatec.im.group.viewmodel.BroadcastMemberViewModel
import com.qualatec.imkit.widget.adapter.BaseAdapter
import com.qualatec.imkit.widget.adapter.ViewHolder
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import dialog.AlertDialogBuilder
import bus.LiveDataBus
import imservice.ImManagerProvider
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Conversation
import io.rong.imlib.IRongCoreCallback
import util.ResourceUtils

class BroadcastListInfoFragment : BaseBroadcastFragment() {
    /**
     * Inflated lazily with the fragment's own layoutInflater; onCreateView returns its root and
     * ignores the inflater and container it is given.
     */
    private val binding by lazy {
        ActivityMyBroadcastListBinding.inflate(layoutInflater)
    }

    private val adapter : MemberBroadcastListAdapter by lazy {
        MemberBroadcastListAdapter()
    }

    private var broadcastClient: BroadcastService? = null

    /**
     * Scoped to the host activity, so this instance is shared with any other fragment that asks
     * the same activity for it.
     */
    private val memberViewModel: BroadcastMemberViewModel by lazy {
        ViewModelProvider(activity as ViewModelStoreOwner)[BroadcastMemberViewModel::class.java]
    }

    private val broadcastViewModel: BroadcastListViewModel by lazy {
        ViewModelProvider(activity as ViewModelStoreOwner)[BroadcastListViewModel::class.java]
    }

    /**
     * Refreshed from memberViewModel in initViews, onUsersAdded and onConversationUpdated, and
     * handed to the adapter each time.
     */
    private var conversationMap: Map<String, BroadcastConversation>? = null

    private val broadcastRule = BroadcastSelectionRule

    /**
     * Keeps the default org code unless readOrgCode finds one in the arguments.
     */
    private var orgCode: String = Consts.DefaultOrgCode

    companion object Factory {
        /**
         * A null bean stores a null org code, which readOrgCode later turns into
         * Consts.DefaultOrgCode.
         */
        fun newInstance(topNavigationBean: TopNavigationBean?): BroadcastListInfoFragment {
            val args = Bundle()
            args.putString(ArgumentKeys.ORG_CODE, topNavigationBean?.orgCode)
            val fragment =  BroadcastListInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Maps each conversation's targetId to its summary text, and a null list gives null. If two
     * conversations share a targetId, associate keeps the later one.
     */
    private fun deal2ShowConversation(conversationList: List<Conversation>?): Map<String, String>? {
        return conversationList?.associate {
            it.targetId to formatLatestMessage(it)
        }
    }

    private fun formatLatestMessage(mCore: Conversation): String {
        return ChatNavigator.getInstance().buildSummary(context, mCore.getLatestMessage(), mCore).toString()
    }

    /**
     * Receives the conversations requested by fetchConversations in initViews. On success the
     * summaries go to the adapter. Errors are ignored, so the adapter keeps whatever content map
     * it had before.
     */
    private val conversationListener: IRongCoreCallback.ResultCallback<List<Conversation>> = object : IRongCoreCallback.ResultCallback<List<Conversation>>() {
        override fun onSuccess(conversations: List<Conversation>?) {
            adapter.setContentMap(deal2ShowConversation(conversations))
            // post runs the full redraw on the UI thread through the list's message queue.
            binding.rvOrgList.post {adapter.notifyDataSetChanged() }
        }

        override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {}
    }

    /**
     * Opened only by the delete event handled in registerListeners. Confirm first resets the
     * selection count, then deletes the broadcasts held by BroadcastManager. Cancel has no
     * listener, so it only closes the dialog.
     */
    private fun showDeleteDialog() {
        val dialog = AlertDialogBuilder(requireContext())
        dialog.setTitle(ResourceUtils.getStringRes(R.string.beem_conversation_broadcast_remove_verify_title))
        dialog.setMessage(R.string.beem_conversation_broadcast_remove_verify_content)
        dialog.setConfirmText(ResourceUtils.getStringRes(R.string.activity_enterteamcode_tip_confirm_text))
        dialog.setCancelText(ResourceUtils.getStringRes(R.string.rc_cancel))
        dialog.setConfirmListener {
            broadcastRule.resetSelectCount(broadcastViewModel)
            memberViewModel.deleteBroadcastList(BroadcastManager.getInstance().broadcasts)
        }
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readOrgCode()
    }

    private fun readOrgCode() {
        // A missing argument or a null value both fall back to the default org code.
        orgCode = arguments?.getString(ArgumentKeys.ORG_CODE) ?: Consts.DefaultOrgCode
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * The arguments parameter is not used, because orgCode has already been read from the
     * fragment's own arguments.
     */
    override fun initData(savedInstanceState: Bundle?, arguments: Intent?) {
        adapter.setEmptyView(R.layout.beem_contact_empty_view_and_retry)
        adapter.setOrgCode(orgCode)
        val linearLayoutManagerWrapper = LinearLayoutManagerWrapper(activity)
        binding.rvOrgList.layoutManager = linearLayoutManagerWrapper
        binding.rvOrgList.adapter = adapter
    }

    override fun initViews() {
        super.initViews()
        // The same manager supplies the broadcast service here and later receives the user
        // subscription in registerListeners.
        val repository = ImManagerProvider.getConversationManager()
        broadcastClient = repository.getBroadcastService()
        conversationMap = memberViewModel.queryBroadcastConversations()
        adapter.setConversationMap(conversationMap)

        // Loads the broadcasts straight into the adapter. The conversation summaries arrive later
        // through conversationListener.
        BroadcastListRule.loadBroadcasts(orgCode, adapter, broadcastClient)
        BroadcastListRule.fetchConversations(orgCode, this.conversationListener)
        // Only a switch to false does work here: exitEditMode clears the selection on the
        // adapter's data, and the whole list is redrawn.
        broadcastViewModel.mIsEditMode.observe(viewLifecycleOwner){
            if(it) return@observe
            broadcastRule.exitEditMode(adapter.getData())
            binding.rvOrgList.post{ adapter.notifyDataSetChanged() }
        }
        adapter.setItemClickListener(object : BaseAdapter.ItemClickListener {
            override fun onItemLongClick(view: View?, viewHolder: ViewHolder?, position: Int): Boolean {
                // Returning false leaves the long press unconsumed when the position is out of
                // range, edit mode is already on, or the broadcast has no info.
                if (position < 0 || adapter.itemCount < position || adapter.itemCount == 0){
                    return false
                }
                if(broadcastRule.isEditModeActive()){
                    return false
                }
                val broadcast = adapter.getItem(position) as BroadcastInfo
                if (broadcast.broadcast?.getInfo() == null) {
                    return false
                }
                // Receives the whole data list as well as the pressed item, so every row is
                // redrawn, not just this one.
                broadcastRule.enterEditMode(broadcast, adapter.getData(), broadcastViewModel)
                adapter.notifyDataSetChanged()
                return true
            }

            override fun onItemClick(view: View?, viewHolder: ViewHolder?, position: Int) {
                // In edit mode a tap flips the row's selection and reports the new state, then
                // redraws only that row. Otherwise the tap opens the broadcast.
                val broadcastInfo = adapter.getData()[position]
                if (broadcastRule.isEditModeActive()) {
                    broadcastInfo.isSelected = !broadcastInfo.isSelected
                    broadcastRule.updateSelection(broadcastInfo.isSelected, broadcastInfo, broadcastViewModel)
                    adapter.notifyItemChanged(position)
                    return
                }
                BroadcastLauncher.startBroadcast(context, broadcastInfo)
            }

        })
        registerListeners(repository)
    }

    private fun registerListeners(
        repository: BroadcastRepository
    ) {
        // Several org fragments may be alive at once. The event carries an org code, so only the
        // matching fragment shows the dialog. It is observed with the view's lifecycle, not
        // the fragment's.
        LiveDataBus.get().with("key_delete_broadcast_event").observe(viewLifecycleOwner) {
            // The bus delivers an untyped value, so the dialog opens only for a String equal to
            // this fragment's orgCode.
            if (it is String && orgCode == it) {
                showDeleteDialog()
            }
        }
        // The key ends with orgCode, and onDestroyView unsubscribes with the same string.
        repository.subscribeUsers("BroadcastListInfoFragment$orgCode", object : BroadcastUsersListener {
            override fun onUsersAdded(broadcast: List<Broadcast>) {
                broadcast.forEach {
                    // Fetches each added broadcast again, using a request built from its orgId and
                    // id.
                    broadcastClient?.fetchBroadcast(it.getId(), repository.getBroadcast(BroadcastItemReq(it.getInfo().orgId, it.getId())))
                }
                conversationMap = memberViewModel.queryBroadcastConversations()
                adapter.setConversationMap(conversationMap)
                // The rule reports whether this org's rows changed, and the list is redrawn only
                // when they did.
                val updated = BroadcastListRule.updateEditModeByOrg(orgCode, broadcast, adapter)
                if (updated) {
                    binding.rvOrgList.post {adapter.notifyDataSetChanged()}
                }
            }

            override fun onUsersRemoved(broadcast: List<Broadcast>) {
                // As with additions, the list is redrawn only when the rule reports that this
                // org's rows changed.
                val updated = BroadcastListRule.removeBroadcastsByOrg(orgCode, broadcast, adapter)
                if (updated) {
                    binding.rvOrgList.post {adapter.notifyDataSetChanged() }
                }
            }

        })

        broadcastClient?.subscribe("BroadcastListInfoFragment$orgCode", object : BroadcastListener {
            override fun onBroadcast(broadcast: Broadcast) {
                // Replaces the matching item in the adapter, then always redraws the list.
                BroadcastListRule.replaceBroadcast(broadcast, adapter)
                binding.rvOrgList.post { adapter.notifyDataSetChanged() }
            }

        })

        BroadcastConversationHandler.addListener("BroadcastListInfoFragment$orgCode",
            object : BroadcastConversationHandler.ConversationListener {
                override fun onConversationUpdated(conversation: BroadcastConversation) {
                    // The map is refreshed for every update, but the list is redrawn only when the
                    // conversation's channelId equals this fragment's orgCode.
                    conversationMap = memberViewModel.queryBroadcastConversations()
                    adapter.setConversationMap(conversationMap)

                    // 当前广播会话更新, 改变相关的广播列表
                    if (conversation.mCore.channelId == orgCode) {
                        binding.rvOrgList.post { adapter.notifyDataSetChanged() }
                    }
                }
            })
    }


    override fun onDestroyView() {
        // Each key here must match the one used at registration, or the old listener stays
        // attached after the view is gone.
        ImManagerProvider.getConversationManager().unsubscribe("BroadcastListInfoFragment$orgCode")
        // Null-safe, so nothing fails here if initViews never assigned the client.
        broadcastClient?.destroy()
        BroadcastConversationHandler.removeListener("BroadcastListInfoFragment$orgCode")
        super.onDestroyView()
    }

}
