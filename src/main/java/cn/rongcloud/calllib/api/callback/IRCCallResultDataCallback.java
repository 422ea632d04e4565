package cn.rongcloud.calllib.api.callback;

import cn.rongcloud.calllib.api.CallErrorCode;

/**
 * 根据传入的泛型，返回标准的 CallBack 回调。
 *
 * @param <T> 泛型
 */
public abstract class IRCCallResultDataCallback<T> implements IRCCallFailedCallback {
    /**
     * 成功回调
     *
     * @param t 结果数据
     */
    public abstract void onSuccess(T t);

    /**
     * 失败回调
     *
     * @param t  结果数据
     * @param je 错误码
     */
    public void onFailed(T t, CallErrorCode je) {
    }
}
