/*
 * Runs the broadcast-list settings screen from a singleton object. init stores weak references to
 * the activity and view model, along with the broadcast id, org code and name, and then draws the
 * header. loadMembers caches the Broadcast weakly and looks up user info for its members
 * asynchronously, then posts the result to the adapter and keeps it in groupMembers for the add
 * and remove pickers. Listeners installed by bindClickListeners and setAdapterListener lead to
 * dialogs, popups, the contact picker and view-model calls for renaming, deleting and membership
 * changes. All state lives in the object, so init must run before the other calls, and a later
 * init overwrites the earlier screen's state.
 */
package com.qualatec.im.broadcast.rule

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import contactselect.ArgKeys
import contactselect.SelectContactsLauncher

import app.util5.DateUtils2
import util.ResourceUtils
import app.util5.ViewLayoutUtils

import app.call2.CallPermissionChecker
import app.call2.PermissionHandler
import app.contacts2.SelectableState
import app.broadcast.BroadcastUsersReq
import broadcast2.Broadcast
import clientholder.ServiceRegistry
import app.analytics.AnalyticsTracker
import ui.dialog.OrgNameDialog
import dialog.AlertDialogBuilder

import com.qualatec.baselib.common.Consts
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.im.broadcast.ui.DisplayBroadcastMembersActivity
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.adapter.GroupMemberAdapter
import com.qualatec.im.conversation.databinding.ActivityBroadcastListSettingBinding
import com.qualatec.im.conversation.model.GroupMemberContacts
import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import com.qualatec.im.db.model.User
import com.qualatec.im.db.model.type.GroupMemberRoleType
import com.qualatec.im.group.ui.RemoveGroupMemberActivity
import com.qualatec.im.group.viewmodel.BroadcastMemberViewModel
import com.qualatec.im.util.BusinessErrorToaster
import com.qualatec.im.util.State2
import com.qualatec.im.util.ContactRouter
import com.qualatec.im.widget.AnchorPopupWindow
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.manager.ImManager
import com.qualatec.protocol.userinfo.callback.AbstractDataCallBack
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack
import app.util5.DensityUtils
import com.qualatec.widget.selectcontact.callback.CallbackData
import com.qualatec.widget.selectcontact.params.SelectContactsParams
import com.bumptech.glide.Glide

import java.lang.ref.WeakReference

object BroadcastMemberManager {

    /**
     * Held weakly so the singleton does not keep a destroyed activity alive. Most readers go
     * through activity() and return early on null; showRemoveMemberPicker and setWindowAlpha read
     * the reference directly.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var viewModelRef: WeakReference<BroadcastMemberViewModel>? = null
    /**
     * Set by init, which maps a null id to an empty string. Used by the members screen and by the
     * view model's delete call.
     */
    private var broadcastId: String = ""
    /**
     * Falls back to Consts.DefaultOrgCode when init gets no channel id. startPrivateChat refuses
     * to start a chat while this is empty.
     */
    private var orgCode: String = ""
    private var broadcastName: String? = ""
    /**
     * Written only by the success callback in loadMembers, so it stays null until the first lookup
     * returns. Until then the add picker sees no existing members and the remove picker sees no
     * candidates.
     */
    private var groupMembers: List<ContactGroupMemberInfo>? = null
    /**
     * Set by setBroadcast from loadMembers. onProfileNameClick and addSelectedMembers return early
     * while it is null or has been collected.
     */
    private var broadcastRef: WeakReference<Broadcast>? = null

    /**
     * Holds the latest dialog from showMenuDialog so the menu's click handlers can dismiss it.
     * Each new menu replaces it.
     */
    private var dialog: WeakReference<AlertDialog>? = null
    /**
     * Holds the latest long-press popup from showPopupAt so its item handlers can dismiss it.
     */
    private var menuPopup: WeakReference<AnchorPopupWindow>? = null

