/*
 * Prompts a user who still has a default nickname to set one, at most once per user, and saves the
 * result. showIfNeeded checks the cached profile and a per-user flag in KeyValueStore, then
 * showDialog builds an OrgNameDialog and keeps it in the one shared dialog field. The confirm
 * listener reads that field back and hands the trimmed text to updateName. updateName sends the
 * edit through UserRepository2 and, on success, rewrites the cached profile and pushes the new
 * name to the IM and user stores. isNotShownBefore and markShown keep a separate shown flag for
 * each user and organization pair.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.call6.UserCacheStore;
import app.util5.KeyValueStore;
import util.ToastUtils;

import clientholder.ServiceRegistry;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.common.R;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.imkit.task.UserRepository2;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import app.analytics.AnalyticsTracker;

public class NicknameDialogManager {

    /**
     * There is one shared instance, and each showDialog call overwrites its dialog field, so only
     * the latest dialog can be reached through it.
     */
    public static NicknameDialogManager instance = new NicknameDialogManager();

    public static NicknameDialogManager getInstance() {
        return instance;
    }

    /**
     * Set by showDialog and cleared by dismissDialog, so it is null before the first show and
     * after any dismissDialog call.
     */
    public OrgNameDialog dialog;

    /**
     * 使用默认昵称且未弹过时，弹出设置昵称弹框
     */
    public boolean showIfNeeded(Activity activity, DialogInterface.OnDismissListener dismissListener) {
        if (activity == null) {
            return false;
        }
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (userCacheInfo != null && userCacheInfo.isDefName()) {
            String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
            // The flag key is the user id plus a fixed suffix; for example, user "u1" gives
            // "u1_show_nickname_dialog". Once that flag is true, this method never prompts that
            // user again.
            if (KeyValueStore.getDefault().getBooleanOrDefault(currentUserId + "_show_nickname_dialog", false)) {
                return false;
            }
            showDialog(activity, dismissListener);
            // The flag is written right after showing and before any answer, so choosing "Not now"
            // or dismissing still counts as shown. The method returns true only on this path.
            KeyValueStore.getDefault().putBoolean(currentUserId + "_show_nickname_dialog", true);
            return true;
        }
        return false;
    }

    @MainThread
    public void dismissDialog() {
        // The reference is cleared even when the dialog is no longer showing, so getDialog returns
        // null afterwards.
        if (dialog == null) return;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * A pair with no stored flag reads as false and so counts as not shown. For example, user "u1"
     * and organization "o9" use the key "u1_o9".
     */
    public static boolean isNotShownBefore(String currentUserId, String organizationJidString) {
        return !KeyValueStore.getDefault().getBooleanOrDefault(currentUserId + "_" + organizationJidString, false);
    }

    public static void markShown(String currentUserId, String organizationJidString) {
        KeyValueStore.getDefault().putBoolean(currentUserId + "_" + organizationJidString, true);
    }

    @MainThread
    public void showDialog(Activity activity, DialogInterface.OnDismissListener dismissListener) {
        // The cached profile must exist, since its name is read directly. That name becomes the
        // hint, so the input starts empty with the current name shown as the hint.
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        dialog = new OrgNameDialog(activity)
                .setCancelTextOverride(activity.getString(R.string.not_now))
                .setSureText(activity.getString(R.string.beem_ok))
                .setHint2(userCacheInfo.getName())
                .setGravity(Gravity.START|Gravity.CENTER_VERTICAL)
                .setTitle(activity.getString(R.string.please_edit_your_name))
                .setTipColor(activity.getResources().getColor(R.color.color_8C959E_night_7A7A7A))
                .setTipVisible(false);
        // Confirm does not close the dialog; it stays open until updateName sees a successful
        // save. The text is read from the dialog field at click time and trimmed before it is
        // sent.
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                updateName(getDialog(NicknameDialogManager.this),getDialog(NicknameDialogManager.this).getText().trim());
                HashMap<String, Object> map = new HashMap<>();
                map.put("obj_name","set it");
                AnalyticsTracker.getInstance().getTracker().track("nicknameTipsPopupSelectionClick",map);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // This listener only reports the choice, because OrgNameDialog dismisses itself after
        // calling the cancel listener.
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("obj_name","not now");
                AnalyticsTracker.getInstance().getTracker().track("nicknameTipsPopupSelectionClick",map);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The lambda parameter shadows the field: it is the DialogInterface being dismissed, and
        // it is passed on to the caller's listener only if one was given.
        dialog.setOnDismissListener(dialog -> {
            notifyDismiss(dismissListener, dialog);
        });
        dialog.show();
    }

    /**
     * Shows the dialog without checking or setting the once-per-user flag, and still needs the
     * cached profile to exist.
     */
    public void show(Activity activity) {
        showDialog(activity, null);
    }

    public static void notifyDismiss(DialogInterface.OnDismissListener dismissListener, DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public static OrgNameDialog getDialog(NicknameDialogManager nicknameDialogManager) {
        return nicknameDialogManager.dialog;
    }
    public void  updateName(Dialog dialog ,String newName){
        Context context = dialog.getContext();
        LiveData<Resource<ProfileInfo>> resourceLiveData = new UserRepository2(context).editProfileName(UserCacheInfoManager.getInstance().getDefaultOrgCode(), newName);
        // observeForever binds the observer to no lifecycle, so it is removed by hand on SUCCESS
        // or ERROR. Any other status leaves it attached for the next update.
        resourceLiveData.observeForever(new Observer<Resource<ProfileInfo>>() {
            @Override
            public void onChanged(Resource<ProfileInfo> profileInfoResource) {
                if (profileInfoResource.status == Status.SUCCESS) {
                    resourceLiveData.removeObserver(this);
                    // Clearing the default-name mark and saving the profile stops showIfNeeded
                    // from prompting for this profile again. The new name is then copied to
                    // ImManager under Consts.DefaultOrgCode and to UserCacheStore, and the mention
                    // bitmap is reset to null.
                    dialog.dismiss();
                    UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
                    userCacheInfo.setName(newName);
                    userCacheInfo.setDefName(false);
                    UserCacheInfoManager.getInstance().saveUserCache(userCacheInfo);
                    ImManager.getInstance().updateUserCache(userCacheInfo.getUserId(), Consts.DefaultOrgCode, newName, null);
                    // 同步个人名称
                    UserCacheStore.getInstance(context).setSecondaryUserInfo(userCacheInfo);
                    ServiceRegistry.INSTANCE.getUserInfoManager().setMentionBitmap(null);
                } else if (profileInfoResource.status == Status.ERROR) {
                    resourceLiveData.removeObserver(this);
                    // On failure the dialog stays open with the typed text, so the user can
                    // confirm again.
                    ToastUtils.showMessageRes(context, R.string.beem_info_update_fail);
                }
            }
        });

    }
}
