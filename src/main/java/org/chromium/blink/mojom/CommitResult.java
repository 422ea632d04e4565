/*
 * Only holds EnumType, an empty nested annotation type with no members.
 */
package org.chromium.blink.mojom;

public final class CommitResult {

    public @interface EnumType {
    }
}
