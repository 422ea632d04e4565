/*
 * Process-wide singleton around the IM client. It starts a connection with a token and time limit,
 * reads the connection status and current user id from the client singletons, and caches a device
 * id on first use. setContext must be called before the first getDeviceId, or that call logs an
 * error and returns an empty string.
 */
package app.im;

import android.content.Context;
import android.text.TextUtils;

import app.call3.CallLog;
import app.security.DeviceIdProvider;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;

public class ImManager {
    public String deviceId = "";

    public Context context;

    public void setContext(Context application){
        this.context = application;
    }

    public ImManager() {
    }

    public static class SingletonHolder {
        /**
         * Holder-class idiom: the instance is created when getInstance first touches
         * SingletonHolder, and class initialization makes that creation thread-safe.
         */
        public static ImManager instance = new ImManager();
    }


    public static ImManager getInstance() {
        return SingletonHolder.instance;
    }

    public void connectIm(String token5, int timeLimit) {
        CallLog.logLocalTrace("connectIM", "timeLimit", timeLimit);
        // Only onError and onSuccess log; onDatabaseOpened does nothing.
        RongIMClient.connect(token5, timeLimit, new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus connectSuccessCode) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectErrorCode) {
                CallLog.logLocalError("connectIM", "error", connectErrorCode.getValue());
            }

            @Override
            public void onSuccess(String userId) {
                CallLog.logLocalReport("connectIM", "success", userId);
            }
        });
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }


    public String getCurrentUserId5() {
        return RongCoreClient.getInstance().getCurrentUserId();
    }

    public String getDeviceId() {
        // An empty cached value counts as missing, so if the provider returns an empty id, it is
        // asked again on every call.
        if (!TextUtils.isEmpty(this.deviceId)) {
            return this.deviceId;
        }
        if (context == null) {
            CallLog.logLocalError("CallProcessLog", "desc", "getDeviceId. application is empty");
            return "";
        }
        this.deviceId = DeviceIdProvider.getDeviceId(context);
        return this.deviceId;
    }
}
