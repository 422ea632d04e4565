/*
 * Shows the details of an available app version (its number and release notes) and sends the user
 * to a store or download link from the cached version info. It records analytics when the screen
 * is shown, when the update button is tapped and when the user backs out. initData fills
 * fromSource and upgradeType from the intent extras, and every tracking call uses them. The
 * activity registers itself as an IM connection status listener in onCreate and removes itself in
 * onDestroy, and the latest reported status is kept in networkStatus. That status decides whether
 * tapping update opens a link or shows a network-unavailable toast.
 */
package com.qualatec.im.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.AppStoreLauncher;
import app.hook.SafeInvoker;
import util.ResourceUtils;
import util.ToastUtils;

import app.analytics.AnalyticsTracker;

import com.qualatec.baselib.common.AppVersionCacheManager;
import com.qualatec.baselib.model.AppVersionInfo;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.main.R;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.appVersion.AppVersion;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

import bus.LiveDataBus;

import io.rong.imlib.RongIMClient;

public class AboutBeemWorkActivity extends BaseActivity implements View.OnClickListener, RongIMClient.ConnectionStatusListener {
    /**
     * Stays null when the intent has no extras, and is then sent as a null analytics property.
     */
    public String fromSource;
    public String upgradeType;

    public TextView versionText;
    public TextView contentText;
    public TextView versionUpdateText;

    /**
     * Null until the first status callback arrives. Only NETWORK_UNAVAILABLE blocks the update
     * link, so a null status still lets the button open it.
     */
    public RongIMClient.ConnectionStatusListener.ConnectionStatus networkStatus;

    /**
     * The "version" extra is read back as a Parcelable in initViewModel. The status value is
     * mapped by toUpgradeType, where 2 means a forced upgrade.
     */
    public static void launch(Context context, AppVersion appVersion, int status, String from) {
        Intent intent = new Intent(context, AboutBeemWorkActivity.class);
        intent.putExtra("version", appVersion);
        intent.putExtra("from", from);
        intent.putExtra("status", status);
        SafeInvoker.safeStartActivity(context, intent);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras both tracking fields stay null and the method stops here.
        if (null == bundle) {
            return;
        }
        fromSource = bundle.getString("from");
        // getInt yields 0 when "status" is absent, so a missing status is tracked as "suggest".
        upgradeType = toUpgradeType(bundle.getInt("status"));
    }

    private void initView() {
        CommonDefaultStyleTitleBar titleBar = findViewById(R.id.setting_toolbar);
        versionText = findViewById(R.id.tv_version);
        contentText = findViewById(R.id.tv_content);
        versionUpdateText = findViewById(R.id.tv_version_update);

        Button button = findViewById(R.id.btn_update_now);
        ImageView imageView = findViewById(R.id.logo);

        button.setOnClickListener(this);

        titleBar.setTitleName(ResourceUtils.getFormattedString(R.string.app_about_beem_work, "Nimbus"));
        imageView.setImageResource(R.mipmap.app_ic_setting_logo);
    }

    private void initViewModel() {
        // Marks the version tip as seen and saves the config back, then posts false on the bus
        // event so the update red dot is cleared.
        VersionConfigInfo versionConfigInfo = GlobalConfigCache.getInstance().getGlobalConfigCache();
        versionConfigInfo.getVersion().setTipLook(true);
        GlobalConfigCache.getInstance().saveForceGlobalConfigCache(versionConfigInfo);

        LiveDataBus.get().with("update_version_red_point_event").post(false);

        // Both version strings below call getVersion on this extra, so launch must always supply
        // it.
        AppVersion appVersionInfo = getIntent().getParcelableExtra("version");
        String versionInfo = getString(R.string.app_version_name, appVersionInfo.getVersion());
        versionText.setText(versionInfo);

        if (appVersionInfo.getNote() != null) {
            // Release notes arrive with HTML break tags, so both tag spellings are turned into
            // newlines. For example, "Fix A<br>Fix B<br/>" becomes "Fix A\nFix B\n".
            contentText.setText(appVersionInfo.getNote().replace("<br>", "\n").replace("<br/>", "\n"));
        } else {
            contentText.setText("");
        }
        versionUpdateText.setText(getString(R.string.app_version_update, appVersionInfo.getVersion()));
    }

    public final void openUpdateLink() {
        // The links come from AppVersionCacheManager, not from the AppVersion passed in the
        // intent.
        AppVersionInfo.VersionEntity versionEntity = AppVersionCacheManager.getInstance().getAppVersionInfo().getVersion();
        // Each list contributes its first entry, or an empty string when the list is empty.
        // AppStoreLauncher then receives both values.
        String storeLink = versionEntity.getStoreUrl().size() > 0 ? versionEntity.getStoreUrl().get(0) : "";
        String updateLink = versionEntity.getDurl().size() > 0 ? versionEntity.getDurl().get(0) : "";
        AppStoreLauncher.openStoreOrUrl(AboutBeemWorkActivity.this, storeLink, updateLink);
    }

    public final void trackUpdateClick(String source, String type, String updateButton) {
        ArrayMap<String, Object> properties = new ArrayMap<>(3);
        properties.put("upgrade_from", source);
        properties.put("upgrade_type", type);
        properties.put("update_button", updateButton);
        AnalyticsTracker.getInstance().getTracker().track("updateClick", properties);
    }

    public final void trackUpgradePopupShow(String source, String type) {
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("upgrade_from", source);
        properties.put("upgrade_type", type);
        AnalyticsTracker.getInstance().getTracker().track("upgradeNotificationPopupShow", properties);
    }

    /**
     * For example, 2 maps to "force", while 0, 1 or any other value maps to "suggest".
     */
    public final String toUpgradeType(int status) {
        if (2 == status) {
            return "force";
        }
        return "suggest";
    }

    @Override
    public void onBackPressed() {
        // Records the "Exit" choice before the base class finishes the screen.
        trackUpdateClick(fromSource, upgradeType, "Exit");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_update_now) {
            // With no network, a toast is shown instead of opening a link. The "Now" click is
            // recorded either way.
            if (networkStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
                ToastUtils.showToast(R.string.common_network_unavailable);
            } else {
                openUpdateLink();
            }
            trackUpdateClick(fromSource, upgradeType, "Now");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_beem_work);
        initData();
        initView();
        // Registration comes after initView, and onDestroy undoes it so the activity is not kept
        // as a listener after it is destroyed.
        IMCenter.getInstance().addConnectionStatusListener(this);
        initViewModel();
        // Runs after initData so the show event carries the source and upgrade type taken from the
        // extras.
        trackUpgradePopupShow(fromSource, upgradeType);
    }

    @Override
    public void onDestroy() {
        IMCenter.getInstance().removeConnectionStatusListener(this);
        super.onDestroy();
    }


    @Override
    public void setCutOutHeight(int cutOutHeight) {
        super.setCutOutHeight(cutOutHeight);
    }

    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        // Only stores the latest status. onClick reads it when the update button is tapped.
        this.networkStatus = connectionStatus;
    }
}
