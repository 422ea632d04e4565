/*
 * Groups media service constants; this final class declares no members.
 */
package org.chromium.media.mojom;

public final class MediaServiceConstants {
}
