/*
 * Declares three asynchronous operations, each keyed by a service worker registration id, that
 * answer through a callback type of their own rather than a return value; Proxy combines this
 * interface with Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface PushMessaging extends Interface {

    public interface Proxy extends PushMessaging, Interface.Proxy {
    }

    /**
     * subscribe and getSubscription both answer with an Integer and a PushSubscription, while
     * unsubscribe answers with an Integer, a Boolean and a String.
     */
    void subscribe(long serviceWorkerRegistrationId, PushSubscriptionOptions options, boolean userGesture, Subscribe_Response callback);

    public interface Subscribe_Response extends Callbacks.Callback2<Integer, PushSubscription> {
    }

    void getSubscription(long serviceWorkerRegistrationId, GetSubscription_Response callback);

    public interface GetSubscription_Response extends Callbacks.Callback2<Integer, PushSubscription> {
    }

    void unsubscribe(long serviceWorkerRegistrationId, Unsubscribe_Response callback);

    public interface Unsubscribe_Response extends Callbacks.Callback3<Integer, Boolean, String> {
    }
}
