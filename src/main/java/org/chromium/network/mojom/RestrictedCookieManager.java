/*
 * Declares the calls a restricted cookie manager accepts; all but one are scoped by a Url, a
 * SiteForCookies and an Origin. Every call except convertPartitionedCookiesToUnpartitioned takes a
 * callback, and that callback's nested interface fixes the reply shape. addChangeListener and
 * setCookieFromString reply with no value, cookiesEnabledFor and setCanonicalCookie with a
 * Boolean, getCookiesString with a String, and getAllForUrl with an array of
 * CookieWithAccessResult.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

public interface RestrictedCookieManager extends Interface {
    void addChangeListener(Url url, SiteForCookies siteForCookies, Origin origin, CookieChangeListener listener, AddChangeListener_Response callback);

    /**
     * The only call with no callback, so callers get no reply or completion signal.
     */
    void convertPartitionedCookiesToUnpartitioned(Url url);

    void cookiesEnabledFor(Url url, SiteForCookies siteForCookies, Origin origin, CookiesEnabledFor_Response callback);

    void getAllForUrl(Url url, SiteForCookies siteForCookies, Origin origin, CookieManagerGetOptions options, boolean flag, GetAllForUrl_Response callback);

    void getCookiesString(Url url, SiteForCookies siteForCookies, Origin origin, boolean flag, GetCookiesString_Response callback);

    void setCanonicalCookie(CanonicalCookie cookie, Url url, SiteForCookies siteForCookies, Origin origin, CookieInclusionStatus status, SetCanonicalCookie_Response callback);

    void setCookieFromString(Url url, SiteForCookies siteForCookies, Origin origin, String cookie, boolean flag, SetCookieFromString_Response callback);

    interface AddChangeListener_Response extends Callbacks.Callback0 {
    }

    interface CookiesEnabledFor_Response extends Callbacks.Callback1<Boolean> {
    }

    interface GetAllForUrl_Response extends Callbacks.Callback1<CookieWithAccessResult[]> {
    }

    interface GetCookiesString_Response extends Callbacks.Callback1<String> {
    }

    interface SetCanonicalCookie_Response extends Callbacks.Callback1<Boolean> {
    }

    interface SetCookieFromString_Response extends Callbacks.Callback0 {
    }

    interface Proxy extends RestrictedCookieManager, Interface.Proxy {
    }
}
