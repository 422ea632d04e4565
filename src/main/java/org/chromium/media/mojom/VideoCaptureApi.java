/*
 * Holds only the EnumType annotation, which marks int fields such as
 * VideoCaptureDeviceDescriptor.captureApi.
 */
package org.chromium.media.mojom;

public final class VideoCaptureApi {

    public @interface EnumType {}
}
