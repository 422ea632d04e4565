/*
 * Carries one server profile and the display fields derived from it, so the user-info cache can
 * apply them to a User. UserInfoListCallback builds one per profile and passes it to
 * refreshUserCache.
 */
package com.qualatec.imkit.task;

import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.db.model.User;
import com.qualatec.protocol.userinfo.callback.AbstractRefreshUserData;
import com.qualatec.protocol.userinfo.model.KitUserInfo;

public class KitUserInfoRefresher extends AbstractRefreshUserData {


    public final UserInfoListCallback listener;
    public final KitUserInfo info;
    public final ProfileInfo profileInfo;
    public final String localName;
    public final String portraitUrl;

    public KitUserInfoRefresher(UserInfoListCallback listener, String userId, KitUserInfo info, ProfileInfo profileInfo, String localName, String portraitUrl) {
        super(userId);
        this.listener = listener;
        this.info = info;
        this.profileInfo = profileInfo;
        this.localName = localName;
        this.portraitUrl = portraitUrl;
    }

    /**
     * Overwrites the user's stranger flag with 1 when info marks a stranger and 0 otherwise. Name
     * and status come from the profile, and localName and portrait come from the values given at
     * construction.
     */
    @Override
    public void refresh(User user) {
        user.stranger = info.isStranger() ? 1 : 0;
        user.name = profileInfo.getUserName();
        user.localName = localName;
        user.portraitUrl = portraitUrl;
        user.setUserStatus(profileInfo.getUserStatus());
    }
}
