package com.qualatec.protocol.userinfo.interf;

/**
 * Reports network data in stages: data through onLoading, updated data through onSuccess, or an
 * error code and message.
 */
public interface INetWorkDataCallBack<R> {
    /**
     * 加载最新数据<p>
     * 本地存在数据，不会立即通知，先执行刷新操作之后通知此操作
     */
    void onLoading(R data);

    /**
     * 更新成功
     */
    void onSuccess(R data);

    void onError(int errorCode, String errorMessage);

}
