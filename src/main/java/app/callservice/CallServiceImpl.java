/*
 * Exposes the call module as an ICallService that ARouter can look up. isCalling forwards to the
 * CallApi singleton. endCall opens CallActivity only when no call is established, no floating call
 * window is attached and no call invite notification is displayed.
 */
package app.callservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.call.intef.ICallService;

import app.callwindow.CallAlertWindowManager;
import io.rongcloud.beemcall.api.CallApi;
import io.rongcloud.beemcall.main.view.CallActivity;
import io.rongcloud.beemcall.main.view.callnotify.CallInviteNotifyManager;

/**
 * ARouter finds this implementation by this path string, so callers that fetch the service by path
 * depend on it staying unchanged.
 */
@Route(path = "/beemcall/service/call")
public class CallServiceImpl implements ICallService {
    @Override
    public boolean isCalling() {
        return CallApi.CallApiHolder.getInstance().isCalling();
    }

    @Override
    public void endCall() {
        if (CallApi.CallApiHolder.getInstance().getCallBusinessModel().getCurrentCallInfo().isEstablished()) {
            Logger.get().d("ICallServiceImpl", "showCall: isCallConnected return showCall");
            return;
        }
        //悬浮通话窗口正在显示时不启动CallActivity
        if (CallAlertWindowManager.INSTANCE.isWindowAttached()) {
            Logger.get().d("ICallServiceImpl", "isFloatCallShowing: FloatCallWindowManager.INSTANCE.isShowing return showCall");
            return;
        }
        //如果正在显示呼叫通知界面，不启动CallActivity
        if (!CallInviteNotifyManager.INSTANCE.getDisplayedUserIds().isEmpty()) {
            Logger.get().d("ICallServiceImpl", "showCurrCallNotifyView: CallAPI.callDelegate.isShowCurrCallNotifyView return showCall");
            return;
        }
        // Reached only after all three checks pass; it passes the application context held by
        // CallApi rather than an Activity.
        CallActivity.startCall(CallApi.INSTANCE.getAppContext(), "",false, false);
    }

    @Override
    public void init(Context context) {

    }
}
