/*
 * Holder class with only an empty nested EnumType annotation type.
 */
package org.chromium.blink.mojom;

public final class PolicyValueType {
    public @interface EnumType {
    }
}
