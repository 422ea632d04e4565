/*
 * Declares only an empty EnumType annotation, with no value constants or checks.
 */
package org.chromium.blink.mojom;

public final class MhtmlLoadResult {
    public @interface EnumType {}
}
