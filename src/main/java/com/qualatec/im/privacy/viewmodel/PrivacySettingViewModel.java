package com.qualatec.im.privacy.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.privacy.PrivacySettingResult;
import com.qualatec.im.privacy.PrivacyTask;

import retrofit2.Callback;

/**
 * The privacy screens' link to the server's privacy settings (who sees the last-seen time, whether
 * others see that the user is busy in a call).
 */
public class PrivacySettingViewModel extends AndroidViewModel {

    private final PrivacyTask privacyTask = new PrivacyTask();

    public PrivacySettingViewModel(@NonNull Application application) {
        super(application);
    }

    /** On success the response's data holds the updated settings. */
    public void updateLastSeenStatus(int status, String uid, Callback<Resource<PrivacySettingResult>> callback) {
        privacyTask.updateLastSeen(status, uid, callback);
    }

    public void updateCallStatus(int busyVisibility, ResultCallback<Void> callback) {
        privacyTask.updateCallStatus(busyVisibility, callback);
    }

    public void updateReadReceipt(int status, String uid, Callback<Resource<Void>> callback) {
        privacyTask.updateReadReceipt(status, uid, callback);
    }
}
