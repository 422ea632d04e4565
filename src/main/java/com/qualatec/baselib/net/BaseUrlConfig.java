/*
 * Keeps four base URLs and two on/off flags for an app server and a QR server, saved in the
 * KeyValueStore named baseUrl_config and shared through one process-wide instance. The URL getters
 * read an in-memory copy and fall back to the store only when that copy is empty. The URL setters
 * write the store and the copy only when the value differs from the copy. The flags are not
 * cached, so every read and write goes straight to the store. ChangeBaseUrlUtils reads these
 * values to decide whether to rewrite a request's host.
 */
package com.qualatec.baselib.net;

import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;

import app.util5.KeyValueStore;

/**
 * app server的baseurl 配置
 */
public class BaseUrlConfig {
    private static final String TAG = BaseUrlConfig.class.getSimpleName();
    /**
     * Every read and write in this class uses this store name, so renaming it loses the values
     * already saved under the old name.
     */
    private static final String BaseUrlConfigSpName = "baseUrl_config";
    private static final String DEFAULT_APPSERVER_BASEURL = "default_appserver_baseUrl";
    private static final String DEFAULT_QR_BASEURL = "default_qr_baseUrl";
    private static final String SNIFF_APPSERVER_BASEURL = "sniff_appserver_baseUrl";
    private static final String SNIFF_QR_BASEURL = "sniff_qr_baseUrl";
    private static final String USE_DYNAMIC_DOMAIN_APP_SERVER = "use_dynamic_domain_appserver";
    private static final String USE_DYNAMIC_DOMAIN_QR_SERVER = "use_dynamic_domain_qrserver";


    /**
     * In-memory copies of the stored URLs, null until the first get or set fills them.
     */
    private String defaultAppServerBaseUrl;
    private String defaultQrBaseUrl;
    private String sniffAppServerBaseUrl;
    private String sniffQrBaseUrl;


    private BaseUrlConfig() {
    }

    public static BaseUrlConfig getInstance() {
        return BaseUrlConfig.Holder.getInstance();
    }

    public static class Holder {

        /**
         * The JVM initializes Holder once, on first use, so every getInstance call returns this
         * same object.
         */
        private static BaseUrlConfig instance = new BaseUrlConfig();

        public static BaseUrlConfig getInstance() {
            return instance;
        }

        private Holder() {
        }
    }

    public String getDefaultAppServerBaseUrl() {
        Logger.get().d(TAG, "getDefaultAppServerBaseUrl defaultAppServerBaseUrl=" + defaultAppServerBaseUrl);
        // An empty copy triggers a store read; if the stored value is also empty, the read is
        // repeated on every later call until a non-empty value turns up.
        if (TextUtils.isEmpty(defaultAppServerBaseUrl)) {
            defaultAppServerBaseUrl = KeyValueStore.getInstance(BaseUrlConfigSpName).getString(DEFAULT_APPSERVER_BASEURL);
            Logger.get().d(TAG, "getDefaultAppServerBaseUrl 重新获取 defaultAppServerBaseUrl=" + defaultAppServerBaseUrl);
        }
        return defaultAppServerBaseUrl;
    }

    public String getDefaultQRBaseUrl() {
        Logger.get().d(TAG, "getDefaultQRBaseUrl defaultQrBaseUrl=" + defaultQrBaseUrl);
        if (TextUtils.isEmpty(defaultQrBaseUrl)) {
            defaultQrBaseUrl = KeyValueStore.getInstance(BaseUrlConfigSpName).getString(DEFAULT_QR_BASEURL);
            Logger.get().d(TAG, "getDefaultQRBaseUrl 重新获取 defaultQrBaseUrl=" + defaultQrBaseUrl);
        }
        return defaultQrBaseUrl;
    }

    public String getSniffAppServerBaseUrl() {
        Logger.get().d(TAG, "getSniffAppServerBaseUrl sniffAppServerBaseUrl=" + sniffAppServerBaseUrl);
        if (TextUtils.isEmpty(sniffAppServerBaseUrl)) {
            sniffAppServerBaseUrl = KeyValueStore.getInstance(BaseUrlConfigSpName).getString(SNIFF_APPSERVER_BASEURL);
            Logger.get().d(TAG, "getSniffAppServerBaseUrl 重新获取 sniffAppServerBaseUrl=" + sniffAppServerBaseUrl);
        }
        return sniffAppServerBaseUrl;
    }

