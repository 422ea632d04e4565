package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.BigString16;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.mojo_base.mojom.TimeDelta;
import org.chromium.mojo_base.mojom.Value;
import org.chromium.network.mojom.CookieChangeInfo;
import org.chromium.payments.mojom.CanMakePaymentEventData;
import org.chromium.payments.mojom.PaymentHandlerResponseCallback;
import org.chromium.payments.mojom.PaymentRequestEventData;

/**
 * One-way and reply-taking messages sent to a running service worker. Every method returns void. A
 * result, if there is one, arrives later through the matching _Response callback. Most Dispatch*
 * replies carry a single Integer. DispatchInstallEvent_Response carries two Integers,
 * ExecuteScriptForTest_Response carries a Value and a String, and Ping_Response carries nothing,
 * so it only signals that the worker answered. The reply type for dispatchPushSubscriptionChange
 * is named DispatchPushSubscriptionChangeEvent_Response; match it by that name.
 * dispatchFetchEventForMainResource takes two callbacks: a ServiceWorkerFetchResponseCallback
 * passed as an ordinary argument, and the reply callback named _callback. In the same way, the
 * three payment events take a PaymentHandlerResponseCallback as well as their reply callback.
 * initialize, setEventTimeout and logMessage take no callback, so the caller gets no confirmation
 * that they were handled.
 */
public interface ServiceWorker extends Interface {

    /**
     * Caller-side view. It combines the ServiceWorker methods with the connection handling of
     * Interface.Proxy, so one object both sends messages and manages the pipe.
     */
    interface Proxy extends ServiceWorker, Interface.Proxy {}


    /**
     * Callback from ExecuteScriptForTest()
     */
    interface ExecuteScriptForTest_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Value, String> { }


