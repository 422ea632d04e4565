/*
 * Pairs a user id with a support flag fixed at construction; the int flag becomes true only when
 * it equals 1, so 0, -1 or 2 all read as false.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;

public class RCUserVersionSupportInfoImpl extends RCUserVersionSupportInfo {

    private final String mUserId;
    private final boolean mSupport;

    public RCUserVersionSupportInfoImpl(String userId, int support) {
        this.mUserId = userId;
        this.mSupport = support == 1; //0: 不支持, 1: 支持
    }
    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public boolean isSupport() {
        return mSupport;
    }

    @Override
    public String toString() {
        return "RCUserVersionSupportInfo{" +
                "UserId='" + mUserId + '\'' +
                ", Support=" + mSupport +
                '}';
    }
}
