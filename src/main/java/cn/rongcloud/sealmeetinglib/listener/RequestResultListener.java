package cn.rongcloud.sealmeetinglib.listener;

/**
 * The server's answer to a meeting control request that returns no data (device control, kick,
 * speaker, host transfer, lock, end): success, or the server's code and message.
 */
public interface RequestResultListener {
    void onSuccess();

    void onError(int code, String msg);
}
