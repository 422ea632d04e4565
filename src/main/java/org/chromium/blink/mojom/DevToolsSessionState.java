/*
 * Carries a map from string keys to byte arrays in a 16-byte struct whose one field, at offset 8,
 * points to a mojo map. decode reads the keys array and the values array separately and pairs them
 * by position into a new HashMap. encode splits the map into two arrays taken in the same
 * iteration order, so position i in one always pairs with position i in the other.
 */
package org.chromium.blink.mojom;

import java.util.HashMap;
import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DevToolsSessionState extends Struct {
    public static final DataHeader[] d = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader e = d[0];
    /**
     * After decode this is a HashMap, so the entry order of the sender is not kept.
     */
    public Map<String, byte[]> c;

    public DevToolsSessionState(int version) {
        super(16, version);
    }

    public DevToolsSessionState() {
        this(0);
    }

    public static DevToolsSessionState decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        } else {
            decoder.increaseStackDepth();

            DevToolsSessionState decoded;
            try {
                DataHeader header = decoder.readAndValidateDataHeader(d);
                int elementsOrVersion = header.elementsOrVersion;
                DevToolsSessionState result = new DevToolsSessionState(elementsOrVersion);
                // The map is stored as two parallel arrays: keys at offset 8, values at offset 16.
                Decoder mapDecoder = decoder.readPointer(8, false);
                mapDecoder.readDataHeaderForMap();
                Decoder keysDecoder = mapDecoder.readPointer(8, false);
                // -1 places no limit on the key count; the values array is then held to that
                // count.
                DataHeader keysHeader = keysDecoder.readDataHeaderForPointerArray(-1);
                int keyCount = keysHeader.elementsOrVersion;
                String[] keys = new String[keyCount];

                for (int i = 0; i < keysHeader.elementsOrVersion; ++i) {
                    // Element pointers follow the 8-byte array header at 8 bytes each, so key 0 is
                    // at 8 and key 2 at 24.
                    keys[i] = keysDecoder.readString(8 + 8 * i, false);
                }

                Decoder valuesDecoder = mapDecoder.readPointer(16, false);
                // Passing keyCount makes the decoder require as many values as keys, which the
                // pairing loop below relies on when it indexes values by key position.
                DataHeader valuesHeader = valuesDecoder.readDataHeaderForPointerArray(keyCount);
                byte[][] values = new byte[valuesHeader.elementsOrVersion][];

                for (int i = 0; i < valuesHeader.elementsOrVersion; ++i) {
                    values[i] = valuesDecoder.readBytes(8 + 8 * i, 1, -1);
                }

                result.c = new HashMap<String, byte[]>();

                // With duplicate keys the later value replaces the earlier one; an empty keys
                // array yields an empty map.
                for (int i = 0; i < keyCount; ++i) {
                    result.c.put(keys[i], values[i]);
                }

                decoded = result;
            } finally {
                decoder.decreaseStackDepth();
            }

            return decoded;
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderCompleter = encoder.getEncoderAtDataOffset(e);
        if (this.c == null) {
            encoderCompleter.encodeNullPointer(8, false);
        } else {
            Encoder encoderAt0 = encoderCompleter.encoderForMap(8);
            int size = this.c.size();
            String[] keys = new String[size];
            byte[][] values = new byte[size][];
            int index = 0;

            // Both arrays are filled in one pass over entrySet so that keys[i] and values[i] come
            // from the same entry.
            for (Map.Entry<String, byte[]> entry : this.c.entrySet()) {
                keys[index] = entry.getKey();
                values[index] = entry.getValue();
                ++index;
            }

            // Both arrays get size elements, the equality decode checks on the values array.
            Encoder encoderAt1 = encoderAt0.encodePointerArray(size, 8, -1);

            for (int i = 0; i < size; ++i) {
                encoderAt1.encode(keys[i], 8 + 8 * i, false);
            }

            Encoder encoderAt2 = encoderAt0.encodePointerArray(size, 16, -1);

            for (int i = 0; i < size; ++i) {
                // Value i goes to 8 + 8 * i, the same slot as key i in the keys array.
                encoderAt2.encode(values[i], 8 + 8 * i, 1, -1);
            }
        }

    }
}
