/*
 * Keeps one app-wide contact selection for to-do tasks. openSelector seeds it with the staff
 * already on a task and launches the picker. The picker's result comes back through picker into
 * applySelection, and each chosen contact's profile is then looked up and appended. Because this
 * is an object, the lists, limits and listener are shared by every caller, so maxSelect,
 * countPreselected, multiSelect and clearOnOpen must be set before openSelector. The listener
 * receives the full list once the lookups for a batch reach the expected size.
 */
package app.todo.ui

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import contactselect.SelectContactsLauncher

import app.call2.CallActionListener

import app.contact.select.ContactSelectStrategyFactory

import app.hook.SafeInvoker

import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.protocol.userinfo.interf.IUserDataCallBack
import com.qualatec.protocol.userinfo.model.KitUserInfo
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.widget.selectcontact.callback.CallbackData
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo

internal object ContactSelector {

    /**
     * A value of -1 means no limit; any other value caps the picker result through
     * getRemainingCount.
     */
    var maxSelect = -1
    private val selectedStaff = mutableListOf<TodoDataStaff>()
    /**
     * Snapshot of the staff passed to openSelector. It is used for the remaining-count check and
     * handed to the picker strategy, and selections never add to it.
     */
    private val existingStaff = mutableListOf<TodoDataStaff>()

    /** Receives the picker's result and hands it to handleSelection. */
    private var picker: CallActionListener = object : CallActionListener {
        override fun onCallback(activity: AppCompatActivity, data: CallbackData) {
            handleSelection(activity, data)
        }
    }

    var countPreselected = false

    var multiSelect: Boolean = false


    var clearOnOpen = false

    /**
     * 联系人选择回调接口
     */
    interface ContactSelectCallback {
        fun onStaffSelected(staffList: List<TodoDataStaff>)
    }

    var listener: ContactSelectCallback? = null

    fun handleSelection(activity: AppCompatActivity, callbackData: CallbackData) {
        applySelection(activity, callbackData)
    }

    fun getSelectedStaff(): MutableList<TodoDataStaff> {
        return selectedStaff
    }

    private fun applySelection(activity: AppCompatActivity, callbackData: CallbackData) {
        if (callbackData.contacts.isNotEmpty()) {
            val selectionCount = callbackData.contacts.size
            // Example: with maxSelect 10, countPreselected true and 3 existing staff, up to 7
            // contacts pass, and picking 8 shows the toast.
            if (maxSelect != -1 && selectionCount > getRemainingCount()) {
                SafeInvoker.safeShowToast(Toast.makeText(activity, "Select at most $maxSelect", Toast.LENGTH_LONG))
                // The picker stays open so the user can adjust the selection
                return
            } else {
                // Clearing drops the preselected staff, so the listener later gets only the new
                // picks.
                if (clearOnOpen) {
                    selectedStaff.clear()
                }
                requestUserInfos(callbackData.contacts)
            }
        }
        activity.finish()
    }

    private fun getRemainingCount(): Int {
        return if(countPreselected) maxSelect - existingStaff.size else maxSelect
    }

    private fun requestUserInfos(selectedUserList: List<BaseSelectContactInfo>) {
        // Computed after any clear, this is the size the callbacks must reach. For example, 2 kept
        // staff plus 3 picks gives 5, so the listener fires on the third successful lookup. A null
        // user or onError adds nothing, so that batch stays short of the target.
        val targetCount = selectedUserList.size + selectedStaff.size
        for (selectedUser in selectedUserList) {
            val callback = ContactInfoCallback(targetCount)

            UserInfoProvider.getInstance().getUserInfo(
                selectedUser.getUserId(),
                selectedUser.orgCode,
                callback,
                IUserDataCallBack.CallBackThread.CALL_BACK_THREAD_MAIN
            )
        }

    }

    /**
     * 打开联系人选择器
     * @param activity Activity上下文
     * @param exists 已存在的员工列表
     */
    fun openSelector(
        activity: Activity,
        exists: List<TodoDataStaff>,
    ) {
        // Both lists restart from exists on every open, so an earlier selection does not carry
        // over.
        selectedStaff.clear()
        selectedStaff.addAll(exists)
        existingStaff.clear()
        existingStaff.addAll(exists)

         val strategy = ContactSelectStrategyFactory.createTodoStrategy(
                countPreselected, existingStaff, maxSelect, multiSelect
            )
            SelectContactsLauncher.launch(
                activity,
                strategy.buildArguments(),
                picker,
                strategy.getCallback()
            )

        }


    private fun toStaff(userInfo: KitUserInfo): TodoDataStaff {
        val userId = userInfo.userId
        val name = userInfo.name ?: ""
        val imagePath = userInfo.portraitUri?.toString() ?: ""
        // A missing channel id falls back to a fixed org code string.
        val orgCode = if (TextUtils.isEmpty(userInfo.channelId)) "RAUC9MVR" else userInfo.channelId
        return TodoDataStaff(
            uid = userId,
            name = name,
            portrait = imagePath,
            oid = orgCode,
        )
    }

    private class ContactInfoCallback(private val count: Int) :
        IUserDataCallBack<KitUserInfo> {
        override fun onSuccess(userInfo: KitUserInfo?, dataFrom: IUserDataCallBack.DataFrom?) {
            if (userInfo != null) {
                getSelectedStaff().add(toStaff(userInfo))
                // The == check fires the listener once, when the last expected lookup arrives. The
                // callbacks were requested on the main thread, so the shared list is appended from
                // that thread.
                if (getSelectedStaff().size == count) {
                    listener?.onStaffSelected(getSelectedStaff())
                }
            }
        }

        override fun onError() {
        }

    }
}
