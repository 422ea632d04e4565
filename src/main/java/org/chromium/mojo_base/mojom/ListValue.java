// A Chromium mojom type that the bindings of this tree use but its sources lack (mojo_base.mojom.ListValue).
// Written in the generated style on the Mojo stand-in library, with the fields its name stands for;
// the bindings only pass it on.

package org.chromium.mojo_base.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ListValue extends Struct {
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Value[] storage;

    private ListValue(int version) {
        super(STRUCT_SIZE, version);
    }

    public ListValue() {
        this(0);
    }

    public static ListValue decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            ListValue result = new ListValue(mainDataHeader.elementsOrVersion);
            {
                Decoder decoder1 = decoder0.readPointer(8, false);
                if (decoder1 != null) {
                    DataHeader si1 = decoder1.readDataHeaderForUnionArray(-1);
                    result.storage = new Value[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        result.storage[i1] = Value.decode(decoder1, 8 + 16 * i1);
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
            Encoder encoder1 = encoder0.encodeUnionArray(storage.length, 8, -1);
            for (int i0 = 0; i0 < storage.length; ++i0) {
                encoder1.encode(storage[i0], 8 + 8 * 2 * i0, false);
            }
        }
    }
}
