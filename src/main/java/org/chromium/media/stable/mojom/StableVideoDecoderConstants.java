/*
 * Holder for constants of the stable video decoder interfaces; it declares no members.
 */
package org.chromium.media.stable.mojom;

public final class StableVideoDecoderConstants {
}
