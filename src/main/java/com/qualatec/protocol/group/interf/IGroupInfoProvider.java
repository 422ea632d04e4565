/*
 * Declares the group operations that GroupInfoProvider delegates to. It extends the ARouter
 * IProvider so an implementation can be looked up by route path. Some methods return data
 * directly, some read from cache only, and some report through callbacks.
 */
package com.qualatec.protocol.group.interf;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.GroupMemberSimpleInfo;
import com.qualatec.protocol.db.model.GroupMember;
import com.qualatec.protocol.group.model.GroupUserInfo;
import com.qualatec.protocol.userinfo.interf.INetWorkDataCallBack;

import java.util.List;

public interface IGroupInfoProvider extends IProvider {
    /**
     * 获取群组信息
     * @param groupId 群组id
     * @param channelId 通道id
     * @return 群组信息
     */
    Group getGroupInfo(String groupId, String channelId);

    List<GroupMemberSimpleInfo> getGroupMembersSync(String groupId, String channelId);

    /**
     * Unlike the two-argument form, this one takes a uid list and returns GroupMember objects
     * instead of GroupMemberSimpleInfo.
     */
    List<GroupMember> getGroupMembersSync(String groupId, String channelId, List<String> uidList);

    GroupUserInfo getGroupUserInfo(String groupId, String userId, String channelId);

    GroupUserInfo getGroupUserInfoFromCache(String groupId, String userId, String channelId);

    boolean isInGroup(String groupId);

    DialogFragment showJoinGroupDialog(
            Bundle bundle, FragmentManager fragmentManager,
            DialogInterface.OnDismissListener onDismissListener,
            DialogInterface.OnShowListener onShowListener);

    void updateGroupUserInfoFromNet(String groupId, String userId, String channelId);

    boolean updateGroupUserInfoToCache(String groupId, String userId, String channelId);

    /**
     * Delivers ContactGroupMemberInfo lists; GroupInfoProvider converts them to GroupMemberInfo
     * before its own caller sees them.
     */
    void getGroupMemberListWithNetWork(String userId, String channelId, INetWorkDataCallBack<List<ContactGroupMemberInfo>> mCallBack);

    /**
     * Progress and outcome come back through SyncGroupListCallBack, whose methods carry no data.
     */
    void syncGroupList(SyncGroupListCallBack mSyncGroupListCallBack);
}
