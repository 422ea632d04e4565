/*
 * Turns a contact-picker result into either a new group chat or a new broadcast list, and opens
 * that picker with settings suited to each. openSelector builds the picker parameters and
 * registers a callback that feeds startCreate, which hands off to handleSelection. handleSelection
 * converts the chosen contacts into SelectModel entries and dispatches on createType. The group
 * path stores the models in CreateGroupActivity's shared SelectionHolder and starts that screen,
 * while the broadcast path makes two chained server requests before launching the broadcast
 * screen. Both paths record an analytics event, and form is carried through unchanged to choose
 * the tracked source page.
 */
package com.qualatec.im.util

import android.content.Context
import android.os.Bundle
import android.util.ArrayMap

import androidx.appcompat.app.AppCompatActivity

import app.analytics.AnalyticsTracker
import app.broadcast.BroadcastCreateItemReq
import app.broadcast.BroadcastItemReq
import app.broadcast3.BroadcastLauncher
import events.AddBroadcastEvent
import app.call2.PermissionHandler
import app.contacts2.ContactClickSource
import app.contacts2.SelectableState
import dialog.AlertDialogBuilder
import bus.LiveDataBus
import contactselect.ArgKeys
import contactselect.SelectContactsLauncher
import selectmode.SelectMode
import util.ResourceUtils

import broadcast2.Broadcast

import com.qualatec.baselib.common.Consts
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.im.broadcast.bean.BroadcastInfo
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.model.SelectModel
import com.qualatec.im.group.ui.CreateGroupActivity
import com.qualatec.im.selectmember.model.SelectType
import com.qualatec.widget.selectcontact.callback.CallbackData
import com.qualatec.widget.selectcontact.params.SelectContactsParams

import imservice.ImManagerProvider

object CreateGroupHelper {

    /**
     * 选人结果回调入口
     * @param createType  ArgKeys.CREATE_TYPE_BROADCAST （创建广播）或 ArgKeys.CREATE_TYPE_GROUP (创建群聊) ，用来区分创建广播和创建群聊
     */
    fun startCreate(
        createType: String,
        context: Context,
        orgCode: String,
        orgName: String,
        form: Int,
        activity: AppCompatActivity?,
        data: CallbackData?
    ) {
        //选人结果处理，创建广播、创建群聊
        handleSelection(createType, context, orgCode, orgName, form, activity, data)
    }

    /**
     * 选人结果处理，创建广播、创建群聊
     */
    private fun handleSelection(
        createType: String,
        context: Context,
        orgCode: String,
        orgName: String,
        form: Int,
        activity: AppCompatActivity?,
        callbackData: CallbackData?
    ) {
        // Nothing happens, and the picker is not finished, when the callback has no data or no
        // contacts.
        if (callbackData?.contacts == null || callbackData.contacts.isEmpty()) return
        // Each contact becomes a contact-type SelectModel keyed by its userId, with the contact
        // object kept as payload and an empty trailing string.
        val selected =
            callbackData.contacts.map { SelectModel(SelectType.SELECT_TYPE_CONTACT, it.userId, it, "") }
        // Any createType other than the two handled keys falls through with no action.
        when (createType) {
            ArgKeys.CREATE_TYPE_GROUP -> { // 创建群聊
                // The group path finishes the picker before the group screen starts. The broadcast
                // path finishes it only after a successful fetch or when the permission dialog is
                // confirmed.
                activity?.finish()
                createGroup(context, selected, orgCode)
            }

            ArgKeys.CREATE_TYPE_BROADCAST -> { // 创建广播
                createBroadcast(activity, context, selected, orgCode, orgName, form)
            }
        }
    }

