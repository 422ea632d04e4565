/*
 * Serves a settings screen. It asks AppConfigTask for app version info and routes it into the
 * checkNew holder, reads the version name and PIN status from UserRepository2, and disconnects the
 * IM client through IMCenter. Both tasks are built once per view model from the Application.
 */
package com.qualatec.im.setting.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.AppVersionInfo;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.livedata.SingleSourceLiveData;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.debugmodel.DebugModelResult;
import com.qualatec.imkit.task.AppConfigTask;
import com.qualatec.imkit.task.UserRepository2;

public class SettingViewModel extends AndroidViewModel {

    private UserRepository2 userTask;
    private AppConfigTask appTask;

    SingleSourceLiveData<Resource<Void>> deleteAccountLiveData = new SingleSourceLiveData<>();
    SingleSourceLiveData<Resource<AppVersionInfo>> checkNew = new SingleSourceLiveData<>();
    SingleSourceLiveData<DebugModelResult> debugModelLiveData = new SingleSourceLiveData<>();

    public SettingViewModel(@NonNull Application application) {
        super(application);
        userTask = new UserRepository2(application);
        appTask = new AppConfigTask(application);
    }

    /**
     * Each call passes a new LiveData from getAppVersionInfo() to setSource; the outcome is
     * observed through getCheckNewResult().
     */
    public void checkNewVersion() {
        checkNew.setSource(appTask.getAppVersionInfo());
    }

    public void disconnectIM() {
        IMCenter.getInstance().disconnect();
    }

    public String getCurrentVersion() {
        return userTask.getAppVersionName(getApplication());
    }

    /**
     * Returns the repository's LiveData directly, so each call yields whatever getPincodeStatus2
     * produces and this view model holds nothing.
     */
    public LiveData<Resource<Boolean>> getPinStatus() {
        return userTask.getPincodeStatus2();
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public SingleSourceLiveData<Resource<AppVersionInfo>> getCheckNewResult() {
        return checkNew;
    }

    public LiveData<Resource<Void>> getDeleteAccountLiveData() {
        return deleteAccountLiveData;
    }

}
