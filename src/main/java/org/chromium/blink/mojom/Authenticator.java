/*
 * Declares the Mojo interface for credential creation, assertion, a platform-authenticator
 * availability query and cancel. Results arrive through callbacks: the first two get an Integer, a
 * response object and exception details, the query gets a Boolean, and cancel gets none.
 */
package org.chromium.blink.mojom;

public interface Authenticator extends org.chromium.mojo.bindings.Interface {



    public interface MakeCredential_Response extends org.chromium.mojo.bindings.Callbacks.Callback3<
            Integer, MakeCredentialAuthenticatorResponse, WebAuthnDomExceptionDetails> {}

    void makeCredential(PublicKeyCredentialCreationOptions options, MakeCredential_Response callback);

    public interface GetAssertion_Response extends org.chromium.mojo.bindings.Callbacks.Callback3<
            Integer, GetAssertionAuthenticatorResponse, WebAuthnDomExceptionDetails> {}

    void getAssertion(PublicKeyCredentialRequestOptions options, GetAssertion_Response callback);

    public interface IsUserVerifyingPlatformAuthenticatorAvailable_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<
            Boolean> {}

    void isUserVerifyingPlatformAuthenticatorAvailable(IsUserVerifyingPlatformAuthenticatorAvailable_Response callback);

    void cancel();


    /**
     * Proxy joins this interface with Mojo's proxy type.
     */
    interface Proxy extends Authenticator, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