    /**
     * 创建广播
     */
    private fun createBroadcast(
        activity: AppCompatActivity?,
        context: Context,
        newGroupMemberList: List<SelectModel<*>>,
        orgCode: String,
        orgName: String,
        form: Int
    ) {
        // The event is built up front with the caller's form, so the success callback can post it
        // once the broadcast screen has been launched.
        val event = AddBroadcastEvent(null)
        event.form = form

        // Members whose selectId is null are dropped from the request rather than sent as nulls.
        val ids = newGroupMemberList.mapNotNull { it.selectId }

        ImManagerProvider.getConversationManager()
            .getBroadcastInfo(BroadcastCreateItemReq(orgCode, null, ids.toMutableList()))
            .addCallback {
                // This is posted on both outcomes, before the state is checked, so listeners on
                // the loading-state channel hear back whether creation succeeded or failed.
                LiveDataBus.getInstance().with("contact_kit_update_loading_state").post(12)
                // 1 表示创建成功
                if (it.state == 1) {
                    val broadCastInfo = BroadcastInfo()
                    // A success without a value stops here silently: no screen opens, nothing is
                    // tracked and the picker stays open.
                    val value = it.getValue() ?: return@addCallback
                    // The full broadcast is fetched inside this callback and the screen is
                    // launched once it arrives, so the launched screen and the tracking get the
                    // user list and info.
                    ImManagerProvider.getConversationManager().getBroadcast(
                        BroadcastItemReq(
                            value.orgId,
                            value.id
                        )
                    ).addCallback { fetched ->
                        broadCastInfo.broadcast = fetched.getValue()

                        BroadcastLauncher.startBroadcast(context, broadCastInfo)

                        System.out.println("BroadcastTest# 创建广播成功: id = ${value.id}")
                        // If the fetch returned no broadcast, success is still tracked, just
                        // without the recipient count or ids.
                        trackBroadcastCreated(true, broadCastInfo.broadcast, form)

                        //通知关闭弹窗中的窗口
                        LiveDataBus.getInstance().with("key_add_broadcast_event").post(event)
                        activity?.finish()
                    }
                } else {

                    // Failure is tracked before the error branch, so it is recorded even when no
                    // activity is available to show a dialog.
                    trackBroadcastCreated(false, null, form)

                    val errorCode = it.getErrorCode()
                    // These two codes get the permission dialog naming the organization; every
                    // other code, including a null one, goes to the generic business-error toast.
                    if (errorCode == 10003 || errorCode == 23022) {
                        // With a null activity the dialog is skipped, and for these codes the user
                        // gets no visible message.
                        activity?.let { innerActivity ->
                            val dialog = AlertDialogBuilder(innerActivity)
                            dialog.setMessage(
                                ResourceUtils.getFormattedString(
                                    R.string.beem_conversation_broadcast_create_permission_tips,
                                    orgName
                                )
                            )
                            // The cancel button is hidden, so confirming is the only offered
                            // action; it posts the failure event and finishes the picker.
                            dialog.setCancelVisible(false)
                            dialog.setConfirmText(ResourceUtils.getStringRes(R.string.activity_enterteamcode_tip_confirm_text))
                            dialog.setConfirmListener {
                                LiveDataBus.getInstance().with("key_add_broadcast_fail_event").post("")
                                innerActivity.finish()
                            }
                            dialog.show()
                        }
                    } else {
                        BusinessErrorToaster.showBusinessTypeError(
                            State2.Broadcast(errorCode)
                        )
                    }
                    System.out.println("BroadcastTest# 创建广播失败: " + errorCode + " " + it.getErrorMessage())
                }
            }
    }

    /**
     * 创建群聊
     */
    private fun createGroup(context: Context, newGroupMemberList: List<SelectModel<*>>, orgCode: String) {
        // The chosen models are placed in the shared SelectionHolder before the screen is started,
        // so they are already set when it launches.
        CreateGroupActivity.SelectionHolder.shared().setModels(newGroupMemberList)
        CreateGroupActivity.start(context, SelectMode.SELECT_MODE_TOB_NEW_GROUP)
        run {
            val extras: MutableMap<String, Any> = ArrayMap(2)
            // is_BU is true for any orgCode other than Consts.DefaultOrgCode, so it is false when
            // the group is created in the default organization.
            extras["is_BU"] = Consts.DefaultOrgCode != orgCode
            extras["GroupClassification"] = "new group"
            AnalyticsTracker.getInstance().getTracker().track("CreateGroup", extras)
        }
    }

