/*
 * Shows the active desktop session and lets the user end it or mute push notifications on the
 * phone. Tapping log out disables the button, then either logs out at once or asks the RTC engine
 * for joined rooms, showing a confirmation dialog when any exist. The request goes through
 * PCLogoutViewModel, whose result re-enables the button and, on success, marks the desktop offline
 * and closes the screen. The mute checkbox shows the inverse of the IM push-receive status. That
 * status is read once at start, then kept current through the observer registered in initObservers
 * and removed in onDestroy.
 */
package com.qualatec.im.login.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.notification.convert.StateListener;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.model.enumeration.PcOnLineStatus;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.lastseen.DeviceEntity;
import com.qualatec.im.lastseen.LastSeenStatusManager;
import com.qualatec.im.login.R;
import com.qualatec.im.login.viewmodel.PCLogoutViewModel;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.widget.statusbar.StatusBarStanceView;

import callback.ResultCallback;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;

import dialog.AlertDialogBuilder;

import app.util5.KeyValueStore;
import app.util5.TaskExecutor;
import util.ToastUtils;
import util.ResourceUtils;

@Route(path = "/login/pc_logout")
public class PCLogoutActivity extends BaseActivity implements View.OnClickListener, StateListener {

    public StatusBarStanceView statusBar;
    public ImageView cancelButton;
    public TextView deviceNameText;
    public TextView loginTimeText;
    public ConstraintLayout muteNotificationLayout;
    public CheckBox muteNotificationCheckBox;
    public TextView logoutPcButton;
    public TextView cancelLogoutButton;
    public PCLogoutViewModel viewModel;

    /**
     * Held so onDestroy can dismiss it; it is only set by showLogoutConfirmDialog.
     */
    public AlertDialogBuilder confirmDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_logout);
        initView();
        initObservers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity window.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        // Pairs with addPushReceiveStatusObserver in initObservers, so the IM center stops calling
        // back into this activity.
        IMCenter.getInstance().removePushReceiveStatusObserver(this);
    }

    private void initView() {
        statusBar = findViewById(R.id.title_bar);
        cancelButton = findViewById(R.id.cancel_button);
        deviceNameText = findViewById(R.id.tv_login_device);
        loginTimeText = findViewById(R.id.tv_login_time);
        muteNotificationLayout = findViewById(R.id.cl_mute_notification);
        muteNotificationCheckBox = findViewById(R.id.cb_mute_notification);
        logoutPcButton = findViewById(R.id.logout_pc_button);
        cancelLogoutButton = findViewById(R.id.tv_cancel_button);

        TextView tip = findViewById(R.id.tv_pc_logout_tip);
        // Both texts are formatted string resources filled with the same name argument.
        tip.setText(ResourceUtils.getFormattedString(R.string.app_string_logged_in_to_beem_desktop, "Beem"));

        muteNotificationLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        logoutPcButton.setOnClickListener(this);
        logoutPcButton.setText(ResourceUtils.getFormattedString(R.string.app_string_log_out_of_beem_desktop, "Beem"));
        cancelLogoutButton.setOnClickListener(this);
    }

    public final void setMuteChecked(boolean isChecked) {
        muteNotificationCheckBox.setChecked(isChecked);
    }

    public final void initObservers() {
        viewModel = new ViewModelProvider(this).get(PCLogoutViewModel.class);
        viewModel.getLogoutPcResult().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                // Re-enabled on every emitted resource, undoing the disable done in onClick.
                logoutPcButton.setEnabled(true);
                if (resource.status == Status.SUCCESS) {
                    //登出pc成功，更改登录状态
                    LastSeenStatusManager.getInstance().setPcOnlineStatus(PcOnLineStatus.KICK_OFFLINE);
                    finish();
                } else if (resource.status == Status.ERROR) {
                    // Only the meeting-in-progress error shows the server's message; every other
                    // error shows a generic failure text.
                    if (resource.code == ErrorCode.ERR_MEETS_IN_PROGRESS.getCode()) {
                        showToast(resource.message);
                    } else {
                        showToast(getString(R.string.app_string_failed_logout_pc));
                    }
                }
            }
        });
