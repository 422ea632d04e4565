/*
 * Three-stage callback: interim data through onLoading, final data through onSuccess, or an error
 * code and message.
 */
package com.qualatec.common.business.user.interf;

public interface INetWorkDataCallBack<R> {

    void onLoading(R data);

    void onSuccess(R data);

    void onError(int errorCode, String errorMsg);
}
