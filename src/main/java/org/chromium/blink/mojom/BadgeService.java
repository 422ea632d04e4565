/*
 * Declares a service that sets a badge from a BadgeValue or clears it; Proxy is its remote side.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface BadgeService extends Interface {

    void clearBadge();

    void setBadge(BadgeValue badgeValue);

    public interface Proxy extends BadgeService, Interface.Proxy {
    }
}
