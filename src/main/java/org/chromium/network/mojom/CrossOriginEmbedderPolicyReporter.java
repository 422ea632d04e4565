/*
 * Declares the Mojo interface for reporting embedder policy violations. reportViolation takes a
 * Url, an integer report type and a report-only flag, and bind takes an InterfaceRequest for this
 * interface. Proxy combines the interface with Interface.Proxy, and MANAGER comes from the
 * internal class.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.url.mojom.Url;

/**
 * Receives reports about cross-origin embedder policy violations.
 */
public interface CrossOriginEmbedderPolicyReporter extends Interface {


    interface Proxy extends CrossOriginEmbedderPolicyReporter, Interface.Proxy {}

    Manager<CrossOriginEmbedderPolicyReporter, CrossOriginEmbedderPolicyReporter.Proxy> MANAGER = CrossOriginEmbedderPolicyReporter_Internal.MANAGER;


    void reportViolation(Url url, int reportType, boolean reportOnly);
    void bind(InterfaceRequest<CrossOriginEmbedderPolicyReporter> request);

}
