/*
 * Backs the screen for picking a group's admins. It loads members into lists of checkable rows,
 * tracks which rows are picked, and sends admin changes to GroupRepository. searchGroupMembers
 * sends the full list (empty word) to groupMembers and name matches to filterGroupMembers. Both
 * lists draw rows from entitiesByUserId, so a member's check state carries across them. addSelect
 * and deleteSelect keep itemSelectCheckEntities and publish a copy of it to selectGroupMembers.
 * manageGroupAdmins, getGroupMemberRole and the two update methods read the groupId field, so
 * setGroupId must come first.
 */
package com.qualatec.im.group.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.group.role.GroupRole;
import app.group.role.RoleFactory;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.GroupInfoAndMemberInfoEntity;
import com.qualatec.baselib.model.ItemCheckEntity;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.db.model.type.GroupMemberStatusType;
import com.qualatec.im.livedata.SingleSourceLiveData;
import com.qualatec.imkit.task.GroupRepository;
import com.qualatec.imkit.task.MessageSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群管理员
 */
public class GroupAdminsViewModel extends AndroidViewModel {

    private String groupId;
    private String orgCode;

    /**
     * The full member list; onCleared sets it to null.
     */
    private MediatorLiveData<List<ItemCheckEntity>> groupMembers = new MediatorLiveData<>();
    private SingleSourceLiveData<Resource<Result<Void>>> manageGroupAdminsResult = new SingleSourceLiveData<>();

    /**
     * The picked rows in the order they were picked. The getter returns this list itself, and
     * selectGroupMembers only changes through addSelect and deleteSelect.
     */
    private ArrayList<ItemCheckEntity> itemSelectCheckEntities = new ArrayList<>();

    private GroupRepository groupTask;
    private MessageSender userTask;

    /** The rows the screen shows (full list, search result) and the picked ones, one entity per member. */
    private final MediatorLiveData<List<ItemCheckEntity>> filterGroupMembers = new MediatorLiveData<>();
    private final MutableLiveData<List<ItemCheckEntity>> selectGroupMembers = new MutableLiveData<>();
    /**
     * Keeps one entity per user id, so the full list and a search list hold the same object for a
     * member, and its check flag shows in both.
     */
    private final Map<String, ItemCheckEntity> entitiesByUserId = new HashMap<>();
    /**
     * The sources that currently feed each list. A new search detaches the previous one, so an
     * older query cannot overwrite newer rows.
     */
    private LiveData<Resource<List<ContactGroupMemberInfo>>> membersSource;
    private LiveData<Resource<List<ContactGroupMemberInfo>>> filterSource;
    /**
     * Set once, so present admins are checked only on the first complete full list, and later
     * reloads do not re-check rows the user unchecked.
     */
    private boolean adminsPicked;
    /**
     * Stays null until setRoleType receives a non-null role.
     */
    private GroupRole roleTranslation;
    private GroupMemberStatusType statusType = GroupMemberStatusType.TYPE_NORMAL;

    public GroupAdminsViewModel(@NonNull Application application) {
        super(application);
        this.groupTask = new GroupRepository();
        this.userTask = new MessageSender(application);
    }


    public LiveData<Resource<Result<Void>>> addGroupAdmin(String groupId, String[] usersId) {
        return groupTask.addGroupAdmins(groupId, usersId);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        groupMembers.setValue(null);
    }


    public LiveData<Resource<Result<Void>>> removeGroupAdmin(String groupId, String[] usersId) {
        return groupTask.removeGroupAdmins(groupId, usersId);
    }


    public void updateGroupMemberNoInGroup() {
        String account = UserCacheInfoManager.getInstance().getCurrentUserId();
        // Sends the removed-status value for the current user in the group held by groupId.
        userTask.setConversationOption(account, groupId, GroupMemberStatusType.TYPE_REMOVE.getValue());
    }

    public void updateGroupMemberRole() {
        String account = UserCacheInfoManager.getInstance().getCurrentUserId();
        // Sends the normal-role value for the current user in the group held by groupId.
        userTask.setConversationFlag(account, groupId, GroupMemberRoleType.TYPE_NORMAL.getValue());
    }




    /** The current user's role in the group decides the right to name admins. */
    public void setRoleType(GroupMemberRoleType roleType, int groupType) {
        if (roleType != null) {
            // A null roleType leaves any earlier role in place.
            roleTranslation = RoleFactory.getInstance().createRole(roleType.getValue(), groupType);
        }
    }

    public GroupRole getRoleTranslation() {
        return roleTranslation;
    }

