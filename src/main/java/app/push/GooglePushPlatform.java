/*
 * Registers the app with Firebase Cloud Messaging and hands the resulting token to the push
 * manager. register turns on auto-init and analytics collection, reports a non-zero Play Services
 * check code as an error, then requests the token asynchronously. On success the fresh token is
 * passed on. On failure a previously cached token is reused if one exists; otherwise only an error
 * is logged.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import io.rong.common.fwlog.FwLog;
import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.core.PushUtils;
import io.rong.push.platform.IPush;
import io.rong.push.pushconfig.PushConfig;
import io.rong.push.pushconfig.PushConfigCenter;

public class GooglePushPlatform implements IPush {
    @Override
    public void register(Context context, PushConfig pushConfig, long version) {
        FwLog.write(FwLog.INFO, 1, FwLog.LogTag.L_PUSH_CONFIG_REGISTER_T.getTag(), "id|pushType|info",
                version, PushType.GOOGLE_FCM.getName(), "start register");
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true);
        long code = PushUtils.checkPlayServices(context);
        // A non-zero code is reported but does not stop registration, so the token request below
        // is still made.
        if (code != 0){
            PushManager.getInstance().onErrorResponse(context, PushType.GOOGLE_FCM, "checkPlayServices", code);
        }
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                // The cached token is read on every completion but used only when the request
                // failed.
                String cachedToken = PushConfigCenter.getInstance().getToken(context, PushType.GOOGLE_FCM);
                if (!task.isSuccessful()) {
                    if (!TextUtils.isEmpty(cachedToken)) {
                        // The log masks the token value.
                        FwLog.write(FwLog.INFO, 1, FwLog.LogTag.L_PUSH_CONFIG_S.getTag(), "cachedToken", "******");
                        PushManager.getInstance().onReceiveToken(context, PushType.GOOGLE_FCM, cachedToken);
                    } else {
                        FwLog.write(FwLog.ERROR, 1, FwLog.LogTag.L_PUSH_CONFIG_R.getTag(), "info", "token is null!");
                    }
                    return;
                }
                String token = task.getResult();
                PushManager.getInstance().onReceiveToken(context, PushType.GOOGLE_FCM, token);
            }
        });
    }
}
