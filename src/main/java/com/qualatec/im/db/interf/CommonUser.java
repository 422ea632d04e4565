/*
 * Common accessors for a user's id, name and local remark name.
 */
package com.qualatec.im.db.interf;

public interface CommonUser {

    /**
     * 用户id
     */
    String getCommonUserId();

    /**
     * 用户名
     */
    String getCommonUserName();

    /**
     * 用户备注
     */
    String getCommonUserLocalName();

}
