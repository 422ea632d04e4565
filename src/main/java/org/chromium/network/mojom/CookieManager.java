package org.chromium.network.mojom;


/**
 * The mojom interface network.mojom.CookieManager. This file was missing from the tree: it is written from CookieManager_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface CookieManager extends org.chromium.mojo.bindings.Interface {

    interface Proxy extends CookieManager, org.chromium.mojo.bindings.Interface.Proxy {}

    void addCookieChangeListener(org.chromium.url.mojom.Url url, String cookieName, org.chromium.network.mojom.CookieChangeListener listener);
    void deleteCanonicalCookie(org.chromium.network.mojom.CanonicalCookie cookie, org.chromium.network.mojom.CookieManager.DeleteCanonicalCookie_Response callback);
    void getAllCookies(org.chromium.network.mojom.CookieManager.GetAllCookies_Response callback);
    void getAllCookiesWithAccessSemantics(org.chromium.network.mojom.CookieManager .GetAllCookiesWithAccessSemantics_Response callback);
    void getCookieList(org.chromium.url.mojom.Url url, org.chromium.network.mojom.CookieOptions options, org.chromium.network.mojom.CookiePartitionKeyCollection cookiePartitionKeyCollection, org.chromium.network.mojom.CookieManager.GetCookieList_Response callback);
    void setCanonicalCookie(org.chromium.network.mojom.CanonicalCookie cookie, org.chromium.url.mojom.Url sourceUrl, org.chromium.network.mojom.CookieOptions options, org.chromium.network.mojom.CookieManager.SetCanonicalCookie_Response callback);
    void deleteCookies(org.chromium.network.mojom.CookieDeletionFilter filter, org.chromium.network.mojom.CookieManager.DeleteCookies_Response callback);
    void deleteSessionOnlyCookies(org.chromium.network.mojom.CookieManager.DeleteSessionOnlyCookies_Response callback);
    void flushCookieStore(org.chromium.network.mojom.CookieManager.FlushCookieStore_Response callback);
    void allowFileSchemeCookies(boolean allow, org.chromium.network.mojom.CookieManager.AllowFileSchemeCookies_Response callback);
    void setForceKeepSessionState();
    void cloneInterface(org.chromium.mojo.bindings.InterfaceRequest<org.chromium.network.mojom.CookieManager> request);
    void addGlobalChangeListener(org.chromium.network.mojom.CookieChangeListener listener);
    void blockThirdPartyCookies(boolean block);
    void setContentSettings(org.chromium.content_settings.mojom.ContentSettingPatternSource[] settings);
    void setStorageAccessGrantSettings(org.chromium.content_settings.mojom.ContentSettingPatternSource[] settings, org.chromium.network.mojom.CookieManager.SetStorageAccessGrantSettings_Response callback);
    void setContentSettingsForLegacyCookieAccess(org.chromium.content_settings.mojom.ContentSettingPatternSource[] settings);
    void convertPartitionedCookiesToUnpartitioned(org.chromium.url.mojom.Url url);

    interface AllowFileSchemeCookies_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface DeleteCanonicalCookie_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface DeleteCookies_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface DeleteSessionOnlyCookies_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface FlushCookieStore_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface GetAllCookiesWithAccessSemantics_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface GetAllCookies_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface GetCookieList_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface SetCanonicalCookie_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface SetStorageAccessGrantSettings_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
}
