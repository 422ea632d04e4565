/*
 * Declares two one-way notifications, acceptance with a banner id and dismissal, plus a Proxy
 * type.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AppBannerEvent extends Interface {
    void bannerAccepted(String bannerId);

    void bannerDismissed();

    public interface Proxy extends AppBannerEvent, Interface.Proxy {
    }
}
