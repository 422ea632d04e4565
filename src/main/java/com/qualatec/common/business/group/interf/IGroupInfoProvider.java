/*
 * Declares the group data contract that GroupInfoProvider forwards to. Extending the router's
 * IProvider lets an implementation be looked up by path. The contract mixes synchronous lookups,
 * which return values directly, with asynchronous ones that report through INetWorkDataCallBack or
 * SyncGroupListCallBack.
 */
package com.qualatec.common.business.group.interf;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.protocol.db.model.GroupMember;
import com.qualatec.common.business.group.model.GroupUserInfo;
import com.qualatec.common.business.user.interf.INetWorkDataCallBack;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.GroupMemberSimpleInfo;

import java.util.List;

public interface IGroupInfoProvider extends IProvider {

    Group getGroupInfo(String groupId, String channelId);

    /**
     * Delivers ContactGroupMemberInfo lists, possibly twice (loading, then success).
     * GroupInfoProvider converts them to GroupMemberInfo for its own callers.
     */
    void getGroupMemberListWithNetWork(String groupId, String channelId, final INetWorkDataCallBack<List<ContactGroupMemberInfo>> mCallBack);

    List<GroupMember> getGroupMembersSync(String groupId, String channelId, List<String> userId);

    GroupUserInfo getGroupUserInfo(String groupId, String channelId, String userId);

    GroupUserInfo getGroupUserInfoFromCache(String groupId, String channelId, String userId);

    boolean isInGroup(String userId);

    void syncGroupList(SyncGroupListCallBack mCallBack);

    void updateGroupUserInfoFromNet(final String groupId, final String channelId, final String userId);

    boolean updateGroupUserInfoToCache(String groupId, String channelId, String userId);

    /**
     * Differs from the three-argument overload both in parameters and in element type.
     */
    List<GroupMemberSimpleInfo> getGroupMembersSync(String groupId, String channelId);


}
