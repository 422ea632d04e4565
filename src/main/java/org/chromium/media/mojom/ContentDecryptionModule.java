/*
 * Declares an asynchronous request interface for session handling and certificate setup. Every
 * method except notifyAssociatedInterfaceNotSupported takes a callback, and each callback receives
 * a CdmPromiseResult first. Session creation and loading also deliver a String, and the policy
 * query also delivers an Integer. Callers get proxies and stubs through MANAGER.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface ContentDecryptionModule extends Interface {


    /**
     * Holds the same manager object as ContentDecryptionModule_Internal.MANAGER, so both names
     * reach one instance.
     */
    public static final Interface.Manager<ContentDecryptionModule, ContentDecryptionModule.Proxy> MANAGER = ContentDecryptionModule_Internal.MANAGER;




    void setServerCertificate(byte[] certificateData, SetServerCertificate_Response callback);


    interface SetServerCertificate_Response extends Callbacks.Callback1<CdmPromiseResult> {
    }


    void createSessionAndGenerateRequest(int sessionType, int initDataType, byte[] initData, CreateSessionAndGenerateRequest_Response callback);


    interface CreateSessionAndGenerateRequest_Response extends Callbacks.Callback2<CdmPromiseResult, String> {
    }


    void loadSession(int sessionType, String sessionId, LoadSession_Response callback);


    interface LoadSession_Response extends Callbacks.Callback2<CdmPromiseResult, String> {
    }


    void updateSession(String sessionId, byte[] response, UpdateSession_Response callback);


    interface UpdateSession_Response extends Callbacks.Callback1<CdmPromiseResult> {
    }


    void closeSession(String sessionId, CloseSession_Response callback);


    interface CloseSession_Response extends Callbacks.Callback1<CdmPromiseResult> {
    }


    void removeSession(String sessionId, RemoveSession_Response callback);


    interface RemoveSession_Response extends Callbacks.Callback1<CdmPromiseResult> {
    }


    void getStatusForPolicy(int minHdcpVersion, GetStatusForPolicy_Response callback);


    interface GetStatusForPolicy_Response extends Callbacks.Callback2<CdmPromiseResult, Integer> {
    }

    /**
     * This is the only method without a callback, so the caller gets no reply or completion signal
     * from it.
     */
    void notifyAssociatedInterfaceNotSupported(AssociatedInterfaceNotSupported associatedInterface);

    interface Proxy extends ContentDecryptionModule, Interface.Proxy {
    }
}
