package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.HardwareResource;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * A module that RongIMClient loads by class name (registerExtensionModules) and drives through the
 * client's life: created with the client, told of the service, of logins, logouts, disconnects and
 * connection changes, and offered every received message before the client's own listeners.
 */
public interface IMLibExtensionModule {

    /** The client is set up (init) with this context and app key. */
    void onCreate(Context context, String appKey);

    /** The client's service is ready; listener hands messages into the client's receive path. */
    void onServiceConnected(Context context, IHandler handler, MessageReceiveListener listener);

    /** The message types this module brings; the client registers them when it creates the module. */
    List<Class<? extends MessageContent>> getMessageContentList();

    /** The command message types this module brings (null: none). */
    List<Class<? extends MessageContent>> getCmdMessageContentList();

    void onConnectStatusChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status);

    /** The user userId connected with token. */
    void onLogin(String userId, String token);

    void onLogout();

    void onDisconnect();

    void onDestroy();

    /**
     * A received message, before the client's listeners: left is how many of its batch follow,
     * offline whether it waited at the service. True when the module took it (it goes no further).
     */
    boolean onReceiveMessage(Message message, int left, boolean offline, int cmdLeft);

    /** Another part wants the hardware resource: true when this module lets it go. */
    boolean onRequestHardwareResource(HardwareResource.ResourceType resourceType);
}
