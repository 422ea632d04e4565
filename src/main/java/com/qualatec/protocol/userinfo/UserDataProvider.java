/*
 * Groups three callback-style fetch interfaces for organization, group and user data. Each method
 * returns nothing and hands its result to an INetCallBack: a Result for organization and group
 * data, and a Resource of UserProfileListResponse for users.
 */
package com.qualatec.protocol.userinfo;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.db.model.GroupNetworkEntity;
import com.qualatec.protocol.userinfo.interf.INetCallBack;
import com.qualatec.protocol.userinfo.responose.TeamInfoResponseEntity;
import com.qualatec.protocol.userinfo.responose.UserProfileListResponse;

import java.util.List;

public class UserDataProvider {

    public interface OrgInfoProvider {

        public void getOrgInfo( String orgId, INetCallBack<Result<TeamInfoResponseEntity>> iNetCallBack );

    }

    public interface GroupInfoEntityProvider {

        public void getGroupInfo( String groupId, INetCallBack<Result<GroupNetworkEntity>> iNetCallBack );

    }

    public interface UserInfoProvider {

        /**
         * Single-user fetch still answers with a profile list response, the same type as the list
         * fetches below.
         */
        public void getUserInfo(String userId, String caller, INetCallBack<Resource<UserProfileListResponse>> iNetCallBack);

        public void getUserInfoList(List<String> userIds, INetCallBack<Resource<UserProfileListResponse>> iNetCallBack);

        /**
         * Overload of getUserInfoList that adds a caller string next to the ids.
         */
        void getUserInfoList( List<String> hiCodes, String caller, INetCallBack<Resource<UserProfileListResponse>> iNetCallBack );
    }
}
