/*
 * Holds the 8-byte UTF-8 signatures that open Opus header and tags packets.
 */
package app.opus;

import org.gagravarr.ogg.IOUtils;

public interface OpusConstants {
    byte[] opusHeadMagic = IOUtils.toUTF8Bytes("OpusHead");
    byte[] opusTagsMagic =
            IOUtils.toUTF8Bytes("OpusTags");
}
