package com.qualatec.im.group.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.imkit.task.GroupRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 群主和群管理员: loads a group's members and splits out its owner and its admins.
 */
public class GroupManagementViewModel extends AndroidViewModel {

    private final GroupRepository groupTask;

    /** The member with the owner role; null while the list has none. */
    private final MediatorLiveData<ContactGroupMemberInfo> groupOwner = new MediatorLiveData<>();

    /** The members with the admin role, carried in the status of the member load. */
    private final MediatorLiveData<Resource<List<ContactGroupMemberInfo>>> groupManagements = new MediatorLiveData<>();

    private LiveData<Resource<List<ContactGroupMemberInfo>>> membersSource;

    public GroupManagementViewModel(@NonNull Application application) {
        super(application);
        this.groupTask = new GroupRepository();
    }

    /**
     * The factory's ids are not stored: groupMemberInfo takes them again.
     */
    public GroupManagementViewModel(@NonNull Application application, String groupId, String channelId) {
        this(application);
    }

    public LiveData<ContactGroupMemberInfo> getGroupOwner() {
        return groupOwner;
    }

    public LiveData<Resource<List<ContactGroupMemberInfo>>> getGroupManagements() {
        return groupManagements;
    }

    /**
     * Loads the members of groupId in the organisation channelId; a later call replaces the
     * earlier source.
     */
    public void groupMemberInfo(String groupId, String channelId) {
        if (membersSource != null) {
            groupOwner.removeSource(membersSource);
            groupManagements.removeSource(membersSource);
            groupOwner.setValue(null);
        }
        membersSource = groupTask.loadAllGroupMembers(groupId, channelId);
        groupOwner.addSource(membersSource, resource -> {
            if (resource == null || resource.data == null) {
                return;
            }
            for (ContactGroupMemberInfo member : resource.data) {
                if (member.getMemberRole() == GroupMemberRoleType.TYPE_OWNER) {
                    groupOwner.setValue(member);
                    return;
                }
            }
            groupOwner.setValue(null);
        });
        groupManagements.addSource(membersSource, resource -> {
            if (resource == null) {
                return;
            }
            List<ContactGroupMemberInfo> admins = null;
            if (resource.data != null) {
                admins = new ArrayList<>();
                for (ContactGroupMemberInfo member : resource.data) {
                    if (member.getMemberRole() == GroupMemberRoleType.TYPE_ADMIN) {
                        admins.add(member);
                    }
                }
            }
            groupManagements.setValue(new Resource<>(resource.status, admins, resource.code, resource.message));
        });
    }

    public static class Factory implements ViewModelProvider.Factory {

        private final String groupId;

        private final String channelId;

        private final Application application;

        public Factory(String groupId, String channelId, Application application) {
            this.groupId = groupId;
            this.channelId = channelId;
            this.application = application;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new GroupManagementViewModel(application, groupId, channelId);
        }
    }
}
