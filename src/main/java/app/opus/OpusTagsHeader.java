package app.opus;

import app.encode.MapRecordEncoder;

import java.io.OutputStream;

//opus的标签头信息类，只写入OpusTags标识
public class OpusTagsHeader extends MapRecordEncoder implements OpusConstants {


    @Override
    public int payloadSize() {
        // The payload is only the 8-byte OpusTags signature; writeTail adds nothing after it.
        return 8;
    }

    @Override
    public void writeTail(OutputStream os) {
    }

    @Override
    public void fillPayload(byte[] data, int off) {
        System.arraycopy(opusTagsMagic, 0, data, 0, opusTagsMagic.length);
    }
}
