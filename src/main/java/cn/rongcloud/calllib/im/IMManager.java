/*
 * Thin singleton over the IM client: it reads connection status and user IDs, starts an IM
 * connection, and supplies a device ID. connectIM records the request, the success and any error
 * through CallReportUtil. init must run before getDeviceId or getNavigationCurrentUserId, because
 * both need the stored Context and otherwise log an error and return an empty string.
 */
package cn.rongcloud.calllib.im;

import android.content.Context;
import android.text.TextUtils;

import cn.rongcloud.calllib.utils.CallReportUtil;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.common.DeviceUtils;
import io.rong.imlib.navigation.NavigationClient;

public class IMManager {

    private IMManager() { }

    public static class Holder {
        /**
         * Created the first time Holder is loaded, which normally happens on the first getInstance
         * call.
         */
        public static IMManager proxy = new IMManager();

        private Holder() { }
    }

    public static IMManager getInstance() {
        return Holder.proxy;
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentIMConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public String getCurrentUserId() {
        return RongCoreClient.getInstance().getCurrentUserId();
    }

    public void connectIM(String token, int count) {
        CallReportUtil.libTask("connectIM", "token|timeLimit", token, count);
        // The second argument is passed through unchanged and is reported under the name
        // timeLimit; the database-opened callback is ignored.
        RongIMClient.connect(token, count, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                CallReportUtil.libRes("connectIM", "success", s);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                CallReportUtil.libError("connectIM", "error", connectionErrorCode.getValue());
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }

    public void init(Context application) {
        mApplication = application;
    }

    private Context mApplication;

    public String getDeviceId() {
        // Once a non-empty ID has been fetched it is cached; an empty result from DeviceUtils is
        // fetched again on the next call.
        if (!TextUtils.isEmpty(mDeviceId)) {
            return mDeviceId;
        } else {
            if (mApplication == null) {
                CallReportUtil.libError("CallProcessLog", "desc", "getDeviceId. application is empty");
                return "";
            }
            return mDeviceId = DeviceUtils.getDeviceId(mApplication);
        }
    }

    private String mDeviceId = "";

    public String getNavigationCurrentUserId() {
        if (mApplication == null) {
            CallReportUtil.libError("CallProcessLog", "desc", "getNavigationCurrentUserId. application is empty");
            return "";
        }
        return NavigationClient.getInstance().getUserId(mApplication);
    }
}
