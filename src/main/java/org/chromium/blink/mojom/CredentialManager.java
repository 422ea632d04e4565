/*
 * Declares three credential calls, store, get and preventSilentAccess, and a response callback
 * type for each. CredentialManager_Internal's Proxy sends them as messages, and its Stub delivers
 * received messages to an implementation.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface CredentialManager extends Interface {

    public interface Store_Response extends Callbacks.Callback0 { }


    void store(CredentialInfo credential, Store_Response callback);

    public interface Get_Response
            extends Callbacks.Callback2<Integer, CredentialInfo> { }


    void get(int mediation, boolean includePasswords, Url[] federations,
            Get_Response callback);

    public interface PreventSilentAccess_Response extends Callbacks.Callback0 { }


    void preventSilentAccess(PreventSilentAccess_Response callback);

    /**
     * Adds Interface.Proxy, which is the type that CredentialManager_Internal.Proxy implements.
     */
    public interface Proxy extends CredentialManager, Interface.Proxy { }
}
