/*
 * An empty final class that declares no fields or methods.
 */
package org.chromium.shape_detection.mojom;

public final class ShapeDetectionServiceConstants {

}
