/*
 * Configures the contact picker so the current user is left out. It works like the calendar
 * strategy, with one shared PermissionHandler and a Bundle of SelectContactsParams under
 * ArgKeys.KEY_PARAMS. The current user gets DoNotShow instead of CanNotSelectOfHad. Groups are
 * excluded, and no existing count, total or limit is set.
 */
package app.contact.select

import android.os.Bundle
import app.call2.PermissionHandler
import app.contacts2.SelectableState
import contactselect.ArgKeys
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.widget.selectcontact.params.SelectContactsParams

/**
 * 排除当前用户的选人策略
 */
class ExcludeCurrentUserStrategy : SelectStrategy {
    
    private val currentUserId: String = UserInfoProvider.getInstance().currentUserId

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
            .setIncludePrivateContacts(true)
            .setCanSelectDepartmentAllMembers(true)
            .setCanSelectExternalAllMembers(true)
            .setSelectConversationsAllMembers(true)
            .setIncludeGroups(false)
            .setIncludeRecentChats(true)
            .build()
        
        bundle.putParcelable(ArgKeys.KEY_PARAMS, params)
        return bundle
    }

    private fun checkSelectable(userId: String?): SelectableState {
        return when {
            // A null userId never matches, so it yields CanSelect.
            userId != null && userId == currentUserId -> SelectableState.DoNotShow
            else -> SelectableState.CanSelect
        }
    }
}
