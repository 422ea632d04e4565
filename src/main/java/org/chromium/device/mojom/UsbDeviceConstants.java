/*
 * An empty class: it declares no constants or other members.
 */
package org.chromium.device.mojom;

public final class UsbDeviceConstants {
}
