/*
 * Holds only the EnumType annotation marker; no values or checks are defined here.
 */
package org.chromium.blink.mojom;

public final class CssSampleId {


    public @interface EnumType {}
}
