/*
 * Reports whether a block list change succeeded, or an error code and message.
 */
package com.qualatec.protocol.userinfo.interf;

/**
 * 设置黑名单回调
 */
public interface IBlockStatusCallback {
    void onSuccess(boolean isOk);

    void onError(int errorCode, String errorMsg);
}
