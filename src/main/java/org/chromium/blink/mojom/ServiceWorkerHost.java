package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;
import org.chromium.url.mojom.Url;

/**
 * Methods that end in a *_Response parameter reply through that callback. G8, c5 and gi take none
 * and are one-way.
 */
public interface ServiceWorkerHost extends Interface {

    interface Proxy extends ServiceWorkerHost, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void G8(Url url);

    void Sk(ClaimClients_Response callback);

    void Ue(SkipWaiting_Response callback);

    void b2(String uuid, GetClient_Response callback);

    void c5(Url url, ReadOnlyBuffer data);

    void cj(Url url, OpenNewTab_Response callback);

    void fb(ServiceWorkerClientQueryOptions options, GetClients_Response callback);

    void gi(String uuid, TransferableMessage message);

    void iy(Url url, OpenPaymentHandlerWindow_Response callback);

    void rA(String uuid, FocusClient_Response callback);

    void za(String uuid, Url url, NavigateClient_Response callback);


    /**
     * Replies with two values, an Integer and then a String.
     */
    interface ClaimClients_Response extends Callbacks.Callback2<Integer, String> {
    }


    interface SkipWaiting_Response extends Callbacks.Callback1<Boolean> {
    }


    /**
     * NavigateClient, OpenPaymentHandlerWindow and OpenNewTab share one reply shape: a Boolean, a
     * client info and a String.
     */
    interface NavigateClient_Response extends Callbacks.Callback3<Boolean, ServiceWorkerClientInfo, String> {
    }


    interface FocusClient_Response extends Callbacks.Callback1<ServiceWorkerClientInfo> {
    }


    interface OpenPaymentHandlerWindow_Response extends Callbacks.Callback3<Boolean, ServiceWorkerClientInfo, String> {
    }


    interface OpenNewTab_Response extends Callbacks.Callback3<Boolean, ServiceWorkerClientInfo, String> {
    }


    interface GetClient_Response extends Callbacks.Callback1<ServiceWorkerClientInfo> {
    }


    /**
     * Replies with an array of client infos, where GetClient replies with a single one.
     */
    interface GetClients_Response extends Callbacks.Callback1<ServiceWorkerClientInfo[]> {
    }


}
