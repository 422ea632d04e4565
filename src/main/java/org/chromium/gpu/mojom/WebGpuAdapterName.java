/*
 * Holds only an empty nested EnumType annotation, with no values or checks.
 */
package org.chromium.gpu.mojom;

public final class WebGpuAdapterName {

    public @interface EnumType {}
}
