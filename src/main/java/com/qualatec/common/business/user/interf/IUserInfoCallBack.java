/*
 * Success, loading and error callback for user info; unlike INetWorkDataCallBack, its onError
 * carries no code or message.
 */
package com.qualatec.common.business.user.interf;

public interface IUserInfoCallBack<R> {
    void onSuccess(R data);

    void onLoading(R data);

    void onError();
}