    /**
     * Sends newBroadCastList_success on both outcomes, with is_success telling them apart.
     */
    private fun trackBroadcastCreated(success: Boolean, broadcast: Broadcast?, form: Int) {
        val extra: MutableMap<String, Any> = HashMap()
        extra["obj_name"] = "Create"
        extra["is_success"] = success
        // form picks the source page: 1 or 2 gives home_createBtn, 3 or 4 gives
        // contacts_myBroadcastLists_newBtn, and any other value, such as 0, gives an empty string.
        val source = when (form) {
            1, 2 ->
                "home_createBtn"

            3, 4 ->
                "contacts_myBroadcastLists_newBtn"

            else -> ""
        }
        extra["from_page"] = source
        // Recipient count and broadcast ids are added only for a success that carries a broadcast.
        if (success && broadcast != null) {
            extra["recipient_count"] = broadcast.getUsers().size
            extra["broadcastlist_id"] = broadcast.getInfo().id
            extra["oid"] = broadcast.getInfo().orgId
        }
        AnalyticsTracker.getInstance().getTracker().track("newBroadCastList_success", extra)
    }

    // --------------- SelectContacts ---------------
    fun openSelector(
        context: Context,
        orgCode: String,
        orgName: String,
        confirmBtnContent: String,
        createType: String,
        form: Int
    ) {
        // This public entry passes a null callBackKey to the picker launcher.
        openSelectContacts(context, orgCode, orgName, confirmBtnContent, createType, form, null)
    }

    private fun openSelectContacts(
        context: Context,
        orgCode: String,
        orgName: String,
        confirmBtnContent: String,
        createType: String,
        from: Int,
        callBackKey: String?
    ) {
        val extraParams = Bundle()
        // The defaults allow private contacts, whole-department and whole-external selection, and
        // switching choice type; the broadcast branch below narrows some of these.
        val builder = SelectContactsParams.Builder()
            .setFrom(ContactClickSource.Others)
            .setIncludePrivateContacts(true)
            .setCanSelectDepartmentAllMembers(true)
            .setCanSelectExternalAllMembers(true)
            .setCanSwitchChoiceType(true)
            .setOrgCode(orgCode)
            .setOrgName(orgName)
            .setConfirmBtnContent(confirmBtnContent)

        // Broadcast creation turns off whole-external selection and choice switching. It also
        // bounds the selection by the broadcast member minimum and maximum counts and shows the
        // cached user's area code and phone number as the subtitle.
        if (createType == ArgKeys.CREATE_TYPE_BROADCAST) {
            builder.setCanSelectExternalAllMembers(false)
            builder.setCanSwitchChoiceType(false)
            builder.setMinSelectMemberCount(Consts.BROADCAST_MEMBER_MIN_COUNT)
                .setTotalMembers(Consts.BROADCAST_MEMBER_MAX_COUNT)
            // The search hint is given the createType key itself.
            builder.setSearchHint(ArgKeys.CREATE_TYPE_BROADCAST)
            val user = UserCacheInfoManager.getInstance().userCacheInfo
            builder.setSubTitle(" +" + user?.areaCode + " " + user?.phoneNumber)
            builder.setSelectLimit(1)
        } else if (createType == ArgKeys.CREATE_TYPE_GROUP) {
            builder.setSelectLimit(1)
        }

        extraParams.putParcelable(ArgKeys.KEY_PARAMS, builder.build())
        // The result lambda captures createType and the org values, so the picker's result comes
        // back through startCreate with the same settings the picker was opened with; from is
        // passed on as form.
        SelectContactsLauncher.open(
            context,
            extraParams,
            callBackKey,
            { activity, data -> startCreate(createType, context, orgCode, orgName, from, activity, data) },
            object : PermissionHandler {
                override fun buildDialog(
                    orgCode: String,
                    departmentId: String,
                    userId: String
                ): SelectableState {
                    // Users are compared by userId against the cached user; when no cached user
                    // exists, nobody matches and everyone is selectable.
                    val user = UserCacheInfoManager.getInstance().userCacheInfo
                    // For a broadcast the current user is hidden from the list, and for a group
                    // the user is shown but cannot be selected. Every other user can be selected.
                    return if (createType == ArgKeys.CREATE_TYPE_BROADCAST) {
                        if (userId == user?.userId) SelectableState.DoNotShow else SelectableState.CanSelect
                    } else if (createType == ArgKeys.CREATE_TYPE_GROUP) {
                        if (userId == user?.userId) SelectableState.CanNotSelectOfHad else SelectableState.CanSelect
                    } else {
                        SelectableState.CanSelect
                    }
                }
            }
        )
    }
}
