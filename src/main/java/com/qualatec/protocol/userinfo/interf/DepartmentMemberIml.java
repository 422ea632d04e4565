package com.qualatec.protocol.userinfo.interf;

/**
 * Read-only view of a department member: role, user id, names, avatar and whether the member is
 * busy in a call.
 */
public interface DepartmentMemberIml {

    /**
     * 角色
     */
    int getRole();

    String getUserId();


    String getUserName();

    String getUserLogo();

    String getDisplayName();


    /**
     * 该用户本地的名字
     */
    String getLocalName();

    /**
     * 用户是否在通话中
     */
    int getBusyStatus();
}
