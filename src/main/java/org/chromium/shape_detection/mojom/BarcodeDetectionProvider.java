/*
 * Declares the barcode provider contract: createBarcodeDetection hands over an interface request
 * plus options and gets no reply, while enumerateSupportedFormats answers through a one-argument
 * callback carrying an int array; MANAGER comes from the internal class.
 */
package org.chromium.shape_detection.mojom;

public interface BarcodeDetectionProvider extends
        org.chromium.mojo.bindings.Interface {



    interface EnumerateSupportedFormats_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<int[]> {}

    void createBarcodeDetection(
            org.chromium.mojo.bindings.InterfaceRequest<BarcodeDetection> detection, BarcodeDetectorOptions options);

    void enumerateSupportedFormats(
            
EnumerateSupportedFormats_Response callback);



    interface Proxy extends BarcodeDetectionProvider, org.chromium.mojo.bindings.Interface.Proxy {

    }

    Manager<BarcodeDetectionProvider, BarcodeDetectionProvider.Proxy> MANAGER = BarcodeDetectionProvider_Internal.MANAGER;

}
