/*
 * Declares only an EnumType annotation marker and has no value checks.
 */
package org.chromium.blink.mojom;

public final class EngagementLevel {

    public @interface EnumType {}
}