LastSeenStatusManager.getInstance().getCurrentOnlineDevice().observe(this, new Observer<DeviceEntity>() {
            @Override
            public void onChanged(DeviceEntity entity) {
            }
        });
        // A push-receive value of true means the mute box is unchecked, hence the negation. On
        // error the box keeps its layout default.
        IMCenter.getInstance().getPushReceiveStatus(new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                setMuteChecked(!aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorInfo) {

            }
        });
        LastSeenStatusManager.getInstance().syncPcOnlineStatus();
        // From here on, onStateChanged keeps the checkbox in step with push status changes made
        // elsewhere.
        IMCenter.getInstance().addPushReceiveStatusObserver(this);
    }

    public final void logoutPc() {
        // The request carries a single id, the current user's own, read from the user cache.
        ArrayList<String> ids = new ArrayList<>(1);
        ids.add(UserCacheInfoManager.getInstance().getCurrentUserId());
        viewModel.logoutPc(ids);


    }

    public final void showLogoutConfirmDialog() {
        // This can run from an asynchronous RTC callback after the user has left, so a finishing
        // activity gets no dialog.
        if (isFinishing()) {
            return;
        }
        confirmDialog = new AlertDialogBuilder(this)
                .setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.baselib_rtc_confirm_logout_content))
                .setConfirmText(getString(R.string.baselib_common_confirm))
                .setCancelText(getString(R.string.common_cancel))
                .setMessageGravity(Gravity.CENTER)
                .setCancelListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel re-enables the button, while confirm leaves it disabled
                                // until the logout result arrives.
                                logoutPcButton.setEnabled(true);
                            }
                        })
                .setConfirmListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                logoutPc();
                            }
                        });
        // Not cancelable, so Back cannot dismiss the dialog and leave the button disabled.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    @Override
    public void setCutOutHeight(int h) {
        super.setCutOutHeight(h);
        // Passes the display cutout height to the status-bar spacer view.
        statusBar.setPadViewHeight(h);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_button || v.getId() == R.id.tv_cancel_button) {
            finish();
        } else if (v.getId() == R.id.logout_pc_button) {
            // Disabled up front so repeated taps cannot start a second room query or logout while
            // one is pending.
            logoutPcButton.setEnabled(false);
            // With a current room object the logout goes ahead without confirmation. Otherwise the
            // engine is asked which rooms this user has joined.
            if (RCRTCEngine.getInstance().getRoom() != null) {
                logoutPc();
            } else {


                RCRTCEngine.getInstance()
                        .queryJoinedRoom(
                                new IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]>() {
                                    @Override
                                    public void onSuccess(final RCRTCJoinedRoomInfo[] rooms) {
                                        // The RTC result is handed to the UI thread before any
                                        // dialog or logout work touches views.
                                        TaskExecutor.getInstance()
                                                .runOnUiThread(
                                                        new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // Any joined room, for example a single entry in the
                                                                // array, needs the user to confirm first; an empty
                                                                // array logs out straight away.
                                                                if (rooms.length > 0) {
                                                                    showLogoutConfirmDialog();
                                                                } else {
                                                                    logoutPc();
                                                                }
                                                            }
                                                        });
                                    }

                                    @Override
                                    public void onFailed(RTCErrorCode errorCode) {
                                        TaskExecutor.getInstance()
                                                .runOnUiThread(
                                                        new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // On query failure a network-unavailable toast shows
                                                                // and the button is re-enabled, so the user can tap
                                                                // again.
                                                                ToastUtils.show(
                                                                        getString(
                                                                                R.string
                                                                                        .baselib_common_network_unavailable));
                                                                logoutPcButton.setEnabled(true);
                                                            }
                                                        });
                                    }
                                });

            }

        } else if (v.getId() == R.id.cl_mute_notification) {
            // Records once, under a fixed key, that the user has touched this setting; the flag is
            // never cleared here.
            if(!KeyValueStore.getDefault().getBooleanOrDefault("key_set_mute_push_when_web", false)) {
                KeyValueStore.getDefault().putBoolean("key_set_mute_push_when_web", true);
            }
            boolean isChecked = muteNotificationCheckBox.isChecked();
            // The checkbox's current checked value is sent unchanged as the new push-receive
            // status, with no result callback.
            IMCenter.getInstance().setPushReceiveStatus(isChecked, null);
        }
    }

    @Override
    public void onStateChanged(boolean state) {
        // Same inversion as the initial read: receiving push shows as unmuted.
        setMuteChecked(!state);
    }
}
