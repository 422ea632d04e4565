/*
 * Delivers blocked user ids as an array, or an error code and message.
 */
package com.qualatec.protocol.userinfo.interf;

/**
 * 获取黑名单回调
 */
public interface IBlockListCallback {
    void onSuccess(String[] userIdsArr);

    void onError(int errorCode, String errorMsg);
}
