/*
 * Holds only a nested marker annotation; no value checks are defined for it.
 */
package org.chromium.blink.mojom;

public final class ScrollRestorationType {
    public @interface EnumType {}
}
