package com.qualatec.im.group.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.ItemCheckEntity;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.db.model.type.GroupMemberStatusType;
import com.qualatec.im.livedata.SingleSourceLiveData;
import com.qualatec.imkit.task.GroupRepository;
import com.qualatec.imkit.task.MessageSender;

import java.util.ArrayList;
import java.util.List;

/**
 * 群管理员
 */
public class GroupAdminsViewModel extends AndroidViewModel {

    /**
     * Read by updateGroupMemberNoInGroup and updateGroupMemberRole, so setGroupId must run before
     * either, or they pass null as the group.
     */
    private String groupId;
    private String orgCode;

    private MediatorLiveData<List<ItemCheckEntity>> groupMembers = new MediatorLiveData<>();
    private SingleSourceLiveData<Resource<Result<Void>>> manageGroupAdminsResult = new SingleSourceLiveData<>();

    private ArrayList<ItemCheckEntity> itemSelectCheckEntities = new ArrayList<>();

    private GroupRepository groupTask;
    private MessageSender userTask;

    public GroupAdminsViewModel(@NonNull Application application) {
        super(application);
        this.groupTask = new GroupRepository();
        this.userTask = new MessageSender(application);
    }


    /**
     * Uses the groupId argument, not the field. Returns the repository's LiveData directly;
     * manageGroupAdminsResult is not fed here.
     */
    public LiveData<Resource<Result<Void>>> addGroupAdmin(String groupId, String[] usersId) {
        return groupTask.addGroupAdmins(groupId, usersId);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // onCleared runs on the main thread, so setValue is allowed and drops the held member
        // list.
        groupMembers.setValue(null);
    }


    public LiveData<Resource<Result<Void>>> removeGroupAdmin(String groupId, String[] usersId) {
        return groupTask.removeGroupAdmins(groupId, usersId);
    }


    /**
     * Marks the current user's conversation for the stored groupId with the removed status.
     */
    public void updateGroupMemberNoInGroup() {
        String account = UserCacheInfoManager.getInstance().getCurrentUserId();
        userTask.setConversationOption(account, groupId, GroupMemberStatusType.TYPE_REMOVE.getValue());
    }

    /**
     * Resets the current user's flag in the stored groupId to the normal member role.
     */
    public void updateGroupMemberRole() {
        String account = UserCacheInfoManager.getInstance().getCurrentUserId();
        userTask.setConversationFlag(account, groupId, GroupMemberRoleType.TYPE_NORMAL.getValue());
    }




    public String getGroupId() {
        return groupId;
    }

    public LiveData<List<ItemCheckEntity>> getGroupMembers() {
        return groupMembers;
    }

    /**
     * Returns the held list itself, so caller changes show up here.
     */
    public ArrayList<ItemCheckEntity> getItemSelectCheckEntities() {
        return itemSelectCheckEntities;
    }

    public SingleSourceLiveData<Resource<Result<Void>>> getManageGroupAdminsResult() {
        return manageGroupAdminsResult;
    }

    public String getOrgCode() {
        return orgCode;
    }

    /**
     * Despite its name, this sets the value getOrgCode returns.
     */
    public void setChannelId(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
