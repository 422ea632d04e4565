/*
 * Loads a group's members through GroupSettingViewModel and mirrors them into MentionManager,
 * where the member picker reads them. bindGroupMembers takes the view model from the owner's store
 * and registers its observer before starting the search, so the search's result reaches the
 * observer and then MentionManager. The group is marked as requesting before the search, and the
 * mark is cleared only when a non-empty list arrives.
 */
package com.qualatec.restructure.mention

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.qualatec.im.conversation.mention.MentionManager
import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import com.qualatec.im.group.viewmodel.GroupSettingViewModel

object MentionMemberLoader {

    private var groupSettingViewModel: GroupSettingViewModel? = null

    fun onMemberSearch(mSelectedMembers: List<ContactGroupMemberInfo>, searchKey: String) {
    }

    fun bindGroupMembers(
        owner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        groupId: String,
        channelId: String,
    ) {
        // The picker (MemberChooseDialog) reads the members from MentionManager.
        val groupMemberManager = MentionManager
        // ViewModelProvider hands back the same instance for the same owner; each bind overwrites
        // the stored field.
        groupSettingViewModel = ViewModelProvider(owner).get(GroupSettingViewModel::class.java)
        val searchGroupMembersLiveData: LiveData<List<ContactGroupMemberInfo>> =
            groupSettingViewModel!!.getGroupMembers()
        // A null or empty result changes nothing, so the group stays marked as requesting.
        searchGroupMembersLiveData.observe(lifecycleOwner) { groupMemberInfoList: List<ContactGroupMemberInfo>? ->
            if (groupMemberInfoList != null && groupMemberInfoList.isNotEmpty()) {
                groupMemberManager.setRequesting(groupId, false)
                groupMemberManager.setGroupMembers(groupId, groupMemberInfoList)
                // postValue delivers the list to MentionManager's observers on the main thread
                // later, after the stored list has already been set.
                groupMemberManager.getGroupMembersLiveData(groupId).postValue(groupMemberInfoList)
            }
        }

        // Set before the search starts so readers of MentionManager can tell a load is in
        // progress.
        groupMemberManager.setRequesting(groupId, true)
        // (keyword, group, organisation, name query): the whole member list of the group.
        groupSettingViewModel!!.searchGroupMembers("", groupId, channelId, "")
    }

    fun release() {
    }
}
