package com.qualatec.im.privacy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.biologicallock.BiologicalLockSettingActivity;
import com.qualatec.im.main.R;
import com.qualatec.im.main.databinding.ActivityPrivacyBinding;
import com.qualatec.im.privacy.viewmodel.PrivacySettingViewModel;

import app.common.CallStatusPrefs;
import app.hook.SafeInvoker;
import app.util5.KeyValueStore;
import io.rong.imlib.RongIMClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ToastUtils;

/**
 * The privacy settings: block list, last seen, who may call, screen lock (rows that open their own
 * screens) and the read receipt / push content switches, which are sent at once and flipped back
 * when sending fails. Values shown come from the "privacy_config_cache" store that the drawer's
 * privacy sync fills, and from the IM client for push content.
 */
public class PrivacyActivity extends BaseActivity {

    private static final String PRIVACY_STORE = "privacy_config_cache";

    private ActivityPrivacyBinding binding;
    private PrivacySettingViewModel viewModel;

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        SafeInvoker.safeStartActivity(context, new Intent(context, PrivacyActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(PrivacySettingViewModel.class);
        binding.privacyToolbar.setTitleName(getString(R.string.beem_main_privacy));
        initRows();
    }

    private void initRows() {
        binding.layoutBlocklistPrivacy.setContent(getString(R.string.app_private_chat_app_block_list));
        binding.layoutBlocklistPrivacy.setOnClickListener(v -> BlocklistActivity.start(this));

        // No screen for group-invite privacy exists, so its row stays hidden.
        binding.layoutGroupsPrivacy.setVisibility(View.GONE);

        binding.layoutLastseenPrivacy.setContent(getString(R.string.beem_app_last_seen));
        binding.layoutLastseenPrivacy.setOnClickListener(v -> LastSeenActivity.start(this,
                KeyValueStore.getInstance(PRIVACY_STORE).getIntOrDefault(Consts.KEY_PRIVACY_SP_LAST_SEEN_STATUS,
                        Consts.LAST_SEEN_STATUS_EVERYONE)));

        binding.settingPrivacyCallStatus.setContent(getString(R.string.beem_main_call_status_title));
        binding.settingPrivacyCallStatus.setOnClickListener(v ->
                CallStatusActivity.start(this, CallStatusPrefs.getCallStatus()));

        binding.settingPrivacyScreenLock.setContent(getString(R.string.baselib_lock_by_pin_code));
        binding.settingPrivacyScreenLock.setOnClickListener(v -> BiologicalLockSettingActivity.start(this));

        binding.privacyReadReceipt.setContent(getString(R.string.app_private_setting_read_receipt));
        binding.privacyReadReceipt.setCheckedImmediatelyWithOutEvent(
                KeyValueStore.getInstance(PRIVACY_STORE).getIntOrDefault(Consts.KEY_PRIVACY_SP_READ_RECEIPT_STATUS, 1) == 1);
        binding.privacyReadReceipt.setSwitchCheckListener((button, checked) -> updateReadReceipt(checked));

        binding.privacyShowPushContent.setContent(getString(R.string.beem_private_push_content_setting));
        RongIMClient.getInstance().getPushContentShowStatus(new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean show) {
                runOnUiThread(() -> {
                    if (!isFinishing()) {
                        binding.privacyShowPushContent.setCheckedImmediatelyWithOutEvent(Boolean.TRUE.equals(show));
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        binding.privacyShowPushContent.setSwitchCheckListener((button, checked) -> updatePushContent(checked));
    }

    /** 1 turns read receipts on, 0 off; the cache is written once the server accepts it. */
    private void updateReadReceipt(boolean enabled) {
        int status = enabled ? 1 : 0;
        viewModel.updateReadReceipt(status, RongIMClient.getInstance().getCurrentUserId(),
                new Callback<Resource<Void>>() {
                    @Override
                    public void onResponse(Call<Resource<Void>> call, Response<Resource<Void>> response) {
                        if (response.body() != null && response.body().code == 0) {
                            KeyValueStore.getInstance(PRIVACY_STORE)
                                    .putInt(Consts.KEY_PRIVACY_SP_READ_RECEIPT_STATUS, status);
                        } else {
                            revert(binding.privacyReadReceipt, enabled);
                        }
                    }

                    @Override
                    public void onFailure(Call<Resource<Void>> call, Throwable t) {
                        revert(binding.privacyReadReceipt, enabled);
                    }
                });
    }

    private void updatePushContent(boolean show) {
        RongIMClient.getInstance().setPushContentShowStatus(show, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                revert(binding.privacyShowPushContent, show);
            }
        });
    }

    private void revert(com.qualatec.im.widget.SettingItemView row, boolean attempted) {
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            row.setCheckedImmediatelyWithOutEvent(!attempted);
            ToastUtils.show(R.string.beem_app_failed_to_sync_privacy_settings);
        });
    }
}
