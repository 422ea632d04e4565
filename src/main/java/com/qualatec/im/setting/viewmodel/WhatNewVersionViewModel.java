/*
 * Exposes the list of app versions from UserRepository2.getLatestAppVersion() to a screen. Its
 * only state is the repository, built from the Application.
 */
package com.qualatec.im.setting.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.imkit.model.appVersion.AppVersion;
import com.qualatec.imkit.task.UserRepository2;

import java.util.List;

public class WhatNewVersionViewModel extends AndroidViewModel {

    private UserRepository2 userTask;

    public WhatNewVersionViewModel(@NonNull Application application) {
        super(application);
        userTask = new UserRepository2(application);
    }

    /**
     * Nothing is cached here: every call returns the repository's LiveData as it comes.
     */
    public LiveData<Resource<List<AppVersion>>> getWhatNewVersion() {
        return userTask.getLatestAppVersion();
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