    fun init(
        mContext: Activity,
        mViewBinding: ActivityBroadcastListSettingBinding,
        broadcastViewModel: BroadcastMemberViewModel,
        mBroadId: String?,
        mChannelId: String?,
        mBroadcastName: String?
    ) {
        // The fields are assigned before bindHeader runs because bindTitle reads broadcastName.
        activityRef = WeakReference(mContext)
        viewModelRef = WeakReference(broadcastViewModel)
        broadcastId = mBroadId.orEmpty()
        orgCode = mChannelId ?: Consts.DefaultOrgCode
        broadcastName = mBroadcastName
        bindHeader(mContext, mViewBinding)
    }

    /**
     * Always draws the title with the edit icon, since permission is passed as true. The portrait
     * is a local drawable loaded through Glide.
     */
    fun bindHeader(mContext: Context, mViewBinding: ActivityBroadcastListSettingBinding) {
        bindTitle(mContext, broadcastName, mViewBinding, true)
        val placeholder = R.drawable.beem_broadcast_conversation_portrait
        Glide.with(mContext)
            .load(placeholder)
            .into(mViewBinding.ivUserImage)
    }

    /**
     * A null name returns at once and leaves the current text in place. breakText reports how many
     * characters fit in 240dp of the TextView's paint, and that count drives the truncation below.
     */
    fun bindTitle(
        mContext: Context,
        name: String?,
        mViewBinding: ActivityBroadcastListSettingBinding,
        permission: Boolean
    ) {
        var title = name ?: return
        val maxWidth = DensityUtils.dpToPx(240f)
        val breakText = mViewBinding.profileTvFirstLevel.paint
            .breakText(title, true, maxWidth.toFloat(), null)
        // Truncates only when more than two characters would be lost. Example: a 30-character
        // title where 25 fit gives 25 < 28, so the first 25 characters plus "..." are shown. If 29
        // fit, 29 < 28 is false and the full title is kept.
        if (breakText < title.length - 2) {
            title = title.substring(0, breakText) + "..."
        }
        // With permission the text gets a trailing zero-width space carrying the icon, and
        // showEditNameDialog later removes that last character before editing.
        if (permission) {
            val span = ImageSpan(mContext, R.drawable.beem_conversation_ic_group_profile_edit, 0)
            // The trailing zero-width space carries the edit icon span
            val spannable = SpannableString(title + "\u200b")
            // The span covers only the appended zero-width space.
            spannable.setSpan(span, spannable.length - 1, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            mViewBinding.profileTvFirstLevel.text = spannable
        } else {
            mViewBinding.profileTvFirstLevel.text = title
        }
    }

    /**
     * A null adapter leaves nothing registered. Taps on add or remove open the matching picker, a
     * tap on a member opens a centered menu dialog, and a long press opens a popup at the touch
     * point.
     */
    fun setAdapterListener(mMemberAdapter: GroupMemberAdapter?) {
        mMemberAdapter?.setOnItemClickedListener(object : GroupMemberAdapter.OnMemberActionListener {
            override fun onInviteClick() {}
            override fun onAddOrRemoveClick(isAdd: Boolean) {
                handleAddRemoveAction(isAdd)
            }
            override fun onMemberClick(view: View, groupMember: ContactGroupMemberInfo) {
                showMemberMenu(groupMember)
            }
            override fun onMemberLongClick(
                view: View,
                x: Int,
                y: Int,
                groupMember: ContactGroupMemberInfo
            ) {
                showMemberPopup(view, x, y, groupMember)
            }
        })
    }

    /**
     * The activity check only decides whether to act at all; showRemoveMemberPicker reads the
     * activity reference again on its own.
     */
    private fun handleAddRemoveAction(isAdd: Boolean) {
        val context = activity() ?: return
        if (isAdd) {
            showAddMemberPicker(context)
        } else {
            showRemoveMemberPicker()
        }
    }

    /**
     * The view model is read once here and captured by the name-click lambda, so a later click
     * uses this value instead of reading the reference again.
     */
    fun bindClickListeners(mViewBinding: ActivityBroadcastListSettingBinding) {
        val viewModel = viewModelRef?.get()

        mViewBinding.profileTvFirstLevel.setOnClickListener { view ->
            onProfileNameClick(mViewBinding, viewModel, view)
        }

        mViewBinding.sivDeleteBroadcastList.setOnClickListener { view ->
            onDeleteClick(view)
        }

        mViewBinding.clBroadcastMembers.setOnClickListener { view ->
            onMembersClick(view)
        }
    }

    /**
     * The broadcast is cached and the see-all row updated before the lookup. If no user-info
     * manager is registered, the method returns after those two steps and no members are loaded.
     */
    fun loadMembers(
        broadcast: Broadcast,
        memberAdapter: GroupMemberAdapter?,
        viewBinding: ActivityBroadcastListSettingBinding
    ) {
        setBroadcast(broadcast)
        updateSeeAllVisibility(broadcast, viewBinding)
        val userManager = ServiceRegistry.userInfoManager ?: return
        val userIds = broadcast.getUsers().map { it.userId }
        val callback = object : AbstractDataCallBack<List<User>>() {
            override fun onSuccess(
                users: List<User>?,
                dataFrom: IContactDataCallBack.DataFrom
            ) {
                // A null user list becomes a null member list, which is still stored and passed to
                // the adapter. Every member gets the normal role and this object's orgCode.
                val members: List<ContactGroupMemberInfo>? = users
                    ?.map { user ->
                        ContactGroupMemberInfo().apply {
                            userId = user.userId
                            name = user.name
                            status = user.userStatus
                            localName = user.localName
                            portraitUri = user.portraitUrl
                            role = GroupMemberRoleType.TYPE_NORMAL.value
                            orgCode = this@BroadcastMemberManager.orgCode
                        }
                    }
                // groupMembers is updated before the post, so the pickers can use the new list
                // even before the adapter has refreshed.
                groupMembers = members
                // View.post runs the adapter update on the main thread, whichever thread delivers
                // onSuccess.
                viewBinding.rvMembers.post {
                    updateAdapter(memberAdapter, members)
                }
            }

            private fun updateAdapter(
                adapter: GroupMemberAdapter?,
                members: List<ContactGroupMemberInfo>?
            ) {
                adapter?.updateListView(members)
            }
        }

        userManager.getUserInfoList(userIds, callback)
    }

    /**
     * The creator line is always the "created by you" string, and the time is formatted relative
     * to the broadcast's createTime.
     */
    fun bindCreateInfo(broadcast: Broadcast, mViewBinding: ActivityBroadcastListSettingBinding) {
        val context = activity() ?: return
        mViewBinding.tvGroupCreateBy.text =
            ResourceUtils.getStringRes(R.string.app_string_group_create_by_you)
        val relativeDate = DateUtils2.formatRelativeDate(broadcast.getInfo().createTime, context)
        mViewBinding.tvGroupCreateTime.text =
            ResourceUtils.getFormattedString(R.string.app_string_group_created_time, relativeDate)
    }

    fun updateSeeAllVisibility(
        broadcast: Broadcast,
        mViewBinding: ActivityBroadcastListSettingBinding
    ) {
        // Example: 9 users hide the see-all row and 10 users show it.
        mViewBinding.groupSeeAll.visibility =
            if (broadcast.getUsers().size >= 10) View.VISIBLE else View.GONE
    }

    fun showEditNameDialog(
        mFirstLevelTv: TextView,
        broadcast: Broadcast,
        broadcastViewModel: BroadcastMemberViewModel?
    ) {
        // Drops the last character, which is the zero-width space that bindTitle appends; trim()
        // leaves it in place because it does not count as whitespace. Example: "Team" plus the
        // space becomes "Team". The prefill is the displayed text, so a truncated title carries
        // its "...".
        val currentText = mFirstLevelTv.text.toString().trim()
        val cleaned = if (currentText.isNotEmpty()) {
            currentText.substring(0, currentText.length - 1)
        } else {
            currentText
        }

        val context = activity() ?: return
        val editDialog = OrgNameDialog(context)
        editDialog.setHint2(
            ResourceUtils.getFormattedString(
                R.string.group_edit_name_hint,
                "Chatterly"
            )
        )
        editDialog.setTitle(
            ResourceUtils.getStringRes(R.string.broadcast_edit_name_title)
        )
        editDialog.setSureTextRes(R.string.beem_org_base_info_name_edit_sure)
        editDialog.setContentText(cleaned)
        // Cancel simply dismisses. Confirm goes through saveBroadcastName, which keeps the dialog
        // open when the input is blank.
        editDialog.setCancelListener { view -> dismissEditDialog(editDialog, view) }
        editDialog.setSureListener { view ->
            onEditDialogConfirm(editDialog, broadcast, broadcastViewModel, view)
        }
        editDialog.show()
    }

    /**
     * Confirming calls deleteBroadcast, which passes the stored orgCode and broadcastId to the
     * view model if it is still alive.
     */
    fun showDeleteDialog() {
        val context = activity() ?: return
        val builder = AlertDialogBuilder(context)
        builder.setTitle(
            ResourceUtils.getStringRes(R.string.beem_conversation_broadcast_remove_verify_title)
        )
        builder.setMessage(R.string.beem_conversation_broadcast_remove_verify_content)
        builder.setConfirmText(
            ResourceUtils.getStringRes(R.string.rc_dialog_item_message_delete)
        )
        builder.setCancelText(ResourceUtils.getStringRes(R.string.rc_cancel))
        builder.setConfirmListener { view -> deleteBroadcast(view) }
        builder.show()
    }

    fun showAddMemberPicker(context: Context) {
        val viewModel = viewModelRef?.get() ?: return
        val existMemberMap = viewModel.converExistMemberMap(groupMembers, orgCode)
        // Remaining capacity. Example: with 3 existing members the picker allows
        // Consts.BROADCAST_MEMBER_MAX_COUNT minus 3 picks.
        val maxSelectable = Consts.BROADCAST_MEMBER_MAX_COUNT - existMemberMap.size
        // Only an empty existing-member map makes maxSelectable equal the maximum, so a new list
        // must reach the minimum count while a list that already has members needs just one pick.
        val minSelectable = if (maxSelectable == Consts.BROADCAST_MEMBER_MAX_COUNT) {
            Consts.BROADCAST_MEMBER_MIN_COUNT
        } else {
            1
        }
        // The rule marks existing members as already chosen and hides the current user in the
        // picker.
        val memberRule = ExistMemberRule()
        memberRule.setExistMemberMap(existMemberMap)
        val userCache = UserCacheInfoManager.getInstance().userCacheInfo
        val extras = Bundle()
        val searchHint = " +${userCache?.areaCode} ${userCache?.phoneNumber}"
        val params = SelectContactsParams.Builder()
            .setOrgCode(orgCode)
            .setIncludePrivateContacts(true)
            .setCanSelectDepartmentAllMembers(true)
            .setCanSelectExternalAllMembers(false)
            .setIncludeExternal(false)
            .setMinSelectMemberCount(minSelectable)
            .setTotalMembers(maxSelectable)
            .setSubTitle(searchHint)
            .build()
        extras.putParcelable(ArgKeys.KEY_PARAMS, params)
        // The picker hands back its own activity together with the selection, and
        // addSelectedMembers finishes that activity.
        SelectContactsLauncher.launch(
            context,
            extras,
            { activity: AppCompatActivity, data: CallbackData -> addSelectedMembers(activity, data) },
            memberRule
        )
    }

    /**
     * The operation and remove rows are hidden, so only "message" and "view profile" remain.
     */
    private fun showMemberMenu(groupMember: ContactGroupMemberInfo) {
        val context = activity() ?: return
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_group_click_menu, null)
        val messageTv = view.findViewById<TextView>(R.id.tv_view_msg_info)
        val userInfoTv = view.findViewById<TextView>(R.id.tv_view_user_info)
        val operationTv: View = view.findViewById<TextView>(R.id.tv_operation_user)
        val removeUserTv: View = view.findViewById<TextView>(R.id.tv_remove_user)
        operationTv.visibility = View.GONE
        removeUserTv.visibility = View.GONE
        // Uses the local name when it is non-empty and the plain name otherwise.
        val memberName = groupMember.localName?.takeIf { it.isNotEmpty() } ?: groupMember.name
        messageTv.text = ResourceUtils.getFormattedString(
            R.string.beem_conversation_group_profile_message_member,
            memberName
        )
        userInfoTv.text = ResourceUtils.getFormattedString(
            R.string.beem_conversation_group_profile_view_member,
            memberName
        )
        messageTv.setOnClickListener { clickedView ->
            onMessageMemberClick(context, groupMember, clickedView)
        }
        userInfoTv.setOnClickListener { clickedView ->
            onViewUserInfoClick(groupMember, clickedView)
        }
        showMenuDialog(view)
    }

