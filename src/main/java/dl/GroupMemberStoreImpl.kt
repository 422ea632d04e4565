/*
 * Keeps three ArrayMaps keyed by group id: cached member lists, one MediatorLiveData per group,
 * and a requesting flag. setGroupMembers copies the list into the cache and posts it to that
 * group's LiveData, creating the LiveData on first use. The getters create any missing entry on
 * demand, so reading an unknown group stores an empty list or a false flag for it.
 */
package dl

import android.util.ArrayMap
import androidx.lifecycle.MediatorLiveData
import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import java.util.ArrayList

class GroupMemberStoreImpl : GroupMemberStore {

    @JvmField
    val groupMembersCache = ArrayMap<String, MutableList<ContactGroupMemberInfo>>()
    @JvmField
    var liveDataByGroup = ArrayMap<String, MediatorLiveData<List<ContactGroupMemberInfo>>>()
    @JvmField
    var requestingByGroup = ArrayMap<String, Boolean>()

    override fun observeGroupMembers(groupId: String): MediatorLiveData<List<ContactGroupMemberInfo>> {
        if (!liveDataByGroup.containsKey(groupId)) {
            liveDataByGroup[groupId] = MediatorLiveData()
        }
        return liveDataByGroup[groupId]!!
    }

    override fun setGroupMembers(groupId: String, groupMembers: List<ContactGroupMemberInfo>) {
        // The cache keeps its own mutable copy, while observers receive the caller's list as
        // passed.
        groupMembersCache[groupId] = groupMembers.toMutableList()
        // postValue hands the list to the main thread later, so a read of the cache right after
        // this call sees the new list before observers do.
        observeGroupMembers(groupId).postValue(groupMembers)
    }

    override fun getGroupMembers(groupId: String): MutableList<ContactGroupMemberInfo> {
        if (!groupMembersCache.containsKey(groupId)) {
            groupMembersCache[groupId] = ArrayList()
        }
        return groupMembersCache[groupId]!!
    }

    override fun clearGroupMembers(groupId: String) {
        // Only the cached list is emptied, in place, and the LiveData keeps its last posted value.
        // An unknown group is ignored.
        groupMembersCache[groupId]?.clear()
    }

    override fun isRequesting(groupId: String): Boolean {
        if(!requestingByGroup.containsKey(groupId)){
            requestingByGroup[groupId] = false
        }
        return requestingByGroup[groupId]!!
    }

    override fun setRequesting(groupId: String, isRequesting: Boolean) {
        requestingByGroup[groupId] = isRequesting
    }

}
