/*
 * Declares the asynchronous operations on a virtual authenticator. Each method takes its inputs
 * plus a response callback, and the result arrives through that callback's call method, not as a
 * return value. Responses built on Callback1 carry one result (a Boolean status, a byte array, a
 * key array or a string), while those built on Callback0 only signal completion. Proxy merges the
 * operations with Interface.Proxy so one object is typed for both.
 */
package org.chromium.blink.test.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface VirtualAuthenticator extends Interface {
    /**
     * Initialized from VirtualAuthenticator_Internal.MANAGER, so both names give the same factory
     * for proxies and stubs.
     */
    public static final Interface.Manager<VirtualAuthenticator, VirtualAuthenticator.Proxy> MANAGER =
            VirtualAuthenticator_Internal.MANAGER;

    void addRegistration(RegisteredKey registration, AddRegistration_Response callback);

    public interface AddRegistration_Response extends Callbacks.Callback1<Boolean> {
    }

    void clearRegistrations(ClearRegistrations_Response callback);

    public interface ClearRegistrations_Response extends Callbacks.Callback0 {
    }

    void getLargeBlob(byte[] credentialId, GetLargeBlob_Response callback);

    public interface GetLargeBlob_Response extends Callbacks.Callback1<byte[]> {
    }

    void getRegistrations(GetRegistrations_Response callback);

    public interface GetRegistrations_Response
            extends Callbacks.Callback1<RegisteredKey[]> {
    }

    void getUniqueId(GetUniqueId_Response callback);

    public interface GetUniqueId_Response extends Callbacks.Callback1<String> {
    }

    void removeRegistration(byte[] credentialId, RemoveRegistration_Response callback);

    public interface RemoveRegistration_Response extends Callbacks.Callback1<Boolean> {
    }

    void setLargeBlob(byte[] credentialId, byte[] largeBlob,
                      SetLargeBlob_Response callback);

    public interface SetLargeBlob_Response extends Callbacks.Callback1<Boolean> {
    }

    void setUserVerified(boolean isUserVerified,
                         SetUserVerified_Response callback);

    public interface SetUserVerified_Response extends Callbacks.Callback0 {
    }

    public interface Proxy extends VirtualAuthenticator, Interface.Proxy {
    }
}