    /**
     * Callback from DispatchNotificationCloseEvent()
     */
    interface DispatchNotificationCloseEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }


    /**
     * Callback from DispatchSyncEvent()
     */
    interface DispatchSyncEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }


    /**
     * Callback from DispatchInstallEvent()
     */
    interface DispatchInstallEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer, Integer> { }


    /**
     * Callback from DispatchBackgroundFetchClickEvent()
     */
    interface DispatchBackgroundFetchClickEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }


    /**
     * Callback from Ping()
     */
    interface Ping_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 { }


    /**
     * Callback from DispatchPushSubscriptionChange()
     */
    interface DispatchPushSubscriptionChangeEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }


    /**
     * Callback from DispatchPaymentRequestEvent()
     */
    interface DispatchPaymentRequestEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }


    /**
     * Callback from DispatchNotificationClickEvent()
     */
    interface DispatchNotificationClickEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }


    /**
     * Callback from DispatchBackgroundFetchFailEvent()
     */
    interface DispatchBackgroundFetchFailEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }


    /**
     * Callback from DispatchCanMakePaymentEvent()
     */
    interface DispatchCanMakePaymentEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }


    /**
     * Callback from DispatchBackgroundFetchSuccessEvent()
     */
    interface DispatchBackgroundFetchSuccessEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }


    /**
     * Callback from DispatchAbortPaymentEvent()
     */
    interface DispatchAbortPaymentEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }


    /**
     * Callback from DispatchBackgroundFetchAbortEvent()
     */
    interface DispatchBackgroundFetchAbortEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }


    /**
     * Callback from DispatchExtendableMessageEvent()
     */
    interface DispatchExtendableMessageEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }


    /**
     * Callback from DispatchPushEvent()
     */
    interface DispatchPushEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }


    /**
     * Callback from DispatchPeriodicSyncEvent()
     */
    interface DispatchPeriodicSyncEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }


    /**
     * Callback from DispatchContentDeleteEvent()
     */
    interface DispatchContentDeleteEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }


    /**
     * Callback from DispatchFetchEventForMainResource()
     */
    interface DispatchFetchEventForMainResource_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }


    /**
     * Callback from DispatchActivateEvent()
     */
    interface DispatchActivateEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }


    /**
     * Callback from DispatchCookieChangeEvent()
     */
    interface DispatchCookieChangeEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }







    /**
     * Initializes the service worker.
     */
    void initialize(AssociatedInterfaceNotSupported host, ServiceWorkerRegistrationObjectInfo registrationInfo, ServiceWorkerObjectInfo info, int timeOriginInternal, InterfaceRequest<ReportingObserver> reportingObserverRequest);

    /**
     * Dispatches an install event.
     */
    void dispatchInstallEvent(DispatchInstallEvent_Response callback);

    /**
     * Dispatches an activate event.
     */
    void dispatchActivateEvent(DispatchActivateEvent_Response callback);

    /**
     * Dispatches a message event.
     */
    void dispatchExtendableMessageEvent(ExtendableMessageEvent event, DispatchExtendableMessageEvent_Response callback);

    /**
     * Dispatches a cookie change event with information about the cookie that
     * changed.
     */
    void dispatchCookieChangeEvent(CookieChangeInfo changeInfo, DispatchCookieChangeEvent_Response callback);

    /**
     * Dispatches a fetch event for the main resource.
     */
    void dispatchFetchEventForMainResource(DispatchFetchEventParams params, ServiceWorkerFetchResponseCallback callback, DispatchFetchEventForMainResource_Response _callback);

    /**
     * Dispatches a notificationclick event.
     */
    void dispatchNotificationClickEvent(String notificationId, NotificationData data, int actionIndex, String16 reply, DispatchNotificationClickEvent_Response callback);

    /**
     * Dispatches a notificationclose event.
     */
    void dispatchNotificationCloseEvent(String notificationId, NotificationData data, DispatchNotificationCloseEvent_Response callback);

    /**
     * Dispatches a push event.
     */
    void dispatchPushEvent(String messageId, DispatchPushEvent_Response callback);

    /**
     * Dispatches a pushsubscriptionchange event with the old and the new
     * subscription.
     */
    void dispatchPushSubscriptionChange(PushSubscription oldSubscription, PushSubscription newSubscription, DispatchPushSubscriptionChangeEvent_Response callback);

    /**
     * Dispatches a sync event.
     */
    void dispatchSyncEvent(String tag, boolean lastChance, TimeDelta timeout, DispatchSyncEvent_Response callback);

    /**
     * Dispatches a canmakepayment event.
     */
    void dispatchCanMakePaymentEvent(CanMakePaymentEventData data, PaymentHandlerResponseCallback responseCallback, DispatchCanMakePaymentEvent_Response callback);

    /**
     * Dispatches a paymentrequest event.
     */
    void dispatchPaymentRequestEvent(PaymentRequestEventData data, PaymentHandlerResponseCallback responseCallback, DispatchPaymentRequestEvent_Response callback);

    /**
     * Dispatches an abortpayment event.
     */
    void dispatchAbortPaymentEvent(PaymentHandlerResponseCallback responseCallback, DispatchAbortPaymentEvent_Response callback);

    /**
     * Dispatches a periodicsync event.
     */
    void dispatchPeriodicSyncEvent(String tag, TimeDelta maxAge, DispatchPeriodicSyncEvent_Response callback);

    /**
     * Dispatches a contentdelete event.
     */
    void dispatchContentDeleteEvent(String id, DispatchContentDeleteEvent_Response callback);

    /**
     * Dispatches a backgroundfetchsuccess event.
     */
    void dispatchBackgroundFetchSuccessEvent(BackgroundFetchRegistration registration, DispatchBackgroundFetchSuccessEvent_Response callback);

    /**
     * Dispatches a backgroundfetchfail event.
     */
    void dispatchBackgroundFetchFailEvent(BackgroundFetchRegistration registration, DispatchBackgroundFetchFailEvent_Response callback);

    /**
     * Dispatches a backgroundfetchclick event.
     */
    void dispatchBackgroundFetchClickEvent(BackgroundFetchRegistration registration, DispatchBackgroundFetchClickEvent_Response callback);

    /**
     * Dispatches a backgroundfetchabort event.
     */
    void dispatchBackgroundFetchAbortEvent(BackgroundFetchRegistration registration, DispatchBackgroundFetchAbortEvent_Response callback);

    /**
     * Sets the event timeout.
     */
    void setEventTimeout(TimeDelta eventTimeout);

    /**
     * No reply callback, and level is a plain int. Nothing in this interface checks its range, so
     * any int can be sent.
     */
    void logMessage(int level, String message);

    /**
     * Executes script in worker thread.
     */
    void executeScriptForTest(BigString16 script, boolean waitForPromise, ExecuteScriptForTest_Response callback);

    /**
     * Answers asynchronously through the callback.
     */
    void ping(Ping_Response callback);

}
