/*
 * Shows meeting toasts on the main thread, one at a time, gated by a flag. showMeetingToast
 * ignores empty text and any call made while the flag is off (it starts off). Otherwise it cancels
 * the previous toast before showing the new one, so messages replace each other instead of
 * queuing.
 */
package cn.rongcloud.sealmeeting.ui.activity.controller;

import android.text.TextUtils;
import android.widget.Toast;

import cn.rongcloud.sealmeeting.ui.widget.toast.MeetingCustomToast;

import app.util5.AppContext;
import app.util5.TaskExecutor;

/**
 * 会议Toast管理类
 */
public class MeetingToastManager {

    private static MeetingToastManager instance;
    /**
     * Declared volatile because the setter and showMeetingToast may run on different threads, and
     * the flag is read on the caller's thread.
     */
    private volatile boolean showMeetingToast;
    /**
     * Only read or written inside the main-thread task, which keeps the cancel-then-show sequence
     * from running concurrently.
     */
    private Toast meetingToast;

    public static synchronized MeetingToastManager getInstance() {
        if (instance == null) {
            instance = new MeetingToastManager();
        }
        return instance;
    }

    /**
     * 显示会议Toast
     */
    public void showMeetingToast(String content) {
        if (!TextUtils.isEmpty(content) && showMeetingToast) {
            TaskExecutor.getInstance().runOnMainThread(() -> {
                if (meetingToast != null) {
                    meetingToast.cancel();
                }
                meetingToast = MeetingCustomToast.showCustomerToast(AppContext.getInstance().getApplication(), content, Toast.LENGTH_SHORT, false);
                meetingToast.show();
            });
        }
    }

    public void setShowMeetingToast(boolean showMeetingToast) {
        this.showMeetingToast = showMeetingToast;
    }
}