    public String getSniffQRBaseUrl() {
        Logger.get().d(TAG, "getSniffQRBaseUrl sniffQrBaseUrl=" + sniffQrBaseUrl);
        if (TextUtils.isEmpty(sniffQrBaseUrl)) {
            sniffQrBaseUrl = KeyValueStore.getInstance(BaseUrlConfigSpName).getString(SNIFF_QR_BASEURL);
            Logger.get().d(TAG, "getSniffQRBaseUrl 重新获取 sniffQrBaseUrl=" + sniffQrBaseUrl);
        }
        return sniffQrBaseUrl;
    }

    /**
     * The flags skip the cache and hit the store on each call; the value returned for a key that
     * was never set is whatever KeyValueStore.getBoolean gives.
     */
    public boolean isUseDynamicDomainAppServer() {
        return KeyValueStore.getInstance(BaseUrlConfigSpName).getBoolean(USE_DYNAMIC_DOMAIN_APP_SERVER);
    }

    public boolean isUseDynamicDomainQrServer() {
        return KeyValueStore.getInstance(BaseUrlConfigSpName).getBoolean(USE_DYNAMIC_DOMAIN_QR_SERVER);
    }

    public void setDefaultAppServerBaseUrl(String url) {
        Logger.get().d(TAG, "setDefaultAppServerBaseUrl url=" + url);
        // The check compares against the in-memory copy, not the store: before any get the copy is
        // null, so any non-null url is written even if the store already holds it, while setting
        // null over a null copy writes nothing.
        if (!TextUtils.equals(this.defaultAppServerBaseUrl, url)) {
            KeyValueStore.getInstance(BaseUrlConfigSpName).putString(DEFAULT_APPSERVER_BASEURL, url);
            this.defaultAppServerBaseUrl = url;
            Logger.get().d(TAG, "setDefaultAppServerBaseUrl 变动修改 defaultAppServerBaseUrl=" + this.defaultAppServerBaseUrl);
        }
    }

    public void setDefaultQRBaseUrl(String url) {
        Logger.get().d(TAG, "setDefaultQRBaseUrl url=" + url);
        if (!TextUtils.equals(this.defaultQrBaseUrl, url)) {
            KeyValueStore.getInstance(BaseUrlConfigSpName).putString(DEFAULT_QR_BASEURL, url);
            this.defaultQrBaseUrl = url;
            Logger.get().d(TAG, "setDefaultQRBaseUrl 变动修改 defaultQrBaseUrl=" + this.defaultQrBaseUrl);
        }
    }

    public void setSniffAppServerBaseUrl(String url) {
        Logger.get().d(TAG, "setSniffAppServerBaseUrl url=" + url);
        if (!TextUtils.equals(this.sniffAppServerBaseUrl, url)) {
            KeyValueStore.getInstance(BaseUrlConfigSpName).putString(SNIFF_APPSERVER_BASEURL, url);
            this.sniffAppServerBaseUrl = url;
            Logger.get().d(TAG, "setSniffAppServerBaseUrl 变动修改 sniffAppServerBaseUrl=" + this.sniffAppServerBaseUrl);
        }
    }

    public void setSniffQRBaseUrl(String url) {
        Logger.get().d(TAG, "setSniffQRBaseUrl url=" + url);
        if (!TextUtils.equals(this.sniffQrBaseUrl, url)) {
            KeyValueStore.getInstance(BaseUrlConfigSpName).putString(SNIFF_QR_BASEURL, url);
            this.sniffQrBaseUrl = url;
            Logger.get().d(TAG, "setSniffQRBaseUrl 变动修改 sniffQrBaseUrl=" + this.sniffQrBaseUrl);
        }
    }

    /**
     * The flag setters write unconditionally, with no check for a change.
     */
    public void setUseDynamicDomainAppServer(boolean isUse) {
        KeyValueStore.getInstance(BaseUrlConfigSpName).putBoolean(USE_DYNAMIC_DOMAIN_APP_SERVER, isUse);
    }

    public void setUseDynamicDomainQrServer(boolean isUse) {
        KeyValueStore.getInstance(BaseUrlConfigSpName).putBoolean(USE_DYNAMIC_DOMAIN_QR_SERVER, isUse);
    }
}
