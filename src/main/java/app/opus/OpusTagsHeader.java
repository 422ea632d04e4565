package app.opus;

import org.gagravarr.vorbis.VorbisStyleComments;

import java.io.OutputStream;

//opus的标签头信息类，只写入OpusTags标识
public class OpusTagsHeader extends VorbisStyleComments implements OpusConstants {


    @Override
    protected int getHeaderSize() {
        // The payload is only the 8-byte OpusTags signature; populateMetadataFooter adds nothing after it.
        return 8;
    }

    @Override
    protected void populateMetadataFooter(OutputStream os) {
    }

    @Override
    protected void populateMetadataHeader(byte[] data, int off) {
        System.arraycopy(opusTagsMagic, 0, data, 0, opusTagsMagic.length);
    }

    @Override
    protected boolean hasFramingBit() {
        // Opus comment headers end without the Vorbis framing bit.
        return false;
    }
}
