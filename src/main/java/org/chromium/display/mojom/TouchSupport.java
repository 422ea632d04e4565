/*
 * Declares an int-based enum marker annotation with no values, checks or conversion.
 */
package org.chromium.display.mojom;

public final class TouchSupport {
    public @interface EnumType {
    }
}
