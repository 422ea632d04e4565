/*
 * Java-facing interface for the Cross-Origin-Opener-Policy reporter; it has one one-way method
 * that queues an access report, and its Proxy type is what callers hold for a remote endpoint.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * CrossOriginOpenerPolicyReporter used to send reports for Cross-Origin-Opener-Policy.
 */
public interface CrossOriginOpenerPolicyReporter extends Interface {
    /**
     * Shares the manager that builds proxies and stubs with the bindings class.
     */
    public static final Manager<CrossOriginOpenerPolicyReporter, Proxy> MANAGER = CrossOriginOpenerPolicyReporter_Internal.MANAGER;

    void queueAccessReport(int reportType, String endpoint, SourceLocation sourceLocation, String reportOnlyEndpoint);

    public interface Proxy extends CrossOriginOpenerPolicyReporter, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
