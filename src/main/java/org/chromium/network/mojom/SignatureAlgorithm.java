/*
 * Provides only a marker EnumType annotation, with no validation or value helpers.
 */
package org.chromium.network.mojom;

public final class SignatureAlgorithm {
    public @interface EnumType {
    }
}
