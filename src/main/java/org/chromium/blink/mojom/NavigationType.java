/*
 * Holds only the EnumType marker annotation; no values or validation are defined here.
 */
package org.chromium.blink.mojom;

public final class NavigationType {

    public @interface EnumType {}
}
