/*
 * Loads the user's notification and push-preview settings from the IM SDK once it is connected and
 * caches them in NotificationSettingViewModel. If IM is not connected at creation, a listener
 * waits for CONNECTED; it stays registered until onDestroy, so settings reload on every later
 * reconnect. The view model's status LiveData feeds an observer that passes successful values to
 * the cache and SoundPlayer and shows a toast on error. onDestroy unhooks both and nulls the view
 * model, which the SDK callbacks check because they can answer after destruction.
 */
package app.main;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.R;
import com.qualatec.im.setting.viewmodel.NotificationSettingViewModel;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.manager.IMCenter;

import io.rong.imlib.RongIMClient;

import app.util5.SoundPlayer;

public class NotificationPresenter extends HostActivityPresenter<MainActivity> {
    public NotificationSettingViewModel viewModel;

    /**
     * Stored in a field so onDestroy can remove the same instance it added.
     */
    public RongIMClient.ConnectionStatusListener connectionStatusListener = this::onConnectionStatusChanged;

    public Observer<Resource<Boolean>> notificationStatusObserver = new Observer<Resource<Boolean>>() {
        @Override
        public void onChanged(Resource<Boolean> booleanResource) {
            // Only SUCCESS and ERROR are handled; any other status is ignored.
            Status success = booleanResource.status;
            if (success == Status.SUCCESS) {
                Logger.get().e("keer", "notification success");
                Boolean status = booleanResource.data;
                if (status != null) {
                    // A null value leaves both the cache and the player unchanged.
                    viewModel.cacheShowNotificationStatus(status);
                    SoundPlayer.getInstance().setShowNotification(status);
                }
            } else if (success == Status.ERROR) {
                activity.showToast(activity.getResources().getString(R.string.batch_resend_failed));
            }
        }
    };

    public NotificationPresenter(@NonNull MainActivity activity) {
        super(activity);
    }

    public void onCreate(Bundle savedInstanceState) {
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = IMCenter.getInstance().getCurrentConnectionStatus();
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            Logger.get().e("kee", "connected");
            loadSettings();
        } else {
            IMCenter.getInstance().addConnectionStatusListener(connectionStatusListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal runs even when the listener was never added, as when IM was already connected at
        // creation.
        IMCenter.getInstance().removeConnectionStatusListener(connectionStatusListener);
        if (viewModel != null) {
            viewModel.getShowNotificationsStatus().removeObserver(notificationStatusObserver);
            viewModel = null;
        }
        connectionStatusListener = null;
        notificationStatusObserver   = null;
    }

    public final void loadNotificationSettings() {
        // Created lazily on the first load and reused after; the null set in onDestroy lets a
        // later load create it again.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(NotificationSettingViewModel.class);
        }
        // Removing first keeps a single registration on this activity across repeated loads.
        viewModel.getShowNotificationsStatus().removeObserver(notificationStatusObserver);
        viewModel.getShowNotificationsStatus().observe(activity, notificationStatusObserver);
        RongIMClient.getInstance().getNotificationQuietHours(new RongIMClient.GetNotificationQuietHoursCallback() {

            @Override
            public void onSuccess(String startTime, int spanMinutes) {
                // Start "00:00:00" with a span of 1439 minutes covers 00:00 to 23:59, the whole
                // day; only that exact pair gives false, e.g. "22:00:00" with 480 gives true.
                boolean result = (!TextUtils.equals(startTime, "00:00:00")) || spanMinutes != 1439;
                Logger.get().e("kee", "getNotificationQuietHours onSuccess");
                // The callback can arrive after onDestroy has nulled the view model.
                if (viewModel == null) {
                    return;
                }
                viewModel.cacheShowNotificationStatus(result);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorInfo) {
                // On error nothing is cached, so the previous value stays.
                Logger.get().e("kee", "getNotificationQuietHours onError==" + errorInfo.getMessage());
            }

        });
    }

    public final void loadSettings() {
        loadNotificationSettings();
        loadPreviewStatus();
    }

    public final void loadPreviewStatus() {
        RongIMClient.getInstance().getPushContentShowStatus(new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (viewModel == null) {
                    return;
                }
                // The SDK value is cached as given.
                viewModel.cacheShowPreviewStatus(aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorInfo) {

            }

        });
    }

    public final void onConnectionStatusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        Logger.get().e("kee", "addConnectionStatusListener" + connectionStatus.getMessage());
        // Every status change is logged, but only CONNECTED reloads.
        if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            loadSettings();
        }
    }
}
