/*
 * Lets the user choose who can see their last-seen time: everyone (1), contacts (2) or nobody (3).
 * The starting choice comes from the "status" extra. Tapping a row changes only the local
 * selection and icon; nothing is sent until the title bar's right button is pressed. The save goes
 * through the view model. On body code 0 it logs an attribution event for the choice, caches the
 * server's returned value and version under "privacy_config_cache", and closes. Other outcomes
 * show a failure toast or, for a null body, do nothing.
 */
package com.qualatec.im.privacy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.attribution.AttributionManager;

import com.qualatec.baselib.model.Resource;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.main.R;
import com.qualatec.im.privacy.PrivacySettingResult;
import com.qualatec.im.privacy.viewmodel.PrivacySettingViewModel;
import com.qualatec.widget.title.common.CommonTextStyleTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.hook.SafeInvoker;

import io.rong.imlib.RongIMClient;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util5.ClickThrottle;
import app.util5.KeyValueStore;
import util.ToastUtils;

public class LastSeenActivity extends BaseActivity implements View.OnClickListener {
    // 1: everyone, 2: contacts, 3: nobody
    private int mCurrentStatus = 1;
    private RelativeLayout mllEveryOne, mllContacts, mllNobody;
    private ImageView mivEveryOne, mivContacts, mivNobody;
    private PrivacySettingViewModel mPrivacySettingViewModel;

    /**
     * The status is passed under the "status" key, which initData reads back.
     */
    public static void start(Context context, int currentStatus) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("status", currentStatus);
        intent.putExtras(bundle);
        intent.setClass(context, LastSeenActivity.class);
        SafeInvoker.safeStartActivity(context, intent);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void setCutOutHeight(int cutOutHeight) {
        super.setCutOutHeight(cutOutHeight);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lastseen);
        // initView must run before initData, because setSelected changes the icon views. The view
        // model is only needed when save is pressed, so it is created last.
        initView();
        initData();
        initViewModel();
    }

    private void initViewModel() {
        // Created straight from the factory, so it is not kept in this activity's ViewModelStore.
        mPrivacySettingViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(PrivacySettingViewModel.class);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, and 0 falls to the default case in
            // setSelected, so no icon is shown.
            mCurrentStatus = bundle.getInt("status");
        }
        setSelected();
    }

    private void initView() {

        CommonTextStyleTitleBar title_bar = findViewById(R.id.title_bar);
        mllEveryOne = findViewById(R.id.ll_everyone);
        mllContacts = findViewById(R.id.ll_contacts);
        mllNobody = findViewById(R.id.ll_nobody);

        mivEveryOne = findViewById(R.id.iv_everyone);
        mivContacts = findViewById(R.id.iv_contacts);
        mivNobody = findViewById(R.id.iv_nobody);

        mllEveryOne.setOnClickListener(this);
        mllContacts.setOnClickListener(this);
        mllNobody.setOnClickListener(this);

        // Taps within 500 ms of the last accepted one are dropped.
        title_bar.getRightTextBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClickWithin(500L)) {
                    return;
                }
                // Sends the current selection even when it matches the value the screen opened
                // with, tagged with the id of the user signed in to the IM client.
                mPrivacySettingViewModel.updateLastSeenStatus(mCurrentStatus, RongIMClient.getInstance().getCurrentUserId(), new Callback<Resource<PrivacySettingResult>>() {
                    @Override
                    public void onFailure(Call<Resource<PrivacySettingResult>> call, Throwable t) {
                        ToastUtils.show(R.string.beem_app_failed_to_save_last_seen);
                    }

                    @Override
                    public void onResponse(Call<Resource<PrivacySettingResult>> call, Response<Resource<PrivacySettingResult>> response) {

                        // A null response or body shows no toast and leaves the screen open.
                        if (response == null || response.body() == null) {
                            return;
                        }
                        if (response.body().code == 0) {
                            setAttribution();
                            PrivacySettingResult privacyResult = response.body().data;
                            if (privacyResult != null) {
                                // The cache stores the values the server returned, not
                                // mCurrentStatus, along with the settings version.
                                KeyValueStore.getInstance("privacy_config_cache").putInt("last_seen_status", privacyResult.getLastSeen());
                                KeyValueStore.getInstance("privacy_config_cache").putLong("last_seen_version", privacyResult.getVer());
                            }
                            // Closes on code 0 even when the body has no data and so nothing was
                            // cached.
                            finish();
                        } else {
                            ToastUtils.show(R.string.beem_app_failed_to_save_last_seen);
                        }
                    }
                });
            }
        });
    }

    private void setAttribution() {
        // Logs one event per choice. Any value other than 1, 2 or 3 logs nothing.
        switch (mCurrentStatus) {
            case 1:
                AttributionManager.getInstance().logEvent(AttributionManager.getInstance().getEvents().getLastSeenEveryoneClickEvent());
                break;
            case 2:
                AttributionManager.getInstance().logEvent(AttributionManager.getInstance().getEvents().getLastSeenContactClickEvent());
                break;
            case 3:
                AttributionManager.getInstance().logEvent(AttributionManager.getInstance().getEvents().getLastSeenNobodyClickEvent());
                break;
            default:
                break;
        }
    }

    private void resetSelectedIcon() {
        mivEveryOne.setVisibility(View.GONE);
        mivContacts.setVisibility(View.GONE);
        mivNobody.setVisibility(View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // All icons are hidden first, because setSelected only shows the chosen one and never
        // hides the others.
        resetSelectedIcon();
        int id = view.getId();
        if (id == R.id.ll_everyone) {
            mCurrentStatus = 1;
        } else if (id == R.id.ll_contacts) {
            mCurrentStatus = 2;
        } else if (id == R.id.ll_nobody) {
            mCurrentStatus = 3;
        }
        setSelected();
        // Reports the click to the Sensors analytics SDK after the selection has been updated.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows only the icon for mCurrentStatus. initData calls it without a reset, so it relies on
     * the layout's starting visibility for the other two icons.
     */
    private void setSelected() {
        switch (mCurrentStatus) {
            case 1:
                mivEveryOne.setVisibility(View.VISIBLE);
                break;
            case 2:
                mivContacts.setVisibility(View.VISIBLE);
                break;
            case 3:
                mivNobody.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
