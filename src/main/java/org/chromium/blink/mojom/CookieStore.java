/*
 * Declares three cookie change subscription calls, each keyed by a long id and each reporting back
 * through a callback. Add and remove receive a Boolean, while get receives the subscription array
 * and a Boolean.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface CookieStore extends Interface {

    public interface AddSubscriptions_Response extends Callbacks.Callback1<Boolean> {
    }

    public interface GetSubscriptions_Response extends Callbacks.Callback2<CookieChangeSubscription[], Boolean> {
    }

    /**
     * Type through which these methods are called on a remote end.
     */
    public interface Proxy extends CookieStore, Interface.Proxy {
    }

    public interface RemoveSubscriptions_Response extends Callbacks.Callback1<Boolean> {
    }

    void addSubscriptions(long id, CookieChangeSubscription[] subscriptions, AddSubscriptions_Response callback);

    void getSubscriptions(long id, GetSubscriptions_Response callback);

    void removeSubscriptions(long id, CookieChangeSubscription[] subscriptions, RemoveSubscriptions_Response callback);
}
