/*
 * Declares one call, childTargetCreated. It hands over a child's agent, a receiver for a new host,
 * and the child's url, name, token, wait-for-debugger flag and integer context type.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.url.mojom.Url;

public interface DevToolsAgentHost extends Interface {
    interface Proxy extends DevToolsAgentHost, Interface.Proxy {}
    void childTargetCreated(DevToolsAgent worker_devtools_agent,
            InterfaceRequest<DevToolsAgentHost> host_receiver,
            Url url, String name, UnguessableToken devtoolsWorkerToken,
            boolean waitForDebuggerOnStart, int contextType);
}
