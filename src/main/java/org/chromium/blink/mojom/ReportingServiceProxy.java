/*
 * Declares calls for queuing reports of several kinds. Each call takes a URL and a group name,
 * followed by fields specific to that kind. The nested Proxy type combines this interface with
 * Interface.Proxy for the calling side.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.mojom.Url;

public interface ReportingServiceProxy extends Interface {
    public interface Proxy extends ReportingServiceProxy, Interface.Proxy {}

    void queueCustomReport(
            Url url,
            String group,
            String type,
            String name,
            String message_,
            String userAgent,
            int aDestination,
            int bDestination);

    void queueDeprecationReport(
            Url url,
            String group,
            String type,
            String mojoFeature,
            String mojoFunction,
            int aDestination,
            int bDestination);

    /**
     * The only call here that carries a Time value, passed before the type string.
     */
    void queueTimedReport(
            Url url,
            String group,
            Time enqueuedTimestamp,
            String type,
            String mojoName,
            int aDestination,
            int bDestination);

    void queueNetworkReport(
            Url url,
            String group,
            String type,
            String userAgent,
            int aDestination,
            int bDestination);

    /**
     * Unlike the other four calls, this one takes no destination values. It carries both a string
     * status code and a 16-bit statusCode.
     */
    void queueFullReport(
            Url url,
            String group,
            String type,
            String userAgent,
            String referrer,
            String serverIp,
            String protocol,
            String method,
            String mojoStatusCode,
            String phase,
            short statusCode,
            int elapsedTime,
            int partNumber);
}
