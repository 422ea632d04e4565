/*
 * Declares only an empty EnumType annotation; no values or checks here.
 */
package org.chromium.blink.mojom;

public final class MixedContentContextType {
    public @interface EnumType {}
}
