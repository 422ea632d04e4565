/*
 * Reads and writes a 24-byte mojo struct that holds a status enum and a string-to-string map.
 * decode reads the same offsets that encode writes: the 8-byte header, the int at 8, and a pointer
 * at 16 to a map object. That map object has its own pointers at 8 and 16, to a keys array and a
 * values array. Both directions keep keys and values at matching indexes, so key i pairs with
 * value i.
 */
package org.chromium.blink.mojom;

import java.util.HashMap;
import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class GetKeyboardLayoutMapResult extends Struct {

    /**
     * 24 = 8-byte header + 4-byte int at offset 8 + 4 bytes of padding + 8-byte map pointer at
     * offset 16.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] e = new DataHeader[] {
        new DataHeader(24, 0)};
    public static final DataHeader f = e[0];

    @GetKeyboardLayoutMapStatus.EnumType public int c;
    public Map<String, String> d;

    public GetKeyboardLayoutMapResult(int version) {
        super(STRUCT_SIZE, version);
    }

    public GetKeyboardLayoutMapResult() {
        this(0);
    }

    public static GetKeyboardLayoutMapResult decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        GetKeyboardLayoutMapResult result;
        // The depth counter is lowered again in the finally block, so it stays balanced even when
        // a read throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader si = decoder0.readAndValidateDataHeader(e);
            result = new GetKeyboardLayoutMapResult(si.elementsOrVersion);

            @GetKeyboardLayoutMapStatus.EnumType int status = decoder0.readInt(8);
            // Throws DeserializationException for any value outside 0 to 2, before c is set.
            GetKeyboardLayoutMapStatus.validate(status);
            result.c = status;
            result.c = GetKeyboardLayoutMapStatus.toKnownValue(status);

            Decoder decoder1 = decoder0.readPointer(16, false);
            {
                decoder1.readDataHeaderForMap();
                Decoder decoder2 = decoder1.readPointer(8, false);
                {
                    // Keys array, then a values array of the same length.
                    DataHeader si1 = decoder2.readDataHeaderForPointerArray(-1);
                    // The array size comes from the element count in the array header. Slot i sits
                    // at 8 * i + 8, so the third key (i = 2) is read at offset 24.
                    String[] s = new String[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                      s[i1] = decoder2.readString(8 * i1 + 8, false);
                    }
                    // Reuses decoder1 to follow the map object's second pointer, at offset 16, to
                    // the values array.
                    decoder1 = decoder1.readPointer(16, false);
                    // Passing s.length makes the header check require exactly as many values as
                    // keys.
                    DataHeader si2 = decoder1.readDataHeaderForPointerArray(s.length);
                    String[] t = new String[si2.elementsOrVersion];
                    for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                      t[i2] = decoder1.readString(8 * i2 + 8, false);
                    }
                    Map<String, String> result0 = new HashMap<String, String>();
                    // HashMap.put keeps the last value for a repeated key, so the map can hold
                    // fewer entries than the arrays.
                    for (int i = 0; i < s.length; ++i) {
                      result0.put(s[i], t[i]);
                    }
                    result.d = result0;
                }
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(f);
        encoder0.encode(this.c, 8);

        if (this.d == null) {
            encoder0.encodeNullPointer(16, false);
        } else {
            Encoder encoder1 = encoder0.encoderForMap(16);
            // Keys and values are filled in the same loop step, so the entrySet order pairs them
            // index by index.
            String[] keys = new String[this.d.size()];
            String[] values = new String[this.d.size()];
            int m = 0;
            for (Map.Entry<String, String> pair : this.d.entrySet()) {
                keys[m] = pair.getKey();
                values[m++] = pair.getValue();
            }
            Encoder encoder2 = encoder1.encodePointerArray(keys.length, 8, -1);
            for (int i1 = 0; i1 < keys.length; ++i1) {
                encoder2.encode(keys[i1], 8 * i1 + 8, false);
            }
            // The values array goes behind the map object's pointer at offset 16. It is sized by
            // keys.length, which always equals values.length.
            encoder2 = encoder1.encodePointerArray(keys.length, 16, -1);
            for (int i2 = 0; i2 < values.length; ++i2) {
                encoder2.encode(values[i2], 8 * i2 + 8, false);
            }
        }
    }
}
