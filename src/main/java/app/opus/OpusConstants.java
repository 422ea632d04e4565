package app.opus;

import app.ogg.ByteUtils;

/**
 * Eight-byte signatures; OpusHeader copies exactly 8 bytes of opusHeadMagic.
 */
public interface OpusConstants {
    byte[] opusHeadMagic = ByteUtils.toBytes("OpusHead");
    byte[] opusTagsMagic =
            ByteUtils.toBytes("OpusTags");
}
