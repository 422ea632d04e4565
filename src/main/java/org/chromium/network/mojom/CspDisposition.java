/*
 * Holds only the EnumType marker annotation for CSP disposition values; it has no range checks.
 */
package org.chromium.network.mojom;

public final class CspDisposition {
    public @interface EnumType {
    }
}