    public void setStatusType(GroupMemberStatusType statusType) {
        this.statusType = statusType;
    }

    public GroupMemberStatusType getStatusType() {
        return statusType;
    }

    /** The current user's membership (role, status) in the group, from the database. */
    public LiveData<GroupInfoAndMemberInfoEntity> getGroupMemberRole() {
        return groupTask.getGroupMemberWithInfo(groupId, UserCacheInfoManager.getInstance().getCurrentUserId());
    }

    /**
     * The group's members (all with an empty word, else those whose name holds it). The first full
     * list after the server's answer picks the present admins (the stored list may hold older roles).
     */
    public void searchGroupMembers(String word, String groupId, String orgCode) {
        boolean all = TextUtils.isEmpty(word);
        LiveData<Resource<List<ContactGroupMemberInfo>>> source = all
                ? groupTask.loadAllGroupMembers(groupId, orgCode)
                : groupTask.loadGroupMembersByName(groupId, orgCode, word);
        // Picks the list and the previous source that this query replaces.
        MediatorLiveData<List<ItemCheckEntity>> target = all ? groupMembers : filterGroupMembers;
        LiveData<Resource<List<ContactGroupMemberInfo>>> old = all ? membersSource : filterSource;
        if (old != null) {
            target.removeSource(old);
        }
        if (all) {
            membersSource = source;
        } else {
            filterSource = source;
        }
        target.addSource(source, resource -> {
            // A null resource or null data is skipped, so the list keeps its last rows.
            if (resource == null || resource.data == null) {
                return;
            }
            List<ItemCheckEntity> rows = new ArrayList<>();
            for (ContactGroupMemberInfo member : resource.data) {
                ItemCheckEntity entity = entitiesByUserId.get(member.getUserId());
                if (entity == null) {
                    entity = new ItemCheckEntity(false, member);
                    entitiesByUserId.put(member.getUserId(), entity);
                } else {
                    // Reuses the existing entity with fresh member data and keeps its check flag.
                    entity.setItemData(member);
                }
                rows.add(entity);
            }
            // Skips LOADING, so rows read from storage during a load do not decide the admins.
            // Example: a SUCCESS with 5 rows, 2 of them with the admin role, checks those 2 and
            // sets adminsPicked.
            if (all && !adminsPicked && !rows.isEmpty() && resource.status != Status.LOADING) {
                adminsPicked = true;
                for (ItemCheckEntity row : rows) {
                    if (((ContactGroupMemberInfo) row.getItemData()).getRole() == GroupMemberRoleType.TYPE_ADMIN.getValue()) {
                        addSelect(row);
                    }
                }
            }
            target.setValue(rows);
        });
    }

    public void addSelect(ItemCheckEntity entity) {
        // The contains check keeps duplicates out, but the copy is published even when nothing
        // changed.
        if (!itemSelectCheckEntities.contains(entity)) {
            entity.setCheck(true);
            itemSelectCheckEntities.add(entity);
        }
        selectGroupMembers.setValue(new ArrayList<>(itemSelectCheckEntities));
    }

    public void deleteSelect(ItemCheckEntity entity) {
        entity.setCheck(false);
        // Removing a row that is not picked changes nothing, but still publishes.
        itemSelectCheckEntities.remove(entity);
        selectGroupMembers.setValue(new ArrayList<>(itemSelectCheckEntities));
    }

    public LiveData<List<ItemCheckEntity>> getSelectGroupMembers() {
        return selectGroupMembers;
    }

    public LiveData<List<ItemCheckEntity>> getFilterGroupMembers() {
        return filterGroupMembers;
    }

    /** The picked members become the group's admins. */
    public void manageGroupAdmins(String[] adminIds) {
        // Uses the groupId field. The result is observed through getManageGroupAdminsResult.
        manageGroupAdminsResult.setSource(groupTask.manageGroupAdmins(groupId, adminIds));
    }

    public String getGroupId() {
        return groupId;
    }

    public LiveData<List<ItemCheckEntity>> getGroupMembers() {
        return groupMembers;
    }

    public ArrayList<ItemCheckEntity> getItemSelectCheckEntities() {
        return itemSelectCheckEntities;
    }

    public SingleSourceLiveData<Resource<Result<Void>>> getManageGroupAdminsResult() {
        return manageGroupAdminsResult;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setChannelId(String orgCode) {
        // Stores orgCode, which only getOrgCode reads. searchGroupMembers takes its own orgCode
        // argument.
        this.orgCode = orgCode;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
