/*
 * Declares an empty final class holding no fields or methods.
 */
package org.chromium.blink_public.common;

public final class BlinkFeatures {
}
