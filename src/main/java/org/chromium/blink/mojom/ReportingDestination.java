/*
 * Holds only EnumType, an empty annotation type with no values.
 */
package org.chromium.blink.mojom;

public final class ReportingDestination {

    public @interface EnumType {}
}
