/*
 * Decides from a host's version info whether to show an upgrade dialog, and how, and then builds
 * that dialog. checkVersion keeps the activity weakly, stops when no update is needed, and
 * branches on the update type. A common update respects a per-version ignore map in the cached
 * AppVersionInfo, a force update is always shown, a silent update only flips the host's showing
 * flag, and any other type clears that flag. showUpdateDialog fills a DownloadAppDialog from the
 * VersionInfo and wires its buttons to write back to the AppVersionCacheManager cache.
 * hostActivity is assigned only in checkVersion, so checkVersion must run before showUpdateDialog.
 */
package com.qualatec.im.action;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import stack.ActivityStack;

import com.qualatec.baselib.common.AppVersionCacheManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.AppVersionInfo;
import com.qualatec.im.business.BusinessConfig;
import com.qualatec.im.main.R;
import com.qualatec.im.setting.dialog.DownloadAppDialog;

import java.lang.ref.WeakReference;

/**
 * Shared through the lazily built singleton; the type parameter T takes part in no member here.
 */
public class UpdateChecker<T> {

    /**
     * A weak reference keeps the long-lived singleton from holding the activity alive; each
     * checkVersion call replaces it.
     */
    public WeakReference<Activity> hostActivity;

    public static UpdateChecker instance;

    /**
     * Synchronized so that concurrent first calls all get the same instance.
     */
    public static synchronized UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    /**
     * Supplies the version info and receives the dialog-showing flag that checkVersion computes.
     */
    public interface UpdateHost<T extends VersionInfo> {
        T getVersionInfo();

        void setDialogShowing(boolean isDialogShowing);
    }

    public interface VersionInfo {
        boolean isUpdateNeeded();

        int getUpdateType();

        boolean isDialogShowing();

        String getDeltaUrl();

        String getDownloadUrl();

        String getVersionName();

        String getReleaseNote();
    }

    public void checkVersion(Context activity, UpdateHost updateHost) {
        // The context must really be an Activity or this cast throws, and showUpdateDialog further
        // casts it to AppCompatActivity.
        hostActivity = new WeakReference<>((Activity) activity);
        Logger.get().i("BeemStart", "MainActivity checkVersion checkVersion 1--- ");

        VersionInfo versionInfo = updateHost.getVersionInfo();
        if (!versionInfo.isUpdateNeeded()) {
            return;
        }
        Logger.get().i("BeemStart", "MainActivity checkVersion checkVersion 2--- ");

        int dialogType = versionInfo.getUpdateType();
        Logger.get().i("BeemStart", "MainActivity checkVersion checkVersion 3--- ");

        if (dialogType == UpdateDialogType.SHOW_DIALOG_COMMON.getValue()) {
            // Sets the flag to the opposite of what the version info reports (false becomes true),
            // and does so before the ignore check, so the flag changes even when an ignored
            // version returns early below.
            updateHost.setDialogShowing(!updateHost.getVersionInfo().isDialogShowing());
            // The ignore map is keyed by vcode; the empty branch below lets a missing entity, map
            // or vcode fall through to showing the dialog.
            AppVersionInfo.VersionEntity currentVersion = AppVersionCacheManager.getInstance().getAppVersionInfo().getVersion();
            if (currentVersion == null || currentVersion.getIgnoreVersion() == null
                    || currentVersion.getVcode() == null) {
                // 避免 VersionEntity 空指针异常
            } else if (currentVersion.getIgnoreVersion().get(currentVersion.getVcode()) != null) {
                // Only a stored true for the current vcode, written by the "later" button,
                // suppresses the common dialog; false or no entry shows it.
                if (currentVersion.getIgnoreVersion().get(currentVersion.getVcode())) {
                    return;
                }
            }
            showUpdateDialog(versionInfo);
        } else if (dialogType == UpdateDialogType.SHOW_DIALOG_FORCE.getValue()) {
            Logger.get().i("BeemStart", "MainActivity checkVersion SHOW_DIALOG_FORCE --- ");
            // A force update ignores the ignore map; the flag flips only after the dialog has been
            // requested.
            showUpdateDialog(versionInfo);
            updateHost.setDialogShowing(!updateHost.getVersionInfo().isDialogShowing());
        } else if (dialogType == UpdateDialogType.SHOW_DIALOG_SILENT.getValue()) {
            Logger.get().i("BeemStart", "MainActivity checkVersion SHOW_DIALOG_SILENT --- ");
            // A silent update shows nothing and only flips the flag.
            updateHost.setDialogShowing(!updateHost.getVersionInfo().isDialogShowing());
        } else {
            Logger.get().i("BeemStart", "MainActivity checkVersion 不展示弹框 --- ");
            // SHOW_DIALOG_NONE (0) and any unknown value land here and clear the flag.
            updateHost.setDialogShowing(false);
        }
        Logger.get().i("BeemStart", "MainActivity checkVersion end--- ");
    }

