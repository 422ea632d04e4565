/*
 * Declares a Mojo interface with four calls. Three are one-way and pass pending interface requests
 * or a generic receiver; getCdmOrigin returns its Origin through a GetCdmOrigin_Response callback.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.GenericPendingReceiver;
import org.chromium.url.internal.mojom.Origin;

public interface FrameInterfaceFactory extends Interface {


    /**
     * Takes one Origin and is called when the getCdmOrigin reply has been decoded.
     */
    public interface GetCdmOrigin_Response extends Callbacks.Callback1<Origin> {}


    Manager<FrameInterfaceFactory, FrameInterfaceFactory.Proxy> MANAGER = FrameInterfaceFactory_Internal.MANAGER;



    void createProvisionFetcher(
            InterfaceRequest<ProvisionFetcher> pf);



    void createCdmStorage(
            InterfaceRequest<CdmStorage> storage);



    void getCdmOrigin(
            GetCdmOrigin_Response callback);



    void bindEmbedderReceiver(
            GenericPendingReceiver byteReceiver);




    interface Proxy extends FrameInterfaceFactory, org.chromium.mojo.bindings.Interface.Proxy { }

}
