/*
 * Hooks call handling into the IM client's extension lifecycle. onCreate starts CallManagerImpl
 * with the context, connection status changes are forwarded to it, and logout or disconnect reset
 * TaskScheduler. The other hooks only log or return fixed values. Each log call uses the
 * "CallProcessLog" tag and names the hook it came from.
 */
package cn.rongcloud.calllib.im;

import android.content.Context;

import app.call3.CallLog;

import io.rong.imlib.IMLibExtensionModule;
import io.rong.imlib.IHandler;
import io.rong.imlib.MessageReceiveListener;
import io.rong.imlib.model.HardwareResource;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.IRongCoreListener;
import java.util.List;

import app.call4.CallManagerImpl;

import task.TaskScheduler;

public class GroupCallExtensionModule implements IMLibExtensionModule {
    @Override
    public void onCreate(Context context, String im_appKey) {
        CallLog.logLocalSuccess("CallProcessLog", "desc", "IMLibExtensionModule.onCreate");
        // Call manager setup happens here, when the IM library creates the module, not when the
        // module object is constructed.
        CallManagerImpl.getInstance24().init(context);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public List<Class<? extends MessageContent>> getMessageContentList() {
        // Returns null rather than a list of message content classes; the command list below does
        // the same.
        return null;
    }

    @Override
    public List<Class<? extends MessageContent>> getCmdMessageContentList() {
        return null;
    }

    @Override
    public void onServiceConnected(Context context, IHandler ipcManager, MessageReceiveListener listener) {
        CallLog.logLocalSuccess("CallProcessLog", "desc", "IMLibExtensionModule.onServiceConnected");
    }

    @Override
    public void onLogin(String id, String token) {
        CallLog.logLocalSuccess("CallProcessLog", "desc", "IMLibExtensionModule.onLogin");
    }

    @Override
    public void onLogout() {
        CallLog.logLocalSuccess("CallProcessLog", "desc", "IMLibExtensionModule.onLogout");
        TaskScheduler.getInstance().reset();
    }

    @Override
    public void onDisconnect() {
        CallLog.logLocalSuccess("CallProcessLog", "desc", "IMLibExtensionModule.onDisconnect");
        // Same reset as onLogout, so a dropped connection and a logout leave the scheduler in the
        // same state.
        TaskScheduler.getInstance().reset();
    }

    @Override
    public void onConnectStatusChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus) {
       CallManagerImpl.getInstance24().onConnectionStatusChanged(connectionStatus);
    }

    @Override
    public boolean onReceiveMessage(Message message, int left, boolean offline, int cmdLeft) {
        // Returns false for every message without reading it.
        return false;
    }

    @Override
    public boolean onRequestHardwareResource(HardwareResource.ResourceType resourceType) {
        return false;
    }
}