    /**
     * Closing a force dialog by any path ends the app through ActivityStack; otherwise the dialog
     * is dismissed, tolerating saved state, and the global showing flag is cleared.
     */
    public static void handleDialogDismiss(VersionInfo versionInfo, DownloadAppDialog downloadAppDialog, DownloadAppDialog dialogInterface) {
        if (versionInfo.getUpdateType() == UpdateDialogType.SHOW_DIALOG_FORCE.getValue()) {
            ActivityStack.getInstance().exitApp();
        } else {
            downloadAppDialog.dismissAllowingStateLoss();
            BusinessConfig.getInstance().setShowingUpdateDialog(false);
        }
    }

    public final void showUpdateDialog(VersionInfo versionInfo) {
        // The activity may already be collected; then nothing is shown and BusinessConfig is left
        // unchanged.
        if (hostActivity.get() == null) {
            return;
        }
        final DownloadAppDialog downloadAppDialog = new DownloadAppDialog();
        downloadAppDialog.setUpgradeType(versionInfo.getUpdateType());
        downloadAppDialog.setUpgradeFrom("homepage");
        // A force dialog has no close control and its second button reads as exit, because
        // dismissing it ends the app.
        if (versionInfo.getUpdateType() == UpdateDialogType.SHOW_DIALOG_FORCE.getValue()) {
            downloadAppDialog.setCloseVisible(false);
            downloadAppDialog.setLaterButtonText(hostActivity.get().getString(R.string.app_exit));
        } else {
            // 非强制升级
            downloadAppDialog.setCloseVisible(true);
            downloadAppDialog.setLaterButtonText(hostActivity.get().getString(R.string.app_update_later));
        }
        // The four strings travel as fragment arguments, so they survive when the dialog fragment
        // is recreated.
        Bundle bundle = new Bundle();
        bundle.putString("d_url", versionInfo.getDeltaUrl());
        bundle.putString("download_url", versionInfo.getDownloadUrl());
        bundle.putString("download_version", versionInfo.getVersionName());
        bundle.putString("download_note", versionInfo.getReleaseNote());
        downloadAppDialog.setArguments(bundle);
        downloadAppDialog.show(((AppCompatActivity) hostActivity.get()).getSupportFragmentManager(), "download_dialog");
        // show() commits a fragment transaction, and the global flag is set right after that
        // request.
        BusinessConfig.getInstance().setShowingUpdateDialog(true);
        //强制升级，不可以点击外部回收弹框
        downloadAppDialog.setCancelable(versionInfo.getUpdateType() != UpdateDialogType.SHOW_DIALOG_FORCE.getValue());
        // Marks the cached info with expire 0 and saves it; when there is no cached info, nothing
        // is saved.
        downloadAppDialog.setOnUpdateClickListener(() -> {
            AppVersionInfo versionInfo1 = AppVersionCacheManager.getInstance().getAppVersionInfo();
            if (versionInfo1 == null) {
                return;
            }
            versionInfo1.setExpire(0);
            AppVersionCacheManager.getInstance().saveForceGlobalConfigCache(versionInfo1);
        });
        downloadAppDialog.setOnUpdateLaterClickListener(() -> {
            // 点击 稍后更新
            AppVersionInfo versionInfo12 = AppVersionCacheManager.getInstance().getAppVersionInfo();
            // 获取最新的 app 版本
            AppVersionInfo.VersionEntity currentVersion = versionInfo12.getVersion();
            // Stores true for this vcode when an ignore map exists, so later COMMON checks for the
            // same version return early at the ignore-map test.
            String vCode = versionInfo12.getVersion().getVcode();
            // 将点击稍后更新过的版本记录到 Map 中
            if (currentVersion.getIgnoreVersion() != null) {
                currentVersion.getIgnoreVersion().put(vCode, true);
            }
            // Saved even when there is no ignore map, in which case the later click records
            // nothing.
            AppVersionCacheManager.getInstance().saveForceGlobalConfigCache(versionInfo12);
        });
        // Passes this exact dialog, so a non-force dismissal dismisses the same instance.
        downloadAppDialog.setOnDismissListener(dialogInterface -> handleDialogDismiss(versionInfo, downloadAppDialog, dialogInterface));
    }

    /**
     * Numeric values differ from the declaration order (NONE 0, FORCE 2, COMMON 1, SILENT 3), so
     * comparisons must use getValue and not ordinal.
     */
    public enum UpdateDialogType {
        SHOW_DIALOG_NONE(0),
        SHOW_DIALOG_FORCE(2),
        SHOW_DIALOG_COMMON(1),
        SHOW_DIALOG_SILENT(3);// 静默下载,不弹窗

        int value;

        UpdateDialogType(int i) {
            this.value = i;
        }

        /**
         * Builds a new array on every call, in declaration order.
         */
        public static UpdateDialogType[] all() {
            return new UpdateDialogType[]{SHOW_DIALOG_NONE, SHOW_DIALOG_FORCE, SHOW_DIALOG_COMMON, SHOW_DIALOG_SILENT};
        }

        public int getValue() {
            return value;
        }
    }


}
