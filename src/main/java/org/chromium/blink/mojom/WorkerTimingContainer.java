/*
 * Declares addPerformanceEntry as the interface's only method. MANAGER comes from
 * WorkerTimingContainer_Internal, which builds proxies and stubs for it.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface WorkerTimingContainer extends Interface {
    public interface Proxy extends WorkerTimingContainer, Interface.Proxy {
    }

    Manager<WorkerTimingContainer, WorkerTimingContainer.Proxy> MANAGER = WorkerTimingContainer_Internal.MANAGER;


    void addPerformanceEntry(PerformanceMarkOrMeasure performanceEntry);

}