    /**
     * The dialog is shown first and then its window is sized to 320dp wide with wrapped height.
     * Setting the inflated view as the window content replaces the layout the AlertDialog
     * installed.
     */
    fun showMenuDialog(view: View) {
        val context = activity() ?: return
        val menuDialog = AlertDialog.Builder(context).create()
        dialog = WeakReference(menuDialog)
        menuDialog.show()
        menuDialog.setCancelable(true)
        val window = menuDialog.window
        val params = window?.attributes
        params?.width = DensityUtils.dp2px(320f)
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setAttributes(params)
        window?.setBackgroundDrawable(BitmapDrawable())
        window?.setContentView(view)
    }

    /**
     * Starts the chat first and then dismisses the menu dialog stored in dialog.
     */
    fun onMessageMemberClick(
        context: Context,
        groupMember: ContactGroupMemberInfo,
        view: View
    ) {
        startPrivateChat(context, groupMember.userId)
        dialog?.get()?.dismiss()
    }

    fun onViewUserInfoClick(groupMember: ContactGroupMemberInfo, view: View) {
        openMemberProfile(groupMember)
        dialog?.get()?.dismiss()
    }

    /**
     * The origin org falls back to the member's orgCode when it is null or empty. The remaining
     * arguments are passed through as written.
     */
    fun openMemberProfile(groupMember: ContactGroupMemberInfo) {
        val context = activity() ?: return
        val route = ContactRouter
        val orgCode = groupMember.orgCode
        val ownerOrg = groupMember.orgCode
        val memberId = groupMember.userId
        val originOrg = groupMember.originOrgCode
        val usableOriginOrg = if (originOrg.isNullOrEmpty()) {
            groupMember.orgCode
        } else {
            groupMember.originOrgCode
        }
        route.openProfileCard(
            context,
            orgCode,
            ownerOrg,
            memberId,
            usableOriginOrg,
            null,
            10
        )
    }

