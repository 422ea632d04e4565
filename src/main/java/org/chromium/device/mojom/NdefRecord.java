/*
 * Mojo struct for one NDEF record, laid out in 72 bytes: the header, an int type category at
 * offset 8, then seven 8-byte pointers at offsets 16 through 64. decode and encode use the same
 * offsets and nullability: mimeType is required; id, uri, externalType and language may be null;
 * payload is a byte array; and nestedMessage is an optional NdefMessage, which makes the two
 * structs recursive.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NdefRecord extends Struct {
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(72, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int typeCategory;
    public String mimeType;
    public String id;
    public String uri;
    public String externalType;
    public String language;
    public byte[] payload;
    public NdefMessage nestedMessage;

    public NdefRecord() {
        this(0);
    }

    public NdefRecord(int version) {
        // 72 = 8 for the header + 8 for the int and its padding + 7 pointers of 8 bytes each.
        super(72, version);
    }

    public static NdefRecord decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        } else {
            decoder.increaseStackDepth();

            NdefRecord result;
            try {
                result = new NdefRecord(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The category must lie in 0..2 or decoding throws DeserializationException.
                NdefRecordTypeCategory.validate(result.typeCategory = decoder.readInt(8));
                result.typeCategory = NdefRecordTypeCategory.toValue(result.typeCategory);
                result.mimeType = decoder.readString(16, false);
                result.id = decoder.readString(24, true);
                result.uri = decoder.readString(32, true);
                result.externalType = decoder.readString(40, true);
                result.language = decoder.readString(48, true);
                result.payload = decoder.readBytes(56, 0, -1);
                // When readPointer yields null for an absent message, NdefMessage.decode returns
                // null, so nestedMessage stays null.
                result.nestedMessage = NdefMessage.decode(decoder.readPointer(64, true));
            } finally {
                decoder.decreaseStackDepth();
            }

            return result;
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.typeCategory, 8);
        encoder0.encode(this.mimeType, 16, false);
        encoder0.encode(this.id, 24, true);
        encoder0.encode(this.uri, 32, true);
        encoder0.encode(this.externalType, 40, true);
        encoder0.encode(this.language, 48, true);
        encoder0.encode(this.payload, 56, 0, -1);
        encoder0.encode(this.nestedMessage, 64, true);
    }
}
