/*
 * Declares the asynchronous operations for managing virtual authenticators: clearing them,
 * creating one from options, listing them and removing one by string id, each reporting through a
 * response callback. Creation answers with a VirtualAuthenticator and listing with an array of
 * them, so the results are used through that interface's operations. Removal reports a Boolean,
 * and clearing only signals completion.
 */
package org.chromium.blink.test.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface VirtualAuthenticatorManager extends Interface {
    void clearAuthenticators(ClearAuthenticators_Response callback);

    public interface ClearAuthenticators_Response extends Callbacks.Callback0 {
    }

    void createAuthenticator(VirtualAuthenticatorOptions options,
                             CreateAuthenticator_Response callback);

    public interface CreateAuthenticator_Response
            extends Callbacks.Callback1<VirtualAuthenticator> {
    }

    void getAuthenticators(GetAuthenticators_Response callback);

    public interface GetAuthenticators_Response
            extends Callbacks.Callback1<VirtualAuthenticator[]> {
    }

    void removeAuthenticator(String authenticatorId,
                             RemoveAuthenticator_Response callback);

    public interface RemoveAuthenticator_Response
            extends Callbacks.Callback1<Boolean> {
    }

    public interface Proxy extends VirtualAuthenticatorManager, Interface.Proxy {
    }
}
