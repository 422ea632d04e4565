/*
 * Declares one call taking a host, a request for the new agent, an int type and serialized data,
 * plus its proxy type.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface AnnotationAgentContainer extends Interface {

    void createAnnotationAgent(AnnotationAgentHost host, InterfaceRequest<AnnotationAgent>  agent, int type, String serializedData);

    interface Proxy extends AnnotationAgentContainer, Interface.Proxy {
    }
}
