/*
 * Declares a per-group store of member lists: an observable holder, a direct list read with set
 * and clear, and a per-group flag that marks whether a request is in progress.
 */
package dl

import androidx.lifecycle.MediatorLiveData
import com.qualatec.im.db.action.query.ContactGroupMemberInfo

interface GroupMemberStore {

    fun observeGroupMembers(groupId: String): MediatorLiveData<List<ContactGroupMemberInfo>>

    fun setGroupMembers(groupId: String, groupMembers: List<ContactGroupMemberInfo>)

    fun getGroupMembers(groupId: String): List<ContactGroupMemberInfo>

    fun clearGroupMembers(groupId: String)

    fun isRequesting(groupId: String): Boolean

    fun setRequesting(groupId: String, isRequesting: Boolean)
}
