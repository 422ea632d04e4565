/*
 * Configures the contact picker for choosing to-do recipients. The Bundle disables private
 * contacts, groups and recent chats. Its counts depend on the constructor flags. The shared
 * callback marks anyone already in currentStaffList as CanNotSelectOfHad, and unlike the other
 * strategies it does not single out the current user.
 */
package app.contact.select

import android.os.Bundle
import app.call2.PermissionHandler
import app.contacts2.SelectableState
import contactselect.ArgKeys
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.widget.selectcontact.params.SelectContactsParams

/**
 * 待办接收人选择策略
 */
class TodoStaffSelectStrategy(
    private val isMaxCountCumulate: Boolean,
    private val currentStaffList: List<TodoDataStaff>,
    private val maxSelectCount: Int,
    private val isSingleChoice: Boolean
) : SelectStrategy {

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
        val params = SelectContactsParams.Builder()
            .setIncludePrivateContacts(false)
            .setIncludeGroups(false)
            .setCanSelectDepartmentAllMembers(true)
            .setIncludeRecentChats(false)
            .setExistedMembers(if (isMaxCountCumulate) currentStaffList.size else 0)
            .setTotalMembers(if (isSingleChoice) 0 else maxSelectCount)
            .setSingleChoice(isSingleChoice)
            .build()
        
        bundle.putParcelable(ArgKeys.KEY_PARAMS, params)
        return bundle
    }

    /**
     * Compares against each uid and stops at the first match; with an empty list every user is
     * CanSelect.
     */
    private fun checkSelectable(userId: String?): SelectableState {
        var state: SelectableState = SelectableState.CanSelect
        for (user in currentStaffList) {
            if (userId == user.uid) {
                state = SelectableState.CanNotSelectOfHad
                break
            }
        }
        return state
    }
}
