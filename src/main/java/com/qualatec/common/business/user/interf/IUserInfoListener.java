/*
 * Single-method listener that receives an updated io.rong.imlib UserInfo.
 */
package com.qualatec.common.business.user.interf;

import io.rong.imlib.model.UserInfo;

public interface IUserInfoListener {
    void onUserInfoUpdate(UserInfo userInfo);
}
