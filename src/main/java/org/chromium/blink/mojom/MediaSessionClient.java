/*
 * Declares the one-way onReceiveAction call, which delivers an action code and a details union
 * that may be null. clientManager refers to the factory in MediaSessionClient_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface MediaSessionClient
        extends Interface  {


    public interface Proxy extends MediaSessionClient, Interface.Proxy {
    }

    Manager<MediaSessionClient, MediaSessionClient.Proxy> clientManager =
            MediaSessionClient_Internal.manager;

    void onReceiveAction(int action, MediaSessionActionDetails details);

}
