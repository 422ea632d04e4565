package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.FilePath;
import org.chromium.url.mojom.Url;

/**
 * Messages from a client to its container host. Lookups and registration reply with an Integer, a
 * String and the registration info, or an array of them.
 */
public interface ServiceWorkerContainerHost extends Interface {

    interface Proxy extends ServiceWorkerContainerHost, Interface.Proxy {}


    /**
     * Callback from EnsureFileAccess()
     */
    interface EnsureFileAccess_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 { }


    /**
     * Callback from GetRegistrationForReady()
     */
    interface GetRegistrationForReady_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<ServiceWorkerRegistrationObjectInfo> { }


    /**
     * Callback from GetRegistration()
     */
    interface GetRegistration_Response extends org.chromium.mojo.bindings.Callbacks.Callback3<Integer, String, ServiceWorkerRegistrationObjectInfo> { }


    /**
     * Callback from GetRegistrations()
     */
    interface GetRegistrations_Response extends org.chromium.mojo.bindings.Callbacks.Callback3<Integer, String, ServiceWorkerRegistrationObjectInfo[]> { }


    /**
     * Callback from Register()
     */
    interface Register_Response extends org.chromium.mojo.bindings.Callbacks.Callback3<Integer, String, ServiceWorkerRegistrationObjectInfo> { }


    /**
     * Registers a service worker for the given script URL.
     */
    void register(Url scriptUrl, ServiceWorkerRegistrationOptions options, FetchClientSettingsObject clientSettings, Register_Response callback);

    /**
     * Looks up the registration for the given client URL.
     */
    void getRegistration(Url clientUrl, GetRegistration_Response callback);

    /**
     * Looks up all registrations.
     */
    void getRegistrations(GetRegistrations_Response callback);

    /**
     * Looks up the registration once it is ready.
     */
    void getRegistrationForReady(GetRegistrationForReady_Response callback);

    /**
     * fetchHandlerExistence is a plain int. This interface does not check its range.
     */
    void bindControllerServiceWorker(InterfaceRequest<ControllerServiceWorker> controllerServiceWorker, int fetchHandlerExistence);

    /**
     * Neither this nor resetRegistrationCache takes a callback, so the caller gets no completion
     * signal.
     */
    void clearControllerState();

    void resetRegistrationCache();

    /**
     * The reply carries no values. It only marks that the request for these paths was handled.
     */
    void ensureFileAccess(FilePath[] filePaths, EnsureFileAccess_Response callback);

    /**
     * Binds another endpoint of this same interface type through the given request.
     */
    void bindHost(InterfaceRequest<ServiceWorkerContainerHost> hostRequest);

}
