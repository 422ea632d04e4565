package app.im;

import android.content.Context;
import android.text.TextUtils;

import app.call3.CallLog;
import app.security.DeviceIdProvider;

import io.rong.imlib.p5_2;
import io.rong.imlib.x5_2;

/**
 * Process-wide singleton that caches the device id and holds the context used to look it up.
 */
public class ImManager {
    public String deviceId = "";

    public Context context;

    public void setContext(Context application){
        this.context = application;
    }

    public ImManager() {
    }

    /**
     * The holder class is initialised on first getInstance call, so the instance is built lazily
     * and exactly once.
     */
    public static class SingletonHolder {
        public static ImManager instance = new ImManager();
    }


    public static ImManager getInstance() {
        return SingletonHolder.instance;
    }

    public void connectIm(String token5, int timeLimit) {
        CallLog.logLocalTrace("connectIM", "timeLimit", timeLimit);
        // Only b and c log, as error and success; a does nothing.
        x5_2.e(token5, timeLimit, new x5_2.e_2() {
            @Override
            public void a(x5_2.i_2 connectSuccessCode) {
            }

            @Override
            public void b(x5_2.f_2 connectErrorCode) {
                CallLog.logLocalError("connectIM", "error", connectErrorCode.getValue());
            }

            @Override
            public void c(String str) {
                CallLog.logLocalReport("connectIM", "success", str);
            }
        });
    }

    public x5_2.g_2.a_2 getConnectionStatus() {
        return x5_2.p().k();
    }


    public String getCurrentUserId5() {
        return p5_2.getInstance().getCurrentUserId();
    }

    /**
     * Caches only non-empty ids, so an empty result is looked up again next call; returns ""
     * without caching until setContext is called.
     */
    public String getDeviceId() {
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
