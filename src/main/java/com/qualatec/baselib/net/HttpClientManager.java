package com.qualatec.baselib.net;

import app.util5.KeyValueStore;
import app.util5.AppContext;
import config.ConfigKeys;

public class HttpClientManager {

    private final RetrofitClient client;

    /**
     * Built once, when InstanceHolder first loads. AppContext must already hold the application by
     * then.
     */
    private HttpClientManager() {
        // The server's address is hidden in ConfigKeys; a run on this machine names its own server
        // in the beem.server.url setting (the start command and the tests point it at localhost).
        client = new RetrofitClient(AppContext.getInstance().getApplication(),
                System.getProperty("beem.server.url", ConfigKeys.APP_SERVER_URL));
    }

    public static HttpClientManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public RetrofitClient getClient() {
        return client;
    }

    public final static class InstanceHolder {

        private static final HttpClientManager instance = new HttpClientManager();

        public static HttpClientManager getInstance() {
            return instance;
        }

        private InstanceHolder() {
        }
    }

    /**
     * Clears only the header_auth and cookie_set keys. The existing client is not rebuilt.
     */
    public void clearRequestCache(){
        KeyValueStore store = KeyValueStore.getInstance("net_cookie");
        store.remove("header_auth");
        store.remove("cookie_set");
    }
}
