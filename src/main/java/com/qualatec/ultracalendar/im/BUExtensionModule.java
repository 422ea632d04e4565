/*
 * Plugs the calendar module into the IM library's extension hooks. getMessageContentList registers
 * the four calendar message types so incoming messages with their tags can be built from their
 * payloads. onLogout forwards the current user id on the app's event bus. The other lifecycle and
 * connection callbacks do nothing. One shared instance is reached through getInstance.
 */
package com.qualatec.ultracalendar.im;

import android.content.Context;

import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.ultracalendar.im.message.BMEventChangeMessage;
import com.qualatec.ultracalendar.im.message.BMSubscribedStatusChangeMessage;
import com.qualatec.ultracalendar.im.message.BUCMyCalSettingUpdateMessage;
import com.qualatec.ultracalendar.im.message.BUCSubscribeCalSettingUpdateMessage;

import bus.LiveDataBus;

import io.rong.imlib.IMLibExtensionModule;
import io.rong.imlib.IHandler;
import io.rong.imlib.MessageReceiveListener;
import io.rong.imlib.model.HardwareResource;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.IRongCoreListener;
import java.util.ArrayList;
import java.util.List;

public class BUExtensionModule implements IMLibExtensionModule {
    /**
     * The JVM creates instance the first time the holder class is used, which gives lazy,
     * thread-safe creation of the single instance.
     */
    public static class SingletonHolder {
        public static BUExtensionModule instance = new BUExtensionModule();
    }

    private static final long serialVersionUID = 4779753404016197750L;

    @Override
    public void onCreate(Context context, String processName) {
    }

    @Override
    public void onServiceConnected(Context context, IHandler handler, MessageReceiveListener listener) {
    }

    @Override
    public List<Class<? extends MessageContent>> getMessageContentList() {
        // Each class's @MessageTag tag and flag decide how the library matches and stores its
        // messages.
        List<Class<? extends MessageContent>> list = new ArrayList();
        list.add(BMEventChangeMessage.class);
        list.add(BMSubscribedStatusChangeMessage.class);
        list.add(BUCMyCalSettingUpdateMessage.class);
        list.add(BUCSubscribeCalSettingUpdateMessage.class);
        return list;
    }

    @Override
    public List<Class<? extends MessageContent>> getCmdMessageContentList() {
        return null;
    }

    @Override
    public void onConnectStatusChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
    }

    @Override
    public void onLogin(String appkey, String token) {
    }

    @Override
    public boolean onRequestHardwareResource(HardwareResource.ResourceType resourceType) {
        // Always declines the hardware resource request.
        return false;
    }

    @Override
    public void onLogout() {
        new StringBuilder().append("logout of:").append(UserInfoProvider.getInstance().getCurrentUserId());
        // Observers of the "ultra_common/logout" channel receive the user id that was current when
        // the logout callback ran.
        LiveDataBus.getInstance().with("ultra_common/logout").postValue(UserInfoProvider.getInstance().getCurrentUserId());
    }

    @Override
    public void onDisconnect() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean onReceiveMessage(Message message, int left, boolean offline, int handleType) {
        // Returns false for every message without inspecting it.
        return false;
    }

    public static BUExtensionModule getInstance() {
        return SingletonHolder.instance;
    }
}
