/*
 * Declares an empty final class with no members at all.
 */
package org.chromium.device.mojom;

public final class GeopositionConstants {
}
