/*
 * Declares a provider that reports supported encoder profiles through an asynchronous callback,
 * and that binds a passed interface request to a new encode accelerator.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface VideoEncodeAcceleratorProvider extends Interface {




    interface Proxy extends VideoEncodeAcceleratorProvider, Interface.Proxy {
    }

    void getSupportedProfiles(
            GetVideoEncodeAcceleratorSupportedProfiles_Response callback);

    void createVideoEncodeAccelerator(
            InterfaceRequest<VideoEncodeAccelerator> request);


    /**
     * Callback that receives the supported profile array as its only argument.
     */
    interface GetVideoEncodeAcceleratorSupportedProfiles_Response extends Callbacks.Callback1<VideoEncodeAcceleratorSupportedProfile[]
                                                                   > {}


}
