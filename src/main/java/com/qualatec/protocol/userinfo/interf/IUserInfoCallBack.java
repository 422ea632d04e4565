package com.qualatec.protocol.userinfo.interf;

/**
 * Receives interim data through onLoading, final data through onSuccess, or a failure.
 */
public interface IUserInfoCallBack<R> {
    void onLoading(R data);

    void onSuccess(R data);

    void onError();
}
