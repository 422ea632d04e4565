/*
 * Configures the contact picker for choosing calendar staff. buildArguments packs a
 * SelectContactsParams into a Bundle under ArgKeys.KEY_PARAMS, and getCallback hands the picker a
 * PermissionHandler whose buildDialog reports whether a user can be picked. The current user and
 * anyone already in currentStaffList get CanNotSelectOfHad, and everyone else gets CanSelect.
 */
package app.contact.select

import android.os.Bundle
import app.call2.PermissionHandler
import app.contacts2.SelectableState
import contactselect.ArgKeys
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.ultralib.model.CalendarUserInfo
import com.qualatec.widget.selectcontact.params.SelectContactsParams

/**
 * 日历人员选择策略
 */
class CalendarStaffSelectStrategy(
    private val currentStaffList: List<CalendarUserInfo>,
    private val totalMembers: Long
) : SelectStrategy {
    
    /**
     * Read once when the strategy is constructed, so a later change of the current user is not
     * seen by this instance.
     */
    private val currentUserId: String = UserInfoProvider.getInstance().currentUserId

    /**
     * Created once, so every getCallback call returns the same handler.
     */
    private val callback = object : PermissionHandler {
        override fun buildDialog(
            orgCode: String,
            departmentId: String,
            userId: String
        ): SelectableState = checkSelectable(userId)
    }
    
    override fun getCallback(): PermissionHandler {
        return callback
    }
    
    override fun buildArguments(): Bundle {
        val bundle = Bundle()
        // The total is capped at 500 before toInt, so a large Long cannot overflow: 800 gives 500
        // and 120 stays 120.
        val params = SelectContactsParams.Builder()
            .setIncludePrivateContacts(true)
            .setCanSelectDepartmentAllMembers(true)
            .setCanSelectExternalAllMembers(true)
            .setSelectConversationsAllMembers(true)
            .setIncludeGroups(true)
            .setIncludeRecentChats(true)
            .setExistedMembers(currentStaffList.size)
            .setTotalMembers(if (totalMembers < 500) totalMembers.toInt() else 500)
            .setSelectLimit(1)
            .build()
        
        bundle.putParcelable(ArgKeys.KEY_PARAMS, params)
        return bundle
    }

    private fun checkSelectable(userId: String?): SelectableState {
        // A null userId skips the block and falls through the elvis to CanSelect.
        return userId?.run {
            if (userId == currentUserId) {
                SelectableState.CanNotSelectOfHad
            } else {
                var state: SelectableState = SelectableState.CanSelect
                // A linear scan against kitUserInfo.userId that stops at the first match; an empty
                // list leaves CanSelect.
                for (user in currentStaffList) {
                    if (userId == user.kitUserInfo.userId) {
                        state = SelectableState.CanNotSelectOfHad
                        break
                    }
                }
                state
            }
        } ?: SelectableState.CanSelect
    }
}
