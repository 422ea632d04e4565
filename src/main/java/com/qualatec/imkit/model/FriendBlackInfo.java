/*
 * Wraps one BlackListUser record behind a getter and setter; it is null until set.
 */
package com.qualatec.imkit.model;

/**
 * 好友黑名单
 */
public class FriendBlackInfo {
    private BlackListUser user;

    public BlackListUser getUser() {
        return user;
    }

    public void setUser(BlackListUser user) {
        this.user = user;
    }
}
