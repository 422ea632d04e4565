/*
 * Loads a group's members into groupMembers, then filters them by name in memory into
 * filterGroupMembers. While groupMembers is null or empty, a call attaches a repository source
 * instead of filtering. In transfer-owner mode that source is the flag query for the current
 * account; otherwise it is the cached members. Once members exist, later calls filter them on a
 * background executor. setActionMode must run before the first search, because the mode is read
 * only when the source is attached.
 */
package com.qualatec.im.group.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.group.ui.DisplayGroupMembersActivity;
import com.qualatec.imkit.task.GroupRepository;

import java.util.ArrayList;
import java.util.List;

import app.util5.TaskExecutor;

public class GroupMembersViewModel extends AndroidViewModel {

    private MediatorLiveData<List<ContactGroupMemberInfo>> filterGroupMembers = new MediatorLiveData<>();
    private MediatorLiveData<List<ContactGroupMemberInfo>> groupMembers = new MediatorLiveData<>();

    private GroupRepository groupTask;
    /**
     * The latest filter passed in, including one given while members were still loading and
     * therefore not applied.
     */
    private String filterMember;

    private String mActionMode;

    public GroupMembersViewModel(@NonNull Application application) {
        super(application);
        this.groupTask = new GroupRepository();
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public void searchGroupMembers(final String filter, String groupId, String orgCode) {
        filterMember = filter;
        // An empty list counts as not loaded, so a call at that point stores the filter but
        // publishes no search result.
        if (groupMembers.getValue() == null || groupMembers.getValue().size() == 0) {
            if (TextUtils.equals(mActionMode, DisplayGroupMembersActivity.ActionType.TRANSFER_OWNER.detail)) {
                String account = UserCacheInfoManager.getInstance().getCurrentUserId();
                // Queries by the current account with a false flag.
                final LiveData<Resource<List<ContactGroupMemberInfo>>> groupMembersLiveData = groupTask.loadGroupMembersByFlag(groupId, orgCode, account, false);
                groupMembers.addSource(groupMembersLiveData, resource -> {
                    // postValue forwards resource.data even when it is null.
                    groupMembers.postValue(resource.data);
                });
            } else {
                final LiveData<Resource<List<ContactGroupMemberInfo>>> groupMembersLiveData = groupTask.loadCachedGroupMembers(groupId, orgCode);
                groupMembers.addSource(groupMembersLiveData, resource -> {
                    groupMembers.postValue(resource.data);
                });
            }
        } else {
            if (TextUtils.isEmpty(filter)) {
                // An empty filter publishes the full list as the search result.
                filterGroupMembers.postValue(groupMembers.getValue());
                return;
            }
            // Runs off the calling thread; the result arrives later through postValue.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    List<ContactGroupMemberInfo> filterGroupMembersList = new ArrayList<>();
                    String account = UserCacheInfoManager.getInstance().getCurrentUserId();
                    for (ContactGroupMemberInfo member : groupMembers.getValue()) {
                        // Uses the group nickname, or the local name for other members when one is
                        // set. The current user's own entry always matches by group nickname.
                        // Example: filter "an" matches a member with nickname "Bob" and local name
                        // "Anna", because "ANNA" contains "AN".
                        String name = member.getGroupNickName();
                        if (!TextUtils.equals(account, member.getUserId()) && !TextUtils.isEmpty(member.getLocalName())) {
                            name = member.getLocalName();
                        }
                        // Upper-cases both sides for a case-insensitive match. Members with no
                        // name are skipped.
                        if (name != null && name.toUpperCase().contains(filter.toUpperCase())) {
                            filterGroupMembersList.add(member);
                        }
                    }
                    filterGroupMembers.postValue(filterGroupMembersList);
                }
            });
        }
    }

    public LiveData<List<ContactGroupMemberInfo>> getFilterGroupMembers() {
        return filterGroupMembers;
    }

    public String getFilterMember() {
        return filterMember;
    }

    public LiveData<List<ContactGroupMemberInfo>> getGroupMembers() {
        return groupMembers;
    }

    public void setActionMode(String actionMode) {
        this.mActionMode = actionMode;
    }
}
