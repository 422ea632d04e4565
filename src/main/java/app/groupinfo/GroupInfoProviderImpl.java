/*
 * Implements the group-info provider contract mostly by delegation: list sync and member fetches
 * go to the ImUserInfoManager singleton, group details go to the ServiceRegistry user-info
 * manager, and membership checks read the local work database. init(Context) must run before
 * getGroupMembersSync(token, groupId), because it creates the repository that method uses. Several
 * contract methods return fixed empty, null or false values without any lookup.
 */
package app.groupinfo;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.im.db.AbstractUmbrellaWorkDatabase;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.GroupMemberSimpleInfo;
import com.qualatec.im.group.ui.JoinGroupActionDialog;
import com.qualatec.imkit.manager.ImUserInfoManager;
import com.qualatec.imkit.task.GroupRepository;
import com.qualatec.imkit.task.UserRepository2;
import com.qualatec.protocol.db.model.GroupMember;
import com.qualatec.protocol.group.interf.IGroupInfoProvider;
import com.qualatec.protocol.group.interf.SyncGroupListCallBack;
import com.qualatec.protocol.group.model.GroupUserInfo;
import com.qualatec.protocol.userinfo.interf.INetWorkDataCallBack;

import java.util.ArrayList;
import java.util.List;

import app.db.converter.WorkDatabaseManager;

import app.util5.AppContext;

import clientholder.ServiceRegistry;

/**
 * ARouter registers this provider under this path so it can be looked up by path.
 */
@Route(path = "/group_info/group_info_provider")
public class GroupInfoProviderImpl implements IGroupInfoProvider {

    /**
     * Both repositories stay null until init(Context) assigns them.
     */
    public UserRepository2 infoTask;
    public GroupRepository memberTask;

    @Override
    public void syncGroupList(SyncGroupListCallBack back) {
        // Completion is reported through the caller's callback rather than a return value.
        ImUserInfoManager.getInstance().syncGroupList(back);
    }

    @Override
    public List<GroupMember> getGroupMembersSync(String token, String groupId, List<String> names) {
        // Returns a new empty list for every input; the token, group id and names are not read.
        return new ArrayList<>();
    }

    @Override
    public void getGroupMemberListWithNetWork(String token, String groupId, INetWorkDataCallBack<List<ContactGroupMemberInfo>> callBack) {
        // Members arrive asynchronously through the callback; this method returns before the
        // network fetch completes.
        ImUserInfoManager.getInstance().fetchGroupMembers(token, groupId, callBack);
    }

    @Override
    public DialogFragment showJoinGroupDialog(Bundle bundle, FragmentManager fragmentManager, DialogInterface.OnDismissListener onDismissListener,
        DialogInterface.OnShowListener onShowListener) {
        // Listeners and arguments are set before show() so they are already in place when the
        // dialog is attached.
        JoinGroupActionDialog dialog = new JoinGroupActionDialog();
        dialog.setOnShowListener(onShowListener);
        dialog.setOnDismissListener(onDismissListener);
        dialog.setArguments(bundle);
        // The fragment manager records the dialog under this tag.
        dialog.show(fragmentManager, "JoinGroupActionDialog");
        // Returned so the caller can keep a handle to the shown dialog, for example to dismiss it.
        return dialog;
    }

    @Override
    public void init(Context context) {
        // The context argument is ignored; the application comes from AppContext.
        infoTask = new UserRepository2(AppContext.getInstance().getApplication());
        memberTask = new GroupRepository();
    }

    @Override
    public GroupUserInfo getGroupUserInfo(String userid, String groupId, String contractId) {
        // Always returns null.
        return null;
    }

    @Override
    public boolean updateGroupUserInfoToCache(String userid, String groupId, String info) {
        // Always returns false and stores nothing.
        return false;
    }

    @Override
    public boolean isInGroup(String groupId) {

        AbstractUmbrellaWorkDatabase database = WorkDatabaseManager.getInstance().getDatabase();
        // While the database is closed the group is reported as not joined.
        if (database.isOpen()) {
            GroupEntity groupEntity = database.getGroupDao().getGroupById(groupId);
            // A group counts as joined only if its row exists and its status is below 3: status 2
            // gives true, while status 3 or a missing row gives false.
            return null != groupEntity && groupEntity.getStatus() < 3;
        }

        return false;
    }

    /**
     * Does nothing.
     */
    @Override
    public void updateGroupUserInfoFromNet(String userId, String groupId, String contractId) {

    }

    @Override
    public GroupUserInfo getGroupUserInfoFromCache(String userId, String groupId, String contractId) {
        // Always returns null.
        return null;
    }

    @Override
    public List<GroupMemberSimpleInfo> getGroupMembersSync(String token, String groupId) {
        // Throws a NullPointerException if init(Context) has not run; the token is not used.
        return this.memberTask.getGroupMemberSimpleList(groupId);
    }

    @Override
    public Group getGroupInfo(String groupId, String contractId) {
        // The contractId argument is ignored, and null is passed in its place.
        return ServiceRegistry.INSTANCE.getUserInfoManager().getGroupInfo(groupId, null);
    }
}
