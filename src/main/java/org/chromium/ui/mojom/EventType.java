/*
 * Declares only an empty nested EnumType annotation type, without range checks.
 */
package org.chromium.ui.mojom;

public final class EventType {
    public @interface EnumType {}
}