    /**
     * Builds the same two-item menu as showMemberMenu, but as a popup anchored at the long-press
     * point.
     */
    private fun showMemberPopup(
        anchorView: View,
        x: Int,
        y: Int,
        groupMember: ContactGroupMemberInfo
    ) {
        val context = activity() ?: return
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_group_menu, null, false)
        val messageTv = view.findViewById<TextView>(R.id.tv_view_message_info)
        val userInfoTv = view.findViewById<TextView>(R.id.tv_view_user_info)
        val operationTv: View = view.findViewById<TextView>(R.id.tv_operation_user)
        val removeUserTv: View = view.findViewById<TextView>(R.id.tv_remove_user)
        operationTv.visibility = View.GONE
        removeUserTv.visibility = View.GONE
        val memberName = groupMember.localName?.takeIf { it.isNotEmpty() } ?: groupMember.name
        messageTv.text = ResourceUtils.getFormattedString(
            R.string.beem_conversation_group_profile_message_member,
            memberName
        )
        userInfoTv.text = ResourceUtils.getFormattedString(
            R.string.beem_conversation_group_profile_view_member,
            memberName
        )
        messageTv.setOnClickListener { clickedView ->
            onPopupMessageClick(context, groupMember, clickedView)
        }
        userInfoTv.setOnClickListener { clickedView ->
            onPopupUserInfoClick(groupMember, clickedView)
        }
        // Measuring with UNSPECIFIED specs gives the content's natural size before any window
        // exists.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Width is capped at 250dp, and every row is then set to that width so the rows line up.
        // Height is not capped.
        val measuredWidth = view.measuredWidth
            .coerceAtMost(DensityUtils.dp2px(250f))
        val measuredHeight = view.measuredHeight
        ViewLayoutUtils.setViewWidth(messageTv, measuredWidth)
        ViewLayoutUtils.setViewWidth(userInfoTv, measuredWidth)
        ViewLayoutUtils.setViewWidth(operationTv, measuredWidth)
        ViewLayoutUtils.setViewWidth(removeUserTv, measuredWidth)
        showPopupAt(anchorView, view, x, y, measuredWidth, measuredHeight)
    }

    fun onPopupMessageClick(
        context: Context,
        groupMember: ContactGroupMemberInfo,
        view: View
    ) {
        startPrivateChat(context, groupMember.userId)
        menuPopup?.get()?.dismiss()
    }

    fun onPopupUserInfoClick(groupMember: ContactGroupMemberInfo, view: View) {
        openMemberProfile(groupMember)
        menuPopup?.get()?.dismiss()
    }

    /**
     * calculatePosition turns the touch point and the popup size into the coordinates used with
     * NO_GRAVITY. The popup is created with its last flag set to true and keeps a transparent
     * background.
     */
    fun showPopupAt(
        anchorView: View,
        view: View,
        x: Int,
        y: Int,
        width: Int,
        height: Int
    ) {
        val popupContext: Context = view.context
        val popup = AnchorPopupWindow(
            popupContext,
            view,
            width,
            height,
            true
        )
        menuPopup = WeakReference(popup)
        val (showX, showY) = popup.calculatePosition(
            x,
            y,
            width,
            height
        )
        popup.updateAnimationStyle(true)
        popup.setTouchable(true)
        val background = ColorDrawable(0)
        popup.setBackgroundDrawable(background)
        // With clipping disabled the popup may extend past the screen edges at the computed
        // position.
        popup.setClippingEnabled(false)
        popup.showAtLocation(anchorView, Gravity.NO_GRAVITY, showX, showY)
        // When dismissed, the popup resets the activity window alpha to 1.
        popup.setOnDismissListener {
            onMenuDismissed()
        }
    }

    fun onEditDialogConfirm(
        editDialog: OrgNameDialog,
        broadcast: Broadcast,
        broadcastViewModel: BroadcastMemberViewModel?,
        view: View
    ) {
        saveBroadcastName(editDialog, broadcast, broadcastViewModel)
    }

    /**
     * Reads the dialog input and trims it by hand, then either saves the name or shows the tip.
     */
    fun saveBroadcastName(
        editNameDialog: OrgNameDialog,
        broadcast: Broadcast,
        broadcastViewModel: BroadcastMemberViewModel?
    ) {
        var editedName: CharSequence = editNameDialog.getInputText()
        var start = 0
        var end = editedName.length - 1
        var hasVisibleChar = false

        // Trims characters with code 32 or below from both ends. Example: "  ab " moves start to
        // 2, then end drops from 4 to 3 and stops at 'b', giving "ab". Empty input skips the loop
        // with end at -1, and all-space input ends with start at end+1; both give an empty string.
        while (start <= end) {
            val probeIndex = if (hasVisibleChar) end else start
            val comparison = editedName[probeIndex]
            val isSpace = comparison <= 32.toChar()
            if (!hasVisibleChar) {
                if (isSpace) {
                    start++
                } else {
                    hasVisibleChar = true
                }
            } else if (!isSpace) {
                break
            } else {
                end--
            }
        }
        editedName = editedName.subSequence(start, end + 1)
        val trimmed = editedName.toString()
        // Blank input shows the tip instead of saving. The dialog is dismissed only after saving.
        if (trimmed.isEmpty()) {
            editNameDialog.showTip()
        } else {
            editNameDialog.hideTip()
            broadcastViewModel?.editBroadName(broadcast, trimmed)
            editNameDialog.dismiss()
        }
    }

    fun dismissEditDialog(editDialog: OrgNameDialog, view: View) {
        editDialog.dismiss()
    }

    /**
     * The current user is left out, so the count checked is the number of other members.
     */
    fun showRemoveMemberPicker() {
        val context = activityRef?.get() ?: return
        val currentUserId = IMCenter.getInstance().getCurrentUserId()
        val candidateMembers = ArrayList<ContactGroupMemberInfo>()
        groupMembers?.forEach {
            if (it.userId != currentUserId) {
                candidateMembers.add(it)
            }
        }
        // Example: three members including you leaves 2 candidates, and 2 ≤ 2 shows the limit
        // dialog with no launch.
        if (!canRemoveMembers(context, candidateMembers, 2)) {
            return
        }
        // The list is handed over through a static field, so it must be assigned before
        // launchForType starts the screen.
        RemoveGroupMemberActivity.allMembers = candidateMembers
        RemoveGroupMemberActivity.launchForType(
            context,
            "remove_broadcast",
            2,
            100
        )
    }

    /**
     * Blocks removal when the candidate count is at or below revertCount and shows a one-button
     * dialog that touches outside do not close.
     */
    fun canRemoveMembers(
        context: Context,
        members: ArrayList<ContactGroupMemberInfo>,
        revertCount: Int
    ): Boolean {
        if (members.size <= revertCount) {
            val content =
                ResourceUtils.getStringRes(R.string.beem_conversation_broadcast_remove_limit)
            val limitDialog = AlertDialogBuilder(context, false)
                .setSingleButton()
                .setConfirmText(ResourceUtils.getStringRes(R.string.baselib_confirm))
                .setMessage(content)
                .setMessageGravity(17)
            limitDialog.setCanceledOnTouchOutside(false)
            limitDialog.show()
            return false
        }
        return true
    }

    /**
     * The picker is finished first whatever was chosen. An empty selection or a collected
     * broadcast sends nothing, and contacts without a userId are skipped.
     */
    fun addSelectedMembers(activity: AppCompatActivity, data: CallbackData) {
        activity.finish()
        val selectedContacts = data.contacts
        if (selectedContacts.isNullOrEmpty()) {
            return
        }
        val currentBroadcast = broadcastRef?.get() ?: return
        val selectedUserIds = ArrayList<String>()
        selectedContacts.forEach { innerData ->
            val userId = innerData.userId
            if (userId != null) {
                selectedUserIds.add(userId)
            }
        }
        // If startBroadcast returns null, no callback runs. Otherwise the result is tracked with
        // is_success true only when state equals 1, and the error code, or 0 when absent, goes to
        // the business-error toaster.
        currentBroadcast.startBroadcast(BroadcastUsersReq(selectedUserIds))
            ?.addCallback { result ->
                val properties = HashMap<String, Any?>()
                properties["oid"] = currentBroadcast.getInfo().orgId
                properties["obj_name"] = "Add"
                properties["broadcastlist_id"] = currentBroadcast.getId()
                properties["is_success"] = result.state == 1
                AnalyticsTracker.getInstance().tracker
                    .track("myBroadcastList_delete_success", properties)
                BusinessErrorToaster.showBusinessTypeError(State2.Common(result.getErrorCode() ?: 0))
            }
    }

    fun onProfileNameClick(
        mViewBinding: ActivityBroadcastListSettingBinding,
        model: BroadcastMemberViewModel?,
        view: View
    ) {
        // Does nothing until loadMembers has cached the broadcast.
        val broadcast = broadcastRef?.get() ?: return
        showEditNameDialog(mViewBinding.profileTvFirstLevel, broadcast, model)
    }

    fun onDeleteClick(view: View) {
        showDeleteDialog()
    }

    /**
     * Opens the full member list with the stored broadcast id and org code.
     */
    fun onMembersClick(view: View) {
        val context = activity() ?: return
        DisplayBroadcastMembersActivity.start(context, broadcastId, orgCode)
    }

    fun deleteBroadcast(view: View) {
        val viewModel = viewModelRef?.get()
        if (viewModel != null) {
            viewModel.deleteBroadcast(orgCode, broadcastId)
        }
    }

    fun onMenuDismissed() {
        setWindowAlpha(1.0f)
    }

    /**
     * Leaves the window untouched when the activity is gone. Otherwise it writes the alpha into
     * the window attributes and applies them back.
     */
    fun setWindowAlpha(bgAlpha: Float) {
        val activity = activityRef?.get()
        val attributes = activity?.window?.attributes
        attributes?.alpha = bgAlpha
        activity?.window?.setAttributes(attributes)
    }

    /**
     * Skips a null or empty user id and an empty orgCode; otherwise it opens a chat within the
     * stored org.
     */
    fun startPrivateChat(context: Context?, userId: String?) {
        if (userId == null || userId.isEmpty() || orgCode.isEmpty()) {
            return
        }
        IMCenter.getInstance().startPrivateChat(context, userId, orgCode, null, false)
    }

    fun setBroadcast(broadcast: Broadcast) {
        broadcastRef = WeakReference(broadcast)
    }

    /**
     * Typed as Context, so callers get only what a Context offers.
     */
    fun activity(): Context? = activityRef?.get()

    /**
     * Decides for each picker contact whether it can be selected, based on the existing-member map
     * and the current user.
     */
    class ExistMemberRule : PermissionHandler {

        private var existMemberMap: ArrayMap<String, GroupMemberContacts>? = null

        // Read once when the rule is built, which showAddMemberPicker does on each launch.
        private val currentUserId: String =
            UserCacheInfoManager.getInstance().currentUserId

        override fun buildDialog(
            orgCode: String,
            departmentId: String,
            userId: String
        ): SelectableState {
            // Becomes the userId itself when that user is in the map and a fixed literal
            // otherwise, so the first when branch matches only existing members.
            val key = if (existMemberMap != null && existMemberMap!!.containsKey(userId)) {
                userId
            } else {
                "NO_EXIST"
            }
            // Existing members are checked before the current user, so a current user found in the
            // map is shown as already chosen and not hidden.
            return when (userId) {
                key -> SelectableState.CanNotSelectOfHad
                currentUserId -> SelectableState.DoNotShow
                else -> SelectableState.CanSelect
            }
        }

        override fun shouldAllowCall(
            pContext: Activity?,
            pIsVideoCall: Boolean,
            pCallTitle: String?,
            pReconfirmInfo: String?,
            pBtnText: String?
        ): Boolean {
            // Hands this rule and the call details to CallPermissionChecker and returns its
            // answer.
            return CallPermissionChecker.checkCallPermission(
                this,
                pContext,
                pIsVideoCall,
                pCallTitle,
                pReconfirmInfo,
                pBtnText
            )
        }

        // Keeps the map reference as given; a null map marks nobody as existing.
        fun setExistMemberMap(existMemberMap: ArrayMap<String, GroupMemberContacts>?) {
            this.existMemberMap = existMemberMap
        }
    }
}
