/*
 * Empty holder class whose only member is the EnumType annotation.
 */
package org.chromium.blink.mojom;

public final class FrameCreationStackEvidence {
    public @interface EnumType {}
}
