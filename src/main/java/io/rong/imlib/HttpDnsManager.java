/*
 * The single process-wide entry point for HTTP DNS. configure sets up the shared HttpDnsClient for
 * the context with an account id and secret taken from NativeObject. resolveHost passes lookups to
 * that same client instance.
 */
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.httpdns.HttpDnsClient;
import io.rong.imlib.httpdns.RequestCallback;

import logging.Logger;

public class HttpDnsManager {
    /**
     * Uses the holder-class idiom: the instance is created when SingletonHolder is first
     * initialised.
     */
    public static class SingletonHolder {
        public static final HttpDnsManager Instance = new HttpDnsManager();

        public static HttpDnsManager getInstance() {
            return Instance;
        }
    }

    public static HttpDnsManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public HttpDnsManager() {
    }

    public void resolveHost(Context context, String host, HttpDnsClient.ResultCallback callback, RequestCallback requestCallback) {
        HttpDnsClient.getInstance(context).resolve(host, callback, requestCallback);
    }

    public void configure(Context context, NativeObject nativeobj) {
        HttpDnsClient httpDns = HttpDnsClient.getInstance(context);
        httpDns.setEnabled(true);
        // If the account id or secret is rejected, the error is only logged, and the cache and
        // policy settings below still apply.
        try {
            httpDns.setAccountId(nativeobj.GetHttpDnsAccountId());
            httpDns.setSecret(nativeobj.GetHttpDnsSecret());
        } catch (IllegalArgumentException e) {
            Logger.d("HttpDnsManager", "initHttpDns", e);
        }
        httpDns.setCacheEnabled(true);
        httpDns.setExpiredIpEnabled(true, false);
        httpDns.setPolicy(HttpDnsClient.Policy.POLICY_TOLERANT);
    }
}
