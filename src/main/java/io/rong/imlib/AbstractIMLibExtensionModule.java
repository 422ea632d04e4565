package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.HardwareResource;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * An IMLibExtensionModule whose hooks do nothing, brings no message types and takes no message;
 * a module overrides what it needs.
 */
public abstract class AbstractIMLibExtensionModule implements IMLibExtensionModule {

    @Override
    public void onCreate(Context context, String appKey) {
    }

    @Override
    public void onServiceConnected(Context context, IHandler handler, MessageReceiveListener listener) {
    }

    @Override
    public List<Class<? extends MessageContent>> getMessageContentList() {
        return null;
    }

    @Override
    public List<Class<? extends MessageContent>> getCmdMessageContentList() {
        return null;
    }

    @Override
    public void onConnectStatusChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
    }

    @Override
    public void onLogin(String userId, String token) {
    }

    @Override
    public void onLogout() {
    }

    @Override
    public void onDisconnect() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean onReceiveMessage(Message message, int left, boolean offline, int cmdLeft) {
        return false;
    }

    @Override
    public boolean onRequestHardwareResource(HardwareResource.ResourceType resourceType) {
        return false;
    }
}
