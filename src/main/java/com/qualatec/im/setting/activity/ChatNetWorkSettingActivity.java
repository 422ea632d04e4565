/*
 * Lets the user choose when one media type (video, picture, or documents) downloads automatically:
 * never, on Wi-Fi only, or on Wi-Fi and cellular. The type comes from the
 * "AUTO_DOWNLOAD_MEDIA_TYPE" extra set by start; any value other than "VIDEO" or "PICTURE",
 * including a missing extra, means documents. initData reads the stored choice from
 * AutoDownloadMediaNetWorkManager and marks it with updateOptionIcons. onClick writes the new
 * choice, sends an analytics event, and moves the mark. finish always returns result code 102 with
 * the type echoed back so the caller can refresh that row.
 */
package com.qualatec.im.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import app.analytics.AnalyticsTracker;

import com.qualatec.baselib.common.AutoDownloadMediaNetWorkManager;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.main.R;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChatNetWorkSettingActivity extends BaseActivity implements View.OnClickListener {

    public TextView neverText;
    public TextView wifiText;
    public TextView wifiCellularText;

    public CommonDefaultStyleTitleBar titleBar;

    /**
     * Opens the screen for a result with request code 101; mediaType must be "VIDEO", "PICTURE" or
     * anything else for documents.
     */
    public static void start(Activity activity, String mediaType) {
        Intent intent = new Intent(activity, ChatNetWorkSettingActivity.class);
        intent.putExtra("AUTO_DOWNLOAD_MEDIA_TYPE", mediaType);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_net_work_setting);
        initView();
        initData();
    }

    /**
     * initView must have run first, because this sets the title and marks on the views it found.
     */
    private void initData() {
        String mediaType = getIntent().getStringExtra("AUTO_DOWNLOAD_MEDIA_TYPE");
        if ("VIDEO".equals(mediaType)) {
            titleBar.setTitleName(R.string.app_activity_chat_net_work_title_video);
            updateOptionIcons(AutoDownloadMediaNetWorkManager.getInstance().getAutoDownloadVideoType());
        } else if ("PICTURE".equals(mediaType)) {
            titleBar.setTitleName(R.string.app_activity_chat_net_work_title_photo);
            updateOptionIcons(AutoDownloadMediaNetWorkManager.getInstance().getAutoDownloadPictureType());
        } else {
            titleBar.setTitleName(R.string.app_activity_chat_net_work_title_document);
            updateOptionIcons(AutoDownloadMediaNetWorkManager.getInstance().getAutoDownloadDocumentType());
        }
    }

    private void initView() {

        titleBar = findViewById(R.id.beem_setting_chat_net_work_toolbar);

        neverText = findViewById(R.id.chat_setting_net_work_never);
        wifiText = findViewById(R.id.chat_setting_net_work_wifi);
        wifiCellularText = findViewById(R.id.chat_setting_net_work_wifi_cellular);

        neverText.setOnClickListener(this);
        wifiText.setOnClickListener(this);
        wifiCellularText.setOnClickListener(this);
    }

    /**
     * Index mapping matches onClick: 0 marks "Wi-Fi and cellular", 1 marks "Wi-Fi", 2 marks
     * "never"; any other value leaves the current marks unchanged.
     */
    public final void updateOptionIcons(int indexType) {
        // mark the selected option with a trailing check icon
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_chat_setting_net_work, null);
        if (drawable != null) {
            // setCompoundDrawablesRelative draws with the drawable's own bounds, so without
            // setting them to the intrinsic size the icon would not be drawn.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        switch (indexType) {
            case 0:
                neverText.setCompoundDrawablesRelative(null, null, null, null);
                wifiText.setCompoundDrawablesRelative(null, null, null, null);
                wifiCellularText.setCompoundDrawablesRelative(null, null, drawable, null);
                break;
            case 1:
                neverText.setCompoundDrawablesRelative(null, null, null, null);
                wifiText.setCompoundDrawablesRelative(null, null, drawable, null);
                wifiCellularText.setCompoundDrawablesRelative(null, null, null, null);
                break;
            case 2:
                neverText.setCompoundDrawablesRelative(null, null, drawable, null);
                wifiText.setCompoundDrawablesRelative(null, null, null, null);
                wifiCellularText.setCompoundDrawablesRelative(null, null, null, null);
                break;
            default:
                break;
        }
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
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The type is read again on each click and follows the same fallback to documents as
        // initData.
        String mediaType = getIntent().getStringExtra("AUTO_DOWNLOAD_MEDIA_TYPE");
        int id = v.getId();
        // Each option stores its index for the current type (never = 2, Wi-Fi = 1, Wi-Fi and
        // cellular = 0), logs the event, then updates the marks directly instead of reading the
        // stored value back.
        if (id == R.id.chat_setting_net_work_never) {
            if ("VIDEO".equals(mediaType)) {
                AutoDownloadMediaNetWorkManager.getInstance().setAutoDownloadVideoType(2);
                trackSettingChange("video", "Never");
            } else if ("PICTURE".equals(mediaType)) {
                AutoDownloadMediaNetWorkManager.getInstance().setAutoDownloadPictureType(2);
                trackSettingChange("picture", "Never");
            } else {
                AutoDownloadMediaNetWorkManager.getInstance().setAutoDownloadDocumentType(2);
                trackSettingChange("documents", "Never");
            }
            updateOptionIcons(2);
        }else if(id == R.id.chat_setting_net_work_wifi){
            if ("VIDEO".equals(mediaType)) {
                AutoDownloadMediaNetWorkManager.getInstance().setAutoDownloadVideoType(1);
                trackSettingChange("video", "Wi-Fi");
            } else if ("PICTURE".equals(mediaType)) {
                AutoDownloadMediaNetWorkManager.getInstance().setAutoDownloadPictureType(1);
                trackSettingChange("picture", "Wi-Fi");
            } else {
                AutoDownloadMediaNetWorkManager.getInstance().setAutoDownloadDocumentType(1);
                trackSettingChange("documents", "Wi-Fi");
            }
            updateOptionIcons(1);
        }else if(id == R.id.chat_setting_net_work_wifi_cellular){
            if ("VIDEO".equals(mediaType)) {
                AutoDownloadMediaNetWorkManager.getInstance().setAutoDownloadVideoType(0);
                trackSettingChange("video", "Wi-Fi and Celluar");
            } else if ("PICTURE".equals(mediaType)) {
                AutoDownloadMediaNetWorkManager.getInstance().setAutoDownloadPictureType(0);
                trackSettingChange("picture", "Wi-Fi and Celluar");
            } else {
                AutoDownloadMediaNetWorkManager.getInstance().setAutoDownloadDocumentType(0);
                trackSettingChange("documents", "Wi-Fi and Celluar");
            }
            updateOptionIcons(0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends "settingMediaAutoDownloadComplete" with the media type and option label as "msg_type"
     * and "obj_name".
     */
    public final void trackSettingChange(String mediaType, String objName) {
        ArrayMap<String, Object> properties = new ArrayMap<>();
        properties.put("msg_type", mediaType);
        properties.put("obj_name", objName);
        AnalyticsTracker.getInstance().getTracker().track("settingMediaAutoDownloadComplete", properties);
    }

    /**
     * Applies to both back navigation and any other close: result code 102 is set every time, even
     * if nothing was changed.
     */
    @Override
    public void finish(){
        Intent intent = new Intent();
        String type = getIntent().getStringExtra("AUTO_DOWNLOAD_MEDIA_TYPE");
        // Echoes the incoming type under "SELECT_AUTO_DOWNLOAD_MEDIA_TYPE"; it is null if the
        // screen was opened without the extra.
        intent.putExtra("SELECT_AUTO_DOWNLOAD_MEDIA_TYPE", type);
        setResult(102, intent);
        super.finish();
    }
}
