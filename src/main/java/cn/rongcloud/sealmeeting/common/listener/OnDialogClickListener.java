package cn.rongcloud.sealmeeting.common.listener;

/** The two buttons of a meeting alert dialog (AlertDialogFactory): confirm and cancel. */
public interface OnDialogClickListener {
    void onPositive();

    void onNegative();
}
