/*
 * Holds only an empty nested EnumType annotation, with no values.
 */
package org.chromium.gpu.mojom;

public final class VulkanImplementationName {

    public @interface EnumType {}
}
