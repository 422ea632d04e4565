/*
 * Backs a notification settings screen with two local on/off flags kept in default
 * SharedPreferences and three SingleSourceLiveData holders fed by ImManager calls. It also sends a
 * Retrofit request for the current user's privacy settings and reports the result through a
 * ResultCallback. The flag methods and the LiveData setters work independently of each other.
 * Observers subscribe through the getters, and each setter call passes a new LiveData from the
 * manager to the matching holder's setSource.
 */
package com.qualatec.im.setting.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.im.livedata.SingleSourceLiveData;
import com.qualatec.im.privacy.PrivacySettingResult;
import com.qualatec.im.privacy.PrivacyTask;
import com.qualatec.imkit.manager.ImManager;

import io.rong.imlib.RongIMClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationSettingViewModel extends AndroidViewModel {

    SingleSourceLiveData<Resource<Boolean>> showNotificationLiveData = new SingleSourceLiveData<>();
    SingleSourceLiveData<Resource<Boolean>> showPreviewLiveData = new SingleSourceLiveData<>();
    SingleSourceLiveData<Resource<Boolean>> showPreviewNetLiveData = new SingleSourceLiveData<>();

    private SharedPreferences defaultSP;
    private ImManager imManager;

    /**
     * Both flags read as true until something has been stored under these keys.
     */
    static final String KEY_IS_SHOW_NOTIFICATION = "is_show_notification";
    static final String KEY_IS_SHOW_PREVIEW = "is_show_preview";
    private PrivacyTask privacyTask;

    public NotificationSettingViewModel(@NonNull Application application) {
        super(application);
        imManager = ImManager.getInstance();
        defaultSP = PreferenceManager.getDefaultSharedPreferences(application);
        privacyTask = new PrivacyTask();
    }

    public void cacheShowNotificationStatus(boolean isShow) {
        // commit() writes synchronously on the calling thread, and its boolean result is
        // discarded.
        defaultSP.edit().putBoolean(KEY_IS_SHOW_NOTIFICATION, isShow).commit();
    }

    /**
     * putBoolean unboxes the argument, so passing null throws a NullPointerException.
     */
    public void cacheShowPreviewStatus(Boolean isShow) {
        defaultSP.edit().putBoolean(KEY_IS_SHOW_PREVIEW, isShow).commit();
    }

    public boolean getCachedShowNotificationStatus() {
        return defaultSP.getBoolean(KEY_IS_SHOW_NOTIFICATION, true);
    }

    public boolean getCachedShowPreviewStatus() {
        return defaultSP.getBoolean(KEY_IS_SHOW_PREVIEW, true);
    }

    /**
     * Sends the request for the current RongIM user id, and the outcome arrives asynchronously. A
     * null callback is allowed: the request still runs, but its result is dropped.
     */
    public void getNewContactSettingResult(ResultCallback<PrivacySettingResult> resultCallback) {
        privacyTask.getPrivacySetting(RongIMClient.getInstance().getCurrentUserId()).enqueue(new Callback<Resource<PrivacySettingResult>>() {
            @Override
            public void onFailure(Call<Resource<PrivacySettingResult>> call, Throwable t) {
                // Transport failures are reported as NETWORK_ERROR.
                if (resultCallback != null) {
                    resultCallback.onFail(ErrorCode.NETWORK_ERROR.getCode());
                }
            }

            @Override
            public void onResponse(Call<Resource<PrivacySettingResult>> call, Response<Resource<PrivacySettingResult>> response) {
                // A missing body or missing data also maps to NETWORK_ERROR, even when the body
                // carries a non-zero code. Only when data is present does the server code decide:
                // 0 calls onSuccess, and any other value is passed unchanged to onFail.
                if (response == null || response.body() == null || response.body().data == null) {
                    if (resultCallback != null) {
                        resultCallback.onFail(ErrorCode.NETWORK_ERROR.getCode());
                    }
                } else {
                    if (resultCallback != null) {
                        if (response.body().code == 0) {
                            resultCallback.onSuccess(response.body().data);
                        } else {
                            resultCallback.onFail(response.body().code);
                        }
                    }
                }
            }
        });
    }

    /**
     * Feeds showPreviewNetLiveData from ImManager.checkConnection(), not from a preview-specific
     * call.
     */
    public void getShowPreviewStatusFromLib() {
        if (showPreviewNetLiveData != null) {
            LiveData<Resource<Boolean>> liveData =  imManager.checkConnection();
            showPreviewNetLiveData.setSource(liveData);
        }
    }

    /**
     * The argument goes straight to setQuietHours, and the result appears on
     * getShowNotificationsStatus().
     */
    public void setShowNotificationsStatus(boolean inQuietHours) {
        if (showNotificationLiveData != null) {
            LiveData<Resource<Boolean>> liveData =  imManager.setQuietHours(inQuietHours);
            showNotificationLiveData.setSource(liveData);
        }
    }

    /**
     * The argument goes to setReceiveStatus, and the result appears on getShowPreviewStatus().
     */
    public void setShowPreviewStatus(boolean enableReceive) {
        if (showPreviewLiveData != null) {
            LiveData<Resource<Boolean>> liveData =  imManager.setReceiveStatus(enableReceive);
            showPreviewLiveData.setSource(liveData);
        }
    }

    public void updateNewContactNotificationStatus(int notifyType, String notifyContent, ResultCallback<Void> resultCallback) {
        privacyTask.updateNewContactNotificationStatus(notifyType, notifyContent, resultCallback);
    }

    public LiveData<Resource<Boolean>> getShowNotificationsStatus() {
        return showNotificationLiveData;
    }

    /**
     * Returns the concrete holder type, while the other getters expose their holders as plain
     * LiveData.
     */
    public SingleSourceLiveData<Resource<Boolean>> getShowPreviewNetLiveData() {
        return showPreviewNetLiveData;
    }

    public LiveData<Resource<Boolean>> getShowPreviewStatus() {
        return showPreviewLiveData;
    }


}
