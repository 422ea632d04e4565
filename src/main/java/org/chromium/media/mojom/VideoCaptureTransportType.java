/*
 * Declares only the EnumType annotation for transport type values, with no helper methods.
 */
package org.chromium.media.mojom;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class VideoCaptureTransportType {

    public @interface EnumType {}
}
