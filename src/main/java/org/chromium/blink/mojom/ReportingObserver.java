package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ReportingObserver extends Interface {

    public interface Proxy extends ReportingObserver, Interface.Proxy {}

    /**
     * This call returns nothing, so the Stub dispatches it through accept.
     */
    void notify(Report report);
}
