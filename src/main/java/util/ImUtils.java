package util;

import android.content.Context;
import android.text.TextUtils;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import app.notification.convert.PushNotificationManager;
import io.rong.imlib.RongIMClient;

/**
 * What the app does when a push arrives (NotificationReceiver): the push says that messages wait for the
 * signed-in user, so the queue that turns received messages into notifications is taken, and a dropped IM
 * connection is opened again with the user's token, over which the waiting messages come in.
 */
public final class ImUtils {

    private static final ImUtils INSTANCE = new ImUtils();

    private ImUtils() {
    }

    public static ImUtils getInstance() {
        return INSTANCE;
    }

    public void handlePush(Context context) {
        PushNotificationManager.getInstance().startConsumer();
        UserCacheInfo user = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (user == null || TextUtils.isEmpty(user.getLoginToken()) || TextUtils.isEmpty(user.getIMToken())) {
            return;
        }
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = IMCenter.getInstance().getCurrentConnectionStatus();
        if (status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                && status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
            ImManager.getInstance().connectIM(user.getIMToken());
        }
    }
}
