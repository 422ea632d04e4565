package cn.rongcloud.sealmeeting.common.listener;

/**
 * Told when the soft keyboard comes up over a meeting screen (onShow) and when it goes back down
 * (onBackUp); BaseSealMeetingActivity.setListenerToRootView watches the root view's layout for it.
 */
public interface OnGlobalChangeLinstener {
    void onShow();

    void onBackUp();
}
