/*
 * Declares only an EnumType annotation, with no range checks.
 */
package org.chromium.gfx.mojom;

public final class SwapResult {

    public @interface EnumType {}
}
