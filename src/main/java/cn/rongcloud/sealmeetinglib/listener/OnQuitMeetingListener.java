/*
 * Callback with a no-argument success hook and an error hook carrying code and message.
 */
package cn.rongcloud.sealmeetinglib.listener;

public interface OnQuitMeetingListener {

    void onSuccess();

    void onError(int code, String errorMsg);

}
