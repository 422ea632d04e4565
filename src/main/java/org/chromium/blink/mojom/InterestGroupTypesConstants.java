/*
 * Declares an empty holder class with no constants or members.
 */
package org.chromium.blink.mojom;

public final class InterestGroupTypesConstants {
}
