/*
 * Declares an empty final class with no fields or methods.
 */
package org.chromium.blink.mojom;

public final class AutoplayConstants {
}
