/*
 * Declares an interface with four calls that report back through callbacks and one call,
 * cancelTokenRequest, that has no reply. requestIdToken answers with an Integer and a String.
 * revoke, logout and logoutRps each answer with one Integer.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface FederatedAuthRequest extends Interface {
    public interface RequestIdToken_Response extends Callbacks.Callback2<Integer, String> {
    }

    public interface Revoke_Response extends Callbacks.Callback1<Integer> {
    }

    public interface Logout_Response extends Callbacks.Callback1<Integer> {
    }

    public interface LogoutRps_Response extends Callbacks.Callback1<Integer> {
    }

    public interface Proxy extends org.chromium.blink.mojom.FederatedAuthRequest, Interface.Proxy {
    }

    void requestIdToken(Url idpUrl, String clientId, String nonce, boolean userInfoRequest, RequestIdToken_Response callback);
    void logout(Url rpUrl, String account_id, Logout_Response callback);
    void revoke(Url idpUrl, String clientId, String hint, Revoke_Response callback);
    void logoutRps(LogoutRpsRequest[] logoutRequests, LogoutRps_Response callback);

    void cancelTokenRequest();
}
