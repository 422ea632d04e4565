/*
 * Serializes a 32-byte mojo struct holding parsed headers, a referrer policy, an address space and
 * a list of link strings. decode reads each field at a fixed offset and passes both ints through
 * their type's validate and a conversion before storing the result. encode writes the same offsets
 * without any checks.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class EarlyHints extends Struct {
    public static final DataHeader[] DATA_HEADERS;
    public static final DataHeader DATA_HEADER;
    public int addressSpace;
    public String[] links;
    public ParsedHeaders parsedHeaders;
    public int referrerPolicy;

    static {
        DataHeader[] dataHeaderArr = new DataHeader[1];
        // 32 bytes: 8 for the header, a pointer at 8, two 4-byte ints at 16 and 20, and the links
        // array pointer at 24.
        DataHeader dataHeader = new DataHeader(32, 0);
        DATA_HEADER = dataHeader;
        dataHeaderArr[0] = dataHeader;
        DATA_HEADERS = dataHeaderArr;
    }

    public EarlyHints(int version) {
        super(32, version);
    }

    public EarlyHints() {
        this(0);
    }

    public static EarlyHints decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            EarlyHints result = new EarlyHints(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
            // parsedHeaders is read as a non-nullable pointer and decoded by ParsedHeaders.decode.
            result.parsedHeaders = ParsedHeaders.decode(decoder.readPointer(8, false));
            result.referrerPolicy = decoder.readInt(16);
            // Each int goes through validate first, then through a conversion (normalize for the
            // policy, toInt for the address space), and only the converted value is kept.
            ReferrerPolicy.validate(result.referrerPolicy);
            result.referrerPolicy = ReferrerPolicy.normalize(result.referrerPolicy);
            result.addressSpace = decoder.readInt(20);
            IpAddressSpace.validate(result.addressSpace);
            result.addressSpace = IpAddressSpace.toInt(result.addressSpace);
            Decoder decoder1 = decoder.readPointer(24, false);
            DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
            result.links = new String[si.elementsOrVersion];
            // Link i's string pointer is at (i*8)+8 within the array, for example 24 for the third
            // link.
            for (int i0 = 0; i0 < si.elementsOrVersion; i0++) {
                result.links[i0] = decoder1.readString((i0 * 8) + 8, false);
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DATA_HEADER);
        encoder0.encode(this.parsedHeaders, 8, false);
        encoder0.encode(this.referrerPolicy, 16);
        encoder0.encode(this.addressSpace, 20);
        String[] strArr = this.links;
        if (strArr != null) {
            Encoder encoder1 = encoder0.encodePointerArray(strArr.length, 24, -1);
            int i0 = 0;
            while (true) {
                String[] strArr2 = this.links;
                if (i0 >= strArr2.length) {
                    // Returns once every link is written, because the array is the last field.
                    return;
                }
                encoder1.encode(strArr2[i0], (i0 * 8) + 8, false);
                i0++;
            }
        } else {
            encoder0.encodeNullPointer(24, false);
        }
    }
}
