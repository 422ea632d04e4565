/*
 * Wire struct for a list of strings, stored behind a pointer at offset 8 of a 16-byte body. decode
 * reads the array header to learn the element count, then reads one non-nullable string per slot.
 * encode writes the pointer array the same way, or a null pointer when there is no array.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ProxyList extends Struct {

    public static final DataHeader[] DATA_HEADERS;
    public static final DataHeader DEFAULT_DATA_HEADER;
    public String[] proxies;

    static {
        // 16 bytes: the 8-byte header plus one pointer slot for the string array.
        DataHeader dataHeader = new DataHeader(16, 0);
        DATA_HEADERS = new DataHeader[]{dataHeader};
        DEFAULT_DATA_HEADER = dataHeader;
    }

    public ProxyList() {
        this(0);
    }

    public ProxyList(int n) {
        super(16, n);
    }

    /**
     * Returns null for a null decoder; the stack depth is raised around the nested array and
     * string reads and lowered in finally even if one throws.
     */
    public static ProxyList decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader dataHeader = decoder.readAndValidateDataHeader(DATA_HEADERS);
            ProxyList proxyList = new ProxyList(dataHeader.elementsOrVersion);
            // The array pointer at offset 8 is read as non-nullable, so arrayDecoder reads the
            // array's own header next.
            Decoder arrayDecoder = decoder.readPointer(8, false);
            // The same -1 is passed to encodePointerArray in encode, so both sides agree on the
            // length rule.
            DataHeader dataHeader2 = arrayDecoder.readDataHeaderForPointerArray(-1);
            // The array takes its length from the element count in the array header; a count of 0
            // gives an empty array and the loop below does not run.
            proxyList.proxies = new String[dataHeader2.elementsOrVersion];
            int n = 0;
            while (n < dataHeader2.elementsOrVersion) {
                // Elements start after the array's 8-byte header, one 8-byte pointer each; for 3
                // proxies the strings are read at offsets 8, 16 and 24.
                proxyList.proxies[n] = arrayDecoder.readString(8 * n + 8, false);
                ++n;
            }
            return proxyList;
        }
        finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        int n;
        Encoder encoder2 = encoder.getEncoderAtDataOffset(DEFAULT_DATA_HEADER);
        // A null array takes the encodeNullPointer(8, false) branch at the same offset 8 instead of H. Otherwise
        // each element goes at 8 * n + 8, mirroring decode.
        if (this.proxies != null) {
            // encoder2 now points at the array, so the element offsets below are counted from the
            // start of the array, not from the struct.
            encoder2 = encoder2.encodePointerArray(this.proxies.length, 8, -1);
            n = 0;
            while (n < this.proxies.length) {
                encoder2.encode(this.proxies[n], 8 * n + 8, false);
                ++n;
            }
        } else {
            encoder2.encodeNullPointer(8, false);
        }
    }
}
