/*
 * Declares only the EnumType annotation, with no values or validation helpers.
 */
package org.chromium.blink.mojom;

public final class UseCounterFeatureType {

    public @interface EnumType {}

}
