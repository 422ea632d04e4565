/*
 * Declares only the EnumType annotation for protocol-version values, with no values or checks of
 * its own.
 */
package org.chromium.network.mojom;

public final class TrustTokenProtocolVersion {
    public @interface EnumType {}
}
