/*
 * Declares a service whose three methods each take an interface request and return nothing,
 * passing the caller's request end over for one detector interface; Proxy joins it with the
 * bindings proxy type.
 */
package org.chromium.shape_detection.mojom;

public interface ShapeDetectionService extends
        org.chromium.mojo.bindings.Interface {






    void bindBarcodeDetectionProvider(
            org.chromium.mojo.bindings.InterfaceRequest<BarcodeDetectionProvider> provider);

    void bindTextDetection(
            org.chromium.mojo.bindings.InterfaceRequest<TextDetection> request);

    void bindFaceDetectionProvider(
            org.chromium.mojo.bindings.InterfaceRequest<FaceDetectionProvider> provider);


    interface Proxy extends ShapeDetectionService, org.chromium.mojo.bindings.Interface.Proxy {

    }

}
