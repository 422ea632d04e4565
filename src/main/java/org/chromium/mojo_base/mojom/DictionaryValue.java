// A Chromium mojom type that the bindings of this tree use but its sources lack (mojo_base.mojom.DictionaryValue).
// Written in the generated style on the Mojo stand-in library, with the fields its name stands for;
// the bindings only pass it on.

package org.chromium.mojo_base.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DictionaryValue extends Struct {
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public java.util.Map<String, Value> storage;

    private DictionaryValue(int version) {
        super(STRUCT_SIZE, version);
    }

    public DictionaryValue() {
        this(0);
    }

    public static DictionaryValue decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            DictionaryValue result = new DictionaryValue(mainDataHeader.elementsOrVersion);
            {
                Decoder decoder1 = decoder0.readPointer(8, false);
                if (decoder1 != null) {
                    decoder1.readDataHeaderForMap();
                    Decoder keys = decoder1.readPointer(8, false);
                    DataHeader si2 = keys.readDataHeaderForPointerArray(-1);
                    String[] k = new String[si2.elementsOrVersion];
                    for (int i2 = 0; i2 < k.length; ++i2) {
                        k[i2] = keys.readString(8 + 8 * i2, false);
                    }
                    Decoder values = decoder1.readPointer(16, false);
                    DataHeader si3 = values.readDataHeaderForUnionArray(k.length);
                    result.storage = new java.util.HashMap<>();
                    for (int i2 = 0; i2 < k.length; ++i2) {
                        result.storage.put(k[i2], Value.decode(values, 8 + 16 * i2));
                    }
                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        if (storage == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            Encoder encoder1 = encoder0.encoderForMap(8);
            String[] keys = storage.keySet().toArray(new String[0]);
            Encoder encoder2 = encoder1.encodePointerArray(keys.length, 8, -1);
            for (int i0 = 0; i0 < keys.length; ++i0) {
                encoder2.encode(keys[i0], 8 + 8 * i0, false);
            }
            Encoder encoder3 = encoder1.encodeUnionArray(keys.length, 16, -1);
            for (int i0 = 0; i0 < keys.length; ++i0) {
                encoder3.encode(storage.get(keys[i0]), 8 + 16 * i0, false);
            }
        }
    }
}
