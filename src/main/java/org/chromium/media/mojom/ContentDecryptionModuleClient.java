/*
 * Declares four one-way session notifications, each keyed by a session id string. None returns a
 * value or takes a callback, so the sender gets no acknowledgement.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ContentDecryptionModuleClient extends Interface {


    void onSessionKeysChange(String sessionId, boolean hasAdditionalUsableKey, CdmKeyInformation[] keysInfo);

    void onSessionExpirationUpdate(String sessionId, double newExpiryTime);

    void onSessionMessage(String sessionId, int messageType, byte[] message);

    void onSessionClosed(String sessionId, int reason);

    interface Proxy extends ContentDecryptionModuleClient, Interface.Proxy {
    }
}
