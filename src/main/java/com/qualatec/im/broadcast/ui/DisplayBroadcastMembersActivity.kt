/*
 * Shows the members of one broadcast in a channel, with a search box that filters them by name and
 * menus to message a member or open their profile card. onCreate binds the views, initData reads
 * the ids and wires both adapters, then loadBroadcastMembers collects the broadcast state and asks
 * the user info manager for its users. MembersDataCallBack turns those users into
 * ContactGroupMemberInfo rows, stores them in memberList and refreshes groupAdapter. Search text
 * goes through filterMembers onto membersFlow, and the collector started in initData pushes each
 * result into filterAdapter. A tap opens a dialog and a long press opens an anchored popup, and
 * both lead to the same chat and profile actions.
 */
package com.qualatec.im.broadcast.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.broadcast.BroadcastItemReq
import app.hook.SafeInvoker
import app.util5.KeyboardHider
import util.ResourceUtils
import app.util5.ViewLayoutUtils
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.broadcast.collectLatestWhenCreated
import com.qualatec.im.broadcast.collectWhenCreated
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.adapter.DisplayGroupMembersAdapter
import com.qualatec.im.conversation.adapter.FilterDisplayGroupMembersAdapter
import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import com.qualatec.im.db.model.User
import com.qualatec.im.db.model.type.GroupMemberRoleType
import com.qualatec.im.util.ContactRouter
import com.qualatec.im.widget.AnchorPopupWindow
import com.qualatec.im.widget.search.SearchCardLayout
import com.qualatec.imkit.manager.IMCenter
import imservice.ImManagerProvider
import com.qualatec.multiplatform.support.future.asValueFlow
import com.qualatec.protocol.userinfo.callback.AbstractDataCallBack
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack
import app.util5.DensityUtils
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.qualatec.widget.search.ContactSearchBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import clientholder.ServiceRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DisplayBroadcastMembersActivity : BaseActivity() {
    var recyclerView: RecyclerView? = null
    var searchBar: ContactSearchBar? = null
    var searchCardLayout: SearchCardLayout? = null
    var filterAdapter: FilterDisplayGroupMembersAdapter? = null
    var groupAdapter: DisplayGroupMembersAdapter? = null
    /**
     * Full, unfiltered member list written by MembersDataCallBack; it stays null until the first
     * user info result arrives, and filterMembers filters from it.
     */
    var memberList: List<ContactGroupMemberInfo>? = null
    var broadcastId: String? = null
    var channelId: String? = null
    /**
     * Last search text, stored before each emit so updateAdapter hands the matching text to
     * filterAdapter together with the list.
     */
    var filterText: String? = null
    /**
     * Most recent long-press popup; the popup's item handlers dismiss it.
     */
    private var popupWindow: AnchorPopupWindow? = null
    /**
     * Replaced on every showDialog call, so only the latest dialog is dismissed by the dialog
     * handlers.
     */
    private var dialog: AlertDialog? = null

    private fun initView() {
        recyclerView = findViewById(R.id.rv_group_members)
        searchBar = findViewById(R.id.search_bar)
        searchCardLayout = findViewById(R.id.search_card_layout)
    }

    /**
     * The extra keys "broadcastId" and "channel_id" must match the keys written by start.
     */
    private fun initData() {
        val bundle = intent.extras
        broadcastId = bundle?.getString("broadcastId")
        channelId = bundle?.getString("channel_id")
        groupAdapter = DisplayGroupMembersAdapter(this, channelId)
        recyclerView?.layoutManager = LinearLayoutManagerWrapper(this)
        recyclerView?.adapter = groupAdapter
        recyclerView?.itemAnimator = null
        groupAdapter?.setmItemClickListener(object : DisplayGroupMembersAdapter.ItemClickListener {
            override fun onItemClick(view: View, groupMember: ContactGroupMemberInfo) {
                showMemberClickMenu(groupMember)
            }

            override fun onItemLongClick(
                anchorView: View,
                x: Int,
                y: Int,
                groupMember: ContactGroupMemberInfo
            ) {
                showMemberPopupMenu(anchorView, x, y, groupMember)
            }
        })

        filterAdapter = FilterDisplayGroupMembersAdapter(this)
        searchCardLayout?.setAdapter(filterAdapter)
        filterAdapter?.setmItemClickListener(object : FilterDisplayGroupMembersAdapter.FilterItemClickListener {
            override fun onItemClick(view: View, groupMember: Int) {
                onFilterItemClick(view, groupMember)
            }
        })
        // The card is shown only for non-empty text, but filterMembers runs in both cases so
        // filterText is cleared when the box is emptied.
        searchBar?.setSearchTextChangedListener(object : ContactSearchBar.SearchTextChangedListener {
            override fun onSearchTextChanged(aText: String?) {
                if (aText == null || aText.isEmpty()) {
                    searchCardLayout?.visibility = View.GONE
                } else {
                    searchCardLayout?.visibility = View.VISIBLE
                }
                filterMembers(aText)
            }
        })
        searchCardLayout?.visibility = View.GONE
        // collectLatest drops handling of an older list when a newer one arrives; the empty state
        // is set at once, while the adapter update is posted to the card's view queue.
        lifecycleScope.collectLatestWhenCreated(membersFlow) { members ->
            withContext(Dispatchers.Main) {
                searchCardLayout?.setEmptyVisible(members == null || members.isEmpty())
                searchCardLayout?.post { updateAdapter(members) }
            }
        }
    }
    /**
     * Hands the list and the current filterText to filterAdapter, then redraws every row.
     */
    private fun updateAdapter(members: List<ContactGroupMemberInfo>?) {
        filterAdapter?.updateData(members, filterText)
        filterAdapter?.notifyDataSetChanged()
    }

    private fun resetWindowAlpha() {
        setWindowAlpha(1.0f)
    }

    /**
     * The attributes are reassigned, not only mutated, so the window applies the new alpha;
     * resetWindowAlpha uses 1.0 to restore full opacity when the popup closes.
     */
    private fun setWindowAlpha(bgAlpha: Float) {
        val params = window.attributes
        params.alpha = bgAlpha
        window.attributes = params
    }

    /**
     * groupMember is a row position in filterAdapter's current list; a null adapter or list yields
     * null, which openUserProfile ignores.
     */
    private fun onFilterItemClick(view: View, groupMember: Int) {
        val accessor = filterAdapter?.getMembers()?.get(groupMember)
        openUserProfile(accessor)
    }

    /**
     * No replay buffer, so a list emitted while no collector is active is not delivered later.
     */
    private val membersFlow = MutableSharedFlow<List<ContactGroupMemberInfo>?>()

    /**
     * Empty text emits the whole memberList, or nothing if it is still null. Otherwise matching is
     * a case-sensitive substring test on name or localName: "ann" matches localName "Joanna" but
     * not name "Anna". A null memberList emits null, which shows the empty state.
     */
    private fun filterMembers(aText: String?) {
        filterText = aText
        if (aText.isNullOrEmpty()) {
            val all = memberList
            if (all != null) lifecycleScope.launch { membersFlow.emit(all) }
            return
        }
        val filtered = memberList?.filter { item ->
            val name = item.name
            val local = item.localName
            (name != null && name.contains(aText)) || (local != null && local.contains(aText))
        }
        lifecycleScope.launch { membersFlow.emit(filtered) }
    }

    /**
     * Opens a private chat with the member, then closes the popup; like the three handlers below,
     * it records the click for analytics.
     */
    @SensorsDataInstrumented
    fun onMessageMemberClick(member: ContactGroupMemberInfo, view: View?) {
        startPrivateChat3(this, member.userId)
        popupWindow?.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onViewMemberClick(member: ContactGroupMemberInfo, view: View?) {
        openUserProfile(member)
        popupWindow?.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onDialogMessageClick(member: ContactGroupMemberInfo, view: View?) {
        startPrivateChat3(this, member.userId)
        dialog?.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Same as onViewMemberClick, but closes the tap dialog instead of the popup.
     */
    @SensorsDataInstrumented
    fun onDialogViewClick(member: ContactGroupMemberInfo, view: View?) {
        openUserProfile(member)
        dialog?.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * targetModule falls back to orgCode when originOrgCode is null or empty; members built by
     * MembersDataCallBack carry channelId in both fields, so all three org values match.
     */
    fun openUserProfile(member: ContactGroupMemberInfo?) {
        if (member == null) return
        val orgCode = member.orgCode
        val orgCode1 = member.orgCode
        val userId = member.userId
        val targetModule = if (member.originOrgCode.isNullOrEmpty()) member.orgCode else member.originOrgCode
        ContactRouter.openProfileCard(this, orgCode, orgCode1, userId, targetModule, null, 10)
    }

    /**
     * Reuses the group menu layout with the operation and remove rows hidden; the label prefers
     * localName over name. measure(0, 0) measures with no limits, so measuredWidth is the natural
     * width, capped at 250dp: a natural width of 900px at density 3 (250dp = 750px) gives 750.
     * Every row gets that width so the rows line up.
     */
    fun showMemberPopupMenu(anchorView: View, x: Int, y: Int, member: ContactGroupMemberInfo) {
        val menu = LayoutInflater.from(this).inflate(R.layout.dialog_group_menu, null, false)
        val vMessage = menu.findViewById<TextView>(R.id.tv_view_message_info)
        val vView = menu.findViewById<TextView>(R.id.tv_view_user_info)
        val vOp = menu.findViewById<TextView>(R.id.tv_operation_user)
        val vRemove = menu.findViewById<TextView>(R.id.tv_remove_user)
        vOp.visibility = View.GONE
        vRemove.visibility = View.GONE
        val name = member.localName ?: member.name
        vMessage.text = ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_message_member, name)
        vView.text = ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_view_member, name)
        vMessage.setOnClickListener { onMessageMemberClick(member, it) }
        vView.setOnClickListener { onViewMemberClick(member, it) }
        menu.measure(0, 0)
        val w = minOf(menu.measuredWidth, DensityUtils.dp2px(250f))
        val h = menu.measuredHeight
        ViewLayoutUtils.setWidth(vMessage, w)
        ViewLayoutUtils.setWidth(vView, w)
        ViewLayoutUtils.setWidth(vOp, w)
        ViewLayoutUtils.setWidth(vRemove, w)
        showPopup(anchorView, menu, x, y, w, h)
    }

    /**
     * calculatePosition turns the touch point and menu size into the popup origin; with gravity 0,
     * showAtLocation treats tx and ty as offsets from the window's top-left. Disabling clipping
     * lets the popup reach past the screen edges.
     */
    private fun showPopup(anchorView: View, menu: View, x: Int, y: Int, w: Int, h: Int) {
        val ctx = menu.context
        val p = AnchorPopupWindow(ctx, menu, w, h, true)
        popupWindow = p
        val pos = p.calculatePosition(x, y, w, h)
        val tx = pos.first
        val ty = pos.second
        p.updateAnimationStyle(true)
        p.isTouchable = true
        p.setBackgroundDrawable(ColorDrawable(0))
        p.isClippingEnabled = false
        p.showAtLocation(anchorView, 0, tx, ty)
        p.setOnDismissListener { resetWindowAlpha() }
    }

    /**
     * On each ACTION_DOWN, KeyboardHider gets the focused view and the event; the event is then
     * passed on unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            KeyboardHider().hideKeyboardIfOutside(currentFocus, ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchHideSoftInputWithTouch(): Boolean {
        return true
    }

    /**
     * The order matters: views must exist before initView looks them up, adapters attach to those
     * views in initData, and initData sets the ids that loadBroadcastMembers needs.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_display_group_members)
        initView()
        initData()
        loadBroadcastMembers(channelId, broadcastId)
    }
    /**
     * Holds the activity directly and writes its memberList and groupAdapter.
     */
    class MembersDataCallBack(
        private val activity: DisplayBroadcastMembersActivity,
        private val channelId: String?,
    ) : AbstractDataCallBack<List<User>>() {
        /**
         * Each User becomes a member with the normal role and channelId as both org codes; a null
         * users list leaves memberList null. The adapter refresh is posted to recyclerView so it
         * runs on the UI thread.
         */
        override fun onSuccess(users: List<User>?, dataFrom: IContactDataCallBack.DataFrom) {
            activity.memberList = users?.map { u ->
                ContactGroupMemberInfo().apply {
                    userId = u.userId
                    name = u.name
                    status = u.userStatus
                    localName = u.localName
                    portraitUri = u.portraitUrl
                    role = GroupMemberRoleType.TYPE_NORMAL.value
                    orgCode = channelId
                    originOrgCode = channelId
                }
            }
            activity.recyclerView?.post {
                refreshAdapter(activity)
            }
        }

        /**
         * Shows the whole memberList in the main list, independent of the search text.
         */
        private fun refreshAdapter(activity: DisplayBroadcastMembersActivity) {
            activity.groupAdapter?.updateData(activity.memberList, "")
            activity.groupAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Cancels the collectors and any pending emits before the activity is torn down.
     */
    override fun onDestroy() {
        lifecycleScope.cancel()
        super.onDestroy()
    }

    /**
     * Does nothing unless both the contact id and the channel id are non-empty.
     */
    private fun startPrivateChat3(context: Context, contactId: String?) {
        val cid = channelId
        if (contactId.isNullOrEmpty() || cid.isNullOrEmpty()) return
        IMCenter.getInstance().startPrivateChat(context, contactId, cid, null, false)
    }

    /**
     * Without both ids it returns early and the list stays empty. Each non-null broadcast state
     * triggers a new user info request for all of that state's user ids; a state is skipped while
     * userInfoManager is null.
     */
    private fun loadBroadcastMembers(aChannelId: String?, aBroadcastId: String?) {
        if (aChannelId.isNullOrEmpty() || aBroadcastId.isNullOrEmpty()) return
        val f = ImManagerProvider.getConversationManager().getBroadcast(BroadcastItemReq(aChannelId, aBroadcastId))
        val stateFlow = f.asValueFlow().filterNotNull()
        lifecycleScope.collectWhenCreated(stateFlow) { state ->
            val im = ServiceRegistry.userInfoManager ?: return@collectWhenCreated
            val users = state.getUsers()
            val ids = users.map { u -> u.userId }
            im.getUserInfoList(ids, MembersDataCallBack(this@DisplayBroadcastMembersActivity, aChannelId))
        }
    }

    /**
     * Tap variant of the menu, shown as a dialog; the view row gets the bottom-item background
     * because the two rows under it are hidden.
     */
    private fun showMemberClickMenu(member: ContactGroupMemberInfo) {
        val menu = LayoutInflater.from(this).inflate(R.layout.dialog_group_click_menu, null)
        val vMessage = menu.findViewById<TextView>(R.id.tv_view_msg_info)
        val vView = menu.findViewById<TextView>(R.id.tv_view_user_info)
        val vAction = menu.findViewById<TextView>(R.id.tv_operation_user)
        val vRemove = menu.findViewById<TextView>(R.id.tv_remove_user)
        vAction.visibility = View.GONE
        vRemove.visibility = View.GONE
        vView.setBackgroundResource(R.drawable.beem_conversation_group_setting_selector_item_click_state_below)
        val name = member.localName ?: member.name
        vMessage.text = ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_message_member, name)
        vView.text = ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_view_member, name)
        vMessage.setOnClickListener { onDialogMessageClick(member, it) }
        vView.setOnClickListener { onDialogViewClick(member, it) }
        showDialog(menu)
    }

    /**
     * Attributes are changed and the content set only after show(), so the 320dp width, wrapping
     * height and empty background apply to the shown window, and the custom view replaces the
     * dialog's own layout.
     */
    private fun showDialog(view: View) {
        dialog = AlertDialog.Builder(this).create()
        dialog!!.show()
        dialog!!.setCancelable(true)
        val window = dialog!!.window
        val lp = dialog!!.window?.attributes
        lp?.width = DensityUtils.dp2px(320f)
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        window?.setBackgroundDrawable(BitmapDrawable())
        window?.setContentView(view)
    }

    companion object {
        /**
         * broadcastId goes in through a bundle and channel_id directly as an extra, and both end
         * up in the same extras that initData reads.
         */
        fun start(
            context: Context,
            broadcastId: String?,
            channelId: String?,
        ) {
            val bundle = Bundle()
            val intent = Intent()
            bundle.putString("broadcastId", broadcastId)
            intent.putExtra("channel_id", channelId)
            intent.putExtras(bundle)
            intent.setClass(context, DisplayBroadcastMembersActivity::class.java)
            SafeInvoker.safeStartActivity(context, intent)
        }
    }
}
