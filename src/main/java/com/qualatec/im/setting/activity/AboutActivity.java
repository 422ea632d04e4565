/*
 * Shows the About screen: the installed version, links to what's new, privacy policy and feedback,
 * and a manual update check. Tapping the check item calls SettingViewModel.checkNewVersion; its
 * LiveData result comes back through the observer set in initViewModel and is routed to
 * handleVersionInfo or onUpdateCheckFailed. handleVersionInfo branches on the upgrade status to
 * show a toast, open DownloadAppDialog, or launch AboutBeemWorkActivity, and it reads and writes
 * the shared AppVersionCacheManager cache. The badge on the check item is drawn separately from
 * GlobalConfigCache, on start and whenever the red-point bus event fires. onCreate must run
 * initView before initViewModel, because the observers and version text use the views found there.
 */
package com.qualatec.im.setting.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.util.Logger2;

import com.qualatec.baselib.common.AppVersionCacheManager;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.config.SwitchManager;
import com.qualatec.baselib.model.AppVersionInfo;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.action.UpdateChecker;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.debugmodel.DebuggerActivity;
import com.qualatec.im.debugmodel.util.RateLimiter;
import com.qualatec.im.feedback.activity.FeedbackActivity;
import com.qualatec.im.main.R;
import com.qualatec.im.main.activity.AboutBeemWorkActivity;
import com.qualatec.im.setting.dialog.DownloadAppDialog;
import com.qualatec.im.setting.viewmodel.SettingViewModel;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.appVersion.AppVersion;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import stack.ActivityStack;
import app.logout.LogoutUtils;
import bus.LiveDataBus;
import app.util5.AppInfo;
import util.ResourceUtils;
import util.ToastUtils;

import app.hook.SafeInvoker;

