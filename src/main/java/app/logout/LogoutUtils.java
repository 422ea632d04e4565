/*
 * UI helpers for signing out. A confirm dialog picks its text by whether an RTC room is currently
 * active, and both variants call logout when the user confirms. logout shows a loading dialog and
 * asks LogoutManager.logoutWithCallback for a non-kick logout. When the finish callback fires,
 * every notification is cancelled and the loading dialog is dismissed. Because that callback also
 * fires when the logout is refused, the dialog is dismissed in either case.
 */
package app.logout;

import android.app.NotificationManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.rongcloud.rtc.api.RCRTCEngine;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.dialog.LoadingDialog;
import com.qualatec.im.common.R;
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;

import dialog.AlertDialogBuilder;
import app.hook.SafeInvoker;
import app.util5.AppInfo;

public class LogoutUtils {

    public static void logout(AppCompatActivity activity) {
        logoutWithLoading(activity);
    }

    /**
     * 清除通知
     * @param context context
     */
    public static void clearNotifications(Context context) {
        cancelNotifications(context);
    }

    public static void logoutWithLoading(AppCompatActivity activity) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        // The dialog object is created even when it is not shown, so the dismiss in the callback
        // below always has a target.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            loadingDialog.show(activity.getSupportFragmentManager(), "loading");
        }

        // isKick false means LogoutManager's isCanLogout check applies; onFinish is called whether
        // the logout proceeds or is refused.
        LogoutManager.getInstance().logoutWithCallback(false, new LoginStatusCallback.LogoutCallback() {
            @Override
            public void onFinish() {
                // Any exception from clearing notifications or dismissing is swallowed so it does
                // not reach whoever invokes onFinish; if clearing throws, the dismiss is skipped.
                try {
                    clearNotifications(activity);
                    loadingDialog.dismissAllowingStateLoss();
                } catch (Exception ignored) {
                }
            }
        });
    }


    /**
     * 清除所有通知栏内容
     *
     * @param context 上下文
     */
    public static void cancelNotifications( Context context) {
        // A null context returns at once and cancels nothing.
        if (context == null) {
            return;
        }
        // The system service is fetched through SafeInvoker; cancelAll then removes every
        // notification this app posted.
        NotificationManager manager = (NotificationManager) SafeInvoker.safeGetSystemService(context, Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    public static AlertDialogBuilder createLogoutDialog(AppCompatActivity activity){
        AlertDialogBuilder dialog;
        // A non-null room from RCRTCEngine means a real-time call is in progress, so the dialog
        // warns about it.
        if(RCRTCEngine.getInstance().getRoom() != null){
            dialog = createRtcLogoutDialog(activity);
        }else{
            dialog = createNormalLogoutDialog(activity);
        }

        // Both variants ignore taps outside the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
    public static AlertDialogBuilder createNormalLogoutDialog(AppCompatActivity activity){

        return new AlertDialogBuilder(activity)
                .setTitle(activity.getString(R.string.tip))
                .setMessage(activity.getString(R.string.normal_confirm_logout))
                .setConfirmText(activity.getString(R.string.baselib_common_confirm))
                .setCancelText(activity.getString(R.string.common_cancel))
                .setMessageGravity(Gravity.CENTER)
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the app version with the OFFLINE tag before the logout starts.
                        UmbrellaLog.i(1, LogTag.COMMON_S, "ver|tag|method",
                                AppInfo.getAppVersionName() , "OFFLINE","click logout");

                        logout(activity);
                    }
                });
    }

    public static AlertDialogBuilder createRtcLogoutDialog(AppCompatActivity activity){
        AlertDialogBuilder dialog = new AlertDialogBuilder(activity)
                .setTitle(activity.getString(R.string.tip))
                .setMessage(activity.getString(R.string.baselib_rtc_confirm_logout_content))
                .setConfirmText(activity.getString(R.string.baselib_common_confirm))
                .setCancelText(activity.getString(R.string.common_cancel))
                .setMessageGravity(Gravity.CENTER)
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logout(activity);
                    }
                });
        // The RTC variant also cannot be dismissed with back, so the user must pick confirm or
        // cancel.
        dialog.setCancelable(false);
        return dialog;
    }
}
