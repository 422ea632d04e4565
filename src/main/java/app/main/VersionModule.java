/*
 * Runs the update check when the main activity is created. It hands UpdateChecker a host whose
 * UpgradeInfo answers each version question from the AppVersionCacheManager cache. checkAppVersion
 * first consumes AppThemeDarkManager.CHANGE_CURRENT_MODE and skips a single check when it is set.
 * The host's setDialogShowing combines the dialog state with the red-point seen flag from
 * GlobalConfigCache and stores the result in NewVersionPrefs through TaskExecutor.
 */
package app.main;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.AppThemeDarkManager;
import com.qualatec.baselib.common.AppVersionCacheManager;
import com.qualatec.baselib.model.AppVersionInfo;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.R;
import com.qualatec.im.action.UpdateChecker;
import com.qualatec.im.ui.activity.MainActivity;

import app.common.NewVersionPrefs;
import app.util.Logger2;
import app.util5.AppInfo;
import app.util5.TaskExecutor;

import java.util.ArrayList;

/**
 * 处理版本更新
 */
public class VersionModule extends HostActivityPresenter<MainActivity> {


    public VersionModule(@NonNull MainActivity activity) {
        super(activity);
    }

    /**
     * 检查是否有更新版本
     */
    public final void checkAppVersion() {
        if (AppThemeDarkManager.CHANGE_CURRENT_MODE) {
            // Because the flag is reset before returning, only this one call is skipped and the
            // next call checks again.
            AppThemeDarkManager.CHANGE_CURRENT_MODE = false;
            return;
        }

        UpdateChecker.getInstance().checkVersion(activity, new UpdateChecker.UpdateHost<UpgradeInfo>() {
            @Override
            public UpgradeInfo getVersionInfo() {
                return new UpgradeInfo();
            }

            @Override
            public void setDialogShowing(boolean isShowing) {
                boolean isSeen = GlobalConfigCache.getInstance().getRedPointLookCache();
                // Example: a shown dialog with the red point already seen stores false, a shown
                // dialog with it unseen stores true, and a hidden dialog always stores false.
                isShowing = isShowing && !isSeen;
                boolean finalIsShowing = isShowing;
                // The lambda needs an effectively final copy, hence finalIsShowing; the write is
                // handed to TaskExecutor instead of being done inline.
                TaskExecutor.getInstance().execute(() -> setNewVersionSeen(finalIsShowing));
            }

            public static void setNewVersionSeen(boolean isShowing) {
                NewVersionPrefs.setSeenNewVersion(isShowing);
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        checkAppVersion();
    }


    /**
     * 获取升级信息
     */
    public class UpgradeInfo implements UpdateChecker.VersionInfo {

        /**
         * Compares the installed version name with the cached latest version code by exact text.
         * TextUtils.equals treats two nulls as equal and a single null as different. As an inner
         * class, UpgradeInfo reads the outer activity for this lookup.
         */
        private boolean isVersionUpToDate() {
            // 缓存的最新版本号
            String localVersionCode = AppVersionCacheManager.getInstance().getLastAppVersionCode();
            // 获取当前版本号
            String applicationVersionCode = AppInfo.getVersionName(activity);
            Logger2.verbose("VersionBusiness", "全局数据  获取 data  version--" + localVersionCode +
                    "application -- " + applicationVersionCode);
            return TextUtils.equals(applicationVersionCode, localVersionCode);
        }

        @Override
        public String getReleaseNote() {
            return AppVersionCacheManager
                    .getInstance()
                    .getAppVersionInfo()
                    .getVersion()
                    .getNote();
        }

        @Override
        public int getUpdateType() {
            // With no cached version info, this reports the NO_UPGRADE status instead of reading
            // through the chain.
            if (AppVersionCacheManager.getInstance().getAppVersionInfo() == null) {
                return AppVersionInfo.VersionEntity.UpgradeStatus.NO_UPGRADE.getStatus();
            }
            return AppVersionCacheManager.getInstance()
                    .getAppVersionInfo().getVersion().getStatus().getStatus();
        }

        @Override
        public boolean isDialogShowing() {
            return AppVersionCacheManager.getInstance().getAppVersionInfo().getVersion().isTipLook();
        }

        @Override
        public boolean isUpdateNeeded() {
            return isVersionUpToDate();
        }

        @Override
        public String getDeltaUrl() {
            ArrayList<String> durl =  AppVersionCacheManager.getInstance()
                    .getAppVersionInfo().getVersion().getDurl();
            // Takes the first delta URL and falls back to an empty string when the list is empty;
            // getDownloadUrl does the same for store URLs.
            return durl.size() > 0 ? durl.get(0) : "";
        }

        @Override
        public String getVersionName() {
            String vcode = AppVersionCacheManager
                    .getInstance()
                    .getAppVersionInfo()
                    .getVersion()
                    .getVcode();
            // The cached vcode is inserted into the app_version_code string resource, so the
            // displayed text follows that format string.
            return activity.getString(R.string.app_version_code, vcode);
        }

        @Override
        public String getDownloadUrl() {
            ArrayList<String> storeUrl = AppVersionCacheManager.getInstance()
                    .getAppVersionInfo().getVersion().getStoreUrl();
            return storeUrl.size() > 0 ? storeUrl.get(0) : "";
        }
    }
}
