/*
 * Declares the three quota calls a client can make on the host, each with a callback type through
 * which its result comes back. requestStorageQuota returns a status code plus usage and quota byte
 * counts. queryStorageUsageAndQuota returns the same plus a UsageBreakdown, and addChangeListener
 * returns no values. Proxy joins this interface with the Mojo proxy type, so one object can make
 * these calls remotely.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface QuotaManagerHost extends Interface {

    /*
     * 对 requestStorageQuota 方法的响应回调类型定义。
     * 当 requestStorageQuota 消息被处理完成后，会通过此类型的回调对象将结果返回给调用方。
     */
    interface RequestStorageQuota_Response
            extends org.chromium.mojo.bindings.Callbacks.Callback3<Integer, Long, Long> {}

    /*
     *  对 queryStorageUsageAndQuota 方法的响应回调类型定义。
     *  当 queryStorageUsageAndQuota 消息被处理完成后，会通过此类型的回调对象将结果返回给调用方。
     */
    interface QueryStorageUsageAndQuota_Response
            extends org.chromium.mojo.bindings.Callbacks.Callback4<Integer, Long, Long, UsageBreakdown> {}

    /*
     * 对 addChangeListener 方法的响应回调类型定义。  
     * 当 addChangeListener 消息被处理完成后，会通过此类型的回调对象将结果返回给调用方。
     */
    interface AddChangeListener_Response
            extends org.chromium.mojo.bindings.Callbacks.Callback0 {}

    void requestStorageQuota(int storage_type,
            long requested_size, QuotaManagerHost.RequestStorageQuota_Response callback);

    void addChangeListener(QuotaChangeListener listener,
            QuotaManagerHost.AddChangeListener_Response callback);

    void queryStorageUsageAndQuota(int storage_type,
            QuotaManagerHost.QueryStorageUsageAndQuota_Response callback);

    interface Proxy extends QuotaManagerHost, Interface.Proxy {}
}
