/*
 * Declares the contract for a user-info manager. It covers listener registration for user and
 * group updates, and read access to cached users, groups and live data. It has lookups for users,
 * groups and organizations that both return a value and take a callback, and cache refresh entry
 * points. It also has setters for the network providers declared in UserDataProvider. The
 * interface holds no state and fixes no order of calls on its own.
 */
package com.qualatec.protocol.userinfo;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.qualatec.im.db.AbstractUmbrellaWorkDatabase;
import com.qualatec.im.db.interf.GroupInfoListener;
import com.qualatec.im.db.interf.OrganizationListener;
import com.qualatec.im.db.interf.UserInfoListener;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.Organization;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.UserInfoWithContactOrgEntity;
import com.qualatec.protocol.userinfo.callback.AbstractDataCallBack;
import com.qualatec.protocol.userinfo.callback.AbstractRefreshGroupData;
import com.qualatec.protocol.userinfo.callback.AbstractRefreshUserData;
import com.qualatec.protocol.userinfo.interf.IContactCallBack;
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import java.util.Collection;
import java.util.List;

public interface NewUserInfoManager {

    void addGroupInfoListener( GroupInfoListener listener );

    void addUserInfoListener( UserInfoListener listener );

    Collection<User> getAllCacheUsers();

    MutableLiveData<List<User>> getAllUsersLiveData();

    Organization getOrgInfo( String orgId, IContactDataCallBack<Organization> callBack );

    /**
     * Same lookup as the two-argument form, with an extra IContactDataCallBack.CallBackThread
     * argument passed alongside the callback.
     */
    Organization getOrgInfo( String orgId, IContactDataCallBack<Organization> callBack, IContactDataCallBack.CallBackThread thread );

    User getUserInfo( String hiCode, AbstractDataCallBack<User> callBack);

    /**
     * Overload of the lookup above that also takes a CallBackThread value for the callback.
     */
    User getUserInfo( String hiCode, AbstractDataCallBack<User> callBack, IContactDataCallBack.CallBackThread thread );

    User getUserInfoFromCache( String userId );

    List<GroupInfoListener> getGroupInfoUpdateListeners();

    List<OrganizationListener> getOrgInfoUpdateListeners();

    AbstractUmbrellaWorkDatabase getUserDatabase();

    List<UserInfoListener> getUserInfoUpdateListeners();

    void initAndUpdateUserDataBase();

    boolean isAddedUserInfoListener( UserInfoListener listener );

    void refreshCurrentUserCache( UserCacheInfo userCacheInfo );

    void refreshGroupCache( AbstractRefreshGroupData refreshGroupData );

    void refreshUserCache( AbstractRefreshUserData refreshUserData );

    void removeGroupInfoListener( GroupInfoListener listener );

    void removeUserInfoListener( UserInfoListener listener );

    /**
     * The three provider setters take the fetch interfaces nested in UserDataProvider, one each
     * for groups, organizations and users.
     */
    void setGroupInfoProvider( UserDataProvider.GroupInfoEntityProvider provider );

    void setOrgInfoProvider( UserDataProvider.OrgInfoProvider provider );

    void setUserInfoProvider( UserDataProvider.UserInfoProvider provider );
    Group getGroupInfo( String fssGId, IContactDataCallBack<Group> callback );

    Group getGroupInfo( String fssGId, IContactDataCallBack<Group> callback, IContactDataCallBack.CallBackThread callBackThread );

    Group getGroupInfoFromCache( String fssGId );

    MutableLiveData<Group> getGroupLiveData();

    void setMentionBitmap( Bitmap headBitmap);

    Bitmap getMentionBitmap();

    /**
     * Unlike getUserInfo, this and getUserInfoFromDB return nothing, so their result can only
     * arrive through the callback.
     */
    void getUserInfoFromNet( String userId, AbstractDataCallBack<User> abstractDataCallBack );

    void getUserInfoFromDB( String userId, AbstractDataCallBack<User> abstractDataCallBack );
    List<User> getUserInfoList( List<String> hiCodes, IContactDataCallBack<List<User>> callBack );

    /**
     * Variant of the list lookup that also passes a caller string with the ids.
     */
    List<User> getUserInfoList( List<String> hiCodes, String caller, IContactDataCallBack<List<User>> callBack );

    /**
     * Network list fetch whose result type is UserInfoWithContactOrgEntity rather than User,
     * delivered only through an IContactCallBack.
     */
    void getUserInfoListNet( List<String> hiCode, String fssId, IContactCallBack<List<UserInfoWithContactOrgEntity>> callBack );
}
