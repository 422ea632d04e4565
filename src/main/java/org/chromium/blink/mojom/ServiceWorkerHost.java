/*
 * Declares the calls a service worker makes on its host, with eleven methods. Seven of them take a
 * callback interface, each an arity-typed Callbacks type whose type parameters fix the values the
 * reply delivers. OpenNewTab, OpenPaymentHandlerWindow and NavigateClient share the same Boolean,
 * ServiceWorkerClientInfo and String shape.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;
import org.chromium.url.mojom.Url;

/**
 * Methods that end in a *_Response parameter reply through that callback. clearCachedMetadata, setCachedMetadata and postMessageToClient take none
 * and are one-way.
 */
public interface ServiceWorkerHost extends Interface {

    interface Proxy extends ServiceWorkerHost, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void clearCachedMetadata(Url url);

    void claimClients(ClaimClients_Response callback);

    void skipWaiting(SkipWaiting_Response callback);

    void getClient(String uuid, GetClient_Response callback);

    void setCachedMetadata(Url url, ReadOnlyBuffer data);

    void openNewTab(Url url, OpenNewTab_Response callback);

    void getClients(ServiceWorkerClientQueryOptions options, GetClients_Response callback);

    void postMessageToClient(String uuid, TransferableMessage message);

    void openPaymentHandlerWindow(Url url, OpenPaymentHandlerWindow_Response callback);

    void focusClient(String uuid, FocusClient_Response callback);

    void navigateClient(String uuid, Url url, NavigateClient_Response callback);


    /**
     * The reply delivers an Integer and a String, in that order.
     */
    interface ClaimClients_Response extends Callbacks.Callback2<Integer, String> {
    }


    interface SkipWaiting_Response extends Callbacks.Callback1<Boolean> {
    }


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
     * The reply carries an array of ServiceWorkerClientInfo; getClient's reply carries a single
     * one.
     */
    interface GetClients_Response extends Callbacks.Callback1<ServiceWorkerClientInfo[]> {
    }


}
