/*
 * Asks MessageSender to log out the listed PC sessions and exposes the outcome as LiveData. Each
 * logoutPc call sets the request's LiveData as logoutPcResult's source.
 */
package com.qualatec.im.login.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.im.livedata.SingleSourceLiveData;
import com.qualatec.imkit.task.MessageSender;

import java.util.ArrayList;

public class PCLogoutViewModel extends AndroidViewModel {
    MessageSender userTask;

    public PCLogoutViewModel(@NonNull Application application) {
        super(application);
        userTask = new MessageSender(application);
    }

    SingleSourceLiveData<Resource<Void>> logoutPcResult = new SingleSourceLiveData<>();

    /**
     * The ids are passed through as given; an empty list is not checked here.
     */
    public void logoutPc(ArrayList<String> CIDs) {
        logoutPcResult.setSource(userTask.logoutPcSessions(CIDs));
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public MutableLiveData<Resource<Void>> getLogoutPcResult() {
        return logoutPcResult;
    }
}
