/*
 * Gives one lazily built instance that hands group lookups, membership checks, a join-group dialog
 * and group list syncing to an IGroupInfoProvider found through RouteNavigator. The constructor
 * asks RouteNavigator to inject mProvider, so the delegate is resolved once, on the first
 * getInstance call. Each method checks mProvider first, and if it is null returns null or false,
 * or just returns, without calling out. The network member-list call wraps the caller's callback
 * in an adapter that converts every ContactGroupMemberInfo into a GroupMemberInfo before passing
 * the list on.
 */
package com.qualatec.protocol.group;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.GroupMemberSimpleInfo;
import com.qualatec.protocol.db.model.GroupMember;
import com.qualatec.protocol.group.interf.IGroupInfoProvider;
import com.qualatec.protocol.group.interf.SyncGroupListCallBack;
import com.qualatec.protocol.group.model.GroupMemberInfo;
import com.qualatec.protocol.group.model.GroupUserInfo;
import com.qualatec.protocol.userinfo.interf.INetWorkDataCallBack;
import router.RouteNavigator;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoProvider {

    /**
     * This field is set by injection in the constructor. It is null when nothing is injected, and
     * every method below checks it before use. It is package-private so the injector in this
     * package can assign it.
     */
    @Autowired(name = "/group_info/group_info_provider")
    IGroupInfoProvider mProvider;

    /**
     * The constructor is private so the only instance is the one Holder builds. The inject call
     * runs here, before any method can read mProvider.
     */
    private GroupInfoProvider() {
        RouteNavigator.getInstance().inject(this);
    }

    public static GroupInfoProvider getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM initialises INSTANCE on the first access to Holder. The instance is therefore built
     * lazily and only once, even when getInstance is called from several threads.
     */
    public static class Holder {
        static final GroupInfoProvider INSTANCE = new GroupInfoProvider();

        private Holder() {}
    }

    /**
     * 获取群组信息
     * @param groupId 群组id
     * @param channelId 通道id
     * @return 群组信息
     */
    public Group getGroupInfo(String groupId, String channelId) {
        // Returns null instead of throwing when no provider was injected, so callers must handle a
        // null group.
        if (mProvider == null) {
            return null;
        }

        return mProvider.getGroupInfo(groupId, channelId);
    }

    public List<GroupMemberSimpleInfo> getGroupMembersSync(String groupId, String channelId) {
        if (mProvider == null) {
            return null;
        }

        return mProvider.getGroupMembersSync(groupId, channelId);
    }

    /**
     * This overload narrows the lookup to the given user ids. It returns GroupMember objects,
     * while the two-argument form returns GroupMemberSimpleInfo.
     */
    public List<GroupMember> getGroupMembersSync(String groupId, String channelId, List<String> uidList) {
        if (mProvider == null) {
            return null;
        }

        return mProvider.getGroupMembersSync(groupId, channelId, uidList);
    }

    public GroupUserInfo getGroupUserInfo(String groupId, String userId, String channelId) {
        if (mProvider == null) {
            return null;
        }

        return mProvider.getGroupUserInfo(groupId, userId, channelId);
    }

    public GroupUserInfo getGroupUserInfoFromCache(String groupId, String userId, String channelId) {
        if (mProvider == null) {
            return null;
        }

        return mProvider.getGroupUserInfoFromCache(groupId, userId, channelId);
    }

    /**
     * An absent provider reads as not being in the group.
     */
    public boolean isInGroup(String groupId) {
        if (mProvider == null) {
            return false;
        }

        return mProvider.isInGroup(groupId);
    }

    public DialogFragment showJoinGroupDialog(
            Bundle bundle, FragmentManager fragmentManager, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnShowListener onShowListener) {

        // With no provider, no dialog is shown and the caller gets null instead of a
        // DialogFragment.
        if (mProvider == null) {
            return null;
        }

        return mProvider.showJoinGroupDialog(bundle, fragmentManager, onDismissListener, onShowListener);
    }


    public void updateGroupUserInfoFromNet(String groupId, String userId, String channelId) {
        // With no provider the request is dropped silently and nothing reports the outcome.
        if (mProvider == null) {
            return;
        }

        mProvider.updateGroupUserInfoFromNet(groupId, userId, channelId);
    }

    public boolean updateGroupUserInfoToCache(String groupId, String userId, String channelId) {
        // False is returned both when the provider is missing and when the provider's own update
        // returns false, so callers cannot tell these two cases apart.
        if (mProvider == null) {
            return false;
        }

        return mProvider.updateGroupUserInfoToCache(groupId, userId, channelId);
    }


    public void getGroupMemberListWithNetWork(String userId, String channelId, INetWorkDataCallBack<List<GroupMemberInfo>> mCallBack) {
        // With no provider, mCallBack is never invoked, so a caller waiting on it gets no onError
        // either.
        if (mProvider == null) {
            return;
        }

        mProvider.getGroupMemberListWithNetWork(userId, channelId, new INetWorkDataCallBack<List<ContactGroupMemberInfo>>() {
            @Override
            public void onError(int code, String error) {
                // A null caller callback is allowed; each event is then discarded after the
                // provider has done its work.
                if (mCallBack == null) {
                    return;
                }
                mCallBack.onError(code, error);
            }

            @Override
            public void onLoading(List<ContactGroupMemberInfo> data) {
                if (mCallBack == null) return;
                // A new list is built for each event, and every element is converted with
                // copy(GroupMemberInfo.class) in order. For example, three loaded members give a
                // three-item list.
                List<GroupMemberInfo> infos = new ArrayList<>();
                for (ContactGroupMemberInfo contactGroupMemberInfo : data) {
                    infos.add(contactGroupMemberInfo.copy(GroupMemberInfo.class));
                }
                mCallBack.onLoading(infos);
            }

            @Override
            public void onSuccess(List<ContactGroupMemberInfo> data) {
                if (mCallBack == null) return;
                // Applies the same conversion as onLoading to the final data before onSuccess is
                // called.
                List<GroupMemberInfo> infos = new ArrayList<>();
                for (ContactGroupMemberInfo contactGroupMemberInfo : data) {
                    infos.add(contactGroupMemberInfo.copy(GroupMemberInfo.class));
                }
                mCallBack.onSuccess(infos);
            }
        });

    }


    public void syncGroupList(SyncGroupListCallBack mSyncGroupListCallBack) {
        // With no provider, the callback receives none of onLoading, onSuccess or onFailure.
        if (mProvider == null) {
            return;
        }
        mProvider.syncGroupList(mSyncGroupListCallBack);
    }

}
