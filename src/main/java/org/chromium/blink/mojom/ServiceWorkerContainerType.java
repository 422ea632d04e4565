/*
 * Holds only the EnumType marker annotation and defines no values or checks.
 */
package org.chromium.blink.mojom;

public final class ServiceWorkerContainerType {

    public @interface EnumType {}
}
