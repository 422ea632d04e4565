/*
 * Declares one one-way call, displayAppBanner, and re-exports the internal MANAGER so other code
 * can encode service handles.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AppBannerService extends Interface {
    public static final Interface.Manager<AppBannerService, AppBannerService.Proxy> MANAGER = AppBannerService_Internal.MANAGER;

    void displayAppBanner();

    public interface Proxy extends AppBannerService, Interface.Proxy {
    }
}