/**
 * Listens for clicks on the rows wired in initView; the logo uses its own handler, onLogoClick.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {
    public SettingViewModel viewModel;
    public TextView versionText;

    public SettingItemView checkUpItem;

    /**
     * Number of logo taps passed to clickCounter.throttle before the debugger screen opens.
     */
    public final int clickCount = 5;
    /**
     * Time window for those taps, 2 * 1000 = 2000 ms.
     */
    public final long clickIntervalMs = 2 * 1000L;
    /**
     * Created at the end of onCreate and cleared of pending work in onDestroy; stays null until
     * then, so onLogoClick checks it first.
     */
    public RateLimiter clickCounter;

    /**
     * Adapts one server version entry to UpdateChecker.VersionInfo so showDownloadDialog can read
     * it; handleVersionInfo fills it with the first store URL and the first download URL, or ""
     * when a list is empty.
     */
    public class DownloadInfo2 implements UpdateChecker.VersionInfo {

        public String storeUrl;
        public String downloadUrl;
        public String versionCode;
        public String note;
        public int status;
        public boolean tipLook;

        public DownloadInfo2(String storeUrl, String downloadUrl, String versionCode, String note, int status,boolean tipLook) {
            this.storeUrl = storeUrl;
            this.downloadUrl = downloadUrl;
            this.versionCode = versionCode;
            this.note = note;
            this.status = status;
            this.tipLook = tipLook;
        }

        @Override
        public boolean isUpdateNeeded() {
            // showDownloadDialog does nothing unless this returns true, so the dialog depends on
            // the cached last version code matching the installed version name.
            return isInstalledVersion();
        }

        @Override
        public String getDeltaUrl() {
            // Returns the download URL; showDownloadDialog puts it under "d_url".
            return downloadUrl;
        }

        @Override
        public String getVersionName() {
            // Formats the raw version code into the same app_version_name string used for the
            // version label.
            return getString(R.string.app_version_name, versionCode);
        }

        @Override
        public String getDownloadUrl() {
            // Returns the store URL; showDownloadDialog passes it to the dialog under
            // "download_url".
            return storeUrl;
        }

        @Override
        public String getReleaseNote() {
            return note;
        }

        @Override
        public int getUpdateType() {
            return status;
        }

        @Override
        public boolean isDialogShowing() {
            // Exposes the server's tipLook flag unchanged.
            return tipLook;
        }

        /**
         * Compares the version code last saved in AppVersionCacheManager with the installed app's
         * version name as plain text; both null also counts as equal under TextUtils.equals.
         */
        public final boolean isInstalledVersion() {
            String versionCode = AppVersionCacheManager.getInstance().getLastAppVersionCode();
            String versionName = AppInfo.getVersionName(AboutActivity.this);
            Logger2.verbose("AboutActivity", "全局数据  获取 data  version--"+versionCode + "application -- "+versionName);
            return TextUtils.equals(versionName, versionCode);
        }
    }

    public AboutActivity() {
    }

    /**
     * Looks up the views and wires clicks; checkUpItem and versionText are kept in fields because
     * the update-check code and initViewModel use them later.
     */
    private void initView() {
        TextView logout = findViewById(R.id.tv_logout);
        TextView disconnectButton = findViewById(R.id.tv_disconnect);
        versionText = findViewById(R.id.tv_version);
        ImageView logoView = findViewById(R.id.logo);

        SettingItemView siWhatNew = findViewById(R.id.siv_what_is_new);
        checkUpItem = findViewById(R.id.siv_check_up);
        SettingItemView privacyPolicy = findViewById(R.id.siv_privacy_policy);
        SettingItemView siFeedback = findViewById(R.id.siv_feed_back);

        if (TextUtils.equals("prod", "stcProd")){
            disconnectButton.setVisibility(View.GONE);
        }

        logout.setVisibility(View.GONE);
        logout.setOnClickListener(this);
        disconnectButton.setOnClickListener(this);
        disconnectButton.setVisibility(View.GONE);
        siWhatNew.setOnClickListener(this);
        checkUpItem.setOnClickListener(this);
        siFeedback.setOnClickListener(this);
        privacyPolicy.setVisibility(View.VISIBLE);
        privacyPolicy.setOnClickListener(this);

        logoView.setImageResource(R.mipmap.app_ic_setting_logo);
        // The logo uses its own handler so repeated taps can open the debugger without going
        // through onClick.
        logoView.setOnClickListener(this::onLogoClick);
    }

    /**
     * Sets up the update-check result observer and the red-point bus listener, fills the version
     * label, and draws the initial badge state from the global cache.
     */
    private void initViewModel() {
        // Created directly from the application factory, not through a ViewModelProvider store, so
        // every onCreate gets a new SettingViewModel.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())
                .create(SettingViewModel.class);
        // The observer is bound to this activity's lifecycle; statuses other than SUCCESS and
        // ERROR, such as loading, leave the check item as it is.
        viewModel.getCheckNewResult().observe(this, new Observer<Resource<AppVersionInfo>>() {
            @Override
            public void onChanged(Resource<AppVersionInfo> resource) {
                if (resource.status == Status.SUCCESS) {
                    AboutActivity.onVersionInfoChanged(AboutActivity.this, resource.data);
                } else if (resource.status == Status.ERROR) {
                    showToast(resource.message);
                    AboutActivity.onUpdateCheckFailed(AboutActivity.this);
                }
            }
        });
        // The event's Boolean payload is ignored; each event only redraws the badge from the
        // current global config version.
        LiveDataBus.get().with("update_version_red_point_event", Boolean.class).observe( this, integer -> {
            updateVersionState(GlobalConfigCache.getInstance().getGlobalConfigCache().getVersion());
        });
        //process version display
        String currentVersion = viewModel.getCurrentVersion();
        // Splits on "-" to show a build suffix in brackets, for example "3.2.1-45" becomes "3.2.1
        // (45) ", while "3.2.1" stays as is.
        String[] result= currentVersion.split("-");
        StringBuilder versionStr = new StringBuilder();
        versionStr.append(result[0]);
        if(result.length > 1) {
            versionStr.append(" (");
            versionStr.append(result[1]);
            versionStr.append(") ");
        }

        versionText.setText(getString(R.string.app_version_name, versionStr.toString()));
        // Draws the badge once on start; after that only the bus event above redraws it.
        refreshFromGlobalCache();
    }

    @SensorsDataInstrumented
    private void onLogoClick(View v) {
        if (clickCounter != null) {
            if (clickCounter.throttle(clickCount, clickIntervalMs)) {
                SafeInvoker.safeStartActivity(this, new Intent(AboutActivity.this, DebuggerActivity.class));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Static entry point for the observer; it only forwards to the instance method.
     */
    public static void onVersionInfoChanged(AboutActivity activity, AppVersionInfo versionInfo) {
        activity.handleVersionInfo(versionInfo);
    }

    /**
     * Returns true when newVersion is above oldVersion, comparing dot-separated parts numerically
     * where both parse and as strings otherwise. For example, "2.0" against "1.9" gives true. An
     * empty or null oldVersion always gives true.
     */
    public static boolean isVersionOlder(String newVersion, String oldVersion) {
        // an empty string always indicates a lowest version
        if (TextUtils.isEmpty(oldVersion)) {
            return true;
        }
        // Worked cases: "1.10" against "1.9" compares 1 with 1, then 10 with 9, giving true; "2"
        // against "2.0" pads the missing part with "0", finds every part equal and gives false; a
        // part such as "1a" falls back to string order.
        String[] newParts = newVersion.split("\\.");
        String[] oldParts = oldVersion.split("\\.");
        int length = Math.max(newParts.length, oldParts.length);
        for (int i = 0; i < length; i++) {
            String a = i < newParts.length ? newParts[i] : "0";
            String b = i < oldParts.length ? oldParts[i] : "0";
            int cmp;
            try {
                cmp = Long.compare(Long.parseLong(a), Long.parseLong(b));
            } catch (NumberFormatException e) {
                cmp = a.compareTo(b);
            }
            if (cmp != 0) {
                return cmp > 0;
            }
        }
        return false;
    }

    /**
     * Handles a successful check result: NO_UPGRADE shows a toast, FORCE_UPGRADE always offers the
     * dialog, REMIND_UPGRADE offers it only for a version above the cached one, and every other
     * status saves the result and opens AboutBeemWorkActivity.
     */
    public final void handleVersionInfo(AppVersionInfo versionInfo) {

        // A response without a version entity is dropped and the check item is reset to idle.
        if(versionInfo == null || versionInfo.getVersion() == null){
            showIdleUpdateItem();
            return;
        }

        AppVersionInfo.VersionEntity version = versionInfo.getVersion();

        // Clears the loading spinner set in onClick and hides the version badge, so the item looks
        // idle whatever branch follows.
        checkUpItem.setRightLoading(false);
        checkUpItem.setRightImageVisibility(View.VISIBLE);
        checkUpItem.setVersionImageVisibility(View.GONE);
        checkUpItem.setValueVisibility(View.GONE);

        // Compares the enum status; the int form from getStatus().getStatus() is what
        // DownloadInfo2 and showDownloadDialog later test.
        if(versionInfo.getVersion().getStatus() == AppVersionInfo.VersionEntity.UpgradeStatus.NO_UPGRADE){
            showToast(ResourceUtils.getFormattedString(R.string.app_no_new_version, "Beem"));
        }else if(versionInfo.getVersion().getStatus() == AppVersionInfo.VersionEntity.UpgradeStatus.FORCE_UPGRADE){// 强制升级

            // Only the first URL of each list is used; an empty list leaves "".
            String storeUrl = "";
            ArrayList<String> sUrl = version.getStoreUrl();
            if(sUrl.size() > 0){
                storeUrl = sUrl.get(0);
            }
            String downloadUrl = "";
            ArrayList<String> dUrl = version.getDurl();
            if(dUrl.size() > 0){
                downloadUrl = dUrl.get(0);
            }

            DownloadInfo2 info;
            info = new DownloadInfo2(
                    storeUrl,
                    downloadUrl,
                    version.getVcode(),
                    versionInfo.getVersion().getNote(),
                    versionInfo.getVersion().getStatus().getStatus(),
                    versionInfo.getVersion().isTipLook());

            // 提示时同时保存版本信息到缓存
            showDownloadDialog(info);
            AppVersionCacheManager.getInstance().saveForceGlobalConfigCache(versionInfo);
        } else if(versionInfo.getVersion().getStatus() == AppVersionInfo.VersionEntity.UpgradeStatus.REMIND_UPGRADE) {  // 非强制升级

            // Without cached version info there is nothing to compare against, so the result is
            // dropped with no dialog and no navigation.
            AppVersionInfo localAppVersionInfo = AppVersionCacheManager.getInstance().getAppVersionInfo();
            if(localAppVersionInfo == null || localAppVersionInfo.getVersion() == null){
                return;
            }

            // True when the server's code is above the cached one, or when the cached code is
            // empty, per isVersionOlder.
            if(AboutActivity.isVersionOlder(version.getVcode(), localAppVersionInfo.getVersion().getVcode())){

                String storeUrl = "";
                ArrayList<String> sUrl = versionInfo.getVersion().getStoreUrl();
                if(sUrl.size() > 0){
                    storeUrl = sUrl.get(0);
                }
                String downloadUrl = "";
                ArrayList<String> dUrl = versionInfo.getVersion().getDurl();
                if(dUrl.size() > 0){
                    downloadUrl = dUrl.get(0);
                }

                DownloadInfo2 info;
                info = new DownloadInfo2(
                        storeUrl,
                        downloadUrl,
                        version.getVcode(),
                        versionInfo.getVersion().getNote(),
                        versionInfo.getVersion().getStatus().getStatus(),
                        versionInfo.getVersion().isTipLook());

                // Skips the dialog when the ignore map holds true for this exact version code,
                // which is what ignoreCurrentVersion writes after "update later".
                boolean ret = false;
                if(versionInfo.getVersion() != null
                        && versionInfo.getVersion().getIgnoreVersion() != null
                        && version.getVcode() != null
                        && versionInfo.getVersion().getIgnoreVersion().get(version.getVcode()) != null
                        && Boolean.TRUE.equals(versionInfo.getVersion().getIgnoreVersion().get(version.getVcode()))){
                    ret = true;
                }
                if(ret){
                    return;
                }
                showDownloadDialog(info);
            }else{
                // Not above the cached version: the result is saved and the version screen opens
                // with placeholder zero and empty fields around the note and code.
                AppVersionCacheManager.getInstance().saveForceGlobalConfigCache(versionInfo);
                AppVersion appVersion = new AppVersion(0,"", version.getNote(), 0, version.getVcode());
                AboutBeemWorkActivity.launch(this, appVersion, version.getStatus().getStatus(), "about");
            }
        }else{
            // Covers every other status value in the same way as the not-newer reminder case.
            AppVersionCacheManager.getInstance().saveForceGlobalConfigCache(versionInfo);
            AppVersion appVersion = new AppVersion(0,"", version.getNote(), 0, version.getVcode());
            AboutBeemWorkActivity.launch(this, appVersion, version.getStatus().getStatus(), "about");
        }
    }

    /**
     * Shows the version badge only when the user hasn't yet looked at the tip and the status is
     * remind, force or silent upgrade; a null version or any other case resets the item to idle.
     */
    public void updateVersionState(VersionConfigInfo.VersionEntity version){
        if(version != null && !version.isTipLook()
                && (version.getStatus() == VersionConfigInfo.VersionEntity.UpgradeStatus.REMIND_UPGRADE
                || version.getStatus() == VersionConfigInfo.VersionEntity.UpgradeStatus.FORCE_UPGRADE
                || version.getStatus() == VersionConfigInfo.VersionEntity.UpgradeStatus.SILENT_UPGRADE)){
            checkUpItem.setRightLoading(false);
            checkUpItem.setRightImageVisibility(View.VISIBLE);
            checkUpItem.setVersionImageVisibility(View.VISIBLE);
            checkUpItem.setValueVisibility(View.GONE);
        }else {
            showIdleUpdateItem();
        }
    }

    /**
     * Passes null when the global config cache is empty, which updateVersionState treats as idle.
     */
    public final void refreshFromGlobalCache(){
        if(GlobalConfigCache.getInstance().getGlobalConfigCache() != null){
            updateVersionState(GlobalConfigCache.getInstance().getGlobalConfigCache().getVersion());
        }else {
            updateVersionState(null);
        }
    }

    /**
     * Requires cached info with a version. The cached version code is marked ignored when an
     * ignore map exists, then written back.
     */
    public static void ignoreCurrentVersion() {
        // 忽略当前版本
        AppVersionInfo info = AppVersionCacheManager.getInstance().getAppVersionInfo();
        String vcode = info.getVersion().getVcode();
        if (info.getVersion().getIgnoreVersion() != null) {
            info.getVersion().getIgnoreVersion().put(vcode, true);
        }
        AppVersionCacheManager.getInstance().saveForceGlobalConfigCache(info);
    }

    /**
     * Runs when the dialog's update button is pressed: resets the cached expire value to 0 and
     * saves it; does nothing when there is no cached info.
     */
    public static void clearExpireFlag() {
        AppVersionInfo info = AppVersionCacheManager.getInstance().getAppVersionInfo();
        if (info != null) {
            info.setExpire(0);
            AppVersionCacheManager.getInstance().saveForceGlobalConfigCache(info);
        }
    }

    /**
     * Builds and shows DownloadAppDialog, but only when info.isUpdateNeeded() is true; an update
     * type of 2 is treated as a forced update throughout.
     */
    public final void showDownloadDialog(final UpdateChecker.VersionInfo info) {
        if (!info.isUpdateNeeded()) {
            return;
        }

        final DownloadAppDialog dialog = new DownloadAppDialog();
        dialog.setUpgradeType(info.getUpdateType());
        dialog.setUpgradeFrom("about");

        // Forced update: no close button, the secondary button reads "exit", and the dialog can't
        // be cancelled.
        if (info.getUpdateType() == 2) {
            dialog.setCloseVisible(false);
            dialog.setLaterButtonText(getString(R.string.app_exit));
        } else {
            dialog.setCloseVisible(true);
            dialog.setLaterButtonText(getString(R.string.app_update_later));
        }
        Bundle args = new Bundle();
        // Argument keys are read by DownloadAppDialog; "d_url" carries getDeltaUrl() and
        // "download_url" carries getDownloadUrl().
        args.putString("d_url", info.getDeltaUrl());

        args.putString("download_url", info.getDownloadUrl());
        args.putString("download_version", info.getVersionName());
        args.putString("download_note", info.getReleaseNote());
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "download_dialog");
        boolean isForceUpdate = info.getUpdateType() == 2;
        // Set after show(); the value is read from info again rather than from the branch above.
        dialog.setCancelable(!isForceUpdate);
        dialog.setOnUpdateClickListener(()->{
            clearExpireFlag();
        });
        // "Later" marks the cached version code as ignored, so the REMIND_UPGRADE branch won't
        // offer it again.
        dialog.setOnUpdateLaterClickListener(()->{
            // 点击后忽略当前版本
            ignoreCurrentVersion();

        });
        // Dismissing a forced-update dialog exits the whole app through ActivityStack; otherwise
        // the dialog just closes.
        dialog.setOnDismissListener(dialogTip->{
            if(info.getUpdateType() == 2){
                ActivityStack.getInstance().exitApp();
            }else{
                dialog.dismiss();
            }
        });

    }
    @Override
    public void setCutOutHeight(int cutOutHeight) {
        super.setCutOutHeight(cutOutHeight);
    }

    @Override
    public void onAttachedToWindow(){
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initView();
        initViewModel();

        // Created after the views are wired, so taps on the logo before this point are ignored by
        // the null check in onLogoClick.
        clickCounter = new RateLimiter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending rate-limiter work so it can't outlive the activity.
        if (clickCounter != null) {
            clickCounter.cancelPending();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.tv_logout) {
            LogoutUtils.createLogoutDialog(AboutActivity.this).show();
        } else if (id == R.id.tv_disconnect) {
            IMCenter.getInstance().disconnect();
            finish();
        } else if (id == R.id.siv_what_is_new) {
            WhatNewVersionActivity.start(AboutActivity.this);
        } else if (id == R.id.siv_privacy_policy) {
            // An empty or null policy URL becomes "", and Uri.parse("") yields an empty URI; a
            // missing browser is caught below and shown as a toast.
            String url = SwitchManager.getInstance().getAppConfig().getPrivacyPolicy();
            if(TextUtils.isEmpty(url)) {
                url = "";
            }
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                SafeInvoker.safeStartActivity(AboutActivity.this, intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.show(R.string.open_browser_view_fail_tip);
            }
        }else if(id == R.id.siv_feed_back){
            FeedbackActivity.Companion.start(AboutActivity.this);
        }else if (id == R.id.siv_check_up) {
            // Shows the spinner and hides both images until the observer in initViewModel gets a
            // SUCCESS or ERROR result.
            checkUpItem.setRightLoading(true);
            checkUpItem.setRightImageVisibility(View.GONE);
            checkUpItem.setVersionImageVisibility(View.GONE);
            viewModel.checkNewVersion();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        SafeInvoker.safeStartActivity(context, intent);
    }

    /**
     * Idle look of the check item: no spinner, arrow visible, no badge, no value text.
     */
    public final void showIdleUpdateItem() {
        checkUpItem.setRightLoading(false);
        checkUpItem.setRightImageVisibility(View.VISIBLE);
        checkUpItem.setVersionImageVisibility(View.GONE);
        checkUpItem.setValueVisibility(View.GONE);
    }

    /**
     * Error-path bridge used by the observer; it only resets the check item.
     */
    public static void onUpdateCheckFailed(AboutActivity activity) {
        activity.showIdleUpdateItem();
    }
}
