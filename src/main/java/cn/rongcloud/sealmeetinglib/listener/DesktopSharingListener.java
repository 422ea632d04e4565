package cn.rongcloud.sealmeetinglib.listener;

/**
 * The server's answer to starting or stopping a shared resource (screen or document) in a meeting.
 */
public interface DesktopSharingListener {
    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
