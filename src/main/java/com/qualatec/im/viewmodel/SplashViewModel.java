/*
 * Supplies an auto-login result as LiveData. The value is true at once when the IM connection is
 * already connected; otherwise the connector's connection result is relayed as the source.
 */
package com.qualatec.im.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.qualatec.im.livedata.SingleSourceLiveData;
import com.qualatec.imkit.manager.IMConnector;

import io.rong.imlib.RongIMClient;

@Deprecated
public class SplashViewModel extends AndroidViewModel {

    public Context appContext;

    /**
     * The same instance is returned by every call to getAutoLoginResult, so all observers share
     * one object.
     */
    private SingleSourceLiveData<Boolean> autoResult = new SingleSourceLiveData<>();

    public SplashViewModel(@NonNull Application application) {
        super(application);
        this.appContext = application;
    }

    public LiveData<Boolean> getAutoLoginResult() {

        // The status is read only at call time; a connection that completes later reaches
        // observers only through the source branch.
        if (IMConnector.getInstance().getConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            autoResult.setValue(true);
        } else {
            autoResult.setSource(IMConnector.getInstance().getConnectionResult());
        }
        return autoResult;
    }


}
