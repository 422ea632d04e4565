/*
 * Puts the router-supplied IGroupInfoProvider behind a lazily created singleton, so callers can
 * query group, member and user data without resolving the provider themselves. The private
 * constructor runs router injection once to fill mProvider. Every method then forwards to it. If
 * mProvider is null, each call returns null or false, or does nothing, so callbacks passed in are
 * never invoked in that case. The network member-list call is the only method that transforms
 * data: it wraps the caller's callback and copies each ContactGroupMemberInfo into a
 * GroupMemberInfo before passing the list on.
 */
package com.qualatec.common.business.group;

import router.RouteNavigator;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.protocol.db.model.GroupMember;
import com.qualatec.common.business.group.interf.IGroupInfoProvider;
import com.qualatec.common.business.group.interf.SyncGroupListCallBack;
import com.qualatec.common.business.group.model.GroupMemberInfo;
import com.qualatec.common.business.group.model.GroupUserInfo;
import com.qualatec.common.business.user.interf.INetWorkDataCallBack;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.GroupMemberSimpleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组信息提供者
 */
public class GroupInfoProvider {

    /**
     * Set once, during construction, from this route path. Each method below checks it for null
     * before use.
     */
    @Autowired(name = "/group_info/group_info_provider")
    public IGroupInfoProvider mProvider;

    /**
     * Must run before any method is called, which the singleton guarantees because injection
     * happens inside the only constructor.
     */
    private GroupInfoProvider() {
        // injects the @Autowired provider through the router
        RouteNavigator.getInstance().inject(this);
    }

    /**
     * Holder is initialized on the first call. The instance and its injection are therefore
     * created lazily, and JVM class initialization ensures only one instance is built across
     * threads.
     */
    public static GroupInfoProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static final GroupInfoProvider INSTANCE = new GroupInfoProvider();

        private Holder() {}
    }


    public Group getGroupInfo(String groupId, String channelId) {
        if (mProvider == null) {
            return null;
        }
        return mProvider.getGroupInfo(groupId, channelId);
    }

    /**
     * Results arrive only through mCallBack. When mProvider is null, no event is ever delivered,
     * so a caller waiting on it will not hear back.
     */
    public void getGroupMemberListWithNetWork(String groupId, String channelId, final INetWorkDataCallBack<List<GroupMemberInfo>> mCallBack) {
        if (mProvider == null) {
            return;
        }
        mProvider.getGroupMemberListWithNetWork(groupId, channelId, new INetWorkDataCallBack<List<ContactGroupMemberInfo>>() {
            @Override
            public void onError(int code, String message) {
                // A null caller callback is accepted. Every event is then dropped.
                if (mCallBack == null) {
                    return;
                }
                mCallBack.onError(code, message);
            }

            @Override
            public void onLoading(List<ContactGroupMemberInfo> list) {
                if (mCallBack == null) {
                    return;
                }
                // Copies each entry into this module's own model type. For example, three
                // ContactGroupMemberInfo entries become three GroupMemberInfo objects in the same
                // order. A null list would throw NullPointerException in the loop.
                List<GroupMemberInfo> result = new ArrayList<>();
                for (ContactGroupMemberInfo info : list) {
                    GroupMemberInfo infoCopy = info.copy(GroupMemberInfo.class);
                    result.add(infoCopy);
                }
                mCallBack.onLoading(result);
            }

            @Override
            public void onSuccess(List<ContactGroupMemberInfo> list) {
                if (mCallBack == null) {
                    return;
                }
                // Same conversion as onLoading, applied to the final list.
                List<GroupMemberInfo> result = new ArrayList<>();
                for (ContactGroupMemberInfo info : list) {
                    GroupMemberInfo infoCopy = info.copy(GroupMemberInfo.class);
                    result.add(infoCopy);
                }
                mCallBack.onSuccess(result);
            }
        });
    }

    /**
     * Overload keyed by a list of user ids that returns GroupMember rows. Returns null when no
     * provider is bound, so callers must tell that apart from an empty list.
     */
    public List<GroupMember> getGroupMembersSync(String groupId, String channelId, List<String> userId) {
        if (mProvider == null) {
            return null;
        }
        return mProvider.getGroupMembersSync(groupId, channelId, userId);
    }

    public GroupUserInfo getGroupUserInfo(String groupId, String channelId, String userId) {
        if (mProvider == null) {
            return null;
        }
        return mProvider.getGroupUserInfo(groupId, channelId, userId);
    }

    /**
     * Uses the same null fallback as getGroupUserInfo, so a null result does not show whether the
     * user is uncached or no provider is bound.
     */
    public GroupUserInfo getGroupUserInfoFromCache(String groupId, String channelId, String userId) {
        if (mProvider == null) {
            return null;
        }
        return mProvider.getGroupUserInfoFromCache(groupId, channelId, userId);
    }

    /**
     * Returns false both when the user is not in the group and when no provider is bound.
     */
    public boolean isInGroup(String userId) {
        if (mProvider == null) {
            return false;
        }
        return mProvider.isInGroup(userId);
    }

    public void syncGroupList(SyncGroupListCallBack mCallBack) {
        if (mProvider == null) {
            return;
        }
        mProvider.syncGroupList(mCallBack);
    }

    public void updateGroupUserInfoFromNet(final String groupId, final String channelId, final String userId) {
        if (mProvider == null) {
            return;
        }
        mProvider.updateGroupUserInfoFromNet(groupId, channelId, userId);
    }

    /**
     * Returns false without a provider, which is indistinguishable from the provider reporting
     * false.
     */
    public boolean updateGroupUserInfoToCache(String groupId, String channelId, String userId) {
        if (mProvider == null) {
            return false;
        }
        return mProvider.updateGroupUserInfoToCache(groupId, channelId, userId);
    }


    /**
     * Overload without a user-id list that returns GroupMemberSimpleInfo entries instead of
     * GroupMember. Returns null when no provider is bound.
     */
    public List<GroupMemberSimpleInfo> getGroupMembersSync(String groupId, String channelId) {
        if (mProvider == null) {
            return null;
        }
        return mProvider.getGroupMembersSync(groupId, channelId);
    }


}
