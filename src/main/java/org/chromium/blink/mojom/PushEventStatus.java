/*
 * Declares only an empty EnumType annotation, with no values or checks.
 */
package org.chromium.blink.mojom;

public final class PushEventStatus {

    public @interface EnumType {}
}
